/*
 * Supplies Settings objects to the dependency graph: get() pulls a Context from the held provider
 * and hands it to AppModule.INSTANCE.provideSettings. The two static create overloads build the
 * factory from either a Dagger provider or a javax.inject provider.
 */
package com.obmemex.nowsports.di;

import android.content.Context;

import com.obmemex.nowsports.util.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_ProvideSettingsFactory implements Factory<Settings> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSettingsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Settings get() {
    return provideSettings(contextProvider.get());
  }

  public static AppModule_ProvideSettingsFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideSettingsFactory(contextProvider);
  }

  public static AppModule_ProvideSettingsFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new AppModule_ProvideSettingsFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static Settings provideSettings(Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so callers of get() never
    // receive a null Settings.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSettings(context));
  }
}
