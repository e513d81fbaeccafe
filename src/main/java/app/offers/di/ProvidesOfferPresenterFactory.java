/*
 * Produces the OffersViewModelFactory by passing a CartRepository and a CompositeDisposable to
 * CartModule.provideCartPresenter. Both dependencies are resolved from their providers on each
 * get. create and the public constructor are interchangeable. The static provideOfferPresenter is
 * where the null check is applied.
 */
package app.offers.di;

import app.flashsale.cart.sheet.CartRepository;
import app.offers.viewmodel.OffersViewModelFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesOfferPresenterFactory implements Provider<OffersViewModelFactory> {
  private final CartModule module;

  private final Provider<CartRepository> serviceProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  public ProvidesOfferPresenterFactory(CartModule module,
      Provider<CartRepository> serviceProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public OffersViewModelFactory get() {
    // Resolving serviceProvider builds the full service chain on first use. In this component the
    // disposables provider is scoped, so this io.reactivex.disposables.CompositeDisposable is the same instance the service holds.
    return provideOfferPresenter(module, serviceProvider.get(), disposablesProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static ProvidesOfferPresenterFactory create(CartModule module,
      Provider<CartRepository> serviceProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    return new ProvidesOfferPresenterFactory(module, serviceProvider, disposablesProvider);
  }

  public static OffersViewModelFactory provideOfferPresenter(CartModule instance,
      CartRepository service, io.reactivex.disposables.CompositeDisposable disposables) {
    // A null from provideCartPresenter becomes a NullPointerException here instead of reaching the
    // injected fragment.
    return Preconditions.checkNotNull(instance.provideCartPresenter(service, disposables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
