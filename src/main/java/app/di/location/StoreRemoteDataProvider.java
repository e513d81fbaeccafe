/*
 * Supplies the RemoteApi produced by StoreDetailsModule.provideMemberWebService from Retrofit. A
 * null from the module throws a NullPointerException.
 */
package app.di.location;

import com.symelor.data.remote.api.RemoteApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class StoreRemoteDataProvider implements Provider<RemoteApi> {
  private final StoreDetailsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public StoreRemoteDataProvider(StoreDetailsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RemoteApi get() {
    return provideStoreRemoteData(module, retrofitProvider.get());
  }

  public static StoreRemoteDataProvider create(StoreDetailsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new StoreRemoteDataProvider(module, retrofitProvider);
  }

  /**
   * Shares its Retrofit source with the location and offers API providers, but builds its own
   * RemoteApi.
   */
  public static RemoteApi provideStoreRemoteData(StoreDetailsModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideMemberWebService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
