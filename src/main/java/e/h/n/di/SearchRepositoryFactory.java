/*
 * Turns a Retrofit instance into a HomeDeliveryApi through
 * StoreModule.provideHomeDeliveryWebService() and rejects a null result. GlobalSearchComponent
 * gives it the same Retrofit provider as the StoreApi and RemoteApi providers and caches its
 * result.
 */
package e.h.n.di;

import com.symelor.data.api.HomeDeliveryApi;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * A provider implementation for {@link StoreModule#provideHomeDeliveryWebService(Retrofit)}.
 */
public final class SearchRepositoryFactory implements Provider<HomeDeliveryApi> {
    private final StoreModule module;

    private final Provider<Retrofit> apiServiceProvider;

    public SearchRepositoryFactory(StoreModule module, Provider<Retrofit> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static SearchRepositoryFactory create(StoreModule module, Provider<Retrofit> apiServiceProvider) {
        return new SearchRepositoryFactory(module, apiServiceProvider);
    }

    public static HomeDeliveryApi provideHomeDeliveryWebService(
            StoreModule instance, Retrofit retrofit) {
        // The module decides how the service is made from Retrofit; this class only forwards the
        // value and checks the result.
        HomeDeliveryApi homeDeliveryApi = instance.provideHomeDeliveryWebService(retrofit);
        Preconditions.checkNotNull(homeDeliveryApi, "Cannot return null from a non-@Nullable @Provides method");
        return homeDeliveryApi;
    }

    @Override
    public HomeDeliveryApi get() {
        // Retrofit is fetched on each get(); with the component's DoubleCheck wrapper, that means
        // once per component.
        return provideHomeDeliveryWebService(module, apiServiceProvider.get());
    }
}
