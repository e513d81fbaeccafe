package app.review.di;

import com.symelor.data.store.api.StoreApi;
import f.a.b;
import o.l_2;

/**
 * Turns the l_2 from AppDependencies.getRetrofit() into the StoreApi that DaggerReviewComponent
 * keeps in cacheProvider and feeds to the remote data source.
 */
public final class ReviewApiFactory implements i.a.a<StoreApi> {
    private final StoreReviewModule module;

    private final i.a.a<l_2> apiServiceProvider;

    public ReviewApiFactory(StoreReviewModule module, i.a.a<l_2> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }


    @Override
    public StoreApi get() {
        return provideWebService(this.module, this.apiServiceProvider.get());
    }

    public static ReviewApiFactory create(StoreReviewModule module, i.a.a<l_2> apiServiceProvider) {
        return new ReviewApiFactory(module, apiServiceProvider);
    }

    public static StoreApi provideWebService(StoreReviewModule module, l_2 apiService) {
        StoreApi storeApi = module.provideWebService(apiService);
        b.c(storeApi, "Cannot return null from a non-@Nullable @Provides method");
        return storeApi;
    }
}
