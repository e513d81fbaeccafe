/*
 * Dagger factory for ReferralApi: get() takes a Retrofit from its provider and passes it, with the
 * stored AppModule, to the static provideReferralApi, which calls the module and rejects a null
 * result.
 */
package ixretro.symelor.com.android.ixretro.di;

import com.symelor.data.remote.ReferralApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * apiServiceProvider is resolved on each get() and handed to AppModule.provideReferralApi.
 */
public final class ReferralModule implements Provider<ReferralApi> {
  private final AppModule appModule;

  private final Provider<Retrofit> apiServiceProvider;

  public ReferralModule(AppModule appModule, Provider<Retrofit> apiServiceProvider) {
    this.appModule = appModule;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static ReferralModule create(AppModule appModule, Provider<Retrofit> apiServiceProvider) {
    return new ReferralModule(appModule, apiServiceProvider);
  }

  /**
   * Works without a factory instance; a null from AppModule.provideReferralApi throws
   * NullPointerException with the message below, so no null ReferralApi enters the graph.
   */
  public static ReferralApi provideReferralApi(AppModule instance, Retrofit apiService) {
    ReferralApi api = instance.provideReferralApi(apiService);
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }

  @Override
  public ReferralApi get() {
    return provideReferralApi(appModule, apiServiceProvider.get());
  }
}
