/*
 * Adapts CancelOrderModule.provideWebService into a Provider of HomeDeliveryApi. The factory
 * caches nothing itself; the component wraps it in DoubleCheck, so the module method runs once per
 * component.
 */
package app.cancelorder.di;

import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

import com.symelor.data.api.HomeDeliveryApi;

/**
 * Turns the Retrofit value from AppDependencies.getRetrofit into a HomeDeliveryApi through
 * module.provideWebService.
 */
public final class ProvideApiFactory implements Provider<HomeDeliveryApi> {
    private final CancelOrderModule module;
    private final Provider<Retrofit> apiServiceProvider;

    public ProvideApiFactory(CancelOrderModule module, Provider<Retrofit> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static ProvideApiFactory create(CancelOrderModule module, Provider<Retrofit> apiServiceProvider) {
        return new ProvideApiFactory(module, apiServiceProvider);
    }

    public static HomeDeliveryApi provideApi(CancelOrderModule module, Retrofit apiService) {
        HomeDeliveryApi api = module.provideWebService(apiService);
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    /**
     * The Retrofit provider is read on every call.
     */
    @Override
    public HomeDeliveryApi get() {
        return provideApi(module, apiServiceProvider.get());
    }
}
