package app.shop.di2;

import android.content.SharedPreferences;

import app.cart.data8.CartLocalDataSource;
import com.symelor.core.utils.PreferenceChangeNotifier;
import f.a.b;

/**
 * Builds CartLocalDataSource from SharedPreferences, the PreferenceChangeNotifier and the shared
 * h.a.y.b. In DaggerShopComponent the notifier comes from AppDependencies.getPrefsStore().
 */
public final class ShopPreferencesStoreFactory implements i.a.a<CartLocalDataSource> {
    private final HomeDeliveryModule module;

    private final i.a.a<SharedPreferences> preferencesProvider;

    private final i.a.a<PreferenceChangeNotifier> preferenceChangeNotifierProvider;

    private final i.a.a<h.a.y.b> schedulerProvider;

    public ShopPreferencesStoreFactory(HomeDeliveryModule module, i.a.a<SharedPreferences> preferencesProvider, i.a.a<PreferenceChangeNotifier> preferenceChangeNotifierProvider, i.a.a<h.a.y.b> schedulerProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
        this.preferenceChangeNotifierProvider = preferenceChangeNotifierProvider;
        this.schedulerProvider = schedulerProvider;
    }


    @Override
    public CartLocalDataSource get() {
        // All three providers are queried on every call, in the order the module's parameters
        // expect. This class keeps no instance.
        return provideStore(this.module, this.preferencesProvider.get(), this.preferenceChangeNotifierProvider.get(), this.schedulerProvider.get());
    }

    public static ShopPreferencesStoreFactory create(HomeDeliveryModule module, i.a.a<SharedPreferences> preferencesProvider, i.a.a<PreferenceChangeNotifier> preferenceChangeNotifierProvider, i.a.a<h.a.y.b> schedulerProvider) {
        return new ShopPreferencesStoreFactory(module, preferencesProvider, preferenceChangeNotifierProvider, schedulerProvider);
    }

    public static CartLocalDataSource provideStore(HomeDeliveryModule module, SharedPreferences preferences, PreferenceChangeNotifier preferenceChangeNotifier, h.a.y.b scheduler) {
        CartLocalDataSource cartLocalDataSource = module.provideLocalDataSource(preferences, preferenceChangeNotifier, scheduler);
        b.c(cartLocalDataSource, "Cannot return null from a non-@Nullable @Provides method");
        return cartLocalDataSource;
    }
}
