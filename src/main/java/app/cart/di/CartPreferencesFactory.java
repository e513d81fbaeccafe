/*
 * Supplies the CartRemoteDataSource binding: get() resolves SharedPreferences, HomeDeliveryApi and
 * Gson from their providers on every call and passes them to the module's provideRemoteDataSource.
 * Nothing is cached here; the component wraps this factory in DoubleCheck to keep one instance.
 */
package app.cart.di;

import android.content.SharedPreferences;

import app.product.repository.CartRemoteDataSource;

import com.google.gson.Gson;

import com.symelor.data.api.HomeDeliveryApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartPreferencesFactory implements Provider<CartRemoteDataSource> {
  private final CreateCustomProductModule module;

  private final Provider<SharedPreferences> preferences;

  private final Provider<HomeDeliveryApi> api;

  private final Provider<Gson> gson;

  public CartPreferencesFactory(CreateCustomProductModule module,
      Provider<SharedPreferences> preferences, Provider<HomeDeliveryApi> api,
      Provider<Gson> gson) {
    this.module = module;
    this.preferences = preferences;
    this.api = api;
    this.gson = gson;
  }

  public static CartPreferencesFactory create(CreateCustomProductModule module,
      Provider<SharedPreferences> preferences, Provider<HomeDeliveryApi> api,
      Provider<Gson> gson) {
    return new CartPreferencesFactory(module, preferences, api, gson);
  }

  public static CartRemoteDataSource provideCartPreferences(CreateCustomProductModule instance,
      SharedPreferences preferences, HomeDeliveryApi api, Gson gson) {
    // A null from the module becomes a NullPointerException with this message, instead of reaching
    // dependents such as the repository.
    return Preconditions.checkNotNull(instance.provideRemoteDataSource(preferences, api, gson), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CartRemoteDataSource get() {
    // In the component, the first call here also builds HomeDeliveryApi from Retrofit, since the
    // api provider is cached lazily.
    return provideCartPreferences(module, preferences.get(), api.get(), gson.get());
  }
}
