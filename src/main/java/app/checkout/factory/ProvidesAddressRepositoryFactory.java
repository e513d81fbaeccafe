/*
 * Supplies the AddressRemote by reading a home-delivery API, a location API, SharedPreferences and
 * Gson from their providers and passing them to AddressModule.provideAddressRemote. create() only
 * stores the providers, so nothing is built until get(). Every get() asks all four providers
 * again.
 */
package app.checkout.factory;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import com.symelor.data.api.HomeDeliveryApi;
import com.symelor.data.location.api.LocationApi;

import checkout.address.data.AddressRemote;

/**
 * The argument order must match provideAddressRemote: the home-delivery API first, then the
 * location API, then preferences, then Gson.
 */
public final class ProvidesAddressRepositoryFactory implements javax.inject.Provider<AddressRemote> {
    private final javax.inject.Provider<HomeDeliveryApi> homeDeliveryApiProvider;
    private final javax.inject.Provider<LocationApi> locationApiProvider;
    private final javax.inject.Provider<Gson> gsonProvider;
    private final AddressModule module;
    private final javax.inject.Provider<SharedPreferences> preferencesProvider;

    /**
     * Fields are assigned in a different order from the parameters; this has no effect, since each
     * field is set once.
     */
    public ProvidesAddressRepositoryFactory(AddressModule module, javax.inject.Provider<HomeDeliveryApi> homeDeliveryApiProvider, javax.inject.Provider<LocationApi> locationApiProvider, javax.inject.Provider<SharedPreferences> preferencesProvider, javax.inject.Provider<Gson> gsonProvider) {
        this.module = module;
        this.locationApiProvider = locationApiProvider;
        this.homeDeliveryApiProvider = homeDeliveryApiProvider;
        this.preferencesProvider = preferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    public static ProvidesAddressRepositoryFactory create(AddressModule module, javax.inject.Provider<HomeDeliveryApi> homeDeliveryApiProvider, javax.inject.Provider<LocationApi> locationApiProvider, javax.inject.Provider<SharedPreferences> preferencesProvider, javax.inject.Provider<Gson> gsonProvider) {
        return new ProvidesAddressRepositoryFactory(module, homeDeliveryApiProvider, locationApiProvider, preferencesProvider, gsonProvider);
    }

    /**
     * The module receives the location API first and the home-delivery API second, the reverse of
     * this method's parameter order. A null result throws NullPointerException with the message
     * shown.
     */
    public static AddressRemote provideAddressRepository(AddressModule instance, HomeDeliveryApi homeDeliveryApi, LocationApi locationApi, SharedPreferences preferences, Gson gson) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideAddressRemote(locationApi, homeDeliveryApi, preferences, gson), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AddressRemote get() {
        // Providers are read left to right: home-delivery API, location API, preferences, then
        // Gson. An exception from one stops the later ones from being fetched.
        return provideAddressRepository(this.module, this.homeDeliveryApiProvider.get(), this.locationApiProvider.get(), this.preferencesProvider.get(), this.gsonProvider.get());
    }
}
