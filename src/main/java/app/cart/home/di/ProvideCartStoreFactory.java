package app.cart.home.di;

import android.content.SharedPreferences;

import app.cart.repository.LocalCartDataSource;
import com.symelor.core.utils.PreferenceChangeNotifier;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Builds the LocalCartDataSource from the preferences, the change notifier and the CompositeDisposable instance. A
 * null from the module throws NullPointerException.
 */
public final class ProvideCartStoreFactory implements Provider<LocalCartDataSource> {
  private final HomeModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<PreferenceChangeNotifier>  utilsProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public ProvideCartStoreFactory(HomeModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<PreferenceChangeNotifier> utilsProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.utilsProvider = utilsProvider;
    this.disposableProvider = disposableProvider;
  }

  public static ProvideCartStoreFactory create(HomeModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<PreferenceChangeNotifier>  utilsProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new ProvideCartStoreFactory(module, preferencesProvider, utilsProvider, disposableProvider);
  }

  public static LocalCartDataSource provideCartStore(HomeModule module, SharedPreferences preferences,
      PreferenceChangeNotifier  utils, CompositeDisposable disposable) {
    return Preconditions.checkNotNull(module.provideLocalDataSource(preferences, utils, disposable), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LocalCartDataSource get() {
    // Each call pulls fresh values from all three providers. Inside HomeComponent this factory is
    // cached, so it runs once and receives the CompositeDisposable instance shared with other bindings.
    return provideCartStore(module, preferencesProvider.get(),  utilsProvider.get(), disposableProvider.get());
  }
}
