/*
 * Adapts HomeDeliveryModule.provideWebService into a Provider. Each get() fetches a Retrofit and
 * returns the HomeDeliveryApi the module builds from it, throwing NullPointerException on a null
 * result.
 */
package app.shop.di2;

import com.symelor.data.api.HomeDeliveryApi;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Despite the name, this class caches nothing itself. It turns the Retrofit from
 * AppDependencies.getRetrofit() into a HomeDeliveryApi via module.provideWebService.
 */
public final class ShopCacheFactory implements javax.inject.Provider<HomeDeliveryApi> {
  private final HomeDeliveryModule module;

  private final javax.inject.Provider<Retrofit> apiServiceProvider;


  public ShopCacheFactory(HomeDeliveryModule module, javax.inject.Provider<Retrofit> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }


  /**
   * Calls the module again on every call. DaggerShopComponent's DoubleCheck wrapper is what keeps
   * one HomeDeliveryApi per component.
   */
  @Override
  public HomeDeliveryApi get() {
    return provideWebService(this.module, this.apiServiceProvider.get());
  }

  /**
   * Stores the provider only; no Retrofit is requested until get().
   */
  public static ShopCacheFactory create(HomeDeliveryModule module, javax.inject.Provider<Retrofit> apiServiceProvider) {
    return new ShopCacheFactory(module, apiServiceProvider);
  }

  public static HomeDeliveryApi provideWebService(HomeDeliveryModule module, Retrofit apiService) {
    HomeDeliveryApi homeDeliveryApi = module.provideWebService(apiService);
    Preconditions.checkNotNull(homeDeliveryApi, "Cannot return null from a non-@Nullable @Provides method");
    return homeDeliveryApi;
  }
}
