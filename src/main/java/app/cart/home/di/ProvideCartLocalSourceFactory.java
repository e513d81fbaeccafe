/*
 * Supplies a RemoteCartDataSource by fetching preferences, the api and Gson from their providers
 * and passing them to HomeModule.provideRemoteDataSource, rejecting a null result.
 */
package app.cart.home.di;

import android.content.SharedPreferences;

import app.cart.repository.RemoteCartDataSource;
import com.google.gson.Gson;
import com.symelor.data.api.HomeDeliveryApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideCartLocalSourceFactory implements Provider<RemoteCartDataSource> {
  private final HomeModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<HomeDeliveryApi>  apiProvider;

  private final Provider<Gson> gsonProvider;

  public ProvideCartLocalSourceFactory(HomeModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<HomeDeliveryApi> apiProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  public static ProvideCartLocalSourceFactory create(HomeModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<HomeDeliveryApi>  apiProvider,
      Provider<Gson> gsonProvider) {
    return new ProvideCartLocalSourceFactory(module, preferencesProvider, apiProvider, gsonProvider);
  }

  /**
   * Static, so the same construction can run without a factory instance; a null from the module
   * throws NullPointerException with this message.
   */
  public static RemoteCartDataSource provideCartLocalSource(HomeModule module, SharedPreferences preferences,
      HomeDeliveryApi  api, Gson gson) {
    return Preconditions.checkNotNull(module.provideRemoteDataSource(preferences, api, gson), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RemoteCartDataSource get() {
    // Providers are read in argument order on every call. This class caches nothing, so repeated
    // calls build new sources unless the caller wraps it, as HomeComponent does with DoubleCheck.
    return provideCartLocalSource(module, preferencesProvider.get(),  apiProvider.get(), gsonProvider.get());
  }
}
