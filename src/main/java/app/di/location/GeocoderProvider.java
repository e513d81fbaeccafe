/*
 * Supplies a Geocoder built by StoreDetailsModule.provideGeocoder from the Context provider, and
 * throws a NullPointerException if the module returns null.
 */
package app.di.location;

import android.content.Context;
import android.location.Geocoder;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GeocoderProvider implements Provider<Geocoder> {
  private final StoreDetailsModule module;

  private final Provider<Context> contextProvider;

  public GeocoderProvider(StoreDetailsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    // The Context is fetched on every get(). Because the component wraps this provider in
    // DoubleCheck, that happens only once per component.
    return provideGeocoder(module, contextProvider.get());
  }

  public static GeocoderProvider create(StoreDetailsModule module,
      Provider<Context> contextProvider) {
    return new GeocoderProvider(module, contextProvider);
  }

  public static Geocoder provideGeocoder(StoreDetailsModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideGeocoder(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
