/*
 * Builds the GoogleCmpManager for the dependency graph from two inputs, a Context and a
 * ConsentInformation. Each get() call asks both held providers for a value, Context first, and
 * passes them to GoogleCmpModule.INSTANCE.provideCmpManager. Whether the same manager comes back
 * on each call depends on that module method and on the providers, not on this class. The two
 * create overloads differ only in whether the providers are first wrapped with
 * Providers.asDaggerProvider.
 */
package com.obmemex.nowsports.di;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.obmemex.nowsports.util.GoogleCmpManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GoogleCmpModule_ProvideCmpManagerFactory implements Factory<GoogleCmpManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ConsentInformation> consentInformationProvider;

  public GoogleCmpModule_ProvideCmpManagerFactory(Provider<Context> contextProvider,
      Provider<ConsentInformation> consentInformationProvider) {
    this.contextProvider = contextProvider;
    this.consentInformationProvider = consentInformationProvider;
  }

  @Override
  public GoogleCmpManager get() {
    return provideCmpManager(contextProvider.get(), consentInformationProvider.get());
  }

  public static GoogleCmpModule_ProvideCmpManagerFactory create(Provider<Context> contextProvider,
      Provider<ConsentInformation> consentInformationProvider) {
    return new GoogleCmpModule_ProvideCmpManagerFactory(contextProvider, consentInformationProvider);
  }

  public static GoogleCmpModule_ProvideCmpManagerFactory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ConsentInformation> consentInformationProvider) {
    return new GoogleCmpModule_ProvideCmpManagerFactory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(consentInformationProvider));
  }

  public static GoogleCmpManager provideCmpManager(Context context,
      ConsentInformation consentInformation) {
    // A null result from the module method raises an exception here rather than reaching the
    // object that asked for the manager.
    return Preconditions.checkNotNullFromProvides(GoogleCmpModule.INSTANCE.provideCmpManager(context, consentInformation));
  }
}
