/*
 * Obtains a CompositeDisposable from the module's provideCompositeDisposable, which takes no
 * inputs; get() delegates to the static provideDisposable, which turns a null result into a
 * NullPointerException.
 */
package app.di.storecategory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DisposableFactory implements Provider {
  private final StoreModule component;

  public DisposableFactory(StoreModule component) {
    this.component = component;
  }

  public static io.reactivex.disposables.CompositeDisposable provideDisposable(StoreModule instance) {
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DisposableFactory create(StoreModule component) {
    return new DisposableFactory(component);
  }

  @Override
  public io.reactivex.disposables.CompositeDisposable get() {
    // Every get() asks the module again, so sharing one instance depends on a caching wrapper
    // around this factory.
    return provideDisposable(component);
  }
}
