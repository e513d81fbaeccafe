package e.h.n.di;

import com.symelor.data.api.HomeDeliveryApi;

/**
 * A provider implementation for {@link StoreModule#provideHomeDeliveryWebService(o.l_2)}.
 */
public final class SearchRepositoryFactory implements i.a.a<HomeDeliveryApi> {
    private final StoreModule module;

    private final i.a.a<o.l_2> apiServiceProvider;

    public SearchRepositoryFactory(StoreModule module, i.a.a<o.l_2> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static SearchRepositoryFactory create(StoreModule module, i.a.a<o.l_2> apiServiceProvider) {
        return new SearchRepositoryFactory(module, apiServiceProvider);
    }

    /**
     * Named for a search repository but supplies HomeDeliveryApi. The parameter named config is
     * the o.l_2 value taken from apiServiceProvider.
     */
    public static HomeDeliveryApi provideSearchRepository(
            StoreModule instance, o.l_2 config) {
        HomeDeliveryApi homeDeliveryApi = instance.provideHomeDeliveryWebService(config);
        f.a.b.c(homeDeliveryApi, "Cannot return null from a non-@Nullable @Provides method");
        return homeDeliveryApi;
    }

    @Override
    public HomeDeliveryApi get() {
        return provideSearchRepository(module, apiServiceProvider.get());
    }
}
