/*
 * Exposes the Context created by AnalyticsModule.createContext, calling the module anew on each
 * get() and failing with NullPointerException if it returns null.
 */
package app.core.deps;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextFactory implements Provider<Context> {
  private final AnalyticsModule module;

  public ContextFactory(AnalyticsModule module) {
    this.module = module;
  }

  public static ContextFactory create(AnalyticsModule module) {
    return new ContextFactory(module);
  }

  public static Context provideContext(AnalyticsModule instance) {
    return Preconditions.checkNotNull(instance.createContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    // No caching happens here; DaggerAppComponent wraps this factory in DoubleCheck, so there the
    // Context is built once.
    return provideContext(module);
  }
}
