/*
 * Supplies the HomeDeliveryApi by passing a Retrofit from the injected provider to
 * CartModule.provideCartWebService and rejecting a null result. It caches nothing itself, so the
 * component wraps it to build one instance and reuse it.
 */
package app.syviria.di;

import com.symelor.data.api.HomeDeliveryApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceProvider implements Provider {

    private final CartModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ApiServiceProvider(CartModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiServiceProvider create(
            CartModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiServiceProvider(module, retrofitProvider);
    }

    public static HomeDeliveryApi provideApiService(
            CartModule instance, Retrofit retrofit) {
        HomeDeliveryApi productApi = instance.provideCartWebService(retrofit);
        // A null from the module fails here with a NullPointerException carrying this message, so
        // it never reaches a consumer.
        Preconditions.checkNotNull(productApi, "Cannot return null from a non-@Nullable @Provides method");
        return productApi;
    }

    @Override
    public HomeDeliveryApi get() {
        return provideApiService(module, retrofitProvider.get());
    }
}
