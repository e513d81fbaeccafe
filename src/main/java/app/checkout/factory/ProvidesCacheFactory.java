package app.checkout.factory;

import com.symelor.data.api.HomeDeliveryApi;

import retrofit2.Retrofit;
public final class ProvidesCacheFactory implements javax.inject.Provider<HomeDeliveryApi> {
    private final javax.inject.Provider<Retrofit> dataSourceProvider;
    private final AddressModule module;

    public ProvidesCacheFactory(AddressModule module, javax.inject.Provider<Retrofit> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static ProvidesCacheFactory create(AddressModule module, javax.inject.Provider<Retrofit> dataSourceProvider) {
        return new ProvidesCacheFactory(module, dataSourceProvider);
    }

    /**
     * In the component, the Retrofit input comes from getRetrofit(). The same provider also feeds
     * ProvidesDataStoreFactory.
     */
    public static HomeDeliveryApi provideCache(AddressModule instance, Retrofit dataSourceProvider) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideHomeDeliveryWebService(dataSourceProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HomeDeliveryApi get() {
        return provideCache(this.module, this.dataSourceProvider.get());
    }
}
