package e.h.n.v.view;

import com.symelor.data.store.api.StoreApi;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * A provider implementation for {@link StoreReferModule#provideWebService(Retrofit)}.
 */
public final class DataSourceProvider implements Provider<StoreApi> {
    private final StoreReferModule module;

    private final Provider<Retrofit> cacheProvider;

    public DataSourceProvider(StoreReferModule module, Provider<Retrofit> cacheProvider) {
        this.module = module;
        this.cacheProvider = cacheProvider;
    }

    public static DataSourceProvider create(StoreReferModule module, Provider<Retrofit> cacheProvider) {
        return new DataSourceProvider(module, cacheProvider);
    }

    /**
     * The Retrofit value comes from the caller. get() fetches a fresh one from cacheProvider on every
     * call before asking the module for StoreApi.
     */
    public static StoreApi provideDataSource(
            StoreReferModule instance, Retrofit retrofit) {
        StoreApi storeApi = instance.provideWebService(retrofit);
        Preconditions.checkNotNull(storeApi, "Cannot return null from a non-@Nullable @Provides method");
        return storeApi;
    }

    @Override
    public StoreApi get() {
        return provideDataSource(module, cacheProvider.get());
    }
}
