package app.bogo.di;

import android.content.Context;

import app.network.SchedulerProvider;
import app.bogo.data.BogoRemoteSource;
import app.bogo.data.BogoRepository;

/**
 * Builds the BogoRepository through provideRepository. Here dataSourceProvider yields a
 * SchedulerProvider, not a data source, and it goes to the module as the third argument.
 */
public final class ProvidesOfferUseCaseFactory implements i.a.a {
  private final BogoModule module;

  private final i.a.a<Context> contextProvider;

  private final i.a.a<BogoRemoteSource> repositoryProvider;

  private final i.a.a<SchedulerProvider> dataSourceProvider;

  private final i.a.a<h.a.y.b> busProvider;

  public ProvidesOfferUseCaseFactory(
      BogoModule module,
      i.a.a<Context> contextProvider,
      i.a.a<BogoRemoteSource> repositoryProvider,
      i.a.a<SchedulerProvider> dataSourceProvider,
      i.a.a<h.a.y.b> busProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.busProvider = busProvider;
  }

  public static ProvidesOfferUseCaseFactory create(
      BogoModule module,
      i.a.a<Context> contextProvider,
      i.a.a<BogoRemoteSource> repositoryProvider,
      i.a.a<SchedulerProvider> dataSourceProvider,
      i.a.a<h.a.y.b> busProvider) {
    return new ProvidesOfferUseCaseFactory(module, contextProvider, repositoryProvider, dataSourceProvider, busProvider);
  }

  @SuppressWarnings("unchecked")
  public static BogoRepository provideOfferUseCase(
      BogoModule module,
      Context context,
      BogoRemoteSource repository,
      SchedulerProvider dataSource,
      h.a.y.b bus) {
    BogoRepository provider =
        module.provideRepository(context, repository, dataSource, bus);
    f.a.b.c(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  @Override
  public BogoRepository get() {
    // The argument order follows provideRepository: context, remote source, scheduler provider,
    // then the bus. In the component the bus is the same instance the presenter factory receives.
    return provideOfferUseCase(module, contextProvider.get(), repositoryProvider.get(), dataSourceProvider.get(), busProvider.get());
  }
}
