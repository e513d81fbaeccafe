/*
 * Produces the HomeDeliveryApi that AppModule.provideNetworkUtils builds from Retrofit. get
 * obtains Retrofit from apiServiceProvider each time and delegates to the static method. The
 * component caches the result and hands it on, as cacheDataSourceProvider, to the provider behind
 * repositoryProvider.
 */
package ixretro.symelor.com.android.ixretro.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

import com.symelor.data.api.HomeDeliveryApi;

public final class NetworkModule implements Provider<HomeDeliveryApi> {
  private final AppModule appModule;

  private final Provider<Retrofit> apiServiceProvider;

  public NetworkModule(AppModule appModule, Provider<Retrofit> apiServiceProvider) {
    this.appModule = appModule;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static NetworkModule create(AppModule appModule, Provider<Retrofit> apiServiceProvider) {
    return new NetworkModule(appModule, apiServiceProvider);
  }

  /**
   * Static form for a caller that already holds the Retrofit value.
   */
  public static HomeDeliveryApi provideNetworkUtils(AppModule instance, Retrofit apiService) {
    HomeDeliveryApi homeDeliveryApi = instance.provideNetworkUtils(apiService);
    // A null from AppModule stops here with a NullPointerException carrying the message shown, so
    // no caller is handed null.
    Preconditions.checkNotNull(homeDeliveryApi, "Cannot return null from a non-@Nullable @Provides method");
    return homeDeliveryApi;
  }

  @Override
  public HomeDeliveryApi get() {
    return provideNetworkUtils(appModule, apiServiceProvider.get());
  }
}
