/*
 * Dagger's field injector for NowSports: it keeps a provider of Settings, and injectMembers asks
 * the provider for an instance and writes it into the userSettings field.
 */
package euro.pccw.view;

import com.obmemex.nowsports.util.Settings;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NowSports_MembersInjector implements MembersInjector<NowSports> {
  private final Provider<Settings> userSettingsProvider;

  public NowSports_MembersInjector(Provider<Settings> userSettingsProvider) {
    this.userSettingsProvider = userSettingsProvider;
  }

  public static MembersInjector<NowSports> create(Provider<Settings> userSettingsProvider) {
    return new NowSports_MembersInjector(userSettingsProvider);
  }

  /**
   * Overload for javax providers; it wraps them so both create methods end in the same
   * constructor.
   */
  public static MembersInjector<NowSports> create(javax.inject.Provider<Settings> userSettingsProvider) {
    return new NowSports_MembersInjector(Providers.asDaggerProvider(userSettingsProvider));
  }

  @Override
  public void injectMembers(NowSports instance) {
    injectUserSettings(instance, userSettingsProvider.get());
  }

  /**
   * Static, so component code can set the field with a value it already holds; it writes a
   * package-private field, so it must stay in this package.
   */
  public static void injectUserSettings(NowSports nowSports, Settings userSettings) {
    nowSports.userSettings = userSettings;
  }
}
