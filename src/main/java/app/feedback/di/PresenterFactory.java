package app.feedback.di;

import feedback.home.data.FeedbackRepository;
import app.features.feedback.home.viewmodel.FeedbackViewModelFactory;

/**
 * Builds FeedbackViewModelFactory from FeedbackRepository and io.reactivex.disposables.CompositeDisposable, with both read through
 * providers held by this class.
 */
public final class PresenterFactory implements javax.inject.Provider {
  private final FeedbackModule module;

  private final javax.inject.Provider<FeedbackRepository> useCaseProvider;
  private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  public PresenterFactory(FeedbackModule module,
      javax.inject.Provider<FeedbackRepository> useCaseProvider,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.disposableProvider = disposableProvider;
  }

  public static PresenterFactory create(FeedbackModule module,
      javax.inject.Provider<FeedbackRepository> useCaseProvider,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    return new PresenterFactory(module,useCaseProvider,disposableProvider);
  }

  public static FeedbackViewModelFactory providePresenter(FeedbackModule instance,
      FeedbackRepository usecase, io.reactivex.disposables.CompositeDisposable disposable) {
    FeedbackViewModelFactory presenter = instance.provideViewModelFactory(usecase,disposable);
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public FeedbackViewModelFactory get() {
    // useCaseProvider is read before disposableProvider on each call, and both results go
    // unchanged to provideViewModelFactory.
    return providePresenter(module, useCaseProvider.get(),disposableProvider.get());
  }
}
