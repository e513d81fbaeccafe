/*
 * Produces StoreApi for the review graph by passing the provided Retrofit to
 * ReviewModule.provideWebService and rejecting null. Each get() resolves Retrofit and calls the
 * module again; ReviewCreateComponent caches the result with DoubleCheck.
 */
package app.reviews.di;

import com.symelor.data.store.api.StoreApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ReviewApiFactory implements Provider<StoreApi> {
    private final ReviewModule module;
    private final Provider<Retrofit> apiProvider;

    public ReviewApiFactory(ReviewModule module, Provider<Retrofit> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    public static ReviewApiFactory create(ReviewModule module, Provider<Retrofit> apiProvider) {
        return new ReviewApiFactory(module, apiProvider);
    }

    public static StoreApi provideApi(ReviewModule instance, Retrofit apiService) {
        return Preconditions.checkNotNull(instance.provideWebService(apiService), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public StoreApi get() {
        // Retrofit is fetched from AppDependencies at this point, not when the factory is created.
        return provideApi(module, this.apiProvider.get());
    }
}
