/*
 * Turns NetworkModule.createRetrofit into a javax.inject Provider of Retrofit. On every call, get
 * resolves the Gson converter factory, the RxJava 2 call adapter factory and the OkHttpClient from
 * their providers, in that order because Java evaluates arguments left to right. It passes them
 * with the module to the static provideRetrofit, which rejects a null result. Nothing is cached,
 * so sharing one Retrofit needs a caching wrapper around this provider.
 */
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

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitFactory(NetworkModule module, Provider<GsonConverterFactory> converterFactoryProvider, Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.converterFactoryProvider = converterFactoryProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static RetrofitFactory create(NetworkModule module, Provider<GsonConverterFactory> converterFactoryProvider, Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitFactory(module, converterFactoryProvider, callAdapterFactoryProvider, okHttpClientProvider);
  }

  /**
   * Throws NullPointerException if createRetrofit returns null.
   */
  public static Retrofit provideRetrofit(NetworkModule instance, GsonConverterFactory converterFactory, RxJava2CallAdapterFactory callAdapterFactory, OkHttpClient okHttpClient) {
    // Only the returned Retrofit is checked; null arguments are left to createRetrofit.
    return Preconditions.checkNotNull(instance.createRetrofit(converterFactory, callAdapterFactory, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit get() {
    // If the client provider is not cached, each get here also builds a new OkHttpClient.
    return provideRetrofit(module, converterFactoryProvider.get(), callAdapterFactoryProvider.get(), okHttpClientProvider.get());
  }
}
