package app.confirmlocation.di;

import android.content.Context;

import app.address.signup.AddressRemoteSource;
import app.address.signup.AddressSaver;
import app.address.signup.ConfirmLocationRepository;

import app.network.SchedulerProvider;

/**
 * Produces the ConfirmLocationRepository from five dependencies. In ComponentImpl, the same
 * h.a.y.b provider it receives is also passed to PresenterFactory.
 */
public final class UseCaseFactory implements i.a.a {
  private final ConfirmLocationModule module;
  private final i.a.a<Context> contextProvider;
  private final i.a.a<AddressSaver> repositoryProvider;
  private final i.a.a<AddressRemoteSource> preferencesRepositoryProvider;
  private final i.a.a<SchedulerProvider> networkProvider;
  private final i.a.a<h.a.y.b> busProvider;

  public UseCaseFactory(ConfirmLocationModule module,
                        i.a.a<Context> contextProvider,
                        i.a.a<AddressSaver> repositoryProvider,
                        i.a.a<AddressRemoteSource> preferencesRepositoryProvider,
                        i.a.a<SchedulerProvider> networkProvider,
                        i.a.a<h.a.y.b> busProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.networkProvider = networkProvider;
    this.busProvider = busProvider;
  }

  public static UseCaseFactory create(ConfirmLocationModule module,
                                      i.a.a<Context> contextProvider,
                                      i.a.a<AddressSaver> repositoryProvider,
                                      i.a.a<AddressRemoteSource> preferencesRepositoryProvider,
                                      i.a.a<SchedulerProvider> networkProvider,
                                      i.a.a<h.a.y.b> busProvider) {
    return new UseCaseFactory(module, contextProvider, repositoryProvider,
        preferencesRepositoryProvider, networkProvider, busProvider);
  }

  /**
   * The parameter names do not follow the types: repository is an AddressSaver, and
   * preferencesRepository is an AddressRemoteSource.
   */
  public static ConfirmLocationRepository provideUseCase(ConfirmLocationModule instance,
      Context context, AddressSaver repository, AddressRemoteSource preferencesRepository,
      SchedulerProvider network, h.a.y.b bus) {
    ConfirmLocationRepository useCase = instance.provideConfirmLocationRepository(context, repository,
        preferencesRepository, network, bus);
    f.a.b.c(useCase, "Cannot return null from a non-@Nullable @Provides method");
    return useCase;
  }

  @Override
  public ConfirmLocationRepository get() {
    // All five providers are resolved on each call, in this order: context, repository,
    // preferencesRepository, network, bus. If any of them throws, the module is never asked.
    return provideUseCase(module, contextProvider.get(), repositoryProvider.get(),
        preferencesRepositoryProvider.get(), networkProvider.get(), busProvider.get());
  }
}
