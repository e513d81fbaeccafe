package app.feedback.di;

/**
 * Factory for h.a.y.b. Every get() calls provideCompositeDisposable() again, and this class caches
 * nothing.
 */
public final class DisposableModule implements i.a.a {
  private final FeedbackModule module;

  public DisposableModule(FeedbackModule module) {
    this.module = module;
  }

  public static h.a.y.b provideDisposable(FeedbackModule instance) {
    h.a.y.b disposable = instance.provideCompositeDisposable();
    f.a.b.c(disposable, "Cannot return null from a non-@Nullable @Provides method");
    return disposable;
  }

  public static DisposableModule create(FeedbackModule module) {
    return new DisposableModule(module);
  }

  @Override
  public h.a.y.b get() {
    return provideDisposable(module);
  }
}
