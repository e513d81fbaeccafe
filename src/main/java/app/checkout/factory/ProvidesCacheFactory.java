package app.checkout.factory;

import com.symelor.data.api.HomeDeliveryApi;

import o.l_2;

public final class ProvidesCacheFactory implements i.a.a<HomeDeliveryApi> {
    private final i.a.a<l_2> dataSourceProvider;
    private final AddressModule module;

    public ProvidesCacheFactory(AddressModule module, i.a.a<l_2> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static ProvidesCacheFactory create(AddressModule module, i.a.a<l_2> dataSourceProvider) {
        return new ProvidesCacheFactory(module, dataSourceProvider);
    }

    /**
     * In the component, the l_2 input comes from getRetrofit(). The same provider also feeds
     * ProvidesDataStoreFactory.
     */
    public static HomeDeliveryApi provideCache(AddressModule instance, l_2 dataSourceProvider) {
        return f.a.b.c(instance.provideHomeDeliveryWebService(dataSourceProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HomeDeliveryApi get() {
        return provideCache(this.module, this.dataSourceProvider.get());
    }
}
