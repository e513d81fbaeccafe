/*
 * Turns a Retrofit instance into a StoreApi by calling the module's provideStoresWebService. get()
 * pulls Retrofit from its provider on each call and passes it to the static provideApi, which
 * rejects a null result.
 */
package app.di.storecategory;

import com.symelor.data.store.api.StoreApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Builds StoreApi from the Retrofit value. RepositoryFactory draws on the same provider to build
 * RemoteApi.
 */
public final class ApiFactory implements Provider {
  private final StoreModule component;

  private final Provider<Retrofit> retrofitProvider;

  public ApiFactory(StoreModule component, Provider<Retrofit> retrofitProvider) {
    this.component = component;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiFactory create(StoreModule component, Provider<Retrofit> retrofitProvider) {
    return new ApiFactory(component, retrofitProvider);
  }

  public static StoreApi provideApi(StoreModule instance, Retrofit retrofit) {
    // Preconditions.checkNotNull throws a NullPointerException with the given message when the
    // module returns null, so callers never receive a null StoreApi.
    return Preconditions.checkNotNull(instance.provideStoresWebService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StoreApi get() {
    return provideApi(component, retrofitProvider.get());
  }
}
