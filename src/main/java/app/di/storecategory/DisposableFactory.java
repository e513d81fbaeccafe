package app.di.storecategory;

import f.a.Preconditions;
import i.a.Provider;

/**
 * Takes no providers. Every get() calls provideCompositeDisposable on the module again and returns
 * what it gives.
 */
public final class DisposableFactory implements Provider {
  private final StoreModule component;

  public DisposableFactory(StoreModule component) {
    this.component = component;
  }

  public static h.a.y.b provideDisposable(StoreModule instance) {
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DisposableFactory create(StoreModule component) {
    return new DisposableFactory(component);
  }

  @Override
  public h.a.y.b get() {
    return provideDisposable(component);
  }
}
