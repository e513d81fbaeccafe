/*
 * Turns AddressModule.provideCompositeDisposable() into a Provider. Each get() calls the module
 * again and throws NullPointerException if it returns null, so sharing one instance depends on the
 * DoubleCheck wrapper applied by the component.
 */
package address.map.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideDisposableFactory implements Provider<io.reactivex.disposables.CompositeDisposable> {
  private final AddressModule module;

  public ProvideDisposableFactory(AddressModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.disposables.CompositeDisposable get() {
    return provideDisposable(module);
  }

  public static ProvideDisposableFactory create(AddressModule module) {
    return new ProvideDisposableFactory(module);
  }

  /**
   * This static form holds the null check and lets callers use the module without creating a
   * factory.
   */
  public static io.reactivex.disposables.CompositeDisposable provideDisposable(AddressModule instance) {
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
