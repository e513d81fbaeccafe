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
 * names do not follow the types: sessionStoreProvider yields AddressRepository and storeProvider
 * yields AuthService.
 */
public final class SettingsStoreProvider implements Provider<StoreRemoteSource> {
  private final AppModule module;

  private final Provider<StoreApi> profileRepositoryProvider;

  private final Provider<AddressRepository> sessionStoreProvider;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<AuthService> storeProvider;

  private final Provider<Gson> gsonProvider;

  public SettingsStoreProvider(AppModule module, Provider<StoreApi> profileRepositoryProvider,
      Provider<AddressRepository> sessionStoreProvider, Provider<SharedPreferences> prefsProvider,
      Provider<AuthService> storeProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.prefsProvider = prefsProvider;
    this.storeProvider = storeProvider;
    this.gsonProvider = gsonProvider;
  }

  public static SettingsStoreProvider create(AppModule module,
      Provider<StoreApi> profileRepositoryProvider,
      Provider<AddressRepository> sessionStoreProvider, Provider<SharedPreferences> prefsProvider,
      Provider<AuthService> storeProvider, Provider<Gson> gsonProvider) {
    return new SettingsStoreProvider(module, profileRepositoryProvider, sessionStoreProvider, prefsProvider, storeProvider, gsonProvider);
  }

  public static StoreRemoteSource provideRemoteStoreSource(AppModule instance,
      StoreApi profileRepository, AddressRepository settingsStore, SharedPreferences prefs,
      AuthService authService, Gson gson) {
    return Preconditions.checkNotNull(instance.provideRemoteStoreSource(profileRepository, settingsStore, prefs, authService, gson), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StoreRemoteSource get() {
    // All five inputs are fetched on each call, in the module's parameter order. Each input has a
    // distinct type, so a reordering would fail to compile rather than mix up values. A null
    // result throws NullPointerException.
    return provideRemoteStoreSource(module, profileRepositoryProvider.get(), sessionStoreProvider.get(), prefsProvider.get(), storeProvider.get(), gsonProvider.get());
  }
}
