package app.cancelorder.di;

import com.symelor.data.api.HomeDeliveryApi;

/**
 * Turns the o.l_2 value from AppDependencies.getRetrofit into a HomeDeliveryApi through
 * module.provideWebService.
 */
public final class ProvideApiFactory implements i.a.a {
    private final CancelOrderModule module;
    private final i.a.a<o.l_2> apiServiceProvider;

    public ProvideApiFactory(CancelOrderModule module, i.a.a<o.l_2> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static ProvideApiFactory create(CancelOrderModule module, i.a.a<o.l_2> apiServiceProvider) {
        return new ProvideApiFactory(module, apiServiceProvider);
    }

    public static HomeDeliveryApi provideApi(CancelOrderModule module, o.l_2 apiService) {
        HomeDeliveryApi api = module.provideWebService(apiService);
        f.a.b.c(api, "Cannot return null from a non-@Nullable @Provides method");
        return (HomeDeliveryApi) api;
    }

    /**
     * The o.l_2 provider is read on every call.
     */
    @Override
    public HomeDeliveryApi get() {
        return provideApi(module, apiServiceProvider.get());
    }
}
