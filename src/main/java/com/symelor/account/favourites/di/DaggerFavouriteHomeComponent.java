/*
 * Assembles the favourite shops screen from FavouritesModule and the core dependencies, then
 * injects the resulting view model factory into FavouriteFragment. The providers chain from the
 * favourites web service to the remote source, which also takes a delivery location repository,
 * then to the repository and finally the factory. Each of them is wrapped in DoubleCheck except
 * the delivery location. The whole chain is built lazily on the first inject.
 */
package com.symelor.account.favourites.di;

import app.core.deps.AppDependencies;
import app.favourites.data.FavouritesRemoteSource;
import app.favourites.data.FavouritesRepository;
import app.favourites.di.FavouritesInjector;
import app.favourites.di.FavouritesModule;
import app.favourites.viewmodel2.FavouriteViewModelFactory;
import com.symelor.account.favourites.view.FavouriteFragment;
import com.symelor.data.cart.AddressRepository;
import com.symelor.data.favorite.api.FavoriteApi;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * The favourite shops graph (FavouritesModule) on the core dependencies; one disposable container
 * per component.
 */
public final class DaggerFavouriteHomeComponent implements FavouritesInjector {
  private Provider<FavouriteViewModelFactory> viewModelFactoryProvider;

  private DaggerFavouriteHomeComponent(FavouritesModule module, AppDependencies core) {
    Provider<CompositeDisposable> disposables = DoubleCheck.provider(module::provideDisposables);
    // This provider is not memoized, so each get() calls the module again. It is only read inside
    // the remote source's memoized lambda, so in practice it runs once per component.
    Provider<AddressRepository> deliveryLocation = module::provideDeliveryLocationProvider;
    Provider<FavoriteApi> webService = DoubleCheck.provider(() -> module.provideFavouritesWebService(core.getRetrofit()));
    Provider<FavouritesRemoteSource> remote = DoubleCheck.provider(() -> module.provideFavouritesRemoteSource(
        webService.get(), core.getPreferences(), deliveryLocation.get(), core.getGson()));
    Provider<FavouritesRepository> repository = DoubleCheck.provider(() -> module.provideFavouritesRepository(
        remote.get(), core.getApiService(), disposables.get()));
    // The factory and the repository receive the same memoized CompositeDisposable, so both work
    // with a single container.
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> module.provideFavouritesFactory(repository.get(), disposables.get()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(FavouriteFragment fragment) {
    fragment.vmf = viewModelFactoryProvider.get();
  }

  public static final class Builder {
    private FavouritesModule favouritesModule;

    private AppDependencies appComponent;

    private Builder() {
    }

    public Builder favouritesModule(FavouritesModule favouritesModule) {
      this.favouritesModule = Preconditions.checkNotNull(favouritesModule);
      return this;
    }

    public Builder appComponent(AppDependencies appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * An unset module falls back to a default FavouritesModule, and a missing appComponent makes
     * checkBuilderRequirement throw IllegalStateException.
     */
    public FavouritesInjector build() {
      if (favouritesModule == null) {
        this.favouritesModule = new FavouritesModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new DaggerFavouriteHomeComponent(favouritesModule, appComponent);
    }
  }
}
