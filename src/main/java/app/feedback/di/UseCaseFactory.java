package app.feedback.di;

import app.common.res.config.RemoteConfig;
import app.network.SchedulerProvider;
import feedback.home.data.FeedbackLocalDataSource;
import feedback.home.data.FeedbackRemoteDataSource;
import feedback.home.data.FeedbackRepository;

/**
 * Builds FeedbackRepository from five inputs. Despite their names, settingsProvider carries
 * FeedbackRemoteDataSource and networkStateProvider carries SchedulerProvider.
 */
public final class UseCaseFactory implements javax.inject.Provider {
  private final FeedbackModule module;

  private final javax.inject.Provider<FeedbackLocalDataSource> cacheProvider;
  private final javax.inject.Provider<FeedbackRemoteDataSource> settingsProvider;
  private final javax.inject.Provider<RemoteConfig> configProvider;
  private final javax.inject.Provider<SchedulerProvider> networkStateProvider;
  private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  public UseCaseFactory(FeedbackModule module,
      javax.inject.Provider<FeedbackLocalDataSource> cacheProvider,
      javax.inject.Provider<FeedbackRemoteDataSource> settingsProvider,
      javax.inject.Provider<RemoteConfig> configProvider,
      javax.inject.Provider<SchedulerProvider> networkStateProvider,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.settingsProvider = settingsProvider;
    this.configProvider = configProvider;
    this.networkStateProvider = networkStateProvider;
    this.disposableProvider=disposableProvider;
  }

  public static UseCaseFactory create(FeedbackModule module,
      javax.inject.Provider<FeedbackLocalDataSource> cacheProvider,
      javax.inject.Provider<FeedbackRemoteDataSource> settingsProvider,
      javax.inject.Provider<RemoteConfig> configProvider,
      javax.inject.Provider<SchedulerProvider> networkStateProvider,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    return new UseCaseFactory(module,cacheProvider,settingsProvider,configProvider,networkStateProvider,disposableProvider);
  }

  public static FeedbackRepository provideUseCase(FeedbackModule instance,
      FeedbackLocalDataSource cache, FeedbackRemoteDataSource settings, RemoteConfig config, SchedulerProvider networkState, io.reactivex.disposables.CompositeDisposable disposable ) {
    FeedbackRepository userCase = instance.provideRepository(cache,settings,config, networkState,disposable);
    dagger.internal.Preconditions.checkNotNull(userCase, "Cannot return null from a non-@Nullable @Provides method");
    return userCase;
  }

  @Override
  public FeedbackRepository get() {
    // Every get() reads all five providers afresh, including the AppDependencies adapters. The
    // argument order local, remote, config, schedulers, disposable must match provideRepository.
    return provideUseCase(module, cacheProvider.get(),settingsProvider.get(),configProvider.get(), networkStateProvider.get(),disposableProvider.get() );
  }
}
