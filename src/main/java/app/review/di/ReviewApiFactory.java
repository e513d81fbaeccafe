/*
 * Adapts StoreReviewModule.provideWebService into a Provider: each get() fetches a Retrofit from
 * the stored provider and returns the StoreApi the module builds from it.
 */
package app.review.di;

import com.symelor.data.store.api.StoreApi;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Turns the Retrofit from AppDependencies.getRetrofit() into the StoreApi that DaggerReviewComponent
 * keeps in cacheProvider and feeds to the remote data source.
 */
public final class ReviewApiFactory implements javax.inject.Provider<StoreApi> {
    private final StoreReviewModule module;

    private final javax.inject.Provider<Retrofit> apiServiceProvider;

    public ReviewApiFactory(StoreReviewModule module, javax.inject.Provider<Retrofit> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }


    /**
     * Calls the module again on every call. Caching comes only from the DoubleCheck wrapper that
     * DaggerReviewComponent places around this factory.
     */
    @Override
    public StoreApi get() {
        return provideWebService(this.module, this.apiServiceProvider.get());
    }

    public static ReviewApiFactory create(StoreReviewModule module, javax.inject.Provider<Retrofit> apiServiceProvider) {
        return new ReviewApiFactory(module, apiServiceProvider);
    }

    /**
     * Usable without a factory instance. A null from the module throws NullPointerException
     * instead of being returned.
     */
    public static StoreApi provideWebService(StoreReviewModule module, Retrofit apiService) {
        StoreApi storeApi = module.provideWebService(apiService);
        Preconditions.checkNotNull(storeApi, "Cannot return null from a non-@Nullable @Provides method");
        return storeApi;
    }
}
