/*
 * Turns a ConfirmLocationRepository and a CompositeDisposable into the ViewModelFactory through
 * the module's provideViewModelFactory. get resolves both inputs at call time and routes them
 * through the static providePresenter, which rejects null.
 */
package app.confirmlocation.di;

import app.address.signup.ConfirmLocationRepository;

import app.viewmodel.ViewModelFactory;

/**
 * Despite its name, this yields a ViewModelFactory, built from the ConfirmLocationRepository and
 * an io.reactivex.disposables.CompositeDisposable.
 */
public final class PresenterFactory implements javax.inject.Provider {
  private final ConfirmLocationModule module;
  private final javax.inject.Provider<ConfirmLocationRepository> useCaseProvider;
  /**
   * In ComponentImpl this is the same memoized provider that UseCaseFactory receives, so both
   * objects hold one CompositeDisposable.
   */
  private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> busProvider;

  public PresenterFactory(ConfirmLocationModule module,
                          javax.inject.Provider<ConfirmLocationRepository> useCaseProvider,
                          javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> busProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.busProvider = busProvider;
  }

  public static PresenterFactory create(ConfirmLocationModule module,
                                        javax.inject.Provider<ConfirmLocationRepository> useCaseProvider,
                                        javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> busProvider) {
    return new PresenterFactory(module, useCaseProvider, busProvider);
  }

  public static ViewModelFactory providePresenter(ConfirmLocationModule instance,
                      ConfirmLocationRepository useCase, io.reactivex.disposables.CompositeDisposable bus) {
    ViewModelFactory presenter = instance.provideViewModelFactory(useCase, bus);
    // A null from the module turns into a NullPointerException with this message.
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public ViewModelFactory get() {
    // The repository is fetched first. In ComponentImpl that fetch already builds the
    // CompositeDisposable, so the second argument returns the cached instance.
    return providePresenter(module, useCaseProvider.get(), busProvider.get());
  }
}
