/*
 * Builds and links the component objects behind NowSports_HiltComponents. Builder needs an
 * ApplicationContextModule and yields SingletonCImpl, which owns the singleton providers. Each
 * component impl keeps references to all of its parents and hands them on when it creates a child
 * builder, so every injection reaches the same singleton instances. The chain runs singleton, then
 * retained (needs a SavedStateHandleHolder), then activity (needs an Activity), then fragment,
 * then view-with-fragment. Services hang directly off the singleton, and view models off the
 * retained component. Each inject method forwards to a static MembersInjector setter with the
 * value from a provider.
 */
package euro.pccw.view;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.android.ump.ConsentInformation;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.obmemex.nowsports.di.AppModule_ProvideSettingsFactory;
import com.obmemex.nowsports.di.GoogleCmpModule_ProvideCmpManagerFactory;
import com.obmemex.nowsports.di.GoogleCmpModule_ProvideConsentInformationFactory;
import com.obmemex.nowsports.fragment.AbsSettingsFragment;
import com.obmemex.nowsports.fragment.AbsSettingsFragment_MembersInjector;
import com.obmemex.nowsports.ui.SettingsActivity;
import com.obmemex.nowsports.ui.SplashActivity;
import com.obmemex.nowsports.ui.SplashActivity_MembersInjector;
import com.obmemex.nowsports.util.GoogleCmpManager;
import com.obmemex.nowsports.util.Settings;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

/**
 * The Dagger implementation of the component tree in NowSports_HiltComponents. Only what the
 * injectors and Hilt's entry points ask for is bound: Settings for NowSports, GoogleCmpManager
 * (with its ConsentInformation) for SplashActivity and AbsSettingsFragment, all three held once
 * per SingletonC; the activity-retained lifecycle is held once per ActivityRetainedC. The app has
 * no Hilt view model, so the view-model maps are empty and every view model comes from the
 * default factory of its activity or fragment.
 */
public final class DaggerNowSports_HiltComponents_SingletonC {
  /**
   * Private so the only way in is builder().
   */
  private DaggerNowSports_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Rejects null at the moment it is set, not at build time.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public NowSports_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if applicationContextModule was never called, since every
      // singleton binding reads the context from it.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Each build returns a new ActivityRetainedCImpl that shares the one SingletonCImpl given here.
   */
  private static final class ActivityRetainedCBuilder implements NowSports_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public NowSports_HiltComponents.ActivityRetainedC build() {
      // The holder is required even though ActivityRetainedCImpl does not keep it.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Obtained from ActivityRetainedCImpl.activityComponentBuilder, so each activity component is
   * tied to one retained component.
   */
  private static final class ActivityCBuilder implements NowSports_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public NowSports_HiltComponents.ActivityC build() {
      // build fails with IllegalStateException unless activity(...) was called first.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Carries all three ancestors so the fragment component, and any view component under it, can
   * reach the activity's view-model factory and the singletons.
   */
  private static final class FragmentCBuilder implements NowSports_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public NowSports_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * The deepest builder: it needs the fragment component as well, which FragmentCImpl passes as
   * itself.
   */
  private static final class ViewWithFragmentCBuilder implements NowSports_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public NowSports_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Same as ViewWithFragmentCBuilder but without a fragment, for views attached straight to an
   * activity.
   */
  private static final class ViewCBuilder implements NowSports_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public NowSports_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Both savedStateHandle and viewModelLifecycle must be set before build, or it throws
   * IllegalStateException.
   */
  private static final class ViewModelCBuilder implements NowSports_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public NowSports_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Holds only the singleton, because a service component has no activity above it.
   */
  private static final class ServiceCBuilder implements NowSports_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public NowSports_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Binds nothing of its own; the view only selects the component.
   */
  private static final class ViewWithFragmentCImpl extends NowSports_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Its only binding is GoogleCmpManager for AbsSettingsFragment, taken from the singleton.
   */
  private static final class FragmentCImpl extends NowSports_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Passed as the parent when a view-with-fragment component is built.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public void injectAbsSettingsFragment(AbsSettingsFragment absSettingsFragment) {
      injectAbsSettingsFragment2(absSettingsFragment);
    }

