/*
 * Returns the Application held by an AnalyticsModule, reading it through getApp on every get()
 * call and rejecting a null value.
 */
package app.core.deps;

import android.app.Application;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationFactory implements Provider<Application> {
  private final AnalyticsModule module;

  public ApplicationFactory(AnalyticsModule module) {
    this.module = module;
  }

  public static ApplicationFactory create(AnalyticsModule module) {
    return new ApplicationFactory(module);
  }

  public static Application provideApplication(AnalyticsModule instance) {
    // Null from getApp throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getApp(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }
}
