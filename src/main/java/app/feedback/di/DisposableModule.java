/*
 * The static provideDisposable makes the module call and the null check, and get() delegates to
 * it.
 */
package app.feedback.di;

/**
 * Factory for io.reactivex.disposables.CompositeDisposable. Every get() calls provideCompositeDisposable() again, and this class caches
 * nothing.
 */
public final class DisposableModule implements javax.inject.Provider {
  private final FeedbackModule module;

  public DisposableModule(FeedbackModule module) {
    this.module = module;
  }

  public static io.reactivex.disposables.CompositeDisposable provideDisposable(FeedbackModule instance) {
    io.reactivex.disposables.CompositeDisposable disposable = instance.provideCompositeDisposable();
    // A null from the module throws here, so holders of the disposable never receive null.
    dagger.internal.Preconditions.checkNotNull(disposable, "Cannot return null from a non-@Nullable @Provides method");
    return disposable;
  }

  public static DisposableModule create(FeedbackModule module) {
    return new DisposableModule(module);
  }

  @Override
  public io.reactivex.disposables.CompositeDisposable get() {
    return provideDisposable(module);
  }
}
