package ixretro.symelor.com.android.ixretro.di;

import com.symelor.data.feedback.api.FeedbackApi;

/**
 * apiServiceProvider is resolved on each get(), and the result is then handed to
 * AppModule.provideApiService.
 */
public final class ApiModule implements i.a.a {
  private final AppModule appModule;

  private final i.a.a<o.l_2> apiServiceProvider;

  public ApiModule(AppModule appModule, i.a.a<o.l_2> apiServiceProvider) {
    this.appModule = appModule;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static ApiModule create(AppModule appModule, i.a.a<o.l_2> apiServiceProvider) {
    return new ApiModule(appModule, apiServiceProvider);
  }

  /**
   * Static form for a caller that already holds the o.l_2 value.
   */
  public static FeedbackApi provideApiService(AppModule instance, o.l_2 apiService) {
    FeedbackApi feedbackApi = instance.provideApiService(apiService);
    f.a.b.c(feedbackApi, "Cannot return null from a non-@Nullable @Provides method");
    return feedbackApi;
  }

  @Override
  public FeedbackApi get() {
    return provideApiService(appModule, apiServiceProvider.get());
  }
}
