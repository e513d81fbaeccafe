package app.core.deps;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the OkHttpClient without the header interceptor, built from the pool and cache resolved when get()
 * runs.
 */
public final class ImageClientFactory implements Provider<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<ConnectionPool> accountProvider;

  private final Provider<Cache> storeProvider;

  public ImageClientFactory(NetworkModule module, Provider<ConnectionPool> accountProvider, Provider<Cache> storeProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.storeProvider = storeProvider;
  }

  public static ImageClientFactory create(NetworkModule module, Provider<ConnectionPool> accountProvider, Provider<Cache> storeProvider) {
    return new ImageClientFactory(module, accountProvider, storeProvider);
  }

  /**
   * Throws NullPointerException if createOkHttpClientNoAuth returns null.
   */
  public static OkHttpClient provideImageClient(NetworkModule instance, ConnectionPool account, Cache store) {
    return Preconditions.checkNotNull(instance.createOkHttpClientNoAuth(account, store), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient get() {
    return provideImageClient(module, accountProvider.get(), storeProvider.get());
  }
}
