/*
 * Keeps the AppDependencies handed to its builder and presents itself as a DeliveryRegistrar; the
 * only way to make one is builder(), which refuses a null or absent dependency.
 */
package app.midenex.di;

import app.core.deps.AppDependencies;
import app.store.feature.homedelivery.di.DeliveryRegistrar;
import dagger.internal.Preconditions;

/**
 * The server-driven products see-all's component. It holds the app's dependencies only; no screen
 * injects through it (see DeliveryRegistrar).
 */
public final class DaggerMideNexProductComponent implements DeliveryRegistrar {
  private final AppDependencies component;

  private DaggerMideNexProductComponent(AppDependencies component) {
    this.component = component;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppDependencies appComponent;

    private Builder() {
    }

    public Builder appComponent(AppDependencies appComponent) {
      // A null argument throws NullPointerException here, at the setter, rather than later at
      // build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DeliveryRegistrar build() {
      // Calling build() without appComponent() fails with IllegalStateException instead of making
      // a component with no dependencies.
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new DaggerMideNexProductComponent(appComponent);
    }
  }
}
