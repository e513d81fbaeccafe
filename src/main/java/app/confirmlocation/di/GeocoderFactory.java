/*
 * Supplies an android.location.Geocoder that the module builds from a Context. The Context is
 * looked up only when get runs, and provideGeocoder rejects a null result.
 */
package app.confirmlocation.di;

import android.content.Context;
import android.location.Geocoder;

public final class GeocoderFactory implements javax.inject.Provider {
  private final ConfirmLocationModule module;
  private final javax.inject.Provider<Context> contextProvider;

  public GeocoderFactory(ConfirmLocationModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static GeocoderFactory create(ConfirmLocationModule module,
                                       javax.inject.Provider<Context> contextProvider) {
    return new GeocoderFactory(module, contextProvider);
  }

  public static Geocoder provideGeocoder(ConfirmLocationModule instance, Context context) {
    Geocoder geocoder = instance.provideGeocoder(context);
    // Turns a null Geocoder from the module into a NullPointerException with this message.
    dagger.internal.Preconditions.checkNotNull(geocoder, "Cannot return null from a non-@Nullable @Provides method");
    return geocoder;
  }

  @Override
  public Geocoder get() {
    // Each call repeats the module call. Reuse once per component comes from the DoubleCheck
    // wrapper in ComponentImpl.
    return provideGeocoder(module, contextProvider.get());
  }
}
