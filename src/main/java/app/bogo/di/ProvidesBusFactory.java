/*
 * Supplies the CompositeDisposable from BogoModule.provideCompositeDisposable and rejects a null
 * result; get asks the module again on each call, so sharing one instance depends on the
 * DoubleCheck wrapping that the component applies.
 */
package app.bogo.di;

public final class ProvidesBusFactory implements javax.inject.Provider {
  private final BogoModule module;

  public ProvidesBusFactory(BogoModule module) {
    this.module = module;
  }

  @SuppressWarnings("unchecked")
  public static io.reactivex.disposables.CompositeDisposable provideBus(
      BogoModule module) {
    io.reactivex.disposables.CompositeDisposable provider = module.provideCompositeDisposable();
    dagger.internal.Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  public static ProvidesBusFactory create(BogoModule module) {
    return new ProvidesBusFactory(module);
  }

  @Override
  public io.reactivex.disposables.CompositeDisposable get() {
    return provideBus(module);
  }
}
