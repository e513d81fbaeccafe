/*
 * Supplies an android.location.Geocoder by passing a Context to AddressModule.provideGeocoder.
 */
package app.address.di;

import android.content.Context;
import android.location.Geocoder;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeocoderFactory implements Provider<Geocoder> {
  private final AddressModule module;

  private final Provider<Context> contextProvider;

  public GeocoderFactory(AddressModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    // There is no caching here. AddAddressComponent wraps this factory so that one Geocoder serves
    // the remote source for the component's life, and a null from the module throws
    // NullPointerException.
    return provideGeocoder(module, contextProvider.get());
  }

  public static Geocoder provideGeocoder(AddressModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideGeocoder(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GeocoderFactory create(AddressModule module,
      Provider<Context> contextProvider) {
    return new GeocoderFactory(module, contextProvider);
  }
}
