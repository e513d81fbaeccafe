package address.map.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Calls the module on every get() and keeps nothing. Sharing one instance relies on the
 * DoubleCheck wrapper in the component.
 */
public final class ProvideDisposableFactory implements Provider<h.a.y.b> {
  private final AddressModule module;

  public ProvideDisposableFactory(AddressModule module) {
    this.module = module;
  }

  @Override
  public h.a.y.b get() {
    return provideDisposable(module);
  }

  public static ProvideDisposableFactory create(AddressModule module) {
    return new ProvideDisposableFactory(module);
  }

  /**
   * A null from provideCompositeDisposable() throws NullPointerException.
   */
  public static h.a.y.b provideDisposable(AddressModule instance) {
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
