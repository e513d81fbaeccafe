/*
 * Adapts CartModule.provideCompositeDisposable to the Provider interface and rejects a null result
 * with NullPointerException. The factory does no caching: each get calls the module again, so
 * sharing one instance depends on the caller wrapping it, as DaggerOfferComponent does with
 * DoubleCheck.
 */
package app.offers.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesCompositeDisposableFactory implements Provider<io.reactivex.disposables.CompositeDisposable> {
  private final CartModule module;

  public ProvidesCompositeDisposableFactory(CartModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.disposables.CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static ProvidesCompositeDisposableFactory create(CartModule module) {
    return new ProvidesCompositeDisposableFactory(module);
  }

  public static io.reactivex.disposables.CompositeDisposable provideCompositeDisposable(CartModule instance) {
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
