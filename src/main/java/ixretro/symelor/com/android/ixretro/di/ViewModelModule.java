/*
 * Supplies the ViewModelFactory that AppModule.provideViewModel builds from a HomeView and a
 * CompositeDisposable. get resolves both providers, HomeView first, and delegates to the static
 * method, which throws on a null factory. The component caches the factory with DoubleCheck and
 * injects it into HomeActivity.
 */
package ixretro.symelor.com.android.ixretro.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;

import ixretro.symelor.com.android.ixretro.data.remote.HomeView;
import ixretro.symelor.com.android.ixretro.viewmodel.ViewModelFactory;

public final class ViewModelModule implements Provider<ViewModelFactory> {
  private final AppModule appModule;

  private final Provider<HomeView> cacheProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ViewModelModule(AppModule appModule, Provider<HomeView> cacheProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.appModule = appModule;
    this.cacheProvider = cacheProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static ViewModelModule create(AppModule appModule, Provider<HomeView> cacheProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ViewModelModule(appModule, cacheProvider, compositeDisposableProvider);
  }

  public static ViewModelFactory provideViewModel(AppModule instance, HomeView cache,
      CompositeDisposable compositeDisposable) {
    ViewModelFactory factory = instance.provideViewModel(cache, compositeDisposable);
    Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }

  @Override
  public ViewModelFactory get() {
    // In the component, cacheProvider is used only here, so this get is what first builds the wide
    // HomeView graph, and the first inject pays for it. The CompositeDisposable passed second is
    // the one also given to RepositoryModule and to the HomeView provider.
    return provideViewModel(appModule, cacheProvider.get(), compositeDisposableProvider.get());
  }
}
