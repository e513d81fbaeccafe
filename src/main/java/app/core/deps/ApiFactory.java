/*
 * Supplies a Retrofit GsonConverterFactory: get() first resolves a Gson from gsonProvider, then
 * passes it to NetworkModule.createGsonConverterFactory through provideApi. No instance is kept,
 * so each get() asks gsonProvider and the module again.
 */
package app.core.deps;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiFactory implements Provider<GsonConverterFactory> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  public ApiFactory(NetworkModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  public static ApiFactory create(NetworkModule module, Provider<Gson> gsonProvider) {
    return new ApiFactory(module, gsonProvider);
  }

  public static GsonConverterFactory provideApi(NetworkModule instance, Gson gson) {
    // A null result fails here with a NullPointerException rather than reaching callers.
    return Preconditions.checkNotNull(instance.createGsonConverterFactory(gson), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GsonConverterFactory get() {
    return provideApi(module, gsonProvider.get());
  }
}
