/*
 * Turns NetworkModule.createOkHttpClientNoAuth into a javax.inject Provider. Each get first asks
 * the pool provider, then the cache provider, and passes both with the module to the static
 * provideImageClient, which rejects a null client. create and the constructor build the same
 * object. Callers that already hold a pool and a cache can use provideImageClient directly.
 */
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

  private final Provider<ConnectionPool> connectionPoolProvider;

  private final Provider<Cache> cacheProvider;

  public ImageClientFactory(NetworkModule module, Provider<ConnectionPool> connectionPoolProvider, Provider<Cache> cacheProvider) {
    this.module = module;
    this.connectionPoolProvider = connectionPoolProvider;
    this.cacheProvider = cacheProvider;
  }

  public static ImageClientFactory create(NetworkModule module, Provider<ConnectionPool> connectionPoolProvider, Provider<Cache> cacheProvider) {
    return new ImageClientFactory(module, connectionPoolProvider, cacheProvider);
  }

  /**
   * Throws NullPointerException if createOkHttpClientNoAuth returns null.
   */
  public static OkHttpClient provideImageClient(NetworkModule instance, ConnectionPool connectionPool, Cache cache) {
    // Any null check on connectionPool or cache lies with createOkHttpClientNoAuth; only the
    // returned client is checked here.
    return Preconditions.checkNotNull(instance.createOkHttpClientNoAuth(connectionPool, cache), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient get() {
    // No caching: if a single shared client is wanted, it has to come from a caching provider
    // wrapped around this one.
    return provideImageClient(module, connectionPoolProvider.get(), cacheProvider.get());
  }
}
