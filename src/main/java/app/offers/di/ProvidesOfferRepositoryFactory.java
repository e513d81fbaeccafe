/*
 * Builds the RemoteDataSource by passing an AddressRepository, SharedPreferences, the
 * HomeDeliveryApi and Gson to CartModule.provideRemoteDataSource. get resolves the providers left
 * to right in that order, so an exception from an earlier provider keeps the later ones from being
 * asked. The static provideOfferRepository then rejects a null result with NullPointerException.
 */
package app.offers.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import com.symelor.data.api.HomeDeliveryApi;
import com.symelor.data.cart.AddressRepository;

import app.flashsale.cart.sheet.RemoteDataSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesOfferRepositoryFactory implements Provider<RemoteDataSource> {
  private final CartModule module;

  /**
   * In DaggerOfferComponent this is fed by the provider built from
   * provideDeliveryLocationProvider.
   */
  private final Provider<AddressRepository> dataSourceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<HomeDeliveryApi> apiProvider;

  private final Provider<Gson> gsonProvider;

  public ProvidesOfferRepositoryFactory(CartModule module,
      Provider<AddressRepository> dataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<HomeDeliveryApi> apiProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RemoteDataSource get() {
    // In DaggerOfferComponent the data-source and API providers are scoped, so their objects are
    // reused, while SharedPreferences and Gson are read from AppDependencies on each call.
    return provideOfferRepository(module, dataSourceProvider.get(), sharedPreferencesProvider.get(), apiProvider.get(), gsonProvider.get());
  }

  public static ProvidesOfferRepositoryFactory create(CartModule module,
      Provider<AddressRepository> dataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<HomeDeliveryApi> apiProvider, Provider<Gson> gsonProvider) {
    return new ProvidesOfferRepositoryFactory(module, dataSourceProvider, sharedPreferencesProvider, apiProvider, gsonProvider);
  }

  public static RemoteDataSource provideOfferRepository(CartModule instance,
      AddressRepository dataSource, SharedPreferences sharedPreferences, HomeDeliveryApi api,
      Gson gson) {
    // The module receives already resolved values, so it has no way to defer or re-request any of
    // them.
    return Preconditions.checkNotNull(instance.provideRemoteDataSource(dataSource, sharedPreferences, api, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
