/*
 * Supplies ApiServices to the graph by combining the user Settings with an OkHttpClient. get()
 * asks the settings provider first and the client provider second, then passes both to
 * NetworkModule.INSTANCE.provideApiServices, whose null result is rejected by
 * checkNotNullFromProvides. The Settings input has the same type that the Settings factory in this
 * package returns, so the two factories can be chained when the graph is assembled.
 */
package com.obmemex.nowsports.di;

import com.obmemex.nowsports.data.network.ApiServices;
import com.obmemex.nowsports.util.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideApiServicesFactory implements Factory<ApiServices> {
  private final Provider<Settings> userSettingsProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideApiServicesFactory(Provider<Settings> userSettingsProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.userSettingsProvider = userSettingsProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ApiServices get() {
    return provideApiServices(userSettingsProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideApiServicesFactory create(
      Provider<Settings> userSettingsProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideApiServicesFactory(userSettingsProvider, okHttpClientProvider);
  }

  public static NetworkModule_ProvideApiServicesFactory create(
      javax.inject.Provider<Settings> userSettingsProvider,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    // The javax.inject overload adapts each provider with Providers.asDaggerProvider, so both
    // construction paths store the same provider type.
    return new NetworkModule_ProvideApiServicesFactory(Providers.asDaggerProvider(userSettingsProvider), Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static ApiServices provideApiServices(Settings userSettings, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiServices(userSettings, okHttpClient));
  }
}
