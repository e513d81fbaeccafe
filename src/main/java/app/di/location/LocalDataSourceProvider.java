/*
 * Supplies the LocationApi that StoreDetailsModule.provideAddressWebService creates from a
 * Retrofit instance, and rejects a null result with a NullPointerException.
 */
package app.di.location;

import com.symelor.data.location.api.LocationApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class LocalDataSourceProvider implements Provider<LocationApi> {
  private final StoreDetailsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LocalDataSourceProvider(StoreDetailsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LocationApi get() {
    return provideLocalDataSource(module, retrofitProvider.get());
  }

  public static LocalDataSourceProvider create(StoreDetailsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LocalDataSourceProvider(module, retrofitProvider);
  }

  /**
   * Static, so a caller that already holds a module and a Retrofit can get the value without a
   * Provider. get() delegates here after resolving retrofitProvider.
   */
  public static LocationApi provideLocalDataSource(StoreDetailsModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideAddressWebService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
