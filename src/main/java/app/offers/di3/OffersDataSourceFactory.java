/*
 * Produces StoreApi by handing the Retrofit from its provider to
 * OffersModule.provideStoresWebService and rejecting a null result. Each get() builds a new value;
 * OffersComponent wraps the factory in DoubleCheck to keep one.
 */
package app.offers.di3;

import com.symelor.data.store.api.StoreApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
public final class OffersDataSourceFactory implements Provider<StoreApi> {
    private final OffersModule module;
    private final Provider<Retrofit> apiProvider;

    public OffersDataSourceFactory(OffersModule module, Provider<Retrofit> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    public static OffersDataSourceFactory create(OffersModule module, Provider<Retrofit> apiProvider) {
        return new OffersDataSourceFactory(module, apiProvider);
    }

    /**
     * Static so the module call can be made without a factory instance; a null from the module
     * throws NullPointerException with the given message.
     */
    public static StoreApi provideDataSource(OffersModule instance, Retrofit apiService) {
        return Preconditions.checkNotNull(instance.provideStoresWebService(apiService), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public StoreApi get() {
        return provideDataSource(module, this.apiProvider.get());
    }
}
