/*
 * Builds an OkHttpClient from five resolved dependencies: a Context, an okhttp3.ConnectionPool, an
 * okhttp3.Cache, SharedPreferences and a LocationProvider. The constructor and create only store
 * the module and the providers; nothing is resolved until get(), which calls each provider and
 * passes the results to NetworkModule.createOkHttpClient through provideSession. In
 * DaggerAppComponent this factory receives the same connection pool and cache providers as
 * ImageClientFactory.
 */
package app.core.deps;

import android.content.Context;
import android.content.SharedPreferences;

import com.symelor.core.utils.LocationProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SessionFactory implements Provider<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<okhttp3.ConnectionPool> connectionPoolProvider;

  private final Provider<okhttp3.Cache> cacheProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<LocationProvider> locationProviderProvider;

  public SessionFactory(NetworkModule module, Provider<Context> contextProvider,
      Provider<okhttp3.ConnectionPool> connectionPoolProvider, Provider<okhttp3.Cache> cacheProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<LocationProvider> locationProviderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.connectionPoolProvider = connectionPoolProvider;
    this.cacheProvider = cacheProvider;
    this.preferencesProvider = preferencesProvider;
    this.locationProviderProvider = locationProviderProvider;
  }

  public static SessionFactory create(NetworkModule module, Provider<Context> contextProvider,
      Provider<okhttp3.ConnectionPool> connectionPoolProvider, Provider<okhttp3.Cache> cacheProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<LocationProvider> locationProviderProvider) {
    return new SessionFactory(module, contextProvider, connectionPoolProvider, cacheProvider, preferencesProvider, locationProviderProvider);
  }

  /**
   * provideSession takes already-built values, so a caller can construct a client without any
   * Provider objects.
   */
  public static OkHttpClient provideSession(NetworkModule instance, Context context, okhttp3.ConnectionPool connectionPool,
      okhttp3.Cache cache, SharedPreferences preferences, LocationProvider locationProvider) {
    // A null client from createOkHttpClient raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createOkHttpClient(context, connectionPool, cache, preferences, locationProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient get() {
    // Providers are called left to right before createOkHttpClient runs; if one of them throws,
    // the module is never reached and no client is built.
    return provideSession(module, contextProvider.get(), connectionPoolProvider.get(), cacheProvider.get(), preferencesProvider.get(), locationProviderProvider.get());
  }
}
