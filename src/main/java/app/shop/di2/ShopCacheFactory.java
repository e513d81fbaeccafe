package app.shop.di2;

import com.symelor.data.api.HomeDeliveryApi;
import f.a.b;
import o.l_2;

/**
 * Despite the name, this class caches nothing itself. It turns the l_2 from
 * AppDependencies.getRetrofit() into a HomeDeliveryApi via module.provideWebService.
 */
public final class ShopCacheFactory implements i.a.a<HomeDeliveryApi> {
  private final HomeDeliveryModule module;

  private final i.a.a<l_2> apiServiceProvider;


  public ShopCacheFactory(HomeDeliveryModule module, i.a.a<l_2> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }


  @Override
  public HomeDeliveryApi get() {
    return provideWebService(this.module, this.apiServiceProvider.get());
  }

  public static ShopCacheFactory create(HomeDeliveryModule module, i.a.a<l_2> apiServiceProvider) {
    return new ShopCacheFactory(module, apiServiceProvider);
  }

  public static HomeDeliveryApi provideWebService(HomeDeliveryModule module, l_2 apiService) {
    HomeDeliveryApi homeDeliveryApi = module.provideWebService(apiService);
    b.c(homeDeliveryApi, "Cannot return null from a non-@Nullable @Provides method");
    return homeDeliveryApi;
  }
}
