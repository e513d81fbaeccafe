package ixretro.symelor.com.android.ixretro.di;

import com.symelor.data.offers.OffersApi;

/**
 * apiServiceProvider is resolved on each get() and handed to AppModule.provideCache.
 */
public final class CacheModule implements i.a.a {
  private final AppModule appModule;

  private final i.a.a<o.l_2> apiServiceProvider;

  public CacheModule(AppModule appModule, i.a.a<o.l_2> apiServiceProvider) {
    this.appModule = appModule;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static CacheModule create(AppModule appModule, i.a.a<o.l_2> apiServiceProvider) {
    return new CacheModule(appModule, apiServiceProvider);
  }

  /**
   * Static form for a caller that already holds the o.l_2 value.
   */
  public static OffersApi provideCache(AppModule instance, o.l_2 apiService) {
    OffersApi offersApi = instance.provideCache(apiService);
    f.a.b.c(offersApi, "Cannot return null from a non-@Nullable @Provides method");
    return offersApi;
  }

  @Override
  public OffersApi get() {
    return provideCache(appModule, apiServiceProvider.get());
  }
}
