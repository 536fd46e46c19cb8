package com.obmemex.nowsports.ui;

import com.obmemex.nowsports.util.GoogleCmpManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Sets googleCmpManager on SplashActivity instances. The lateinit field is written directly, so it
 * must stay non-private.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<GoogleCmpManager> googleCmpManagerProvider;

  public SplashActivity_MembersInjector(Provider<GoogleCmpManager> googleCmpManagerProvider) {
    this.googleCmpManagerProvider = googleCmpManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<GoogleCmpManager> googleCmpManagerProvider) {
    return new SplashActivity_MembersInjector(googleCmpManagerProvider);
  }

  public static MembersInjector<SplashActivity> create(
      javax.inject.Provider<GoogleCmpManager> googleCmpManagerProvider) {
    return new SplashActivity_MembersInjector(Providers.asDaggerProvider(googleCmpManagerProvider));
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectGoogleCmpManager(instance, googleCmpManagerProvider.get());
  }

  /**
   * Static so the component can set the field without an injector instance.
   */
  public static void injectGoogleCmpManager(SplashActivity instance,
      GoogleCmpManager googleCmpManager) {
    instance.googleCmpManager = googleCmpManager;
  }
}
