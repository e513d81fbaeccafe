package app.shop.di2;

import android.content.SharedPreferences;

import app.cart.data8.RemoteDataSource;
import com.google.gson.Gson;
import com.symelor.data.api.HomeDeliveryApi;
import com.symelor.data.cart.AddressRepository;
import f.a.b;

/**
 * Builds RemoteDataSource from preferences, the HomeDeliveryApi, the AddressRepository and Gson.
 * In the component, preferences and Gson come straight from AppDependencies, and the API and
 * address repository come from HomeDeliveryModule factories.
 */
public final class ShopRemoteStoreFactory implements i.a.a<RemoteDataSource> {
  private final HomeDeliveryModule module;

  private final i.a.a<SharedPreferences> preferencesProvider;

  private final i.a.a<HomeDeliveryApi> homeDeliveryApiProvider;

  private final i.a.a<AddressRepository> addressRepositoryProvider;

  private final i.a.a<Gson> gsonProvider;


  public ShopRemoteStoreFactory(HomeDeliveryModule module, i.a.a<SharedPreferences> preferencesProvider, i.a.a<HomeDeliveryApi> homeDeliveryApiProvider, i.a.a<AddressRepository> addressRepositoryProvider, i.a.a<Gson> gsonProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.homeDeliveryApiProvider = homeDeliveryApiProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }


  @Override
  public RemoteDataSource get() {
    // Arguments follow provideRemoteDataSource's parameter order, and the constructor and create()
    // use the same order. A new dependency has to be added to all of them together.
    return provideRemoteDataSource(this.module, this.preferencesProvider.get(), this.homeDeliveryApiProvider.get(), this.addressRepositoryProvider.get(), this.gsonProvider.get());
  }

  public static ShopRemoteStoreFactory create(HomeDeliveryModule module, i.a.a<SharedPreferences> preferencesProvider, i.a.a<HomeDeliveryApi> homeDeliveryApiProvider, i.a.a<AddressRepository> addressRepositoryProvider, i.a.a<Gson> gsonProvider) {
    return new ShopRemoteStoreFactory(module, preferencesProvider, homeDeliveryApiProvider, addressRepositoryProvider, gsonProvider);
  }

  public static RemoteDataSource provideRemoteDataSource(HomeDeliveryModule module, SharedPreferences preferences, HomeDeliveryApi homeDeliveryApi, AddressRepository addressRepository, Gson gson) {
    RemoteDataSource remoteDataSource = module.provideRemoteDataSource(preferences, homeDeliveryApi, addressRepository, gson);
    b.c(remoteDataSource, "Cannot return null from a non-@Nullable @Provides method");
    return remoteDataSource;
  }
}
