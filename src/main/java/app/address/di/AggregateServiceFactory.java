/*
 * Supplies the AddressRemoteSource by resolving five inputs (HomeDeliveryApi, LocationApi,
 * Geocoder, SharedPreferences and Gson) and passing them to
 * AddressModule.provideAddressRemoteSource. It holds only the module and the five providers and
 * builds a new source on each get(). AddAddressComponent wraps it in DoubleCheck so that one
 * source is kept per component.
 */
package app.address.di;

import android.content.SharedPreferences;
import android.location.Geocoder;
import app.addaddress.repo.AddressRemoteSource;
import com.google.gson.Gson;
import com.symelor.data.api.HomeDeliveryApi;
import com.symelor.data.location.api.LocationApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AggregateServiceFactory implements Provider<AddressRemoteSource> {
  private final AddressModule module;

  private final Provider<HomeDeliveryApi> homeDeliveryApiProvider;

  private final Provider<LocationApi> locationApiProvider;

  private final Provider<Geocoder> geocoderProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  public AggregateServiceFactory(AddressModule module,
      Provider<HomeDeliveryApi> homeDeliveryApiProvider,
      Provider<LocationApi> locationApiProvider, Provider<Geocoder> geocoderProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.homeDeliveryApiProvider = homeDeliveryApiProvider;
    this.locationApiProvider = locationApiProvider;
    this.geocoderProvider = geocoderProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AddressRemoteSource get() {
    // Inputs are resolved left to right, and if one provider throws, the later ones are never
    // asked. For example, a null Gson from AppDependencies fails only after both web services and
    // the Geocoder have been built and cached.
    return provideAggregateService(module, homeDeliveryApiProvider.get(), locationApiProvider.get(), geocoderProvider.get(), preferencesProvider.get(), gsonProvider.get());
  }

  // Can be called directly with ready objects, without any provider. A null return from the module
  // becomes a NullPointerException.
  public static AddressRemoteSource provideAggregateService(AddressModule instance,
      HomeDeliveryApi homeDeliveryWebService, LocationApi addressWebService, Geocoder geocoder,
      SharedPreferences preferences, Gson gson) {
    return Preconditions.checkNotNull(instance.provideAddressRemoteSource(homeDeliveryWebService, addressWebService, geocoder, preferences, gson), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AggregateServiceFactory create(AddressModule module,
      Provider<HomeDeliveryApi> homeDeliveryApiProvider,
      Provider<LocationApi> locationApiProvider, Provider<Geocoder> geocoderProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    return new AggregateServiceFactory(module, homeDeliveryApiProvider, locationApiProvider, geocoderProvider, preferencesProvider, gsonProvider);
  }
}
