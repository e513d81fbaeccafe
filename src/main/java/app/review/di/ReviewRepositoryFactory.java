/*
 * Provides a StoreReviewsRemoteDataSource by pulling Gson, SharedPreferences and StoreApi from
 * three providers on each get() and passing them to StoreReviewModule.provideRemoteDataSource. A
 * null from the module throws NullPointerException with the given message instead of being
 * returned.
 */
package app.review.di;

import android.content.SharedPreferences;

import store.review.data.StoreReviewsRemoteDataSource;
import com.google.gson.Gson;
import com.symelor.data.store.api.StoreApi;
import dagger.internal.Preconditions;

/**
 * Holds no result itself. In DaggerReviewComponent it sits inside DoubleCheck, so the data source
 * is built once per component.
 */
public final class ReviewRepositoryFactory implements javax.inject.Provider<StoreReviewsRemoteDataSource> {
    private final StoreReviewModule module;

    private final javax.inject.Provider<Gson> gsonProvider;

    private final javax.inject.Provider<SharedPreferences> preferencesProvider;

    /**
     * Yields the StoreApi that the module receives as its third argument. In DaggerReviewComponent
     * this is the DoubleCheck-wrapped API provider.
     */
    private final javax.inject.Provider<StoreApi> cacheProvider;

    public ReviewRepositoryFactory(StoreReviewModule module, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<SharedPreferences> preferencesProvider, javax.inject.Provider<StoreApi> cacheProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.preferencesProvider = preferencesProvider;
        this.cacheProvider = cacheProvider;
    }


    @Override
    public StoreReviewsRemoteDataSource get() {
        // Gson and SharedPreferences come from unwrapped adapters in DaggerReviewComponent, so
        // each call reads AppDependencies anew. Only the StoreApi comes back cached.
        return provideRemoteDataSource(this.module, this.gsonProvider.get(), this.preferencesProvider.get(), this.cacheProvider.get());
    }

    public static ReviewRepositoryFactory create(StoreReviewModule module, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<SharedPreferences> preferencesProvider, javax.inject.Provider<StoreApi> cacheProvider) {
        return new ReviewRepositoryFactory(module, gsonProvider, preferencesProvider, cacheProvider);
    }

    /**
     * The module receives gson, preferences and StoreApi in that order.
     */
    public static StoreReviewsRemoteDataSource provideRemoteDataSource(StoreReviewModule module, Gson gson, SharedPreferences preferences, StoreApi cache) {
        StoreReviewsRemoteDataSource remoteDataSource = module.provideRemoteDataSource(gson, preferences, cache);
        Preconditions.checkNotNull(remoteDataSource, "Cannot return null from a non-@Nullable @Provides method");
        return remoteDataSource;
    }
}
