/*
 * Builds the ConfirmLocationRepository by passing a Context, the AddressSaver, the
 * AddressRemoteSource, a SchedulerProvider and a CompositeDisposable to the module's
 * provideConfirmLocationRepository. Construction only stores the providers. get pulls all five
 * when called and hands them to the static provideUseCase, which rejects a null result.
 */
package app.confirmlocation.di;

import android.content.Context;

import app.address.signup.AddressRemoteSource;
import app.address.signup.AddressSaver;
import app.address.signup.ConfirmLocationRepository;

import app.network.SchedulerProvider;

/**
 * Produces the ConfirmLocationRepository from five dependencies. In ComponentImpl, the same
 * io.reactivex.disposables.CompositeDisposable provider it receives is also passed to PresenterFactory.
 */
public final class UseCaseFactory implements javax.inject.Provider {
  private final ConfirmLocationModule module;
  /**
   * In ComponentImpl, contextProvider and networkProvider are the AppComponent adapters and are
   * read anew on each get. The other three providers are memoized.
   */
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<AddressSaver> repositoryProvider;
  private final javax.inject.Provider<AddressRemoteSource> preferencesRepositoryProvider;
  private final javax.inject.Provider<SchedulerProvider> networkProvider;
  private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> busProvider;

  public UseCaseFactory(ConfirmLocationModule module,
                        javax.inject.Provider<Context> contextProvider,
                        javax.inject.Provider<AddressSaver> repositoryProvider,
                        javax.inject.Provider<AddressRemoteSource> preferencesRepositoryProvider,
                        javax.inject.Provider<SchedulerProvider> networkProvider,
                        javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> busProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.networkProvider = networkProvider;
    this.busProvider = busProvider;
  }

  public static UseCaseFactory create(ConfirmLocationModule module,
                                      javax.inject.Provider<Context> contextProvider,
                                      javax.inject.Provider<AddressSaver> repositoryProvider,
                                      javax.inject.Provider<AddressRemoteSource> preferencesRepositoryProvider,
                                      javax.inject.Provider<SchedulerProvider> networkProvider,
                                      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> busProvider) {
    return new UseCaseFactory(module, contextProvider, repositoryProvider,
        preferencesRepositoryProvider, networkProvider, busProvider);
  }

  public static ConfirmLocationRepository provideUseCase(ConfirmLocationModule instance,
      Context context, AddressSaver repository, AddressRemoteSource preferencesRepository,
      SchedulerProvider network, io.reactivex.disposables.CompositeDisposable bus) {
    ConfirmLocationRepository useCase = instance.provideConfirmLocationRepository(context, repository,
        preferencesRepository, network, bus);
    // A null from the module becomes a NullPointerException with this message before
    // PresenterFactory can use it.
    dagger.internal.Preconditions.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
    return useCase;
  }

  @Override
  public ConfirmLocationRepository get() {
    // Arguments resolve left to right. So on a first call in ComponentImpl, the AddressSaver chain
    // runs before the remote-source chain (Geocoder, Gson, preferences, LocationApi), and the
    // CompositeDisposable is created last. PresenterFactory later receives that same instance.
    return provideUseCase(module, contextProvider.get(), repositoryProvider.get(),
        preferencesRepositoryProvider.get(), networkProvider.get(), busProvider.get());
  }
}
