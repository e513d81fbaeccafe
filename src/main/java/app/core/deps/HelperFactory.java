/*
 * Creates a LocationProvider from a LocationModule and a Context: get() resolves the Context from
 * contextProvider, then calls createLocationProvider through provideHelper.
 */
package app.core.deps;

import android.content.Context;

import com.symelor.core.utils.LocationProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperFactory implements Provider<LocationProvider> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  public HelperFactory(LocationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static HelperFactory create(LocationModule module, Provider<Context> contextProvider) {
    return new HelperFactory(module, contextProvider);
  }

  public static LocationProvider provideHelper(LocationModule instance, Context context) {
    // A null LocationProvider is rejected here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.createLocationProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LocationProvider get() {
    // contextProvider.get() runs before the module is called, so a failure there stops creation
    // before createLocationProvider.
    return provideHelper(module, contextProvider.get());
  }
}
