/*
 * Supplies the view-model factory that FeedBackComponent injects into the feedback fragment. The
 * static providePresenter hands a repository and a CompositeDisposable to
 * FeedbackModule.provideViewModelFactory and null-checks the result. In FeedBackComponent, the
 * disposable provider passed here is the same memoized one given to UseCaseFactory, so the
 * view-model factory and the repository share one CompositeDisposable.
 */
package app.feedback.di;

import feedback.home.data.FeedbackRepository;
import app.features.feedback.home.viewmodel.FeedbackViewModelFactory;

/**
 * Builds FeedbackViewModelFactory from FeedbackRepository and io.reactivex.disposables.CompositeDisposable, with both read through
 * providers held by this class.
 */
public final class PresenterFactory implements javax.inject.Provider {
  private final FeedbackModule module;

  private final javax.inject.Provider<FeedbackRepository> repositoryProvider;
  /**
   * Read on each get(). Whether the instance is shared depends on the provider passed in, not on
   * this class.
   */
  private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  public PresenterFactory(FeedbackModule module,
      javax.inject.Provider<FeedbackRepository> repositoryProvider,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  public static PresenterFactory create(FeedbackModule module,
      javax.inject.Provider<FeedbackRepository> repositoryProvider,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    return new PresenterFactory(module,repositoryProvider,disposableProvider);
  }

  public static FeedbackViewModelFactory providePresenter(FeedbackModule instance,
      FeedbackRepository repository, io.reactivex.disposables.CompositeDisposable disposable) {
    FeedbackViewModelFactory viewModelFactory = instance.provideViewModelFactory(repository,disposable);
    // A null factory fails here instead of reaching
    // FeedBackBottomSheetFragmentInjector.injectViewModelFactory.
    dagger.internal.Preconditions.checkNotNull(viewModelFactory, "Cannot return null from a non-@Nullable @Provides method");
    return viewModelFactory;
  }

  @Override
  public FeedbackViewModelFactory get() {
    // repositoryProvider is read before disposableProvider on each call, and both results go
    // unchanged to provideViewModelFactory.
    return providePresenter(module, repositoryProvider.get(),disposableProvider.get());
  }
}
