/*
 * Builds a RemoteSource from seven resolved values: a Context, an android Geocoder, Gson,
 * SharedPreferences, an AuthService, a LocationApi and a RemoteApi. Creating the factory resolves
 * nothing; get() calls every provider and feeds the results, in parameter order, to
 * DataModule.provideRemoteSource via provideManager. AuthService and RemoteApi can each be made
 * from a Retrofit by ServiceFactory and DataSourceFactory when those are the providers passed in.
 */
package app.data.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Geocoder;

import com.google.gson.Gson;
import com.symelor.data.auth.api.AuthService;
import com.symelor.data.location.api.LocationApi;
import com.symelor.data.remote.api.RemoteApi;

import app.data.repository2.RemoteSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerFactory implements Provider<RemoteSource> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Geocoder> geocoderProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<LocationApi> locationApiProvider;

  private final Provider<RemoteApi> remoteApiProvider;

  /**
   * The arguments are stored as given without null checks; a null provider only fails later, when
   * get() dereferences it.
   */
  public ManagerFactory(DataModule module, Provider<Context> contextProvider,
      Provider<Geocoder> geocoderProvider, Provider<Gson> gsonProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<AuthService> authServiceProvider,
      Provider<LocationApi> locationApiProvider, Provider<RemoteApi> remoteApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.geocoderProvider = geocoderProvider;
    this.gsonProvider = gsonProvider;
    this.preferencesProvider = preferencesProvider;
    this.authServiceProvider = authServiceProvider;
    this.locationApiProvider = locationApiProvider;
    this.remoteApiProvider = remoteApiProvider;
  }

  public static ManagerFactory create(DataModule module, Provider<Context> contextProvider,
      Provider<Geocoder> geocoderProvider, Provider<Gson> gsonProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<AuthService> authServiceProvider,
      Provider<LocationApi> locationApiProvider, Provider<RemoteApi> remoteApiProvider) {
    return new ManagerFactory(module, contextProvider, geocoderProvider, gsonProvider, preferencesProvider, authServiceProvider, locationApiProvider, remoteApiProvider);
  }

  public static RemoteSource provideManager(DataModule instance, Context context, Geocoder geocoder,
      Gson gson, SharedPreferences preferences, AuthService authService, LocationApi locationApi,
      RemoteApi remoteApi) {
    // A null RemoteSource from provideRemoteSource raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRemoteSource(context, geocoder, gson, preferences, authService, locationApi, remoteApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RemoteSource get() {
    // All seven lookups and the module call repeat on every invocation; the first provider that
    // throws stops the chain before provideRemoteSource runs.
    return provideManager(module, contextProvider.get(), geocoderProvider.get(), gsonProvider.get(), preferencesProvider.get(), authServiceProvider.get(), locationApiProvider.get(), remoteApiProvider.get());
  }
}
