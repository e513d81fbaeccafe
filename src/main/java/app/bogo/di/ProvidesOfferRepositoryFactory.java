/*
 * Creates the BogoRemoteSource by handing SharedPreferences, the HomeDeliveryApi and Gson to
 * BogoModule.provideRemoteSource. The three values come from providers given at construction and
 * are fetched on each get, while provideOfferRepository performs the same step on values that are
 * already resolved.
 */
package app.bogo.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.symelor.data.api.HomeDeliveryApi;

import app.bogo.data.BogoRemoteSource;

public final class ProvidesOfferRepositoryFactory implements javax.inject.Provider {
  private final BogoModule module;

  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  /**
   * dataSourceProvider supplies the HomeDeliveryApi that becomes the localDataSource argument. In
   * the component it is the wrapped output of ProvidesLocalDataSourceFactory.
   */
  private final javax.inject.Provider<HomeDeliveryApi> dataSourceProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  public ProvidesOfferRepositoryFactory(
      BogoModule module,
      javax.inject.Provider<SharedPreferences> preferencesProvider,
      javax.inject.Provider<HomeDeliveryApi> dataSourceProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.gsonProvider = gsonProvider;
  }

  public static ProvidesOfferRepositoryFactory create(
      BogoModule module,
      javax.inject.Provider<SharedPreferences> preferencesProvider,
      javax.inject.Provider<HomeDeliveryApi> dataSourceProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new ProvidesOfferRepositoryFactory(module, preferencesProvider, dataSourceProvider, gsonProvider);
  }

  @SuppressWarnings("unchecked")
  public static BogoRemoteSource provideOfferRepository(
      BogoModule module,
      SharedPreferences preferences,
      HomeDeliveryApi localDataSource,
      Gson gson) {
    // The argument order (preferences, API, Gson) must match provideRemoteSource. Swapping the
    // providers in create would not compile, because each provider has a different element type.
    BogoRemoteSource provider =
        module.provideRemoteSource(preferences, localDataSource, gson);
    // A null from provideRemoteSource throws a NullPointerException here.
    dagger.internal.Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  @Override
  public BogoRemoteSource get() {
    // Calls the three providers left to right, so the preferences are read from AppDependencies
    // before the HomeDeliveryApi chain reaches Retrofit.
    return provideOfferRepository(module, preferencesProvider.get(), dataSourceProvider.get(), gsonProvider.get());
  }
}
