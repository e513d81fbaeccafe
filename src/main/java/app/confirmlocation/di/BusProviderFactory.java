/*
 * Adapts the module's CompositeDisposable method to the provider interface. Both get and the
 * static provideBus go through the module, and nothing is cached here.
 */
package app.confirmlocation.di;

/**
 * Supplies the module's io.reactivex.disposables.CompositeDisposable and takes no other dependencies.
 */
public final class BusProviderFactory implements javax.inject.Provider {
  private final ConfirmLocationModule module;

  public BusProviderFactory(ConfirmLocationModule module) {
    this.module = module;
  }

  public static io.reactivex.disposables.CompositeDisposable provideBus(ConfirmLocationModule instance) {
    io.reactivex.disposables.CompositeDisposable bus = instance.provideCompositeDisposable();
    // A null from the module becomes a NullPointerException carrying this message, so callers
    // never receive null.
    dagger.internal.Preconditions.checkNotNull(bus, "Cannot return null from a non-@Nullable @Provides method");
    return bus;
  }

  public static BusProviderFactory create(ConfirmLocationModule module) {
    return new BusProviderFactory(module);
  }

  @Override
  public io.reactivex.disposables.CompositeDisposable get() {
    return provideBus(module);
  }
}
