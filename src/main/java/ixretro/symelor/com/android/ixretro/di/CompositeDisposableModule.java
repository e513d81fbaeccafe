package ixretro.symelor.com.android.ixretro.di;

/**
 * Each get() calls provideCompositeDisposable on the AppModule. Any sharing of the result depends
 * on how the component wraps this entry.
 */
public final class CompositeDisposableModule implements i.a.a {
  private final AppModule appModule;

  public CompositeDisposableModule(AppModule appModule) {
    this.appModule = appModule;
  }

  /**
   * Static, so a caller that already holds the AppModule can obtain the value without creating
   * this entry.
   */
  public static h.a.y.b provideCompositeDisposable(AppModule instance) {
    h.a.y.b compositeDisposable = instance.provideCompositeDisposable();
    f.a.b.c(compositeDisposable, "Cannot return null from a non-@Nullable @Provides method");
    return compositeDisposable;
  }

  public static CompositeDisposableModule create(AppModule appModule) {
    return new CompositeDisposableModule(appModule);
  }

  @Override
  public h.a.y.b get() {
    return provideCompositeDisposable(appModule);
  }
}
