/*
 * Each get fetches a Retrofit and passes it to provideStoreWebService, returning whatever the
 * module builds with no caching here; create and the constructor only record the module and
 * provider.
 */
package e.h.n.di;

import com.symelor.data.store.api.StoreApi;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * A provider implementation for {@link StoreModule#provideStoreWebService(Retrofit)}.
 */
public final class StoreApiProvider implements Provider<StoreApi> {
    private final StoreModule module;

    private final Provider<Retrofit> apiServiceProvider;

    public StoreApiProvider(StoreModule module, Provider<Retrofit> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static StoreApiProvider create(StoreModule module, Provider<Retrofit> apiServiceProvider) {
        return new StoreApiProvider(module, apiServiceProvider);
    }

    /**
     * Usable without a provider instance; a null StoreApi fails with NullPointerException before
     * it can reach a caller.
     */
    public static StoreApi provideStoreApi(StoreModule instance, Retrofit retrofit) {
        StoreApi storeApi = instance.provideStoreWebService(retrofit);
        Preconditions.checkNotNull(storeApi, "Cannot return null from a non-@Nullable @Provides method");
        return storeApi;
    }

    @Override
    public StoreApi get() {
        return provideStoreApi(module, apiServiceProvider.get());
    }
}
