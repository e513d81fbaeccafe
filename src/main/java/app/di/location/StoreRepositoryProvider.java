package app.di.location;

import android.content.SharedPreferences;

import app.store.details.presenter.DetailsLocalSource;
import com.symelor.core.utils.PreferenceChangeNotifier;
import com.symelor.data.address.ShortAddressLocalSource;
import com.symelor.data.cart.AddressRepository;
import com.symelor.data.repository.MemberRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies DetailsLocalSource from seven providers. Two have type SharedPreferences, so swapping
 * their order still compiles but passes the wrong value. In the component both are the same
 * provider.
 */
public final class StoreRepositoryProvider implements Provider<DetailsLocalSource> {
  private final StoreDetailsModule module;

  private final Provider<ShortAddressLocalSource> storeLocalSourceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<PreferenceChangeNotifier> utilsProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public StoreRepositoryProvider(StoreDetailsModule module,
      Provider<ShortAddressLocalSource> storeLocalSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<PreferenceChangeNotifier> utilsProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.storeLocalSourceProvider = storeLocalSourceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.utilsProvider = utilsProvider;
    this.schedulerProvider = schedulerProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DetailsLocalSource get() {
    // Argument order must match provideStoreRepository. memberRepositoryProvider goes to
    // storeRemoteSource and addressRepositoryProvider to remoteSource, whatever the names suggest.
    // Every provider is resolved on each call.
    return provideStoreRepository(module, storeLocalSourceProvider.get(), sharedPreferencesProvider.get(), addressRepositoryProvider.get(), utilsProvider.get(), schedulerProvider.get(), memberRepositoryProvider.get(), preferencesProvider.get());
  }

  public static StoreRepositoryProvider create(StoreDetailsModule module,
      Provider<ShortAddressLocalSource> storeLocalSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<PreferenceChangeNotifier> utilsProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new StoreRepositoryProvider(module, storeLocalSourceProvider, sharedPreferencesProvider, addressRepositoryProvider, utilsProvider, schedulerProvider, memberRepositoryProvider, preferencesProvider);
  }

  public static DetailsLocalSource provideStoreRepository(StoreDetailsModule instance,
      ShortAddressLocalSource storeLocalSource, SharedPreferences sharedPreferences,
      AddressRepository remoteSource, PreferenceChangeNotifier utils, io.reactivex.disposables.CompositeDisposable schedulerProvider,
      MemberRepository storeRemoteSource, SharedPreferences preferences) {
    // A null from provideLocalSource throws NullPointerException. The module receives the
    // arguments in the same order as this method.
    return Preconditions.checkNotNull(instance.provideLocalSource(storeLocalSource, sharedPreferences, remoteSource, utils, schedulerProvider, storeRemoteSource, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
