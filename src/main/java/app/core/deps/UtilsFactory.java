/*
 * Produces a LocationFacade by passing a LocationProvider to LocationModule.createLocationSource;
 * get() resolves the provider and delegates to the static provideUtils, which callers holding a
 * LocationProvider can use directly. In DaggerAppComponent the provider handed in is the one built
 * by HelperFactory.
 */
package app.core.deps;

import com.symelor.core.utils.LocationFacade;
import com.symelor.core.utils.LocationProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsFactory implements Provider<LocationFacade> {
  private final LocationModule module;

  private final Provider<LocationProvider> locationProviderProvider;

  public UtilsFactory(LocationModule module, Provider<LocationProvider> locationProviderProvider) {
    this.module = module;
    this.locationProviderProvider = locationProviderProvider;
  }

  public static UtilsFactory create(LocationModule module,
      Provider<LocationProvider> locationProviderProvider) {
    return new UtilsFactory(module, locationProviderProvider);
  }

  public static LocationFacade provideUtils(LocationModule instance, LocationProvider locationProvider) {
    // A null from createLocationSource throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createLocationSource(locationProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LocationFacade get() {
    // The LocationProvider is resolved on every call. No instance is kept here.
    return provideUtils(module, locationProviderProvider.get());
  }
}
