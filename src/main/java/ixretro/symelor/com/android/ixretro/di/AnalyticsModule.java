package ixretro.symelor.com.android.ixretro.di;

import android.content.Context;

/**
 * The context is fetched on each get(), not when the entry is constructed. Nothing is read from
 * the context provider until a tracker is requested.
 */
public final class AnalyticsModule implements i.a.a {
  private final AppModule appModule;

  private final i.a.a<Context> contextProvider;

  public AnalyticsModule(AppModule appModule, i.a.a<Context> contextProvider) {
    this.appModule = appModule;
    this.contextProvider = contextProvider;
  }

  public static AnalyticsModule create(AppModule appModule, i.a.a<Context> contextProvider) {
    return new AnalyticsModule(appModule, contextProvider);
  }

  public static e.d.a.f.a.a.b provideAnalyticsTracker(AppModule instance, Context context) {
    e.d.a.f.a.a.b tracker = instance.provideAnalyticsTracker(context);
    f.a.b.c(tracker, "Cannot return null from a non-@Nullable @Provides method");
    return tracker;
  }

  @Override
  public e.d.a.f.a.a.b get() {
    return provideAnalyticsTracker(appModule, contextProvider.get());
  }
}
