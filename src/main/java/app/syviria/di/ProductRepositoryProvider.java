/*
 * Supplies the CartRemoteDataSource from SharedPreferences, the HomeDeliveryApi and a Gson
 * instance through CartModule.provideCartRemoteDataSource, and throws a NullPointerException if
 * the module returns null. Each get() resolves all three providers and asks the module again, so
 * single-instance behaviour comes from the component's DoubleCheck wrapper.
 */
package app.syviria.di;

import android.content.SharedPreferences;

import app.cart.data3.CartRemoteDataSource;

import com.google.gson.Gson;
import com.symelor.data.api.HomeDeliveryApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductRepositoryProvider implements Provider {

    private final CartModule module;

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * In the SyviRia component this is the cached API provider, so the first get() here is what
     * triggers the Retrofit lookup.
     */
    private final Provider<HomeDeliveryApi> apiServiceProvider;

    private final Provider<Gson> gsonProvider;

    /**
     * Only stores the providers; nothing is resolved until get().
     */
    public ProductRepositoryProvider(
            CartModule module,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<HomeDeliveryApi> apiServiceProvider,
            Provider<Gson> gsonProvider) {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.gsonProvider = gsonProvider;
    }

    public static ProductRepositoryProvider create(
            CartModule module,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<HomeDeliveryApi> apiServiceProvider,
            Provider<Gson> gsonProvider) {
        return new ProductRepositoryProvider(
                module, sharedPreferencesProvider, apiServiceProvider, gsonProvider);
    }

    public static CartRemoteDataSource provideRepository(
            CartModule instance,
            SharedPreferences sharedPreferences,
            HomeDeliveryApi apiService,
            Gson gson) {
        CartRemoteDataSource cartRemoteDataSource = instance.provideCartRemoteDataSource(sharedPreferences, apiService, gson);
        Preconditions.checkNotNull(cartRemoteDataSource, "Cannot return null from a non-@Nullable @Provides method");
        return cartRemoteDataSource;
    }

    @Override
    public CartRemoteDataSource get() {
        // Arguments resolve in order, so SharedPreferences is read before the API is created and
        // Gson is read last.
        return provideRepository(
                module,
                sharedPreferencesProvider.get(),
                apiServiceProvider.get(),
                gsonProvider.get());
    }
}
