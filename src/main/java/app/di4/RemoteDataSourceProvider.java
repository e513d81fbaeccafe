package app.di4;

import com.symelor.data.api.HomeDeliveryApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Builds HomeDeliveryApi from the Retrofit value in retrofitProvider, the same source StoreProvider
 * and RepositoryProvider use. Each get() fetches that value again and calls the module.
 */
public final class RemoteDataSourceProvider implements Provider<HomeDeliveryApi> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteDataSourceProvider(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static RemoteDataSourceProvider create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteDataSourceProvider(module, retrofitProvider);
  }

  public static HomeDeliveryApi provideHomeDeliveryWebService(AppModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideHomeDeliveryWebService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomeDeliveryApi get() {
    return provideHomeDeliveryWebService(module, retrofitProvider.get());
  }
}
