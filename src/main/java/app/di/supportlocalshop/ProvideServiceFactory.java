/*
 * Adapts SupportModule.provideHomeDeliveryWebService into a Provider of HomeDeliveryApi for the
 * support remote source.
 */
package app.di.supportlocalshop;

import com.symelor.data.api.HomeDeliveryApi;

/**
 * Turns the retrofit2.Retrofit from AppDependencies.getRetrofit into a HomeDeliveryApi through
 * supportModule.provideHomeDeliveryWebService. get() reads the retrofit2.Retrofit provider on every call.
 */
public final class ProvideServiceFactory implements javax.inject.Provider<HomeDeliveryApi> {
    private final SupportModule supportModule;
    private final javax.inject.Provider<retrofit2.Retrofit> apiServiceProvider;

    public ProvideServiceFactory(SupportModule supportModule, javax.inject.Provider<retrofit2.Retrofit> apiServiceProvider) {
        this.supportModule = supportModule;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static ProvideServiceFactory create(SupportModule supportModule, javax.inject.Provider<retrofit2.Retrofit> apiServiceProvider) {
        return new ProvideServiceFactory(supportModule, apiServiceProvider);
    }

    public static HomeDeliveryApi provideService(SupportModule supportModule, retrofit2.Retrofit apiService) {
        HomeDeliveryApi homeDeliveryApi = supportModule.provideHomeDeliveryWebService(apiService);
        dagger.internal.Preconditions.checkNotNull(homeDeliveryApi, "Cannot return null from a non-@Nullable @Provides method");
        return homeDeliveryApi;
    }

    @Override
    public HomeDeliveryApi get() {
        return provideService(supportModule, apiServiceProvider.get());
    }
}
