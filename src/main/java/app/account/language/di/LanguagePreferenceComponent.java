/*
 * Builds the change-language screen's dependencies from an AppDependencies and a
 * ChangeLanguageModule and injects them into ChangeLanguageFragment. Context, preferences, Gson,
 * Retrofit and the scheduler value come through small nested providers, which re-read
 * AppDependencies on every get(). Module methods are chained through factory classes: Retrofit to
 * RemoteApi, then LanguageRemote with Gson and preferences. Next comes LanguageRepository with
 * context, preferences, scheduler and a CompositeDisposable, and finally ReferralViewModelFactory.
 * Nothing is created until inject resolves the last link, and the component is made only through
 * builder().appComponent(...).build().
 */
package app.account.language.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.language.data.LanguageRemote;
import app.language.data.LanguageRepository;
import app.referral.viewmodel.ReferralViewModelFactory;
import app.core.deps.AppDependencies;
import app.network.SchedulerProvider;
import com.symelor.account.languagepreference.view.ChangeLanguageFragment;
import com.symelor.account.languagepreference.view.LanguagePreferenceInjector;
import com.symelor.data.remote.api.RemoteApi;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
public final class LanguagePreferenceComponent implements ChangeLanguageComponent {
  private Provider<Context> contextProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Retrofit> apiServiceProvider;

  private Provider<RemoteApi> remoteApiProvider;

  private Provider<LanguageRemote> languageRemoteProvider;

  private Provider<SchedulerProvider> appSchedulerProvider;

  private Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  private Provider<LanguageRepository> languageRepositoryProvider;

  private Provider<ReferralViewModelFactory> referralViewModelFactoryProvider;

  /**
   * AppDependencies is not kept on the component; only the nested providers created in initialize
   * hold a reference to it.
   */
  private LanguagePreferenceComponent(ChangeLanguageModule languageModuleParam,
      AppDependencies appDependenciesParam) {

    initialize(languageModuleParam, appDependenciesParam);

  }

  /**
   * Each builder yields an independent component, so two components keep separate caches and
   * separate CompositeDisposables.
   */
  public static LanguagePreferenceComponentBuilder builder() {
    return new LanguagePreferenceComponentBuilder();
  }

  // Builds the provider graph; module-provided objects are cached once created
  private void initialize(final ChangeLanguageModule languageModuleParam,
      final AppDependencies appDependenciesParam) {
    // A provider field must be set before it is passed to a factory, because each factory keeps
    // the value it was handed. For example, disposableProvider must exist before the two lines that
    // take it.
    this.contextProvider = new LanguageContextProvider(appDependenciesParam);
    this.preferencesProvider = new LanguagePreferencesProvider(appDependenciesParam);
    this.gsonProvider = new LanguageGsonProvider(appDependenciesParam);
    this.apiServiceProvider = new LanguageApiProvider(appDependenciesParam);
    this.remoteApiProvider = DoubleCheck.provider(RepositoryModuleFactory.create(languageModuleParam, apiServiceProvider));
    this.languageRemoteProvider = DoubleCheck.provider(PresenterModuleFactory.create(languageModuleParam, gsonProvider, remoteApiProvider, preferencesProvider));
    // The scheduler value comes from AppDependencies.getApiService() rather than from the module,
    // so it is not wrapped and is fetched on each use.
    this.appSchedulerProvider = new LanguageDataStoreProvider(appDependenciesParam);
    this.disposableProvider = DoubleCheck.provider(SchedulerModuleFactory.create(languageModuleParam));
    // Because disposableProvider is memoized, this repository and the view-model factory below
    // hold one and the same CompositeDisposable.
    this.languageRepositoryProvider = DoubleCheck.provider(ViewModelModuleFactory.create(languageModuleParam, contextProvider, preferencesProvider, languageRemoteProvider, appSchedulerProvider, disposableProvider));
    // Last link of the chain and the only provider read outside initialize.
    this.referralViewModelFactoryProvider = DoubleCheck.provider(UseCaseModuleFactory.create(languageModuleParam, languageRepositoryProvider, disposableProvider));
  }

  /**
   * Passes the single ReferralViewModelFactory to LanguagePreferenceInjector, which puts it on the
   * fragment; the first call resolves the whole chain, and later calls reuse it.
   */
  private ChangeLanguageFragment injectLanguageView2(ChangeLanguageFragment instance) {
    LanguagePreferenceInjector.injectPresenter(instance, referralViewModelFactoryProvider.get());
    return instance;
  }

  @Override
  public void inject(ChangeLanguageFragment changeLanguageFragment) {
    injectLanguageView2(changeLanguageFragment);
  }

  /**
   * languageModule has no setter, so build() always uses a new ChangeLanguageModule.
   */
  public static final class LanguagePreferenceComponentBuilder {
    private ChangeLanguageModule languageModule;

    private AppDependencies appComponent;

    private LanguagePreferenceComponentBuilder() {
    }

    /**
     * A null argument throws NullPointerException here, before build() runs.
     */
    public LanguagePreferenceComponentBuilder appComponent(AppDependencies appDependenciesParam) {
      this.appComponent = Preconditions.checkNotNull(appDependenciesParam);
      return this;
    }

    public ChangeLanguageComponent build() {
      if (languageModule == null) {
        this.languageModule = new ChangeLanguageModule();
      }
      // Fails if appComponent() was never called, after the ChangeLanguageModule has been created.
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new LanguagePreferenceComponent(languageModule, appComponent);
    }
  }

  /**
   * Unlike the module-backed providers, these nested providers cache nothing: each get() calls
   * AppDependencies again and throws NullPointerException if it returns null.
   */
  private static class LanguageContextProvider implements Provider<Context> {
    private final AppDependencies appDependencies;

    LanguageContextProvider(AppDependencies appDependencies) {
      this.appDependencies = appDependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(appDependencies.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies Retrofit from getRetrofit(); only RepositoryModuleFactory consumes it.
   */
  private static class LanguageApiProvider implements Provider<Retrofit> {
    private final AppDependencies appDependencies;

    LanguageApiProvider(AppDependencies appDependencies) {
      this.appDependencies = appDependencies;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(appDependencies.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the SchedulerProvider from getApiService(); it reaches only the LanguageRepository.
   */
  private static class LanguageDataStoreProvider implements Provider<SchedulerProvider> {
    private final AppDependencies appDependencies;

    LanguageDataStoreProvider(AppDependencies appDependencies) {
      this.appDependencies = appDependencies;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNull(appDependencies.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * These preferences go both to the LanguageRemote and to the LanguageRepository.
   */
  private static class LanguagePreferencesProvider implements Provider<SharedPreferences> {
    private final AppDependencies appDependencies;

    LanguagePreferencesProvider(AppDependencies appDependencies) {
      this.appDependencies = appDependencies;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(appDependencies.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gson is consumed only by the LanguageRemote.
   */
  private static class LanguageGsonProvider implements Provider<Gson> {
    private final AppDependencies appDependencies;

    LanguageGsonProvider(AppDependencies appDependencies) {
      this.appDependencies = appDependencies;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appDependencies.getGson(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
