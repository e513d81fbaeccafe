package ixretro.symelor.com.android.ixretro.di;

import com.symelor.data.api.HomeDeliveryApi;

/**
 * apiServiceProvider is resolved on each get() and handed to AppModule.provideNetworkUtils.
 */
public final class NetworkModule implements i.a.a {
  private final AppModule appModule;

  private final i.a.a<o.l_2> apiServiceProvider;

  public NetworkModule(AppModule appModule, i.a.a<o.l_2> apiServiceProvider) {
    this.appModule = appModule;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static NetworkModule create(AppModule appModule, i.a.a<o.l_2> apiServiceProvider) {
    return new NetworkModule(appModule, apiServiceProvider);
  }

  /**
   * Static form for a caller that already holds the o.l_2 value.
   */
  public static HomeDeliveryApi provideNetworkUtils(AppModule instance, o.l_2 apiService) {
    HomeDeliveryApi homeDeliveryApi = instance.provideNetworkUtils(apiService);
    f.a.b.c(homeDeliveryApi, "Cannot return null from a non-@Nullable @Provides method");
    return homeDeliveryApi;
  }

  @Override
  public HomeDeliveryApi get() {
    return provideNetworkUtils(appModule, apiServiceProvider.get());
  }
}
