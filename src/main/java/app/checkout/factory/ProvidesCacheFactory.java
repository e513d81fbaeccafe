/*
 * Builds the HomeDeliveryApi from a Retrofit instance through
 * AddressModule.provideHomeDeliveryWebService, reading Retrofit from its provider only when get()
 * runs.
 */
package app.checkout.factory;

import com.symelor.data.api.HomeDeliveryApi;

import retrofit2.Retrofit;
public final class ProvidesCacheFactory implements javax.inject.Provider<HomeDeliveryApi> {
    private final javax.inject.Provider<Retrofit> retrofitProvider;
    private final AddressModule module;

    public ProvidesCacheFactory(AddressModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ProvidesCacheFactory create(AddressModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        return new ProvidesCacheFactory(module, retrofitProvider);
    }

    /**
     * In the component, the Retrofit input comes from getRetrofit(). The same provider also feeds
     * ProvidesDataStoreFactory.
     */
    public static HomeDeliveryApi provideCache(AddressModule instance, Retrofit retrofit) {
        // A null service from the module throws NullPointerException here rather than being passed
        // on.
        return dagger.internal.Preconditions.checkNotNull(instance.provideHomeDeliveryWebService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HomeDeliveryApi get() {
        // Each call builds a new service; the component caches the first one through DoubleCheck.
        return provideCache(this.module, this.retrofitProvider.get());
    }
}
