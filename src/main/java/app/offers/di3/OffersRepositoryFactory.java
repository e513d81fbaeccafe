/*
 * Builds an OffersRemoteSource from a StoreApi, a Gson and a SharedPreferences through
 * OffersModule.provideOffersRemoteSource. The three inputs arrive as providers and are resolved
 * only when get() runs, so constructing the factory creates nothing. Each get() calls the module
 * again; OffersComponent caches the result with DoubleCheck.
 */
package app.offers.di3;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.stores.offers.data.OffersRemoteSource;
import com.symelor.data.store.api.StoreApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OffersRepositoryFactory implements Provider<OffersRemoteSource> {
    private final OffersModule module;
    private final Provider<StoreApi> storeApiProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<SharedPreferences> sharedPrefsProvider;

    public OffersRepositoryFactory(OffersModule module, Provider<StoreApi> storeApiProvider, Provider<Gson> gsonProvider, Provider<SharedPreferences> sharedPrefsProvider) {
        this.module = module;
        this.storeApiProvider = storeApiProvider;
        this.gsonProvider = gsonProvider;
        this.sharedPrefsProvider = sharedPrefsProvider;
    }

    public static OffersRepositoryFactory create(OffersModule module, Provider<StoreApi> storeApiProvider, Provider<Gson> gsonProvider, Provider<SharedPreferences> sharedPrefsProvider) {
        return new OffersRepositoryFactory(module, storeApiProvider, gsonProvider, sharedPrefsProvider);
    }

    /**
     * Passes the three values through in the same order; a null return from the module throws
     * NullPointerException instead of reaching callers.
     */
    public static OffersRemoteSource provideRepository(OffersModule instance, StoreApi storeApi, Gson gson, SharedPreferences preferences) {
        return Preconditions.checkNotNull(instance.provideOffersRemoteSource(storeApi, gson, preferences), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OffersRemoteSource get() {
        // When not yet cached, resolving storeApiProvider here builds the StoreApi and, behind it,
        // fetches Retrofit from AppDependencies.
        return provideRepository(module, this.storeApiProvider.get(), this.gsonProvider.get(), this.sharedPrefsProvider.get());
    }
}
