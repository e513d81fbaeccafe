/*
 * Supplies the CompositeDisposable from StoreDetailsModule.provideCompositeDisposable, and throws
 * a NullPointerException if the module returns null.
 */
package app.di.location;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CompositeDisposableProvider implements Provider<io.reactivex.disposables.CompositeDisposable> {
  private final StoreDetailsModule module;

  public CompositeDisposableProvider(StoreDetailsModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.disposables.CompositeDisposable get() {
    // Each call asks the module again. Keeping a single instance depends on the DoubleCheck
    // wrapper that DaggerStoreDetailsComponent puts around this provider.
    return provideScheduler(module);
  }

  public static CompositeDisposableProvider create(StoreDetailsModule module) {
    return new CompositeDisposableProvider(module);
  }

  public static io.reactivex.disposables.CompositeDisposable provideScheduler(StoreDetailsModule instance) {
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
