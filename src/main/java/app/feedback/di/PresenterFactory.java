package app.feedback.di;

import feedback.home.data.FeedbackRepository;
import app.bogo.viewmodel.BogoViewModelFactory;

/**
 * Builds BogoViewModelFactory from FeedbackRepository and h.a.y.b, with both read through
 * providers held by this class.
 */
public final class PresenterFactory implements i.a.a {
  private final FeedbackModule module;

  private final i.a.a<FeedbackRepository> useCaseProvider;
  private final i.a.a<h.a.y.b> disposableProvider;

  public PresenterFactory(FeedbackModule module,
      i.a.a<FeedbackRepository> useCaseProvider,
      i.a.a<h.a.y.b> disposableProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.disposableProvider = disposableProvider;
  }

  public static PresenterFactory create(FeedbackModule module,
      i.a.a<FeedbackRepository> useCaseProvider,
      i.a.a<h.a.y.b> disposableProvider) {
    return new PresenterFactory(module,useCaseProvider,disposableProvider);
  }

  public static BogoViewModelFactory providePresenter(FeedbackModule instance,
      FeedbackRepository usecase, h.a.y.b disposable) {
    BogoViewModelFactory presenter = instance.provideViewModelFactory(usecase,disposable);
    f.a.b.c(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public BogoViewModelFactory get() {
    // useCaseProvider is read before disposableProvider on each call, and both results go
    // unchanged to provideViewModelFactory.
    return providePresenter(module, useCaseProvider.get(),disposableProvider.get());
  }
}
