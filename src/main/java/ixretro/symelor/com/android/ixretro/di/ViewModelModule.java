package ixretro.symelor.com.android.ixretro.di;

import ixretro.symelor.com.android.ixretro.data.remote.HomeView;
import ixretro.symelor.com.android.ixretro.viewmodel.ViewModelFactory;

/**
 * Both inputs are resolved on every get(). cacheProvider comes first, so its whole chain runs
 * before compositeDisposableProvider is read.
 */
public final class ViewModelModule implements i.a.a {
  private final AppModule appModule;

  private final i.a.a<HomeView> cacheProvider;

  private final i.a.a<h.a.y.b> compositeDisposableProvider;

  public ViewModelModule(AppModule appModule, i.a.a<HomeView> cacheProvider,
      i.a.a<h.a.y.b> compositeDisposableProvider) {
    this.appModule = appModule;
    this.cacheProvider = cacheProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static ViewModelModule create(AppModule appModule, i.a.a<HomeView> cacheProvider,
      i.a.a<h.a.y.b> compositeDisposableProvider) {
    return new ViewModelModule(appModule, cacheProvider, compositeDisposableProvider);
  }

  /**
   * The argument order (cache, compositeDisposable) must match AppModule.provideViewModel.
   */
  public static ViewModelFactory provideViewModel(AppModule instance, HomeView cache,
      h.a.y.b compositeDisposable) {
    ViewModelFactory factory = instance.provideViewModel(cache, compositeDisposable);
    f.a.b.c(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }

  @Override
  public ViewModelFactory get() {
    return provideViewModel(appModule, cacheProvider.get(), compositeDisposableProvider.get());
  }
}
