/*
 * Builds the HomeLocalStore from five inputs: shared preferences, a PreferenceChangeNotifier, the
 * AddressRepository, the MemberRepository and a CompositeDisposable. get resolves each provider in
 * constructor order and passes the values to provideRepository, which calls AppModule and refuses
 * a null result. create and the public constructor are equivalent. The component uses create and
 * wraps the result in DoubleCheck, so the HomeLocalStore is built once and shared as
 * viewModelFactoryProvider.
 */
package ixretro.symelor.com.android.ixretro.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;

import android.content.SharedPreferences;

import ixretro.symelor.com.android.ixretro.data.remote.HomeLocalStore;

import com.symelor.core.utils.PreferenceChangeNotifier;
import com.symelor.data.address.AddressRepository;
import com.symelor.data.repository.MemberRepository;

public final class RepositoryModule implements Provider<HomeLocalStore> {
  private final AppModule appModule;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<PreferenceChangeNotifier> networkUtilsProvider;

  private final Provider<AddressRepository> storageProvider;

  private final Provider<MemberRepository> databaseProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public RepositoryModule(AppModule appModule,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PreferenceChangeNotifier> networkUtilsProvider,
      Provider<AddressRepository> storageProvider, Provider<MemberRepository> databaseProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.appModule = appModule;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.storageProvider = storageProvider;
    this.databaseProvider = databaseProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static RepositoryModule create(AppModule appModule,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PreferenceChangeNotifier> networkUtilsProvider,
      Provider<AddressRepository> storageProvider, Provider<MemberRepository> databaseProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new RepositoryModule(appModule, sharedPreferencesProvider, networkUtilsProvider, storageProvider, databaseProvider, compositeDisposableProvider);
  }

  public static HomeLocalStore provideRepository(AppModule instance,
      SharedPreferences sharedPreferences, PreferenceChangeNotifier networkUtils,
      AddressRepository storage, MemberRepository database,
      CompositeDisposable compositeDisposable) {
    HomeLocalStore store = instance.provideRepository(sharedPreferences, networkUtils, storage, database, compositeDisposable);
    Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable @Provides method");
    return store;
  }

  @Override
  public HomeLocalStore get() {
    // In the component, storageProvider and databaseProvider are DoubleCheck-cached, so this
    // receives the same repository instances as any other consumer would. Shared preferences and
    // the notifier come straight from AppDependencies. The CompositeDisposable is the same
    // instance that ViewModelModule and the provider behind cacheProvider receive, so the three
    // share it.
    return provideRepository(appModule, sharedPreferencesProvider.get(), networkUtilsProvider.get(), storageProvider.get(), databaseProvider.get(), compositeDisposableProvider.get());
  }
}
