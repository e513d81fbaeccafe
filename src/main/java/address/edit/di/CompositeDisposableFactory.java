/*
 * Supplies an RxJava CompositeDisposable from EditAddressModule.provideCompositeDisposable, with
 * no other dependencies; the static method throws NullPointerException if the module returns null.
 */
package address.edit.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompositeDisposableFactory implements Provider<io.reactivex.disposables.CompositeDisposable> {
  private final EditAddressModule module;

  public CompositeDisposableFactory(EditAddressModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.disposables.CompositeDisposable get() {
    // Each call asks the module again; the component shares one container by wrapping this factory
    // in DoubleCheck.
    return provideCompositeDisposable(module);
  }

  public static CompositeDisposableFactory create(EditAddressModule module) {
    return new CompositeDisposableFactory(module);
  }

  public static io.reactivex.disposables.CompositeDisposable provideCompositeDisposable(EditAddressModule instance) {
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
