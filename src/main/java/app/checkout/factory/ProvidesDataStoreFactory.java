/*
 * Builds the LocationApi from a Retrofit instance through AddressModule.provideAddressWebService,
 * fetching Retrofit from its provider only when get() is called.
 */
package app.checkout.factory;

import com.symelor.data.location.api.LocationApi;

import retrofit2.Retrofit;
public final class ProvidesDataStoreFactory implements javax.inject.Provider<LocationApi> {
    private final javax.inject.Provider<Retrofit> retrofitProvider;
    private final AddressModule module;

    public ProvidesDataStoreFactory(AddressModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ProvidesDataStoreFactory create(AddressModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        return new ProvidesDataStoreFactory(module, retrofitProvider);
    }

    /**
     * Despite the class name, this yields the LocationApi from provideAddressWebService. It is
     * built from the same Retrofit input as the home-delivery API.
     */
    public static LocationApi provideDataStore(AddressModule instance, Retrofit retrofit) {
        // A null from the module throws NullPointerException here instead of reaching the
        // AddressRemote factory, its only consumer in the component.
        return dagger.internal.Preconditions.checkNotNull(instance.provideAddressWebService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LocationApi get() {
        // Uncached here: each get() fetches Retrofit and builds a new LocationApi, and the
        // component's DoubleCheck wrapper keeps the first one.
        return provideDataStore(this.module, this.retrofitProvider.get());
    }
}
