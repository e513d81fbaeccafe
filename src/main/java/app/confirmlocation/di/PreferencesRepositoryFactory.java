package app.confirmlocation.di;

import android.content.SharedPreferences;
import android.location.Geocoder;

import com.google.gson.Gson;

import com.symelor.data.location.api.LocationApi;

import app.address.signup.AddressRemoteSource;

/**
 * Despite its name, this factory produces an AddressRemoteSource, through the module's
 * provideRemoteSource.
 */
public final class PreferencesRepositoryFactory implements i.a.a {
  private final ConfirmLocationModule module;
  private final i.a.a<Geocoder> geocoderProvider;
  private final i.a.a<Gson> gsonProvider;
  private final i.a.a<SharedPreferences> preferencesProvider;
  private final i.a.a<LocationApi> dataSourceProvider;

  /**
   * Providers are stored as given. A null provider goes unnoticed until get() dereferences it.
   */
  public PreferencesRepositoryFactory(ConfirmLocationModule module,
                                      i.a.a<Geocoder> geocoderProvider,
                                      i.a.a<Gson> gsonProvider,
                                      i.a.a<SharedPreferences> preferencesProvider,
                                      i.a.a<LocationApi> dataSourceProvider) {
    this.module = module;
    this.geocoderProvider = geocoderProvider;
    this.gsonProvider = gsonProvider;
    this.preferencesProvider = preferencesProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static PreferencesRepositoryFactory create(ConfirmLocationModule module,
                                                    i.a.a<Geocoder> geocoderProvider,
                                                    i.a.a<Gson> gsonProvider,
                                                    i.a.a<SharedPreferences> preferencesProvider,
                                                    i.a.a<LocationApi> dataSourceProvider) {
    return new PreferencesRepositoryFactory(module, geocoderProvider, gsonProvider,
        preferencesProvider, dataSourceProvider);
  }

  /**
   * The four inputs are distinct types, so a swapped argument fails to compile rather than
   * miswiring silently.
   */
  public static AddressRemoteSource providePreferencesRepository(ConfirmLocationModule instance,
                                                                           Geocoder geocoder,
                                                                           Gson gson,
                                                                           SharedPreferences preferences,
                                                                           LocationApi dataSource) {
    AddressRemoteSource repository = instance.provideRemoteSource(geocoder, gson, preferences, dataSource);
    f.a.b.c(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }

  @Override
  public AddressRemoteSource get() {
    // All four dependencies are resolved on every call, in this order: geocoder, gson,
    // preferences, dataSource. The first provider that throws stops the call before the module
    // builds anything.
    return providePreferencesRepository(module, geocoderProvider.get(), gsonProvider.get(),
        preferencesProvider.get(), dataSourceProvider.get());
  }
}
