package app.core.deps;

import android.content.Context;
import android.content.SharedPreferences;

import com.symelor.core.utils.LocationProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies an OkHttpClient built by the module from five dependencies, all resolved when get()
 * runs.
 */
public final class SessionFactory implements Provider<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<okhttp3.ConnectionPool> accountProvider;

  private final Provider<okhttp3.Cache> apiProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<LocationProvider> utilsProvider;

  public SessionFactory(NetworkModule module, Provider<Context> contextProvider,
      Provider<okhttp3.ConnectionPool> accountProvider, Provider<okhttp3.Cache> apiProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<LocationProvider> utilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
    this.utilsProvider = utilsProvider;
  }

  public static SessionFactory create(NetworkModule module, Provider<Context> contextProvider,
      Provider<okhttp3.ConnectionPool> accountProvider, Provider<okhttp3.Cache> apiProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<LocationProvider> utilsProvider) {
    return new SessionFactory(module, contextProvider, accountProvider, apiProvider, preferencesProvider, utilsProvider);
  }

  /**
   * Arguments go to createOkHttpClient in the order received. Throws NullPointerException if it
   * returns null.
   */
  public static OkHttpClient provideSession(NetworkModule instance, Context context, okhttp3.ConnectionPool account,
      okhttp3.Cache api, SharedPreferences preferences, LocationProvider utils) {
    return Preconditions.checkNotNull(instance.createOkHttpClient(context, account, api, preferences, utils), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient get() {
    // All five providers are asked on each call, left to right. An exception from any of them
    // stops construction before the module is called. This class caches nothing, so reuse depends
    // on a wrapping provider.
    return provideSession(module, contextProvider.get(), accountProvider.get(), apiProvider.get(), preferencesProvider.get(), utilsProvider.get());
  }
}
