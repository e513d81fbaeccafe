/*
 * Builds one ReviewStickerViewModelFactory for a CreateReviewFragment from AppDependencies and a
 * ReviewModule. initialize wires providers in dependency order. Four uncached adapters read
 * SharedPreferences, SchedulerProvider, Retrofit and Gson from AppDependencies, and every
 * module-backed factory is wrapped in DoubleCheck. On the first onResult, the presenter pulls the
 * repository, which pulls the local and remote data sources, the StoreApi and the
 * CompositeDisposable. Later calls reuse the cached presenter. Instances come only from Builder,
 * which requires AppDependencies.
 */
package app.reviews.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.core.deps.AppDependencies;
import app.network.SchedulerProvider;
import stores.review.create.data.ReviewLocalDataSource;
import stores.review.create.data.ReviewRemoteDataSource;
import stores.review.create.data.ReviewRepository;
import store.review.stickerviewmodel.ReviewStickerViewModelFactory;
import com.symelor.data.store.api.StoreApi;
import com.symelor.stores.review.create.view.CreateReviewFragment;
import com.symelor.stores.review.create.view.CreateReviewFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ReviewCreateComponent implements ReviewCreateCallback {
    /**
     * Each field is assigned once in initialize; a factory captures the Provider it is given, so
     * every field must be filled before a later step passes it on.
     */
    private Provider<SharedPreferences> sharedPrefsProvider;
    private Provider<SchedulerProvider> networkInfoProvider;
    /**
     * Needs only SharedPreferences and SchedulerProvider, so it is wired right after those two
     * adapters.
     */
    private Provider<ReviewLocalDataSource> localStoreProvider;
    private Provider<Retrofit> apiProvider;
    private Provider<StoreApi> dataSourceProvider;
    private Provider<Gson> gsonProvider;
    private Provider<ReviewRemoteDataSource> cacheProvider;
    private Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;
    private Provider<ReviewRepository> useCaseProvider;
    private Provider<ReviewStickerViewModelFactory> presenterProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final ReviewModule reviewModuleParam, final AppDependencies appDependencies) {
        // sharedPrefsProvider and networkInfoProvider each feed two cached factories (local store
        // and remote source, and local store and repository), so getPreferences and getApiService
        // may each be called twice per component.
        this.sharedPrefsProvider = new ReviewCreateComponent.SharedPrefsProvider(appDependencies);
        this.networkInfoProvider = new ReviewCreateComponent.NetworkInfoProvider(appDependencies);
        // Moving this line below useCaseProvider would pass a null Provider to
        // ReviewUseCaseFactory and fail with NullPointerException on the first get().
        this.localStoreProvider = DoubleCheck.provider(ReviewLocalStoreFactory.create(reviewModuleParam, this.sharedPrefsProvider, this.networkInfoProvider));
        this.apiProvider = new ReviewCreateComponent.ApiProvider(appDependencies);
        this.dataSourceProvider = DoubleCheck.provider(ReviewApiFactory.create(reviewModuleParam, this.apiProvider));
        this.gsonProvider = new ReviewCreateComponent.GsonProvider(appDependencies);
        // The StoreApi reaching the remote data source comes from the cached dataSourceProvider,
        // so it is built once per component.
        this.cacheProvider = DoubleCheck.provider(ReviewCacheFactory.create(reviewModuleParam, this.dataSourceProvider, this.sharedPrefsProvider, this.gsonProvider));
        this.disposableProvider = DoubleCheck.provider(ReviewSchedulerFactory.create(reviewModuleParam));
        // disposableProvider is cached, so the repository and the presenter below receive the same
        // instance.
        this.useCaseProvider = DoubleCheck.provider(ReviewUseCaseFactory.create(reviewModuleParam, this.localStoreProvider, this.cacheProvider, this.networkInfoProvider, this.disposableProvider));
        this.presenterProvider = DoubleCheck.provider(ReviewPresenterFactory.create(reviewModuleParam, this.useCaseProvider, this.disposableProvider));
    }

    private CreateReviewFragment injectReviewView(final CreateReviewFragment instance) {
        // The first call builds the full graph; every later call injects the same cached
        // ReviewStickerViewModelFactory into the given fragment.
        CreateReviewFragment_MembersInjector.injectPresenter(instance, this.presenterProvider.get());
        return instance;
    }

    @Override
    public void onResult(final CreateReviewFragment instance) {
        this.injectReviewView(instance);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Adapts AppDependencies.getRetrofit to Provider; it is not cached and turns a null into
     * NullPointerException.
     */
    private static class ApiProvider implements Provider<Retrofit> {
        private final AppDependencies appDependencies;

        ApiProvider(final AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public Retrofit get() {
            Retrofit provided = this.appDependencies.getRetrofit();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppDependencies appDependencies;

        GsonProvider(final AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public Gson get() {
            Gson provided = this.appDependencies.getGson();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    private static class SharedPrefsProvider implements Provider<SharedPreferences> {
        private final AppDependencies appDependencies;

        SharedPrefsProvider(final AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public SharedPreferences get() {
            SharedPreferences provided = this.appDependencies.getPreferences();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Supplies the SchedulerProvider that AppDependencies exposes through getApiService, with the
     * same null check as the other adapters.
     */
    private static class NetworkInfoProvider implements Provider<SchedulerProvider> {
        private final AppDependencies appDependencies;

        NetworkInfoProvider(final AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public SchedulerProvider get() {
            SchedulerProvider provided = this.appDependencies.getApiService();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    public static final class Builder {
        private ReviewModule reviewModule;
        private AppDependencies appDependencies;


        /**
         * No builder method sets reviewModule, so build always creates a new ReviewModule; only
         * appDependencies is required, and if it is missing build throws IllegalStateException.
         */
        public ReviewCreateCallback build() {
            if (this.reviewModule == null) {
                this.reviewModule = new ReviewModule();
            }
            Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);
            return new ReviewCreateComponent(reviewModule, appDependencies);
        }

        public Builder appDependencies(AppDependencies appDependencies) {
            // An explicit null is rejected here with NullPointerException.
            this.appDependencies = Preconditions.checkNotNull(appDependencies);
            return this;
        }


        private Builder() {
        }
    }

    /**
     * Private so instances come only from Builder.build.
     */
    private ReviewCreateComponent(final ReviewModule reviewModuleParam, final AppDependencies appDependencies) {
        this.initialize(reviewModuleParam, appDependencies);
    }
}
