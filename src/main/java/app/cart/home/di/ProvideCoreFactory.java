package app.cart.home.di;

import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Supplies the CompositeDisposable from provideCompositeDisposable. A null result throws NullPointerException with
 * this message instead of reaching dependents.
 */
public final class ProvideCoreFactory implements Provider<CompositeDisposable> {
  private final HomeModule module;

  public ProvideCoreFactory(HomeModule module) {
    this.module = module;
  }

  public static CompositeDisposable provideCore(HomeModule module) {
    return Preconditions.checkNotNull(module.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideCoreFactory create(HomeModule module) {
    return new ProvideCoreFactory(module);
  }

  @Override
  public CompositeDisposable get() {
    return provideCore(module);
  }
}
