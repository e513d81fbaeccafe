/*
 * Supplies the StoreApi that DaggerHomeComponent caches and shares between getStoresWebService and
 * SettingsStoreProvider. Only get() resolves Retrofit, while the static provideStoresWebService
 * accepts a Retrofit directly.
 */
package app.di4;

import com.symelor.data.store.api.StoreApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Builds StoreApi from the Retrofit value in retrofitProvider. Each get() fetches that value again,
 * calls AppModule.provideStoresWebService and rejects a null result.
 */
public final class RepositoryProvider implements Provider<StoreApi> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RepositoryProvider(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Stores the references only. Retrofit is not read until get().
   */
  public static RepositoryProvider create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new RepositoryProvider(module, retrofitProvider);
  }

  public static StoreApi provideStoresWebService(AppModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideStoresWebService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StoreApi get() {
    // Because the component caches this class, Retrofit is read here once per component.
    return provideStoresWebService(module, retrofitProvider.get());
  }
}
