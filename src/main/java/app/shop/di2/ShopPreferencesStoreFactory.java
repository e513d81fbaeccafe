/*
 * Adapts HomeDeliveryModule.provideLocalDataSource into a Provider of CartLocalDataSource. Each
 * get() pulls SharedPreferences, then the notifier, then the CompositeDisposable from its
 * providers, passes them to the module, and throws NullPointerException on a null result.
 */
package app.shop.di2;

import android.content.SharedPreferences;

import app.cart.data8.CartLocalDataSource;
import com.symelor.core.utils.PreferenceChangeNotifier;
import dagger.internal.Preconditions;

/**
 * Builds CartLocalDataSource from SharedPreferences, the PreferenceChangeNotifier and the shared
 * io.reactivex.disposables.CompositeDisposable. In DaggerShopComponent the notifier comes from AppDependencies.getPrefsStore().
 */
public final class ShopPreferencesStoreFactory implements javax.inject.Provider<CartLocalDataSource> {
    private final HomeDeliveryModule module;

    private final javax.inject.Provider<SharedPreferences> preferencesProvider;

    /**
     * In DaggerShopComponent this is NetworkUtilsProvider, which is unwrapped, so each get() here
     * reads AppDependencies afresh.
     */
    private final javax.inject.Provider<PreferenceChangeNotifier> preferenceChangeNotifierProvider;

    /**
     * The same DoubleCheck provider also reaches CartRepository and the view-model factory, so all
     * three see one CompositeDisposable.
     */
    private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

    public ShopPreferencesStoreFactory(HomeDeliveryModule module, javax.inject.Provider<SharedPreferences> preferencesProvider, javax.inject.Provider<PreferenceChangeNotifier> preferenceChangeNotifierProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
        this.preferenceChangeNotifierProvider = preferenceChangeNotifierProvider;
        this.disposableProvider = disposableProvider;
    }


    /**
     * Builds a new local source per call. In DaggerShopComponent this factory is
     * DoubleCheck-wrapped, so the module runs once per component.
     */
    @Override
    public CartLocalDataSource get() {
        return provideStore(this.module, this.preferencesProvider.get(), this.preferenceChangeNotifierProvider.get(), this.disposableProvider.get());
    }

    /**
     * Captures the providers without calling any of them, so construction makes no calls into
     * AppDependencies.
     */
    public static ShopPreferencesStoreFactory create(HomeDeliveryModule module, javax.inject.Provider<SharedPreferences> preferencesProvider, javax.inject.Provider<PreferenceChangeNotifier> preferenceChangeNotifierProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
        return new ShopPreferencesStoreFactory(module, preferencesProvider, preferenceChangeNotifierProvider, disposableProvider);
    }

    public static CartLocalDataSource provideStore(HomeDeliveryModule module, SharedPreferences preferences, PreferenceChangeNotifier preferenceChangeNotifier, io.reactivex.disposables.CompositeDisposable disposable) {
        CartLocalDataSource cartLocalDataSource = module.provideLocalDataSource(preferences, preferenceChangeNotifier, disposable);
        Preconditions.checkNotNull(cartLocalDataSource, "Cannot return null from a non-@Nullable @Provides method");
        return cartLocalDataSource;
    }
}
