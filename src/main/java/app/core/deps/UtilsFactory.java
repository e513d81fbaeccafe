package app.core.deps;

import com.symelor.core.utils.LocationFacade;
import com.symelor.core.utils.LocationProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies LocationFacade from the module, wrapping the LocationProvider available when get()
 * runs.
 */
public final class UtilsFactory implements Provider<LocationFacade> {
  private final LocationModule module;

  private final Provider<LocationProvider> helperProvider;

  public UtilsFactory(LocationModule module, Provider<LocationProvider> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  public static UtilsFactory create(LocationModule module,
      Provider<LocationProvider> helperProvider) {
    return new UtilsFactory(module, helperProvider);
  }

  /**
   * Throws NullPointerException if createLocationSource returns null.
   */
  public static LocationFacade provideUtils(LocationModule instance, LocationProvider helper) {
    return Preconditions.checkNotNull(instance.createLocationSource(helper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LocationFacade get() {
    // The helper provider is resolved on every call. No instance is kept here.
    return provideUtils(module, helperProvider.get());
  }
}
