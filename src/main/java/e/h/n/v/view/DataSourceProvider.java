package e.h.n.v.view;

import com.symelor.data.store.api.StoreApi;

/**
 * A provider implementation for {@link StoreReferModule#provideWebService(o.l_2)}.
 */
public final class DataSourceProvider implements i.a.a<StoreApi> {
    private final StoreReferModule module;

    private final i.a.a<o.l_2> cacheProvider;

    public DataSourceProvider(StoreReferModule module, i.a.a<o.l_2> cacheProvider) {
        this.module = module;
        this.cacheProvider = cacheProvider;
    }

    public static DataSourceProvider create(StoreReferModule module, i.a.a<o.l_2> cacheProvider) {
        return new DataSourceProvider(module, cacheProvider);
    }

    /**
     * The o.l_2 value comes from the caller. get() fetches a fresh one from cacheProvider on every
     * call before asking the module for StoreApi.
     */
    public static StoreApi provideDataSource(
            StoreReferModule instance, o.l_2 retrofit) {
        StoreApi storeApi = instance.provideWebService(retrofit);
        f.a.b.c(storeApi, "Cannot return null from a non-@Nullable @Provides method");
        return storeApi;
    }

    @Override
    public StoreApi get() {
        return provideDataSource(module, cacheProvider.get());
    }
}
