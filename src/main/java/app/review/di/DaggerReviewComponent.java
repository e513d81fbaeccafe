package app.review.di;

import android.content.SharedPreferences;

import app.core.deps.AppDependencies;
import app.network.SchedulerProvider;
import store.review.data.StoreReviewsRemoteDataSource;
import store.review.data.StoreReviewsRepository;
import retailer.ui.viewmodel.RetailerViewModelFactory;
import com.google.gson.Gson;
import com.symelor.data.store.api.StoreApi;
import com.symelor.stores.review.list.view.AllReviewsActivity;
import com.symelor.stores.review.list.view.AllReviewsActivityMembersInjector;
import f.a.a;
import f.a.b;
import o.l_2;

/**
 * Wires the review screen. App-wide objects come from AppDependencies, and everything else comes
 * from StoreReviewModule through the factories.
 */
public final class DaggerReviewComponent implements AllReviewsInjector {
  private i.a.a<Gson> gsonProvider;

  private i.a.a<SharedPreferences> preferencesProvider;

  private i.a.a<l_2> apiServiceProvider;

  private i.a.a<StoreApi> cacheProvider;

  private i.a.a<StoreReviewsRemoteDataSource> remoteDataSourceProvider;

  private i.a.a<SchedulerProvider> schedulerSourceProvider;

  private i.a.a<h.a.y.b> schedulerProvider;

  private i.a.a<StoreReviewsRepository> repositoryProvider;

  private i.a.a<RetailerViewModelFactory> viewModelFactory;

  private DaggerReviewComponent(StoreReviewModule storeReviewModuleParam, AppDependencies appDependenciesParam) {

    initialize(storeReviewModuleParam, appDependenciesParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory reads the provider fields at the moment its create() runs, so
   * a field must be assigned before any line that passes it. For example, moving the cacheProvider
   * line below remoteDataSourceProvider would hand a null provider to ReviewRepositoryFactory.
   */
  private void initialize(final StoreReviewModule storeReviewModuleParam, final AppDependencies appDependenciesParam) {
    this.gsonProvider = new GsonProvider(appDependenciesParam);
    this.preferencesProvider = new PreferencesProvider(appDependenciesParam);
    this.apiServiceProvider = new ApiServiceProvider(appDependenciesParam);
    this.cacheProvider = a.a(ReviewApiFactory.create(storeReviewModuleParam, apiServiceProvider));
    this.remoteDataSourceProvider = a.a(ReviewRepositoryFactory.create(storeReviewModuleParam, gsonProvider, preferencesProvider, cacheProvider));
    this.schedulerSourceProvider = new SessionProvider(appDependenciesParam);
    // This one provider object is passed to both the repository and the view-model factories
    // below.
    this.schedulerProvider = a.a(ReviewSchedulerFactory.create(storeReviewModuleParam));
    this.repositoryProvider = a.a(ReviewUseCaseFactory.create(storeReviewModuleParam, remoteDataSourceProvider, schedulerSourceProvider, schedulerProvider));
    this.viewModelFactory = a.a(ReviewPresenterFactory.create(storeReviewModuleParam, repositoryProvider, schedulerProvider));
  }

  /**
   * The view-model factory is requested on every inject call, not when the component is built.
   */
  private AllReviewsActivity injectActivity(AllReviewsActivity instance) {
    AllReviewsActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    return instance;
  }

  @Override
  public void inject(AllReviewsActivity activity) {
    injectActivity(activity);
  }

  private static class GsonProvider implements i.a.a<Gson> {
    private final AppDependencies appDependencies;

    GsonProvider(AppDependencies appDependenciesParam) {
      this.appDependencies = appDependenciesParam;
  }
    @Override
  public Gson get() {
    return b.c(appDependencies.getGson(), "Cannot return null from a non-@Nullable component method");
  }
  }

  private static class PreferencesProvider implements i.a.a<SharedPreferences> {
    private final AppDependencies appDependencies;

    PreferencesProvider(AppDependencies appDependenciesParam) {
      this.appDependencies = appDependenciesParam;
  }
    @Override
  public SharedPreferences get() {
    return b.c(appDependencies.getPreferences(), "Cannot return null from a non-@Nullable component method");
  }
  }

  /**
   * Despite its name, this returns getRetrofit() as an l_2.
   */
  private static class ApiServiceProvider implements i.a.a<l_2> {
    private final AppDependencies appDependencies;

    ApiServiceProvider(AppDependencies appDependenciesParam) {
      this.appDependencies = appDependenciesParam;
  }
    @Override
  public l_2 get() {
    return b.c(appDependencies.getRetrofit(), "Cannot return null from a non-@Nullable component method");
  }
  }

  /**
   * Despite its name, this returns getApiService(), typed as SchedulerProvider.
   */
  private static class SessionProvider implements i.a.a<SchedulerProvider> {
    private final AppDependencies appDependencies;

    SessionProvider(AppDependencies appDependenciesParam) {
      this.appDependencies = appDependenciesParam;
  }
    @Override
  public SchedulerProvider get() {
    return b.c(appDependencies.getApiService(), "Cannot return null from a non-@Nullable component method");
  }
  }

    public static final class Builder {
        private StoreReviewModule storeReviewModule;

        private AppDependencies appDependencies;

        /**
         * A missing module falls back to a new StoreReviewModule. AppDependencies has no fallback,
         * and every provider dereferences it on get().
         */
        public AllReviewsInjector build() {
            if (storeReviewModule == null) {
                this.storeReviewModule = new StoreReviewModule();
            }

            b.a(appDependencies, AppDependencies.class);

            return new DaggerReviewComponent(storeReviewModule, appDependencies);
        }

        public Builder appDependencies(AppDependencies appDependenciesParam) {
            this.appDependencies = b.b(appDependenciesParam);
            return this;
        }

        /**
         * Private, so a Builder can only come from builder().
         */
        private Builder() {}
    }
}
