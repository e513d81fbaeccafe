/*
 * Supplies the DetailsRemoteSource that StoreDetailsModule.provideRemoteSource makes from eight
 * inputs: the store, location, home delivery, offers and remote APIs, plus SharedPreferences, an
 * AddressRepository and Gson. get() resolves every input provider in the order of the module
 * method's parameters, then null-checks the result.
 */
package app.di.location;

import android.content.SharedPreferences;

import app.store.details.presenter.DetailsRemoteSource;
import com.google.gson.Gson;
import com.symelor.data.location.api.LocationApi;
import com.symelor.data.api.HomeDeliveryApi;
import com.symelor.data.cart.AddressRepository;
import com.symelor.data.remote.api.RemoteApi;
import com.symelor.data.offers.OffersApi;
import com.symelor.data.store.api.StoreApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PresenterProvider implements Provider<DetailsRemoteSource> {
  private final StoreDetailsModule module;

  /**
   * Each field holds a Provider, not a value. Whether a repeated get() sees the same input depends
   * on whether the component cached that provider.
   */
  private final Provider<StoreApi> storeApiProvider;

  private final Provider<LocationApi> locationApiProvider;

  private final Provider<HomeDeliveryApi> homeDeliveryApiProvider;

  private final Provider<OffersApi> offersApiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RemoteApi> remoteApiProvider;

  /**
   * Stores the providers without calling them, so nothing is built until get().
   */
  public PresenterProvider(StoreDetailsModule module, Provider<StoreApi> storeApiProvider,
      Provider<LocationApi> locationApiProvider,
      Provider<HomeDeliveryApi> homeDeliveryApiProvider, Provider<OffersApi> offersApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AddressRepository> addressRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<RemoteApi> remoteApiProvider) {
    this.module = module;
    this.storeApiProvider = storeApiProvider;
    this.locationApiProvider = locationApiProvider;
    this.homeDeliveryApiProvider = homeDeliveryApiProvider;
    this.offersApiProvider = offersApiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public DetailsRemoteSource get() {
    // All eight providers are called on each get(). Caching of the result is left to the
    // DoubleCheck wrapper in DaggerStoreDetailsComponent.
    return providePresenter(module, storeApiProvider.get(), locationApiProvider.get(), homeDeliveryApiProvider.get(), offersApiProvider.get(), sharedPreferencesProvider.get(), addressRepositoryProvider.get(), gsonProvider.get(), remoteApiProvider.get());
  }

  public static PresenterProvider create(StoreDetailsModule module,
      Provider<StoreApi> storeApiProvider, Provider<LocationApi> locationApiProvider,
      Provider<HomeDeliveryApi> homeDeliveryApiProvider, Provider<OffersApi> offersApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AddressRepository> addressRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<RemoteApi> remoteApiProvider) {
    return new PresenterProvider(module, storeApiProvider, locationApiProvider, homeDeliveryApiProvider, offersApiProvider, sharedPreferencesProvider, addressRepositoryProvider, gsonProvider, remoteApiProvider);
  }

  /**
   * Parameters take role names: homeDeliveryApi arrives as remoteSource, offersApi as reminders
   * and remoteApi as storeRemoteData. Position, not name, decides where each value goes.
   */
  public static DetailsRemoteSource providePresenter(StoreDetailsModule instance,
      StoreApi apiService, LocationApi localDataSource, HomeDeliveryApi remoteSource,
      OffersApi reminders, SharedPreferences sharedPreferences,
      AddressRepository addressRepository, Gson gson, RemoteApi storeRemoteData) {
    return Preconditions.checkNotNull(instance.provideRemoteSource(apiService, localDataSource, remoteSource, reminders, sharedPreferences, addressRepository, gson, storeRemoteData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
