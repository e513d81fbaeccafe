package app.reviews.di;

import com.symelor.data.store.api.StoreApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import o.l_2;

/**
 * Every get() asks apiProvider again and builds a new StoreApi through provideWebService. The
 * component's DoubleCheck wrapper keeps one per component. A null result throws
 * NullPointerException.
 */
public final class ReviewApiFactory implements Provider<StoreApi> {
    private final ReviewModule module;
    private final Provider<l_2> apiProvider;

    public ReviewApiFactory(ReviewModule module, Provider<l_2> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    public static ReviewApiFactory create(ReviewModule module, Provider<l_2> apiProvider) {
        return new ReviewApiFactory(module, apiProvider);
    }

    public static StoreApi provideApi(ReviewModule instance, l_2 apiService) {
        return Preconditions.checkNotNull(instance.provideWebService(apiService), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public StoreApi get() {
        return provideApi(module, this.apiProvider.get());
    }
}
