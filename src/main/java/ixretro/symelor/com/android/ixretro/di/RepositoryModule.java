package ixretro.symelor.com.android.ixretro.di;

import android.content.SharedPreferences;

import ixretro.symelor.com.android.ixretro.data.remote.HomeLocalStore;

import com.symelor.core.utils.PreferenceChangeNotifier;
import com.symelor.data.address.AddressRepository;
import com.symelor.data.repository.MemberRepository;

/**
 * All five inputs are resolved on every get(), in the order they are declared. That order must
 * match the parameters of AppModule.provideRepository.
 */
public final class RepositoryModule implements i.a.a {
  private final AppModule appModule;

  private final i.a.a<SharedPreferences> sharedPreferencesProvider;

  private final i.a.a<PreferenceChangeNotifier> networkUtilsProvider;

  private final i.a.a<AddressRepository> storageProvider;

  private final i.a.a<MemberRepository> databaseProvider;

  private final i.a.a<h.a.y.b> compositeDisposableProvider;

  public RepositoryModule(AppModule appModule,
      i.a.a<SharedPreferences> sharedPreferencesProvider,
      i.a.a<PreferenceChangeNotifier> networkUtilsProvider,
      i.a.a<AddressRepository> storageProvider, i.a.a<MemberRepository> databaseProvider,
      i.a.a<h.a.y.b> compositeDisposableProvider) {
    this.appModule = appModule;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.storageProvider = storageProvider;
    this.databaseProvider = databaseProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static RepositoryModule create(AppModule appModule,
      i.a.a<SharedPreferences> sharedPreferencesProvider,
      i.a.a<PreferenceChangeNotifier> networkUtilsProvider,
      i.a.a<AddressRepository> storageProvider, i.a.a<MemberRepository> databaseProvider,
      i.a.a<h.a.y.b> compositeDisposableProvider) {
    return new RepositoryModule(appModule, sharedPreferencesProvider, networkUtilsProvider, storageProvider, databaseProvider, compositeDisposableProvider);
  }

  /**
   * Static form for callers that already hold the five values.
   */
  public static HomeLocalStore provideRepository(AppModule instance,
      SharedPreferences sharedPreferences, PreferenceChangeNotifier networkUtils,
      AddressRepository storage, MemberRepository database,
      h.a.y.b compositeDisposable) {
    HomeLocalStore store = instance.provideRepository(sharedPreferences, networkUtils, storage, database, compositeDisposable);
    f.a.b.c(store, "Cannot return null from a non-@Nullable @Provides method");
    return store;
  }

  @Override
  public HomeLocalStore get() {
    // Resolves preferences, notifier, storage, database and disposable in that order. Any side
    // effects inside those providers therefore run in that sequence too.
    return provideRepository(appModule, sharedPreferencesProvider.get(), networkUtilsProvider.get(), storageProvider.get(), databaseProvider.get(), compositeDisposableProvider.get());
  }
}
