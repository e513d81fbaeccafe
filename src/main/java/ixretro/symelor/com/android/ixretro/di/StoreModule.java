/*
 * Dagger factory for StoreApi: get() takes a Retrofit from its provider and passes it, with the
 * stored AppModule, to the static provideStoreApi, which calls the module and rejects a null
 * result.
 */
package ixretro.symelor.com.android.ixretro.di;

import com.symelor.data.store.api.StoreApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * apiServiceProvider is resolved on each get() and handed to AppModule.provideStoreApi.
 */
public final class StoreModule implements Provider<StoreApi> {
  private final AppModule appModule;

  private final Provider<Retrofit> apiServiceProvider;

  public StoreModule(AppModule appModule, Provider<Retrofit> apiServiceProvider) {
    this.appModule = appModule;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static StoreModule create(AppModule appModule, Provider<Retrofit> apiServiceProvider) {
    return new StoreModule(appModule, apiServiceProvider);
  }

  /**
   * Works without a factory instance; a null from AppModule.provideStoreApi throws
   * NullPointerException with the message below, so no null StoreApi enters the graph.
   */
  public static StoreApi provideStoreApi(AppModule instance, Retrofit apiService) {
    StoreApi api = instance.provideStoreApi(apiService);
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }

  @Override
  public StoreApi get() {
    return provideStoreApi(appModule, apiServiceProvider.get());
  }
}
