/*
 * Assembles the feedback repository. The static provideUseCase hands local and remote data
 * sources, remote config, a scheduler provider and a CompositeDisposable to
 * FeedbackModule.provideRepository and null-checks the result. get() reads all five providers on
 * each call, in declared parameter order, and caches nothing itself. FeedBackComponent wraps this
 * factory in DoubleCheck, so there the repository is built once, from the first values its
 * providers return.
 */
package app.feedback.di;

import app.common.res.config.RemoteConfig;
import app.network.SchedulerProvider;
import feedback.home.data.FeedbackLocalDataSource;
import feedback.home.data.FeedbackRemoteDataSource;
import feedback.home.data.FeedbackRepository;

/**
 * Builds FeedbackRepository from five inputs.
 */
public final class UseCaseFactory implements javax.inject.Provider {
  private final FeedbackModule module;

  private final javax.inject.Provider<FeedbackLocalDataSource> localDataSourceProvider;
  private final javax.inject.Provider<FeedbackRemoteDataSource> remoteDataSourceProvider;
  /**
   * Named configProvider here, but FeedBackComponent fills it with remoteConfigProvider, whose
   * values come from AppDependencies.getDeviceInfo().
   */
  private final javax.inject.Provider<RemoteConfig> configProvider;
  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;
  /**
   * In FeedBackComponent this is the same memoized provider given to PresenterFactory, so the
   * repository and the view-model factory hold one disposable.
   */
  private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  public UseCaseFactory(FeedbackModule module,
      javax.inject.Provider<FeedbackLocalDataSource> localDataSourceProvider,
      javax.inject.Provider<FeedbackRemoteDataSource> remoteDataSourceProvider,
      javax.inject.Provider<RemoteConfig> configProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    this.module = module;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.configProvider = configProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider=disposableProvider;
  }

  public static UseCaseFactory create(FeedbackModule module,
      javax.inject.Provider<FeedbackLocalDataSource> localDataSourceProvider,
      javax.inject.Provider<FeedbackRemoteDataSource> remoteDataSourceProvider,
      javax.inject.Provider<RemoteConfig> configProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    return new UseCaseFactory(module,localDataSourceProvider,remoteDataSourceProvider,configProvider,schedulerProvider,disposableProvider);
  }

  public static FeedbackRepository provideUseCase(FeedbackModule instance,
      FeedbackLocalDataSource localDataSource, FeedbackRemoteDataSource remoteDataSource, RemoteConfig config, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable disposable ) {
    // Arguments are passed positionally in the order provideRepository declares them, and the
    // module's result is not altered here.
    FeedbackRepository repository = instance.provideRepository(localDataSource,remoteDataSource,config, schedulerProvider,disposable);
    // A null repository throws a NullPointerException with this message before it can be memoized
    // or injected.
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }

  @Override
  public FeedbackRepository get() {
    // Each call triggers all five upstream providers. In FeedBackComponent the DoubleCheck-wrapped
    // ones return cached objects, while the config and scheduler adapters query AppDependencies
    // again.
    return provideUseCase(module, localDataSourceProvider.get(),remoteDataSourceProvider.get(),configProvider.get(), schedulerProvider.get(),disposableProvider.get() );
  }
}
