/*
 * Supplies an EditAddressRemoteDataSource that EditAddressModule.provideRemoteDataSource assembles
 * from a RemoteApi, SharedPreferences, a Gson instance and a LocationApi. get pulls each of the
 * four providers once per call and forwards the values through the static provideAddressStore.
 * That method throws NullPointerException if the module returns null.
 */
package address.edit.di;

import address.edit.data.EditAddressRemoteDataSource;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import com.symelor.data.location.api.LocationApi;
import com.symelor.data.remote.api.RemoteApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddressStoreFactory implements Provider<EditAddressRemoteDataSource> {
  private final EditAddressModule module;

  private final Provider<RemoteApi> addressDaoProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  // Typed as LocationApi; passed as the fourth argument to provideRemoteDataSource, where the
  // module parameter is named database.
  private final Provider<LocationApi> databaseProvider;

  public AddressStoreFactory(EditAddressModule module, Provider<RemoteApi> addressDaoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<LocationApi> databaseProvider) {
    this.module = module;
    this.addressDaoProvider = addressDaoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public EditAddressRemoteDataSource get() {
    // Java evaluates the arguments left to right, so the RemoteApi is obtained first, then the
    // preferences, Gson and the LocationApi.
    return provideAddressStore(module, addressDaoProvider.get(), sharedPreferencesProvider.get(), gsonProvider.get(), databaseProvider.get());
  }

  public static AddressStoreFactory create(EditAddressModule module,
      Provider<RemoteApi> addressDaoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<LocationApi> databaseProvider) {
    return new AddressStoreFactory(module, addressDaoProvider, sharedPreferencesProvider, gsonProvider, databaseProvider);
  }

  // The parameter order mirrors provideRemoteDataSource, so adding or reordering a module
  // parameter requires the same change here and in get.
  public static EditAddressRemoteDataSource provideAddressStore(EditAddressModule instance,
      RemoteApi addressDao, SharedPreferences preferences, Gson gson, LocationApi database) {
    return Preconditions.checkNotNull(instance.provideRemoteDataSource(addressDao, preferences, gson, database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
