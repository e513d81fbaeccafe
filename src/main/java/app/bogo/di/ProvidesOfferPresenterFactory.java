/*
 * Builds the BogoViewModelFactory from a BogoRepository and a CompositeDisposable through
 * BogoModule.provideViewModelFactory. get resolves both inputs from their providers on every call,
 * and the static provideOfferPresenter lets the same step run on values that are already resolved.
 */
package app.bogo.di;

import app.bogo.data.BogoRepository;
import offers.bogo.viewmodel.BogoViewModelFactory;

public final class ProvidesOfferPresenterFactory implements javax.inject.Provider {
  private final BogoModule module;

  /**
   * useCaseProvider supplies the BogoRepository, and busProvider supplies the same
   * CompositeDisposable that the repository factory receives in the component.
   */
  private final javax.inject.Provider<BogoRepository> useCaseProvider;

  private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> busProvider;

  public ProvidesOfferPresenterFactory(
      BogoModule module,
      javax.inject.Provider<BogoRepository> useCaseProvider,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> busProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.busProvider = busProvider;
  }

  public static ProvidesOfferPresenterFactory create(
      BogoModule module,
      javax.inject.Provider<BogoRepository> useCaseProvider,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> busProvider) {
    return new ProvidesOfferPresenterFactory(module, useCaseProvider, busProvider);
  }

  @SuppressWarnings("unchecked")
  public static BogoViewModelFactory provideOfferPresenter(
      BogoModule module,
      BogoRepository useCase,
      io.reactivex.disposables.CompositeDisposable bus) {
    BogoViewModelFactory provider =
        module.provideViewModelFactory(useCase, bus);
    // A null from provideViewModelFactory becomes a NullPointerException here.
    dagger.internal.Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  @Override
  public BogoViewModelFactory get() {
    // The repository is resolved before the bus. Through the component's wrapping, both calls
    // return the cached instances after the first injection.
    return provideOfferPresenter(module, useCaseProvider.get(), busProvider.get());
  }
}
