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
public final class UseCaseFactory implements i.a.a {
  private final FeedbackModule module;

  private final i.a.a<FeedbackLocalDataSource> cacheProvider;
  private final i.a.a<FeedbackRemoteDataSource> settingsProvider;
  private final i.a.a<RemoteConfig> configProvider;
  private final i.a.a<SchedulerProvider> networkStateProvider;
  private final i.a.a<h.a.y.b> disposableProvider;

  public UseCaseFactory(FeedbackModule module,
      i.a.a<FeedbackLocalDataSource> cacheProvider,
      i.a.a<FeedbackRemoteDataSource> settingsProvider,
      i.a.a<RemoteConfig> configProvider,
      i.a.a<SchedulerProvider> networkStateProvider,
      i.a.a<h.a.y.b> disposableProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.settingsProvider = settingsProvider;
    this.configProvider = configProvider;
    this.networkStateProvider = networkStateProvider;
    this.disposableProvider=disposableProvider;
  }

  public static UseCaseFactory create(FeedbackModule module,
      i.a.a<FeedbackLocalDataSource> cacheProvider,
      i.a.a<FeedbackRemoteDataSource> settingsProvider,
      i.a.a<RemoteConfig> configProvider,
      i.a.a<SchedulerProvider> networkStateProvider,
      i.a.a<h.a.y.b> disposableProvider) {
    return new UseCaseFactory(module,cacheProvider,settingsProvider,configProvider,networkStateProvider,disposableProvider);
  }

  public static FeedbackRepository provideUseCase(FeedbackModule instance,
      FeedbackLocalDataSource cache, FeedbackRemoteDataSource settings, RemoteConfig config, SchedulerProvider networkState, h.a.y.b disposable ) {
    FeedbackRepository userCase = instance.provideRepository(cache,settings,config, networkState,disposable);
    f.a.b.c(userCase, "Cannot return null from a non-@Nullable @Provides method");
    return userCase;
  }

  @Override
  public FeedbackRepository get() {
    // Every get() reads all five providers afresh, including the AppDependencies adapters. The
    // argument order local, remote, config, schedulers, disposable must match provideRepository.
    return provideUseCase(module, cacheProvider.get(),settingsProvider.get(),configProvider.get(), networkStateProvider.get(),disposableProvider.get() );
  }
}