    /**
     * A fragment uses the view-model factory of its activity's component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    private AbsSettingsFragment injectAbsSettingsFragment2(AbsSettingsFragment instance) {
      // The provider is double-checked in SingletonCImpl, so this is the same GoogleCmpManager
      // instance SplashActivity receives.
      AbsSettingsFragment_MembersInjector.injectGoogleCmpManager(instance, singletonCImpl.provideCmpManagerProvider.get());
      return instance;
    }
  }

  private static final class ViewCImpl extends NowSports_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Injects SplashActivity and creates the fragment, view and view-model builders under one
   * activity.
   */
  private static final class ActivityCImpl extends NowSports_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * SettingsActivity has no injected fields; its fragment is injected by FragmentC.
     */
    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      injectSplashActivity2(splashActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Gives the factory an empty key set and a fresh ViewModelCBuilder, so no view model class
      // is matched to ViewModelC.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Empty, matching the empty maps in ViewModelCImpl.
      return ImmutableMap.<Class<?>, Boolean>of();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Each call returns a new builder; no view-model component is cached here.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes itself as the activity parent, so fragments share this activity's factory.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      // Reads the singleton provider directly; the activity component holds no copy of the
      // manager.
      SplashActivity_MembersInjector.injectGoogleCmpManager(instance, singletonCImpl.provideCmpManagerProvider.get());
      return instance;
    }
  }

  /**
   * Both maps are empty, so a lookup by view model class never finds a Hilt provider.
   */
  private static final class ViewModelCImpl extends NowSports_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<Class<?>, javax.inject.Provider<ViewModel>>of();
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }
  }

  /**
   * Parent of the activity and view-model components and keeper of the retained lifecycle.
   */
  private static final class ActivityRetainedCImpl extends NowSports_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // The holder is handed to initialize but not stored in any field.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes the first get() build the lifecycle and every later get() on this
      // component return that same object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * The same lifecycle on every call, so the listeners added to it are the ones that get
     * onCleared when the retained component ends.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * One class serves every binding of this component; the id picks which factory get() calls.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // Id 0 is the only binding here, matching the one SwitchingProvider created in
          // initialize.
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any other id means a provider was created with a number this switch does not handle.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Keeps only the singleton and binds nothing for services.
   */
  private static final class ServiceCImpl extends NowSports_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  /**
   * Root of the tree and owner of the three double-checked singleton providers.
   */
  private static final class SingletonCImpl extends NowSports_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Assigned in initialize, which the constructor runs before any provider can be read.
     */
    private Provider<Settings> provideSettingsProvider;

    private Provider<ConsentInformation> provideConsentInformationProvider;

    private Provider<GoogleCmpManager> provideCmpManagerProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      // Stored because each SwitchingProvider case reads the context from this module at get()
      // time.
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Each @Singleton binding is double-checked: built on its first get(), then the same instance
     * for the life of this component.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.provideSettingsProvider = DoubleCheck.provider(new SwitchingProvider<Settings>(singletonCImpl, 0));
      // The ids follow the switch, not the order of assignment: 0 Settings, 1 GoogleCmpManager, 2
      // ConsentInformation.
      this.provideConsentInformationProvider = DoubleCheck.provider(new SwitchingProvider<ConsentInformation>(singletonCImpl, 2));
      // Case 1 reads provideConsentInformationProvider at get() time, so that field has to be set
      // before the first GoogleCmpManager is requested.
      this.provideCmpManagerProvider = DoubleCheck.provider(new SwitchingProvider<GoogleCmpManager>(singletonCImpl, 1));
    }

    @Override
    public void injectNowSports(NowSports nowSports) {
      injectNowSports2(nowSports);
    }

    /**
     * Nothing disables the fragment getContext fix, so the set is empty.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Hilt reads this set; an empty set leaves the fix in effect.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call starts a new retained component on this singleton.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    private NowSports injectNowSports2(NowSports instance) {
      // The first call builds Settings from the application context; any later injection gets the
      // same instance.
      NowSports_MembersInjector.injectUserSettings(instance, provideSettingsProvider.get());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case builds its value from the application context taken from
        // applicationContextModule.
        switch (id) {
          case 0: // com.obmemex.nowsports.util.Settings
          return (T) AppModule_ProvideSettingsFactory.provideSettings(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // com.obmemex.nowsports.util.GoogleCmpManager
          // The first GoogleCmpManager request also builds the ConsentInformation it needs, and
          // both are then cached.
          return (T) GoogleCmpModule_ProvideCmpManagerFactory.provideCmpManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideConsentInformationProvider.get());

          case 2: // com.google.android.ump.ConsentInformation
          return (T) GoogleCmpModule_ProvideConsentInformationFactory.provideConsentInformation(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Throws AssertionError for any id outside 0 to 2.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
