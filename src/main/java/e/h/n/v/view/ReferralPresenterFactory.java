/*
 * Builds the StoreReferRemote by handing SharedPreferences, StoreApi, AddressRepository and Gson
 * to StoreReferModule.provideRemote(), and rejects a null result. get() resolves the four
 * providers in that order and delegates to the static method. In StoreReferComponent the StoreApi
 * and AddressRepository arrive cached, while preferences and Gson come from AppDependencies on
 * each call. The finished remote is cached and consumed only by the repository provider.
 */
package e.h.n.v.view;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.symelor.data.cart.AddressRepository;
import com.symelor.data.store.api.StoreApi;

import com.app.stores.refer.data.StoreReferRemote;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * A provider implementation for
 * {@link StoreReferModule#provideRemote(SharedPreferences, StoreApi, AddressRepository, Gson)}.
 */
public final class ReferralPresenterFactory implements Provider<StoreReferRemote> {
    private final StoreReferModule module;

    private final Provider<SharedPreferences> preferencesProvider;

    /**
     * Resolving this for the first time makes the StoreApi provider read Retrofit from
     * AppDependencies.
     */
    private final Provider<StoreApi> dataSourceProvider;

    /**
     * Supplies the AddressRepository built by the module's provideLocationProvider().
     */
    private final Provider<AddressRepository> configProvider;

    private final Provider<Gson> gsonProvider;

    public ReferralPresenterFactory(
            StoreReferModule module,
            Provider<SharedPreferences> preferencesProvider,
            Provider<StoreApi> dataSourceProvider,
            Provider<AddressRepository> configProvider,
            Provider<Gson> gsonProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.configProvider = configProvider;
        this.gsonProvider = gsonProvider;
    }

    public static ReferralPresenterFactory create(
            StoreReferModule module,
            Provider<SharedPreferences> preferencesProvider,
            Provider<StoreApi> dataSourceProvider,
            Provider<AddressRepository> configProvider,
            Provider<Gson> gsonProvider) {
        return new ReferralPresenterFactory(module, preferencesProvider, dataSourceProvider, configProvider, gsonProvider);
    }

    public static StoreReferRemote providePresenter(
            StoreReferModule instance,
            SharedPreferences preferences,
            StoreApi dataSource,
            AddressRepository config,
            Gson gson) {
        StoreReferRemote remote = instance.provideRemote(
                preferences,
                dataSource,
                config,
                gson);
        // A null remote fails here rather than inside the repository that would use it.
        Preconditions.checkNotNull(remote, "Cannot return null from a non-@Nullable @Provides method");
        return remote;
    }

    @Override
    public StoreReferRemote get() {
        // If any provider throws, the module is never called.
        return providePresenter(
                module,
                preferencesProvider.get(),
                dataSourceProvider.get(),
                configProvider.get(),
                gsonProvider.get());
    }
}
