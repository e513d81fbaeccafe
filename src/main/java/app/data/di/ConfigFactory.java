/*
 * Assembles a LocationSource from six dependencies: a Context, a UserRepository, a RemoteSource,
 * SharedPreferences, a SchedulerProvider and a CompositeDisposable. The constructor and create
 * only keep the module and the six providers; get() resolves each one and passes the results, in
 * that order, to DataModule.provideLocationSource through provideConfig.
 */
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

public final class ConfigFactory implements Provider<LocationSource> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteSource> remoteSourceProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * The CompositeDisposable is passed on as given; ProcessorFactory takes a CompositeDisposable
   * provider too, so whether both see the same object depends on the provider supplied to each.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  public ConfigFactory(DataModule module, Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<RemoteSource> remoteSourceProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  public static ConfigFactory create(DataModule module, Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<RemoteSource> remoteSourceProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
    return new ConfigFactory(module, contextProvider, userRepositoryProvider, remoteSourceProvider, preferencesProvider, schedulerProvider, disposableProvider);
  }

  public static LocationSource provideConfig(DataModule instance, Context context,
      UserRepository userRepository, RemoteSource remoteSource, SharedPreferences preferences,
      SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
    // A null LocationSource from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLocationSource(context, userRepository, remoteSource, preferences, schedulerProvider, disposable), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LocationSource get() {
    // Providers are resolved left to right, matching the parameter order of provideConfig; if any
    // get() throws, provideLocationSource is never called. Each call repeats all six lookups and
    // the module call.
    return provideConfig(module, contextProvider.get(), userRepositoryProvider.get(), remoteSourceProvider.get(), preferencesProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }
}
