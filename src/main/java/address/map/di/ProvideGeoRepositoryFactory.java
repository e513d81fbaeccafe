/*
 * Turns AddressModule.provideAddressRemoteSource into a Provider. The factory holds the module and
 * five dependency providers, and get() resolves all five before delegating to the static
 * provideGeoRepository. In MapComponentImpl, three of these inputs arrive cached and two forward
 * to AppDependencies. This factory still calls the module on every get(), so reuse of the result
 * itself comes from the component's DoubleCheck wrapper.
 */
package address.map.di;

import android.content.SharedPreferences;
import android.location.Geocoder;

import com.google.gson.Gson;
import com.symelor.data.api.HomeDeliveryApi;
import com.symelor.data.location.api.LocationApi;
import app.address.creation.AddressRemoteSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the AddressRemoteSource from HomeDeliveryApi, LocationApi, the Geocoder, preferences and
 * Gson.
 */
public final class ProvideGeoRepositoryFactory implements Provider<AddressRemoteSource> {
  private final AddressModule module;

  private final Provider<HomeDeliveryApi> homeDeliveryApiProvider;

  private final Provider<LocationApi> locationApiProvider;

  private final Provider<Geocoder> geocoderProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  public ProvideGeoRepositoryFactory(AddressModule module,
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
    // Java evaluates the arguments left to right, so HomeDeliveryApi, and through it Retrofit, is
    // resolved first. A failure there throws before the LocationApi, Geocoder, preferences or Gson
    // providers are touched.
    return provideGeoRepository(module, homeDeliveryApiProvider.get(), locationApiProvider.get(), geocoderProvider.get(), preferencesProvider.get(), gsonProvider.get());
  }

  public static ProvideGeoRepositoryFactory create(AddressModule module,
      Provider<HomeDeliveryApi> homeDeliveryApiProvider,
      Provider<LocationApi> locationApiProvider, Provider<Geocoder> geocoderProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    return new ProvideGeoRepositoryFactory(module, homeDeliveryApiProvider, locationApiProvider, geocoderProvider, preferencesProvider, gsonProvider);
  }

  public static AddressRemoteSource provideGeoRepository(AddressModule instance,
      HomeDeliveryApi homeDeliveryApi, LocationApi locationApi, Geocoder geocoder,
      SharedPreferences preferences, Gson gson) {
    // A null from the module becomes a NullPointerException carrying this message instead of being
    // passed on to the view model factory.
    return Preconditions.checkNotNull(instance.provideAddressRemoteSource(homeDeliveryApi, locationApi, geocoder, preferences, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
