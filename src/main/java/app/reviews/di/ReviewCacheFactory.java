/*
 * Builds a ReviewRemoteDataSource from a StoreApi, SharedPreferences and Gson through
 * ReviewModule.provideRemoteDataSource. The inputs are held as providers and resolved only inside
 * get(), so the StoreApi chain is built no earlier than the first request. Every get() makes a new
 * module call; ReviewCreateComponent wraps this factory in DoubleCheck to keep one result.
 */
package app.reviews.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import stores.review.create.data.ReviewRemoteDataSource;
import com.symelor.data.store.api.StoreApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReviewCacheFactory implements Provider<ReviewRemoteDataSource> {
    private final ReviewModule module;
    private final Provider<StoreApi> dataSourceProvider;
    private final Provider<SharedPreferences> sharedPrefsProvider;
    private final Provider<Gson> gsonProvider;

    public ReviewCacheFactory(ReviewModule module, Provider<StoreApi> dataSourceProvider, Provider<SharedPreferences> sharedPrefsProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.sharedPrefsProvider = sharedPrefsProvider;
        this.gsonProvider = gsonProvider;
    }

    public static ReviewCacheFactory create(ReviewModule module, Provider<StoreApi> dataSourceProvider, Provider<SharedPreferences> sharedPrefsProvider, Provider<Gson> gsonProvider) {
        return new ReviewCacheFactory(module, dataSourceProvider, sharedPrefsProvider, gsonProvider);
    }

    /**
     * The arguments go in the order StoreApi, SharedPreferences, Gson, which puts preferences
     * before Gson, unlike OffersRepositoryFactory; a null result throws NullPointerException.
     */
    public static ReviewRemoteDataSource provideCache(ReviewModule instance, StoreApi dataSource, SharedPreferences preferences, Gson gson) {
        return Preconditions.checkNotNull(instance.provideRemoteDataSource(dataSource, preferences, gson), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ReviewRemoteDataSource get() {
        // Resolution runs left to right, so on first use the StoreApi, and the Retrofit behind it,
        // are obtained before SharedPreferences and Gson.
        return provideCache(module, this.dataSourceProvider.get(), this.sharedPrefsProvider.get(), this.gsonProvider.get());
    }
}
