package app.checkout.factory;

import com.symelor.data.location.api.LocationApi;

import o.l_2;

public final class ProvidesDataStoreFactory implements i.a.a<LocationApi> {
    private final i.a.a<l_2> dataSourceProvider;
    private final AddressModule module;

    public ProvidesDataStoreFactory(AddressModule module, i.a.a<l_2> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static ProvidesDataStoreFactory create(AddressModule module, i.a.a<l_2> dataSourceProvider) {
        return new ProvidesDataStoreFactory(module, dataSourceProvider);
    }

    /**
     * Despite the class name, this yields the LocationApi from provideAddressWebService. It is
     * built from the same l_2 input as the home-delivery API.
     */
    public static LocationApi provideDataStore(AddressModule instance, l_2 dataSourceProvider) {
        return f.a.b.c(instance.provideAddressWebService(dataSourceProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LocationApi get() {
        return provideDataStore(this.module, this.dataSourceProvider.get());
    }
}
