/*
 * Supplies Picasso's OkHttp3Downloader built around an OkHttpClient: get() pulls the client from
 * imageClientProvider and hands it to NetworkModule.createOkHttp3Downloader via provideClient. The
 * static provideClient takes a ready client, so it can be called without a provider.
 */
package app.core.deps;

import com.squareup.picasso.OkHttp3Downloader;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ClientFactory implements Provider<OkHttp3Downloader> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> imageClientProvider;

  public ClientFactory(NetworkModule module, Provider<OkHttpClient> imageClientProvider) {
    this.module = module;
    this.imageClientProvider = imageClientProvider;
  }

  public static ClientFactory create(NetworkModule module, Provider<OkHttpClient> imageClientProvider) {
    return new ClientFactory(module, imageClientProvider);
  }

  public static OkHttp3Downloader provideClient(NetworkModule instance, OkHttpClient imageClient) {
    // createOkHttp3Downloader must not return null; if it does, checkNotNull throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createOkHttp3Downloader(imageClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttp3Downloader get() {
    // The client provider is resolved again on each call.
    return provideClient(module, imageClientProvider.get());
  }
}
