/*
 * Wires the feedback screen's object graph. Five objects from AppDependencies are adapted into
 * providers, the module factories in this package are chained into a repository and a view-model
 * factory, and that factory is injected into FeedBackBottomSheetFragment. Construction goes only
 * through Builder. initialize must create each provider before any factory that takes it, because
 * create stores the provider reference at that moment. Providers built from the module are
 * memoized by DoubleCheck, so each component shares one repository, one disposable and one
 * view-model factory.
 */
package app.feedback.di;

import android.content.SharedPreferences;

import app.common.res.config.RemoteConfig;
import app.core.deps.AppDependencies;
import app.network.SchedulerProvider;
import feedback.home.data.FeedbackLocalDataSource;
import feedback.home.data.FeedbackRemoteDataSource;
import feedback.home.data.FeedbackRepository;
import app.features.feedback.home.viewmodel.FeedbackViewModelFactory;

import com.google.gson.Gson;

import com.melvito.feedback.home.view.FeedBackBottomSheetFragment;
import com.melvito.feedback.home.view.FeedBackBottomSheetFragmentInjector;

import com.symelor.data.feedback.api.FeedbackApi;

import retrofit2.Retrofit;
public final class FeedBackComponent implements FeedbackComponent {
  private javax.inject.Provider<SharedPreferences> preferencesProvider;
  private javax.inject.Provider<Retrofit> retrofitProvider;
  private javax.inject.Provider<FeedbackApi> feedbackApiProvider;
  private javax.inject.Provider<Gson> gsonProvider;
  private javax.inject.Provider<FeedbackRemoteDataSource> remoteDataSourceProvider;
  private javax.inject.Provider<FeedbackLocalDataSource> localDataSourceProvider;
  private javax.inject.Provider<RemoteConfig> remoteConfigProvider;
  private javax.inject.Provider<SchedulerProvider> schedulerProvider;
  private javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;
  private javax.inject.Provider<FeedbackRepository> repositoryProvider;
  private javax.inject.Provider<FeedbackViewModelFactory> viewModelFactoryProvider;
  public static Builder builder() {
    return new Builder();
  }
  /**
   * Order matters throughout: a field still null when passed to create would be stored as null and
   * fail on the first get().
   */
  private void initialize(FeedbackModule module, AppDependencies appComponent) {
    // Created first because both the local data source and the remote data source below take this
    // provider.
    this.preferencesProvider = new FeedBackComponent.PreferencesProvider(appComponent);
    // Providers built from FeedbackModule go through dagger.internal.DoubleCheck.provider, but the AppDependencies adapters are
    // used as they are.
    this.localDataSourceProvider = dagger.internal.DoubleCheck.provider(PreferenceCacheFactory.create(module, preferencesProvider));
    this.retrofitProvider = new FeedBackComponent.RetrofitProvider(appComponent);
    this.feedbackApiProvider = dagger.internal.DoubleCheck.provider(DataStoreRepoFactory.create(module, retrofitProvider));

    this.gsonProvider = new FeedBackComponent.GsonProvider(appComponent);

    // Takes feedbackApiProvider from the line above and the same preferencesProvider used by the
    // local source.
    this.remoteDataSourceProvider = dagger.internal.DoubleCheck.provider(DataStoreFactory.create(module, feedbackApiProvider,preferencesProvider, gsonProvider));
    this.remoteConfigProvider = new FeedBackComponent.RemoteConfigProvider(appComponent);
    this.schedulerProvider = new FeedBackComponent.SchedulerProviderSource(appComponent);
    // This single memoized provider feeds both the repository and the view-model factory, so both
    // receive the same CompositeDisposable instance.
    this.disposableProvider = dagger.internal.DoubleCheck.provider(DisposableModule.create(module));
    // Comes after all five of its inputs. Config and scheduler stay unmemoized adapters, but
    // DoubleCheck means the repository reads them only once.
    this.repositoryProvider= dagger.internal.DoubleCheck.provider(UseCaseFactory.create(module, localDataSourceProvider,remoteDataSourceProvider,remoteConfigProvider, schedulerProvider,disposableProvider));
    // Built last because it depends on repositoryProvider and disposableProvider.
    this.viewModelFactoryProvider = dagger.internal.DoubleCheck.provider(PresenterFactory.create(module, repositoryProvider,disposableProvider));

  }

  @Override
  public void inject(FeedBackBottomSheetFragment view) {
    injectView(view);
  }
  private FeedBackBottomSheetFragment injectView(FeedBackBottomSheetFragment instance) {
    // The view-model factory is fetched from viewModelFactoryProvider on every inject, not once when the
    // component is built.
    FeedBackBottomSheetFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }
  /**
   * Private, so instances come only from Builder.build(), after its appComponent check.
   */
  private FeedBackComponent(FeedbackModule module, AppDependencies appComponent) {
    initialize(module, appComponent);
  }



  public static final class Builder {
    private FeedbackModule module;
    private AppDependencies appComponent;

    private Builder() {
    }

    /**
     * module falls back to a new FeedbackModule. appComponent has no default and is passed to
     * dagger.internal.Preconditions.checkBuilderRequirement with its class before the component is built.
     */
    public FeedbackComponent build() {
      if (module == null) {
        this.module = new FeedbackModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new FeedBackComponent(module, appComponent);
    }

    /**
     * The argument goes through dagger.internal.Preconditions.checkNotNull before it is stored.
     */
    public Builder setAppComponent(AppDependencies component) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(component);
      return this;
    }
  }
  /**
   * Adapter pattern shared by the nested classes below: each holds the AppDependencies, not the
   * object. So every get() queries the component again and passes the result to dagger.internal.Preconditions.checkNotNull with a
   * null message.
   */
  private static class SchedulerProviderSource implements javax.inject.Provider<SchedulerProvider> {
    private final AppDependencies component;

    SchedulerProviderSource(AppDependencies component) {
      this.component = component;
    }

    @Override
    public SchedulerProvider get() {
      // The scheduler comes from getApiService() on AppDependencies.
      SchedulerProvider provider = component.getApiService();
      dagger.internal.Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }

  }
  private static class RemoteConfigProvider implements javax.inject.Provider<RemoteConfig> {
    private final AppDependencies component;

    RemoteConfigProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public RemoteConfig get() {
      // The RemoteConfig comes from getDeviceInfo() on AppDependencies.
      RemoteConfig provider = component.getDeviceInfo();
      dagger.internal.Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }
  private static class RetrofitProvider implements javax.inject.Provider<Retrofit> {
    private final AppDependencies component;

    RetrofitProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public Retrofit get() {
      Retrofit provider = component.getRetrofit();
      dagger.internal.Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  private static class GsonProvider implements javax.inject.Provider<Gson> {
    private final AppDependencies component;

    GsonProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      Gson provider = component.getGson();
      dagger.internal.Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }
  private static class PreferencesProvider implements javax.inject.Provider<SharedPreferences> {
    private final AppDependencies component;

    PreferencesProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public SharedPreferences get() {
      SharedPreferences provider = component.getPreferences();
      dagger.internal.Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }


}
