/*
 * Fills the googleCmpManager field of an AbsSettingsFragment. injectMembers asks the held provider
 * for a GoogleCmpManager and passes it to the static injectGoogleCmpManager, which assigns the
 * field directly. Because the write is a plain field assignment, the field must stay visible
 * within this package, and it holds a value only after injection has run.
 */
package com.obmemex.nowsports.fragment;

import com.obmemex.nowsports.util.GoogleCmpManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AbsSettingsFragment_MembersInjector implements MembersInjector<AbsSettingsFragment> {
  private final Provider<GoogleCmpManager> googleCmpManagerProvider;

  public AbsSettingsFragment_MembersInjector(
      Provider<GoogleCmpManager> googleCmpManagerProvider) {
    this.googleCmpManagerProvider = googleCmpManagerProvider;
  }

  public static MembersInjector<AbsSettingsFragment> create(
      Provider<GoogleCmpManager> googleCmpManagerProvider) {
    return new AbsSettingsFragment_MembersInjector(googleCmpManagerProvider);
  }

  public static MembersInjector<AbsSettingsFragment> create(
      javax.inject.Provider<GoogleCmpManager> googleCmpManagerProvider) {
    return new AbsSettingsFragment_MembersInjector(Providers.asDaggerProvider(googleCmpManagerProvider));
  }

  @Override
  public void injectMembers(AbsSettingsFragment instance) {
    injectGoogleCmpManager(instance, googleCmpManagerProvider.get());
  }

  public static void injectGoogleCmpManager(AbsSettingsFragment instance,
      GoogleCmpManager googleCmpManager) {
    instance.googleCmpManager = googleCmpManager;
  }
}
