/*
 * Creates the BogoRepository through BogoModule.provideRepository from four inputs: a Context, the
 * BogoRemoteSource, a SchedulerProvider and a CompositeDisposable. Each input comes from its own
 * provider when get is called. In the component, this factory sits between the remote-source
 * factory and the view-model factory, and it shares its CompositeDisposable provider with the
 * view-model factory.
 */
package app.bogo.di;

import android.content.Context;

import app.network.SchedulerProvider;
import app.bogo.data.BogoRemoteSource;
import app.bogo.data.BogoRepository;

public final class ProvidesOfferUseCaseFactory implements javax.inject.Provider {
  private final BogoModule module;

  private final javax.inject.Provider<Context> contextProvider;

  /**
   * repositoryProvider supplies the BogoRemoteSource, not a BogoRepository; it is the wrapped
   * output of ProvidesOfferRepositoryFactory.
   */
  private final javax.inject.Provider<BogoRemoteSource> repositoryProvider;

  /**
   * dataSourceProvider supplies the SchedulerProvider, which the component fills from
   * AppDependencies.getApiService.
   */
  private final javax.inject.Provider<SchedulerProvider> dataSourceProvider;

  private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> busProvider;

  public ProvidesOfferUseCaseFactory(
      BogoModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<BogoRemoteSource> repositoryProvider,
      javax.inject.Provider<SchedulerProvider> dataSourceProvider,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> busProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.busProvider = busProvider;
  }

  public static ProvidesOfferUseCaseFactory create(
      BogoModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<BogoRemoteSource> repositoryProvider,
      javax.inject.Provider<SchedulerProvider> dataSourceProvider,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> busProvider) {
    return new ProvidesOfferUseCaseFactory(module, contextProvider, repositoryProvider, dataSourceProvider, busProvider);
  }

  @SuppressWarnings("unchecked")
  public static BogoRepository provideOfferUseCase(
      BogoModule module,
      Context context,
      BogoRemoteSource repository,
      SchedulerProvider dataSource,
      io.reactivex.disposables.CompositeDisposable bus) {
    // The argument order (context, remote source, scheduler, bus) must match provideRepository.
    BogoRepository provider =
        module.provideRepository(context, repository, dataSource, bus);
    // A null from provideRepository throws a NullPointerException here.
    dagger.internal.Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  @Override
  public BogoRepository get() {
    // The first call resolves the Context, then the whole remote-source chain, then the scheduler,
    // and finally the bus. Later calls through the component's wrapping reach none of these.
    return provideOfferUseCase(module, contextProvider.get(), repositoryProvider.get(), dataSourceProvider.get(), busProvider.get());
  }
}
