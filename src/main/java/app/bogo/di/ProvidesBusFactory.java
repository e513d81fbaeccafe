package app.bogo.di;

/**
 * Supplies the value from provideCompositeDisposable, and every call to provideBus asks the module
 * again.
 */
public final class ProvidesBusFactory implements i.a.a {
  private final BogoModule module;

  public ProvidesBusFactory(BogoModule module) {
    this.module = module;
  }

  @SuppressWarnings("unchecked")
  public static h.a.y.b provideBus(
      BogoModule module) {
    h.a.y.b provider = module.provideCompositeDisposable();
    f.a.b.c(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  public static ProvidesBusFactory create(BogoModule module) {
    return new ProvidesBusFactory(module);
  }

  @Override
  public h.a.y.b get() {
    return provideBus(module);
  }
}
