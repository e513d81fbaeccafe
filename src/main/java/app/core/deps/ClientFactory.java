package app.core.deps;

import com.squareup.picasso.OkHttp3Downloader;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies OkHttp3Downloader, built by the module around the OkHttpClient resolved when get()
 * runs.
 */
public final class ClientFactory implements Provider<OkHttp3Downloader> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> sessionProvider;

  public ClientFactory(NetworkModule module, Provider<OkHttpClient> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static ClientFactory create(NetworkModule module, Provider<OkHttpClient> sessionProvider) {
    return new ClientFactory(module, sessionProvider);
  }

  /**
   * Throws NullPointerException if createOkHttp3Downloader returns null.
   */
  public static OkHttp3Downloader provideClient(NetworkModule instance, OkHttpClient session) {
    return Preconditions.checkNotNull(instance.createOkHttp3Downloader(session), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttp3Downloader get() {
    // The session provider is resolved again on each call.
    return provideClient(module, sessionProvider.get());
  }
}
