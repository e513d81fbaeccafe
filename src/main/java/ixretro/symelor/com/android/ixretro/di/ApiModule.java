/*
 * Produces the FeedbackApi that AppModule builds from a Retrofit instance. get pulls Retrofit from
 * apiServiceProvider at call time, and in the component that value comes from
 * AppDependencies.getRetrofit; it then delegates to provideApiService.
 */
package ixretro.symelor.com.android.ixretro.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

import com.symelor.data.feedback.api.FeedbackApi;

public final class ApiModule implements Provider<FeedbackApi> {
  private final AppModule appModule;

  private final Provider<Retrofit> apiServiceProvider;

  public ApiModule(AppModule appModule, Provider<Retrofit> apiServiceProvider) {
    this.appModule = appModule;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static ApiModule create(AppModule appModule, Provider<Retrofit> apiServiceProvider) {
    return new ApiModule(appModule, apiServiceProvider);
  }

  /**
   * Static form for a caller that already holds the Retrofit value.
   */
  public static FeedbackApi provideApiService(AppModule instance, Retrofit apiService) {
    FeedbackApi feedbackApi = instance.provideApiService(apiService);
    // A null from AppModule fails here with a NullPointerException and is never handed on to a
    // caller or cached.
    Preconditions.checkNotNull(feedbackApi, "Cannot return null from a non-@Nullable @Provides method");
    return feedbackApi;
  }

  @Override
  public FeedbackApi get() {
    return provideApiService(appModule, apiServiceProvider.get());
  }
}
