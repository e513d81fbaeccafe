/*
 * Builds the StoreRepository from preferences, the StoreApi and RemoteApi services, an
 * AddressRepository and Gson. get() resolves the five providers and passes the values to the
 * static providePreferenceStore. That method calls the module's provideStoreRepository and
 * converts a null result into a NullPointerException. In StoreCategoryComponent both API providers
 * come from one Retrofit provider, so the two network services meet in this factory.
 */
package app.di.storecategory;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.symelor.data.cart.AddressRepository;
import com.symelor.data.remote.api.RemoteApi;
import com.symelor.data.store.api.StoreApi;
import app.shop.home.StoreRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferenceStoreFactory implements Provider {
  private final StoreModule component;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<StoreApi> storeApiProvider;

  private final Provider<RemoteApi> remoteApiProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Only stores references and calls no provider, so the factory can be built before any of its
   * inputs can be produced.
   */
  public PreferenceStoreFactory(StoreModule component,
      Provider<SharedPreferences> preferencesProvider, Provider<StoreApi> storeApiProvider,
      Provider<RemoteApi> remoteApiProvider, Provider<AddressRepository> addressRepositoryProvider,
      Provider<Gson> gsonProvider) {
    this.component = component;
    this.preferencesProvider = preferencesProvider;
    this.storeApiProvider = storeApiProvider;
    this.remoteApiProvider = remoteApiProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  public static PreferenceStoreFactory create(StoreModule component,
      Provider<SharedPreferences> preferencesProvider, Provider<StoreApi> storeApiProvider,
      Provider<RemoteApi> remoteApiProvider, Provider<AddressRepository> addressRepositoryProvider,
      Provider<Gson> gsonProvider) {
    return new PreferenceStoreFactory(component, preferencesProvider, storeApiProvider, remoteApiProvider, addressRepositoryProvider, gsonProvider);
  }

  /**
   * Arguments are passed in the same order as provideStoreRepository takes them.
   */
  public static StoreRepository providePreferenceStore(StoreModule instance,
      SharedPreferences preferences, StoreApi storeApi, RemoteApi remoteApi,
      AddressRepository addressRepository, Gson gson) {
    return Preconditions.checkNotNull(instance.provideStoreRepository(preferences, storeApi, remoteApi, addressRepository, gson), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StoreRepository get() {
    // Provider order is preferences, store API, remote API, address repository, Gson. The first
    // provider that throws ends the call before the module runs.
    return providePreferenceStore(component, preferencesProvider.get(), storeApiProvider.get(), remoteApiProvider.get(), addressRepositoryProvider.get(), gsonProvider.get());
  }
}
