package app.shop.di2;

import app.cart.data8.CartRepository;
import shop.search.viewmodel.SearchViewModelFactory;
import f.a.b;

/**
 * Produces the SearchViewModelFactory injected into ShopSearchFragment, built from the cart
 * repository and the shared h.a.y.b.
 */
public final class ShopSearchFactory implements i.a.a<SearchViewModelFactory> {
  private final HomeDeliveryModule module;

  private final i.a.a<CartRepository> repositoryProvider;

  private final i.a.a<h.a.y.b> scheduleProvider;


  public ShopSearchFactory(HomeDeliveryModule module, i.a.a<CartRepository> repositoryProvider, i.a.a<h.a.y.b> scheduleProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.scheduleProvider = scheduleProvider;
  }


  @Override
  public SearchViewModelFactory get() {
    return provideViewModelFactory(this.module, this.repositoryProvider.get(), this.scheduleProvider.get());
  }

  public static ShopSearchFactory create(HomeDeliveryModule module, i.a.a<CartRepository> repositoryProvider, i.a.a<h.a.y.b> scheduleProvider) {
    return new ShopSearchFactory(module, repositoryProvider, scheduleProvider);
  }

  /**
   * The module receives the repository and then h.a.y.b. Neither is created here, so their
   * lifetimes follow the providers given to create().
   */
  public static SearchViewModelFactory provideViewModelFactory(HomeDeliveryModule module, CartRepository repository, h.a.y.b scheduler) {
    SearchViewModelFactory searchViewModelFactory = module.provideViewModelFactory(repository, scheduler);
    b.c(searchViewModelFactory, "Cannot return null from a non-@Nullable @Provides method");
    return searchViewModelFactory;
  }
}
