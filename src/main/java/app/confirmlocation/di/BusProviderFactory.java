package app.confirmlocation.di;

/**
 * Supplies the module's h.a.y.b and takes no other dependencies.
 */
public final class BusProviderFactory implements i.a.a {
  private final ConfirmLocationModule module;

  public BusProviderFactory(ConfirmLocationModule module) {
    this.module = module;
  }

  public static h.a.y.b provideBus(ConfirmLocationModule instance) {
    h.a.y.b bus = instance.provideCompositeDisposable();
    f.a.b.c(bus, "Cannot return null from a non-@Nullable @Provides method");
    return bus;
  }

  public static BusProviderFactory create(ConfirmLocationModule module) {
    return new BusProviderFactory(module);
  }

  @Override
  public h.a.y.b get() {
    // This class keeps no instance, so each get() asks the module again.
    return provideBus(module);
  }
}
