/*
 * Turns AddressModule.provideGeocoder into a Provider. Each get() reads the Context provider,
 * passes that Context to the module and rejects a null Geocoder with NullPointerException.
 */
package address.map.di;

import android.content.Context;
import android.location.Geocoder;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideGeocoderFactory implements Provider<Geocoder> {
  private final AddressModule module;

  private final Provider<Context> contextProvider;

  public ProvideGeocoderFactory(AddressModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    return provideGeocoder(module, contextProvider.get());
  }

  public static ProvideGeocoderFactory create(AddressModule module,
      Provider<Context> contextProvider) {
    return new ProvideGeocoderFactory(module, contextProvider);
  }

  /**
   * The module call receives whatever Context the provider returned, so which Context backs the
   * Geocoder is decided by AppDependencies.getContext().
   */
  public static Geocoder provideGeocoder(AddressModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideGeocoder(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
