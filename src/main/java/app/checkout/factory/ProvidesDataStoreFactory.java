package app.checkout.factory;

import com.symelor.data.location.api.LocationApi;

import retrofit2.Retrofit;
public final class ProvidesDataStoreFactory implements javax.inject.Provider<LocationApi> {
    private final javax.inject.Provider<Retrofit> dataSourceProvider;
    private final AddressModule module;

    public ProvidesDataStoreFactory(AddressModule module, javax.inject.Provider<Retrofit> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static ProvidesDataStoreFactory create(AddressModule module, javax.inject.Provider<Retrofit> dataSourceProvider) {
        return new ProvidesDataStoreFactory(module, dataSourceProvider);
    }

    /**
     * Despite the class name, this yields the LocationApi from provideAddressWebService. It is
     * built from the same Retrofit input as the home-delivery API.
     */
    public static LocationApi provideDataStore(AddressModule instance, Retrofit dataSourceProvider) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideAddressWebService(dataSourceProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LocationApi get() {
        return provideDataStore(this.module, this.dataSourceProvider.get());
    }
}
