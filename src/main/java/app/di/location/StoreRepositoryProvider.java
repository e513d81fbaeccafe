/*
 * Supplies the DetailsLocalSource that StoreDetailsModule.provideLocalSource builds from seven
 * inputs: a ShortAddressLocalSource, two SharedPreferences, an AddressRepository, a
 * PreferenceChangeNotifier, a CompositeDisposable and a MemberRepository. It holds a Provider for
 * each input, resolves them all in get(), and passes the values to the static
 * provideStoreRepository. That method rejects a null result with a NullPointerException. In
 * DaggerStoreDetailsComponent, both preference slots are fed by the same provider.
 */
package app.di.location;

import android.content.SharedPreferences;

import app.store.details.presenter.DetailsLocalSource;
import com.symelor.core.utils.PreferenceChangeNotifier;
import com.symelor.data.address.ShortAddressLocalSource;
import com.symelor.data.cart.AddressRepository;
import com.symelor.data.repository.MemberRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StoreRepositoryProvider implements Provider<DetailsLocalSource> {
  private final StoreDetailsModule module;

  private final Provider<ShortAddressLocalSource> shortAddressLocalSourceProvider;

  /**
   * First of the two SharedPreferences inputs. It fills provideLocalSource's sharedPreferences
   * parameter.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<PreferenceChangeNotifier> preferenceChangeNotifierProvider;

  /**
   * In the component this is the cached disposable, the same instance the view model and the view
   * model factory receive.
   */
  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  /**
   * Second SharedPreferences input, passed last. Both preference fields have the same type, so
   * swapping them would still compile; only their position tells them apart.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Keeps references only. None of the providers is called until get().
   */
  public StoreRepositoryProvider(StoreDetailsModule module,
      Provider<ShortAddressLocalSource> shortAddressLocalSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<PreferenceChangeNotifier> preferenceChangeNotifierProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.shortAddressLocalSourceProvider = shortAddressLocalSourceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.preferenceChangeNotifierProvider = preferenceChangeNotifierProvider;
    this.disposableProvider = disposableProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DetailsLocalSource get() {
    // Argument order must match provideStoreRepository. Every provider is resolved on each call.
    return provideStoreRepository(module, shortAddressLocalSourceProvider.get(), sharedPreferencesProvider.get(), addressRepositoryProvider.get(), preferenceChangeNotifierProvider.get(), disposableProvider.get(), memberRepositoryProvider.get(), preferencesProvider.get());
  }

  public static StoreRepositoryProvider create(StoreDetailsModule module,
      Provider<ShortAddressLocalSource> shortAddressLocalSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<PreferenceChangeNotifier> preferenceChangeNotifierProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new StoreRepositoryProvider(module, shortAddressLocalSourceProvider, sharedPreferencesProvider, addressRepositoryProvider, preferenceChangeNotifierProvider, disposableProvider, memberRepositoryProvider, preferencesProvider);
  }

  /**
   * Forwards arguments in the order received, so the two SharedPreferences parameters land in
   * provideLocalSource's second and last positions.
   */
  public static DetailsLocalSource provideStoreRepository(StoreDetailsModule instance,
      ShortAddressLocalSource shortAddressLocalSource, SharedPreferences sharedPreferences,
      AddressRepository addressRepository, PreferenceChangeNotifier preferenceChangeNotifier, io.reactivex.disposables.CompositeDisposable disposable,
      MemberRepository memberRepository, SharedPreferences preferences) {
    return Preconditions.checkNotNull(instance.provideLocalSource(shortAddressLocalSource, sharedPreferences, addressRepository, preferenceChangeNotifier, disposable, memberRepository, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
