package app.shop.di2;

import android.content.Context;
import android.content.SharedPreferences;

import app.network.SchedulerProvider;
import app.cart.data8.CartLocalDataSource;
import app.cart.data8.CartRepository;
import app.cart.data8.RemoteDataSource;
import f.a.b;

/**
 * Builds CartRepository, the widest node in the shop graph. It takes Context, preferences, both
 * cart data sources, a SchedulerProvider and the shared h.a.y.b.
 */
public final class ShopRepositoryFactory implements i.a.a<CartRepository> {
  private final HomeDeliveryModule module;

  private final i.a.a<Context> contextProvider;

  private final i.a.a<SharedPreferences> preferencesProvider;

  private final i.a.a<CartLocalDataSource> cartLocalDataSourceProvider;

  private final i.a.a<RemoteDataSource> remoteDataSourceProvider;

  /**
   * Distinct from schedulerProvider below: this yields SchedulerProvider, while that one yields
   * h.a.y.b.
   */
  private final i.a.a<SchedulerProvider> schedulerSourceProvider;

  private final i.a.a<h.a.y.b> schedulerProvider;

  public ShopRepositoryFactory(HomeDeliveryModule module, i.a.a<Context> contextProvider, i.a.a<SharedPreferences> preferencesProvider, i.a.a<CartLocalDataSource> cartLocalDataSourceProvider, i.a.a<RemoteDataSource> remoteDataSourceProvider, i.a.a<SchedulerProvider> schedulerSourceProvider, i.a.a<h.a.y.b> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.cartLocalDataSourceProvider = cartLocalDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.schedulerSourceProvider = schedulerSourceProvider;
    this.schedulerProvider = schedulerProvider;
  }


  @Override
  public CartRepository get() {
    // Seven providers are pulled per call. The two data sources pull their own dependencies in
    // turn, so one get() can request preferences more than once.
    return provideRepository(this.module, this.contextProvider.get(), this.preferencesProvider.get(), this.cartLocalDataSourceProvider.get(), this.remoteDataSourceProvider.get(), this.schedulerSourceProvider.get(), this.schedulerProvider.get());
  }

  public static ShopRepositoryFactory create(HomeDeliveryModule module, i.a.a<Context> contextProvider, i.a.a<SharedPreferences> preferencesProvider, i.a.a<CartLocalDataSource> cartLocalDataSourceProvider, i.a.a<RemoteDataSource> remoteDataSourceProvider, i.a.a<SchedulerProvider> schedulerSourceProvider, i.a.a<h.a.y.b> schedulerProvider) {
    return new ShopRepositoryFactory(module, contextProvider, preferencesProvider, cartLocalDataSourceProvider, remoteDataSourceProvider, schedulerSourceProvider, schedulerProvider);
  }

  /**
   * The Context parameter is named application here and is passed first to the module.
   */
  public static CartRepository provideRepository(HomeDeliveryModule module, Context application, SharedPreferences preferences, CartLocalDataSource cartLocalDataSource, RemoteDataSource remoteDataSource, SchedulerProvider schedulerSource, h.a.y.b scheduler) {
    CartRepository cartRepository = module.provideRepository(application, preferences, cartLocalDataSource, remoteDataSource, schedulerSource, scheduler);
    b.c(cartRepository, "Cannot return null from a non-@Nullable @Provides method");
    return cartRepository;
  }
}
