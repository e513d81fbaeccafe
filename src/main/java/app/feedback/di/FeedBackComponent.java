package app.feedback.di;

import android.content.SharedPreferences;

import app.common.res.config.RemoteConfig;
import app.core.deps.AppDependencies;
import app.network.SchedulerProvider;
import feedback.home.data.FeedbackLocalDataSource;
import feedback.home.data.FeedbackRemoteDataSource;
import feedback.home.data.FeedbackRepository;
import app.bogo.viewmodel.BogoViewModelFactory;

import com.google.gson.Gson;

import com.melvito.feedback.home.view.FeedBackBottomSheetFragment;
import com.melvito.feedback.home.view.FeedBackBottomSheetFragmentInjector;

import com.symelor.data.feedback.api.FeedbackApi;

import o.l_2;

/**
 * Hand-wired object graph for the feedback sheet. Shared objects come from AppDependencies, and
 * feedback objects come from FeedbackModule through the factory classes.
 */
public final class FeedBackComponent implements FeedbackComponent {
  private i.a.a<SharedPreferences> preferencesProvider;
  private i.a.a<l_2> apiClientProvider;
  private i.a.a<FeedbackApi> dataStoreProvider;
  private i.a.a<Gson> gsonProvider;
  private i.a.a<FeedbackRemoteDataSource> repositoryProvider;
  private i.a.a<FeedbackLocalDataSource> cacheProvider;
  private i.a.a<RemoteConfig> configProvider;
  private i.a.a<SchedulerProvider> apiServiceProvider;
  private i.a.a<h.a.y.b> disposableProvider;
  private i.a.a<FeedbackRepository> useCaseProvider;
  private i.a.a<BogoViewModelFactory> presenterProvider;
  public static Builder builder() {
    return new Builder();
  }
  /**
   * Order follows dependencies. Each create() captures the provider field's value at that moment,
   * so moving a line above the lines that assign its inputs would pass null.
   */
  private void initialize(FeedbackModule module, AppDependencies appComponent) {
    this.preferencesProvider = new FeedBackComponent.PreferencesProvider(appComponent);
    // Providers built from FeedbackModule go through f.a.a.a, but the AppDependencies adapters are
    // used as they are.
    this.cacheProvider = f.a.a.a(PreferenceCacheFactory.create(module, preferencesProvider));
    this.apiClientProvider = new FeedBackComponent.ApiClientProvider(appComponent);
    this.dataStoreProvider = f.a.a.a(DataStoreRepoFactory.create(module, apiClientProvider));

    this.gsonProvider = new FeedBackComponent.GsonProvider(appComponent);

    this.repositoryProvider = f.a.a.a(DataStoreFactory.create(module, dataStoreProvider,preferencesProvider, gsonProvider));
    this.configProvider = new FeedBackComponent.DisposableProvider(appComponent);
    this.apiServiceProvider = new FeedBackComponent.ApiServiceProvider(appComponent);
    this.disposableProvider = f.a.a.a(DisposableModule.create(module));
    // disposableProvider is passed to both this factory and PresenterFactory, so both read from
    // the same provider object.
    this.useCaseProvider= f.a.a.a(UseCaseFactory.create(module, cacheProvider,repositoryProvider,configProvider, apiServiceProvider,disposableProvider));
    this.presenterProvider = f.a.a.a(PresenterFactory.create(module, useCaseProvider,disposableProvider));

  }

  @Override
  public void inject(FeedBackBottomSheetFragment view) {
    injectView(view);
  }
  private FeedBackBottomSheetFragment injectView(FeedBackBottomSheetFragment instance) {
    // The view-model factory is fetched from presenterProvider on every inject, not once when the
    // component is built.
    FeedBackBottomSheetFragmentInjector.injectViewModelFactory(instance, presenterProvider.get());
    return instance;
  }
  /**
   * Private, so instances come only from Builder.build().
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
     * f.a.b.a with its class before the component is built.
     */
    public FeedbackComponent build() {
      if (module == null) {
        this.module = new FeedbackModule();
      }
      f.a.b.a(appComponent, AppDependencies.class);
      return new FeedBackComponent(module, appComponent);
    }

    /**
     * The argument goes through f.a.b.b before it is stored.
     */
    public Builder setAppComponent(AppDependencies component) {
      this.appComponent = f.a.b.b(component);
      return this;
    }
  }
  /**
   * Adapter pattern shared by the nested classes below: each holds the AppDependencies, not the
   * object. So every get() queries the component again and passes the result to f.a.b.c with a
   * null message.
   */
  private static class ApiServiceProvider implements i.a.a<SchedulerProvider> {
    private final AppDependencies component;

    ApiServiceProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public SchedulerProvider get() {
      SchedulerProvider provider = component.getApiService();
      f.a.b.c(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }

  }
  private static class DisposableProvider implements i.a.a<RemoteConfig> {
    private final AppDependencies component;

    DisposableProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public RemoteConfig get() {
      RemoteConfig provider = component.getDeviceInfo();
      f.a.b.c(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }
  private static class ApiClientProvider implements i.a.a<l_2> {
    private final AppDependencies component;

    ApiClientProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public l_2 get() {
      l_2 provider = component.getRetrofit();
      f.a.b.c(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  private static class GsonProvider implements i.a.a<Gson> {
    private final AppDependencies component;

    GsonProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      Gson provider = component.getGson();
      f.a.b.c(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }
  private static class PreferencesProvider implements i.a.a<SharedPreferences> {
    private final AppDependencies component;

    PreferencesProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public SharedPreferences get() {
      SharedPreferences provider = component.getPreferences();
      f.a.b.c(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }


}
