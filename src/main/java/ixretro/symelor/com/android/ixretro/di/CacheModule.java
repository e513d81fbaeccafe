/*
 * Produces the OffersApi that AppModule.provideCache creates from a Retrofit instance; get
 * resolves Retrofit on each call and delegates to the static method. In the component, the same
 * Retrofit provider feeds this class and four sibling API modules, and DoubleCheck caches each of
 * their results.
 */
package ixretro.symelor.com.android.ixretro.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

import com.symelor.data.offers.OffersApi;

public final class CacheModule implements Provider<OffersApi> {
  private final AppModule appModule;

  private final Provider<Retrofit> apiServiceProvider;

  public CacheModule(AppModule appModule, Provider<Retrofit> apiServiceProvider) {
    this.appModule = appModule;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static CacheModule create(AppModule appModule, Provider<Retrofit> apiServiceProvider) {
    return new CacheModule(appModule, apiServiceProvider);
  }

  /**
   * Static form for a caller that already holds the Retrofit value.
   */
  public static OffersApi provideCache(AppModule instance, Retrofit apiService) {
    OffersApi offersApi = instance.provideCache(apiService);
    // Rejects a null OffersApi at once, so nothing downstream of this method receives null.
    Preconditions.checkNotNull(offersApi, "Cannot return null from a non-@Nullable @Provides method");
    return offersApi;
  }

  @Override
  public OffersApi get() {
    return provideCache(appModule, apiServiceProvider.get());
  }
}
