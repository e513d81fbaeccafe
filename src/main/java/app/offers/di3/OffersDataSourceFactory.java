package app.offers.di3;

import com.symelor.data.store.api.StoreApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import o.l_2;

/**
 * Every get() asks apiProvider again and builds a new StoreApi through the module. Only the
 * component's DoubleCheck wrapper makes it a single instance. A null from the module throws
 * NullPointerException.
 */
public final class OffersDataSourceFactory implements Provider<StoreApi> {
    private final OffersModule module;
    private final Provider<l_2> apiProvider;

    public OffersDataSourceFactory(OffersModule module, Provider<l_2> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    public static OffersDataSourceFactory create(OffersModule module, Provider<l_2> apiProvider) {
        return new OffersDataSourceFactory(module, apiProvider);
    }

    public static StoreApi provideDataSource(OffersModule instance, l_2 apiService) {
        return Preconditions.checkNotNull(instance.provideStoresWebService(apiService), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public StoreApi get() {
        return provideDataSource(module, this.apiProvider.get());
    }
}
