/*
 * Produces the ConsentInformation object for the graph. Each get() call fetches a Context from the
 * single provider and hands it to GoogleCmpModule.INSTANCE.provideConsentInformation. Its output
 * has the same type that the GoogleCmpManager factory alongside it takes as its second input.
 */
package com.obmemex.nowsports.di;

import android.content.Context;

import com.google.android.ump.ConsentInformation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GoogleCmpModule_ProvideConsentInformationFactory implements Factory<ConsentInformation> {
  private final Provider<Context> contextProvider;

  public GoogleCmpModule_ProvideConsentInformationFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConsentInformation get() {
    return provideConsentInformation(contextProvider.get());
  }

  public static GoogleCmpModule_ProvideConsentInformationFactory create(
      Provider<Context> contextProvider) {
    return new GoogleCmpModule_ProvideConsentInformationFactory(contextProvider);
  }

  public static GoogleCmpModule_ProvideConsentInformationFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new GoogleCmpModule_ProvideConsentInformationFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static ConsentInformation provideConsentInformation(Context context) {
    // The static method lets callers obtain the value directly, without a factory instance; a null
    // from the module throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(GoogleCmpModule.INSTANCE.provideConsentInformation(context));
  }
}
