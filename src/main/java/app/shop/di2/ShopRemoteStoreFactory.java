/*
 * Provides RemoteDataSource by fetching SharedPreferences, HomeDeliveryApi, AddressRepository and
 * Gson from four providers on each get(). It passes them, in that order, to
 * HomeDeliveryModule.provideRemoteDataSource, and a null result throws NullPointerException.
 */
package app.shop.di2;

import android.content.SharedPreferences;

import app.cart.data8.RemoteDataSource;
import com.google.gson.Gson;
import com.symelor.data.api.HomeDeliveryApi;
import com.symelor.data.cart.AddressRepository;
import dagger.internal.Preconditions;

/**
 * Does not cache. DaggerShopComponent wraps it in DoubleCheck, and the single RemoteDataSource it
 * yields goes into CartRepository.
 */
public final class ShopRemoteStoreFactory implements javax.inject.Provider<RemoteDataSource> {
  private final HomeDeliveryModule module;

  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  /**
   * Supplied by the DoubleCheck-wrapped ShopCacheFactory, so repeated calls reuse one API object
   * within a component.
   */
  private final javax.inject.Provider<HomeDeliveryApi> homeDeliveryApiProvider;

  /**
   * Also DoubleCheck-wrapped in DaggerShopComponent, so every call returns the same
   * AddressRepository.
   */
  private final javax.inject.Provider<AddressRepository> addressRepositoryProvider;

  private final javax.inject.Provider<Gson> gsonProvider;


  public ShopRemoteStoreFactory(HomeDeliveryModule module, javax.inject.Provider<SharedPreferences> preferencesProvider, javax.inject.Provider<HomeDeliveryApi> homeDeliveryApiProvider, javax.inject.Provider<AddressRepository> addressRepositoryProvider, javax.inject.Provider<Gson> gsonProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.homeDeliveryApiProvider = homeDeliveryApiProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }


  @Override
  public RemoteDataSource get() {
    return provideRemoteDataSource(this.module, this.preferencesProvider.get(), this.homeDeliveryApiProvider.get(), this.addressRepositoryProvider.get(), this.gsonProvider.get());
  }

  public static ShopRemoteStoreFactory create(HomeDeliveryModule module, javax.inject.Provider<SharedPreferences> preferencesProvider, javax.inject.Provider<HomeDeliveryApi> homeDeliveryApiProvider, javax.inject.Provider<AddressRepository> addressRepositoryProvider, javax.inject.Provider<Gson> gsonProvider) {
    return new ShopRemoteStoreFactory(module, preferencesProvider, homeDeliveryApiProvider, addressRepositoryProvider, gsonProvider);
  }

  /**
   * Takes already-built inputs and needs no factory instance. The module receives them unchanged
   * and in the same order.
   */
  public static RemoteDataSource provideRemoteDataSource(HomeDeliveryModule module, SharedPreferences preferences, HomeDeliveryApi homeDeliveryApi, AddressRepository addressRepository, Gson gson) {
    RemoteDataSource remoteDataSource = module.provideRemoteDataSource(preferences, homeDeliveryApi, addressRepository, gson);
    Preconditions.checkNotNull(remoteDataSource, "Cannot return null from a non-@Nullable @Provides method");
    return remoteDataSource;
  }
}
