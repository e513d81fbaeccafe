/*
 * Assembles an AddressRemoteSource from four inputs by passing them to the module's
 * provideRemoteSource: a Geocoder, a Gson, SharedPreferences and the LocationApi. The providers
 * are stored at construction and read only when get runs, so nothing is built while ComponentImpl
 * wires its fields. The static providePreferencesRepository holds both the module call and the
 * null check, so it can be used without a factory instance.
 */
package app.confirmlocation.di;

import android.content.SharedPreferences;
import android.location.Geocoder;

import com.google.gson.Gson;

import com.symelor.data.location.api.LocationApi;

import app.address.signup.AddressRemoteSource;

public final class PreferencesRepositoryFactory implements javax.inject.Provider {
  private final ConfirmLocationModule module;
  private final javax.inject.Provider<Geocoder> geocoderProvider;
  private final javax.inject.Provider<Gson> gsonProvider;
  private final javax.inject.Provider<SharedPreferences> preferencesProvider;
  /**
   * Holds the LocationApi supplier, and ComponentImpl passes its memoized locationApiProvider
   * here.
   */
  private final javax.inject.Provider<LocationApi> dataSourceProvider;

  public PreferencesRepositoryFactory(ConfirmLocationModule module,
                                      javax.inject.Provider<Geocoder> geocoderProvider,
                                      javax.inject.Provider<Gson> gsonProvider,
                                      javax.inject.Provider<SharedPreferences> preferencesProvider,
                                      javax.inject.Provider<LocationApi> dataSourceProvider) {
    this.module = module;
    this.geocoderProvider = geocoderProvider;
    this.gsonProvider = gsonProvider;
    this.preferencesProvider = preferencesProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static PreferencesRepositoryFactory create(ConfirmLocationModule module,
                                                    javax.inject.Provider<Geocoder> geocoderProvider,
                                                    javax.inject.Provider<Gson> gsonProvider,
                                                    javax.inject.Provider<SharedPreferences> preferencesProvider,
                                                    javax.inject.Provider<LocationApi> dataSourceProvider) {
    return new PreferencesRepositoryFactory(module, geocoderProvider, gsonProvider,
        preferencesProvider, dataSourceProvider);
  }

  public static AddressRemoteSource providePreferencesRepository(ConfirmLocationModule instance,
                                                                           Geocoder geocoder,
                                                                           Gson gson,
                                                                           SharedPreferences preferences,
                                                                           LocationApi dataSource) {
    AddressRemoteSource repository = instance.provideRemoteSource(geocoder, gson, preferences, dataSource);
    // A null from provideRemoteSource becomes a NullPointerException with this message instead of
    // reaching UseCaseFactory.
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }

  @Override
  public AddressRemoteSource get() {
    // Java evaluates these arguments left to right: Geocoder, Gson, preferences, then LocationApi.
    // So in ComponentImpl a first call builds the Geocoder before Retrofit is requested. An
    // exception from an earlier provider stops the later ones from being asked.
    return providePreferencesRepository(module, geocoderProvider.get(), gsonProvider.get(),
        preferencesProvider.get(), dataSourceProvider.get());
  }
}
