/*
 * Builds the review object graph once per component and injects the resulting
 * RetailerViewModelFactory into AllReviewsActivity through inject(). Builder checks that an
 * AppDependencies was supplied and creates a StoreReviewModule. The constructor then runs
 * initialize(), which wires the providers in dependency order: Retrofit becomes StoreApi, and
 * StoreApi with Gson and SharedPreferences becomes the remote data source. That source, with a
 * SchedulerProvider and a CompositeDisposable, becomes the repository, and the repository with the
 * same CompositeDisposable provider becomes the view-model factory. The four plain adapters call
 * AppDependencies on every get(), while each DoubleCheck-wrapped provider builds its value once
 * and returns the cached instance after that.
 */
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
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class DaggerReviewComponent implements AllReviewsInjector {
  private javax.inject.Provider<Gson> gsonProvider;

  private javax.inject.Provider<SharedPreferences> preferencesProvider;

  private javax.inject.Provider<Retrofit> apiServiceProvider;

  private javax.inject.Provider<StoreApi> cacheProvider;

  private javax.inject.Provider<StoreReviewsRemoteDataSource> remoteDataSourceProvider;

  private javax.inject.Provider<SchedulerProvider> schedulerSourceProvider;

  private javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  private javax.inject.Provider<StoreReviewsRepository> repositoryProvider;

  private javax.inject.Provider<RetailerViewModelFactory> viewModelFactory;

  /**
   * Private, so instances come only from Builder.build(), which has already checked
   * appDependencies. All providers are assigned here, before any inject() call can read them.
   */
  private DaggerReviewComponent(StoreReviewModule storeReviewModuleParam, AppDependencies appDependenciesParam) {

    initialize(storeReviewModuleParam, appDependenciesParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment must come after the providers it passes on, because every factory stores the
   * provider references it receives at create() time. Moving a line above its inputs would hand
   * the factory a null field, and the failure would only show up later as a NullPointerException
   * at get().
   */
  private void initialize(final StoreReviewModule storeReviewModuleParam, final AppDependencies appDependenciesParam) {
    this.gsonProvider = new GsonProvider(appDependenciesParam);
    this.preferencesProvider = new PreferencesProvider(appDependenciesParam);
    this.apiServiceProvider = new ApiServiceProvider(appDependenciesParam);
    // DoubleCheck makes cacheProvider build the StoreApi on its first get() and return that same
    // object afterwards.
    this.cacheProvider = DoubleCheck.provider(ReviewApiFactory.create(storeReviewModuleParam, apiServiceProvider));
    this.remoteDataSourceProvider = DoubleCheck.provider(ReviewRepositoryFactory.create(storeReviewModuleParam, gsonProvider, preferencesProvider, cacheProvider));
    this.schedulerSourceProvider = new SessionProvider(appDependenciesParam);
    // This one DoubleCheck provider goes to both the repository factory and the view-model
    // factory, so both receive the same CompositeDisposable instance.
    this.disposableProvider = DoubleCheck.provider(ReviewSchedulerFactory.create(storeReviewModuleParam));
    this.repositoryProvider = DoubleCheck.provider(ReviewUseCaseFactory.create(storeReviewModuleParam, remoteDataSourceProvider, schedulerSourceProvider, disposableProvider));
    this.viewModelFactory = DoubleCheck.provider(ReviewPresenterFactory.create(storeReviewModuleParam, repositoryProvider, disposableProvider));
  }

  /**
   * The first viewModelFactory.get() triggers the whole chain of cached builds down to Retrofit. A
   * second inject() on the same component receives the same RetailerViewModelFactory.
   */
  private AllReviewsActivity injectActivity(AllReviewsActivity instance) {
    AllReviewsActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    return instance;
  }

  @Override
  public void inject(AllReviewsActivity activity) {
    injectActivity(activity);
  }

  /**
   * Not cached: each get() asks AppDependencies again and throws NullPointerException with the
   * given message if the result is null.
   */
  private static class GsonProvider implements javax.inject.Provider<Gson> {
    private final AppDependencies appDependencies;

    GsonProvider(AppDependencies appDependenciesParam) {
      this.appDependencies = appDependenciesParam;
  }
    @Override
  public Gson get() {
    return Preconditions.checkNotNull(appDependencies.getGson(), "Cannot return null from a non-@Nullable component method");
  }
  }

  private static class PreferencesProvider implements javax.inject.Provider<SharedPreferences> {
    private final AppDependencies appDependencies;

    PreferencesProvider(AppDependencies appDependenciesParam) {
      this.appDependencies = appDependenciesParam;
  }
    @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(appDependencies.getPreferences(), "Cannot return null from a non-@Nullable component method");
  }
  }

  /**
   * Despite its name, this returns getRetrofit() as an Retrofit.
   */
  private static class ApiServiceProvider implements javax.inject.Provider<Retrofit> {
    private final AppDependencies appDependencies;

    ApiServiceProvider(AppDependencies appDependenciesParam) {
      this.appDependencies = appDependenciesParam;
  }
    @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(appDependencies.getRetrofit(), "Cannot return null from a non-@Nullable component method");
  }
  }

  /**
   * Supplies the SchedulerProvider returned by appDependencies.getApiService(). Like the other
   * adapters here it is unwrapped, so each get() calls through again.
   */
  private static class SessionProvider implements javax.inject.Provider<SchedulerProvider> {
    private final AppDependencies appDependencies;

    SessionProvider(AppDependencies appDependenciesParam) {
      this.appDependencies = appDependenciesParam;
  }
    @Override
  public SchedulerProvider get() {
    return Preconditions.checkNotNull(appDependencies.getApiService(), "Cannot return null from a non-@Nullable component method");
  }
  }

    /**
     * Only appDependencies has a setter, and nothing else assigns storeReviewModule, so build()
     * always creates a new StoreReviewModule.
     */
    public static final class Builder {
        private StoreReviewModule storeReviewModule;

        private AppDependencies appDependencies;

        public AllReviewsInjector build() {
            if (storeReviewModule == null) {
                this.storeReviewModule = new StoreReviewModule();
            }

            // Throws IllegalStateException if appDependencies(...) was never called, so a
            // component never exists without its external dependencies.
            Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);

            return new DaggerReviewComponent(storeReviewModule, appDependencies);
        }

        public Builder appDependencies(AppDependencies appDependenciesParam) {
            // A null argument fails here with NullPointerException rather than later in build().
            this.appDependencies = Preconditions.checkNotNull(appDependenciesParam);
            return this;
        }

        private Builder() {}
    }
}
