/*
 * Supplies the CompositeDisposable that AppModule.provideCompositeDisposable creates; it needs no
 * other dependency. Each call to get asks AppModule again. The component wraps this class in
 * DoubleCheck, so one shared CompositeDisposable reaches RepositoryModule, ViewModelModule and the
 * provider behind cacheProvider.
 */
package ixretro.symelor.com.android.ixretro.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;

public final class CompositeDisposableModule implements Provider<CompositeDisposable> {
  private final AppModule appModule;

  public CompositeDisposableModule(AppModule appModule) {
    this.appModule = appModule;
  }

  public static CompositeDisposable provideCompositeDisposable(AppModule instance) {
    CompositeDisposable compositeDisposable = instance.provideCompositeDisposable();
    Preconditions.checkNotNull(compositeDisposable, "Cannot return null from a non-@Nullable @Provides method");
    return compositeDisposable;
  }

  public static CompositeDisposableModule create(AppModule appModule) {
    return new CompositeDisposableModule(appModule);
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(appModule);
  }
}
