/*
 * Assembles the app.shop.home.MemberRepository from a com.symelor.data.repository.MemberRepository
 * storage object, preferences, a PreferenceChangeNotifier and a CompositeDisposable. The
 * constructor only stores the module and the four providers, and nothing is resolved until get().
 * get() pulls one value from each provider and passes them to the static provideLocalStore. That
 * method calls the module's provideMemberRepository and fails with a NullPointerException on a
 * null result.
 */
package app.di.storecategory;

import android.content.SharedPreferences;

import app.shop.home.MemberRepository;
import com.symelor.core.utils.PreferenceChangeNotifier;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the MemberRepository from storage, preferences, the change notifier and the io.reactivex.disposables.CompositeDisposable value
 * that is also handed to the other factories.
 */
public final class LocalStoreFactory implements Provider {
  private final StoreModule component;

  /**
   * Supplies the data-layer MemberRepository, a different type from the
   * app.shop.home.MemberRepository this factory returns, although the two share a simple name.
   */
  private final Provider<com.symelor.data.repository.MemberRepository> storageProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<PreferenceChangeNotifier> preferenceChangeNotifierProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  public LocalStoreFactory(StoreModule component,
      Provider<com.symelor.data.repository.MemberRepository> storageProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<PreferenceChangeNotifier> preferenceChangeNotifierProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    this.component = component;
    this.storageProvider = storageProvider;
    this.preferencesProvider = preferencesProvider;
    this.preferenceChangeNotifierProvider = preferenceChangeNotifierProvider;
    this.disposableProvider = disposableProvider;
  }

  public static LocalStoreFactory create(StoreModule component,
      Provider<com.symelor.data.repository.MemberRepository> storageProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<PreferenceChangeNotifier> preferenceChangeNotifierProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    return new LocalStoreFactory(component, storageProvider, preferencesProvider, preferenceChangeNotifierProvider, disposableProvider);
  }

  public static MemberRepository provideLocalStore(StoreModule instance,
      com.symelor.data.repository.MemberRepository storage, SharedPreferences preferences,
      PreferenceChangeNotifier preferenceChangeNotifier, io.reactivex.disposables.CompositeDisposable disposable) {
    return Preconditions.checkNotNull(instance.provideMemberRepository(storage, preferences, preferenceChangeNotifier, disposable), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MemberRepository get() {
    // Providers are read in argument order: storage, preferences, notifier, disposable. An
    // exception from any of them ends the call before the module is reached.
    return provideLocalStore(component, storageProvider.get(), preferencesProvider.get(), preferenceChangeNotifierProvider.get(), disposableProvider.get());
  }
}
