/*
 * Supplies the StoreRemoteSource that DaggerHomeComponent caches and passes to
 * HomeViewModelProvider. The constructor and create only store the module and the input providers.
 * get() resolves all of them and hands them to the static provideRemoteStoreSource, which throws
 * NullPointerException if the module returns null. In the component, StoreApi, AddressRepository
 * and AuthService come from cached bindings, while preferences and Gson are read from
 * AppDependencies when this binding is first built.
 */
package app.di4;

import android.content.SharedPreferences;
import app.home.stores.StoreRemoteSource;
import com.google.gson.Gson;
import com.symelor.data.auth.api.AuthService;
import com.symelor.data.cart.AddressRepository;
import com.symelor.data.store.api.StoreApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds StoreRemoteSource from five inputs through AppModule.provideRemoteStoreSource. The field
 * names do not follow the types: addressRepositoryProvider yields AddressRepository and authServiceProvider
 * yields AuthService.
 */
public final class SettingsStoreProvider implements Provider<StoreRemoteSource> {
  private final AppModule module;

  private final Provider<StoreApi> storeApiProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<Gson> gsonProvider;

  public SettingsStoreProvider(AppModule module, Provider<StoreApi> storeApiProvider,
      Provider<AddressRepository> addressRepositoryProvider, Provider<SharedPreferences> prefsProvider,
      Provider<AuthService> authServiceProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.storeApiProvider = storeApiProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.authServiceProvider = authServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  public static SettingsStoreProvider create(AppModule module,
      Provider<StoreApi> storeApiProvider,
      Provider<AddressRepository> addressRepositoryProvider, Provider<SharedPreferences> prefsProvider,
      Provider<AuthService> authServiceProvider, Provider<Gson> gsonProvider) {
    return new SettingsStoreProvider(module, storeApiProvider, addressRepositoryProvider, prefsProvider, authServiceProvider, gsonProvider);
  }

  public static StoreRemoteSource provideRemoteStoreSource(AppModule instance,
      StoreApi storeApi, AddressRepository addressRepository, SharedPreferences prefs,
      AuthService authService, Gson gson) {
    // The arguments mirror the module method's order, with preferences placed between
    // AddressRepository and AuthService.
    return Preconditions.checkNotNull(instance.provideRemoteStoreSource(storeApi, addressRepository, prefs, authService, gson), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StoreRemoteSource get() {
    // Inputs resolve in argument order: StoreApi, AddressRepository, preferences, AuthService,
    // Gson. The first get() in the component therefore reads Retrofit once for StoreApi and again
    // for AuthService, because they are separate cached bindings.
    return provideRemoteStoreSource(module, storeApiProvider.get(), addressRepositoryProvider.get(), prefsProvider.get(), authServiceProvider.get(), gsonProvider.get());
  }
}
