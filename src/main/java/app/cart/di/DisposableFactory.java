package app.cart.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of h.a.y.b from the module. Each get() calls the module again, so sharing one instance
 * depends on the DoubleCheck wrapper in the component.
 */
public final class DisposableFactory implements Provider<h.a.y.b> {
  private final CreateCustomProductModule module;

  public DisposableFactory(CreateCustomProductModule module) {
    this.module = module;
  }

  public static h.a.y.b provideDisposable(CreateCustomProductModule instance) {
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DisposableFactory create(CreateCustomProductModule module) {
    return new DisposableFactory(module);
  }

  @Override
  public h.a.y.b get() {
    return provideDisposable(module);
  }
}
