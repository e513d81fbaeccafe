/*
 * Supplies an AppUpdateManager built by AppModule.provideAnalyticsTracker from a Context. get
 * reads a fresh Context from contextProvider on every call and delegates to the static method,
 * which turns a null result into a NullPointerException. The component wraps this class in
 * DoubleCheck, so through the component only the first successful call reaches get.
 */
package ixretro.symelor.com.android.ixretro.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import com.google.android.play.core.appupdate.AppUpdateManager;

import android.content.Context;

public final class AnalyticsModule implements Provider<AppUpdateManager> {
  private final AppModule appModule;

  private final Provider<Context> contextProvider;

  public AnalyticsModule(AppModule appModule, Provider<Context> contextProvider) {
    this.appModule = appModule;
    this.contextProvider = contextProvider;
  }

  public static AnalyticsModule create(AppModule appModule, Provider<Context> contextProvider) {
    return new AnalyticsModule(appModule, contextProvider);
  }

  public static AppUpdateManager provideAnalyticsTracker(AppModule instance, Context context) {
    AppUpdateManager tracker = instance.provideAnalyticsTracker(context);
    Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable @Provides method");
    return tracker;
  }

  @Override
  public AppUpdateManager get() {
    return provideAnalyticsTracker(appModule, contextProvider.get());
  }
}
