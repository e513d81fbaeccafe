/*
 * Supplies the CartLocalDataSource by passing SharedPreferences, a PreferenceChangeNotifier and a
 * CompositeDisposable from its providers to CartModule.provideCartLocalDataSource, and rejects a
 * null result. Each get() reads all three providers again and builds through the module, so reuse
 * comes only from the caching wrapper around it in the SyviRia component.
 */
package app.syviria.di;

import android.content.SharedPreferences;

import app.cart.data3.CartLocalDataSource;

import com.symelor.core.utils.PreferenceChangeNotifier;

import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LocalDataSourceProvider implements Provider {

    private final CartModule module;

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    private final Provider<PreferenceChangeNotifier> networkUtilsProvider;

    private final Provider<CompositeDisposable> disposableProvider;

    /**
     * Only stores the providers; none is read until get().
     */
    public LocalDataSourceProvider(
            CartModule module,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<PreferenceChangeNotifier> networkUtilsProvider,
            Provider<CompositeDisposable> disposableProvider) {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.disposableProvider = disposableProvider;
    }

    public static LocalDataSourceProvider create(
            CartModule module,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<PreferenceChangeNotifier> networkUtilsProvider,
            Provider<CompositeDisposable> disposableProvider) {
        return new LocalDataSourceProvider(
                module, sharedPreferencesProvider, networkUtilsProvider, disposableProvider);
    }

    public static CartLocalDataSource provideLocalDataSource(
            CartModule instance,
            SharedPreferences sharedPreferences,
            PreferenceChangeNotifier preferenceChangeNotifier,
            CompositeDisposable disposable) {
        // In the SyviRia component, the disposable passed here is the same cached
        // CompositeDisposable that the repository and the view model factory receive.
        CartLocalDataSource cartLocalDataSource = instance.provideCartLocalDataSource(sharedPreferences,
                preferenceChangeNotifier, disposable);
        Preconditions.checkNotNull(cartLocalDataSource, "Cannot return null from a non-@Nullable @Provides method");
        return cartLocalDataSource;
    }

    @Override
    public CartLocalDataSource get() {
        // Reads the providers in argument order. In the component, the first call here is where
        // the shared CompositeDisposable gets created.
        return provideLocalDataSource(
                module, sharedPreferencesProvider.get(), networkUtilsProvider.get(), disposableProvider.get());
    }
}
