package app.data.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.network.SchedulerProvider;
import app.data.repository2.LocationSource;
import app.data.repository2.RemoteSource;
import app.data.repository2.UserRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Supplies LocationSource, built by the module from six dependencies that are resolved when get()
 * runs.
 */
public final class ConfigFactory implements Provider<LocationSource> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> settingsProvider;

  private final Provider<RemoteSource> managerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SchedulerProvider> analyticsProvider;

  private final Provider<CompositeDisposable> trackerProvider;

  public ConfigFactory(DataModule module, Provider<Context> contextProvider,
      Provider<UserRepository> settingsProvider, Provider<RemoteSource> managerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SchedulerProvider> analyticsProvider, Provider<CompositeDisposable> trackerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.managerProvider = managerProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackerProvider = trackerProvider;
  }

  public static ConfigFactory create(DataModule module, Provider<Context> contextProvider,
      Provider<UserRepository> settingsProvider, Provider<RemoteSource> managerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SchedulerProvider> analyticsProvider, Provider<CompositeDisposable> trackerProvider) {
    return new ConfigFactory(module, contextProvider, settingsProvider, managerProvider, preferencesProvider, analyticsProvider, trackerProvider);
  }

  /**
   * Arguments go to provideLocationSource in the order received. Throws NullPointerException if
   * the module returns null.
   */
  public static LocationSource provideConfig(DataModule instance, Context context,
      UserRepository settings, RemoteSource manager, SharedPreferences preferences,
      SchedulerProvider analytics, CompositeDisposable tracker) {
    return Preconditions.checkNotNull(instance.provideLocationSource(context, settings, manager, preferences, analytics, tracker), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LocationSource get() {
    // Asks every provider on each call, left to right. An exception from any of them stops
    // construction. Nothing is cached in this class, so repeated calls reach the module again.
    return provideConfig(module, contextProvider.get(), settingsProvider.get(), managerProvider.get(), preferencesProvider.get(), analyticsProvider.get(), trackerProvider.get());
  }
}
