package app.core.deps;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies Retrofit, built by the module from the converter, call adapter and client resolved when
 * get() runs.
 */
public final class RetrofitFactory implements Provider<Retrofit> {
  private final NetworkModule module;

  private final Provider<GsonConverterFactory> apiProvider;

  private final Provider<RxJava2CallAdapterFactory> cacheProvider;

  private final Provider<OkHttpClient> userSessionProvider;

  public RetrofitFactory(NetworkModule module, Provider<GsonConverterFactory> apiProvider, Provider<RxJava2CallAdapterFactory> cacheProvider, Provider<OkHttpClient> userSessionProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static RetrofitFactory create(NetworkModule module, Provider<GsonConverterFactory> apiProvider, Provider<RxJava2CallAdapterFactory> cacheProvider, Provider<OkHttpClient> userSessionProvider) {
    return new RetrofitFactory(module, apiProvider, cacheProvider, userSessionProvider);
  }

  /**
   * Throws NullPointerException if createRetrofit returns null.
   */
  public static Retrofit provideRetrofit(NetworkModule instance, GsonConverterFactory api, RxJava2CallAdapterFactory cache, OkHttpClient userSession) {
    return Preconditions.checkNotNull(instance.createRetrofit(api, cache, userSession), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, apiProvider.get(), cacheProvider.get(), userSessionProvider.get());
  }
}
