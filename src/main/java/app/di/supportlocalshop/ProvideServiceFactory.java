package app.di.supportlocalshop;

import com.symelor.data.api.HomeDeliveryApi;

/**
 * Turns the o.l_2 from AppDependencies.getRetrofit into a HomeDeliveryApi through
 * supportModule.provideHomeDeliveryWebService. get() reads the o.l_2 provider on every call.
 */
public final class ProvideServiceFactory implements i.a.a {
    private final SupportModule supportModule;
    private final i.a.a<o.l_2> apiServiceProvider;

    public ProvideServiceFactory(SupportModule supportModule, i.a.a<o.l_2> apiServiceProvider) {
        this.supportModule = supportModule;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static ProvideServiceFactory create(SupportModule supportModule, i.a.a<o.l_2> apiServiceProvider) {
        return new ProvideServiceFactory(supportModule, apiServiceProvider);
    }

    public static HomeDeliveryApi provideService(SupportModule supportModule, o.l_2 apiService) {
        HomeDeliveryApi homeDeliveryApi = supportModule.provideHomeDeliveryWebService(apiService);
        f.a.b.c(homeDeliveryApi, "Cannot return null from a non-@Nullable @Provides method");
        return (HomeDeliveryApi) homeDeliveryApi;
    }

    @Override
    public HomeDeliveryApi get() {
        return provideService(supportModule, apiServiceProvider.get());
    }
}
