/*
 * Holds one provider per argument of the module's provideStoreRemoteSource and resolves them only
 * when get runs, so building this object costs nothing and the six dependencies are requested
 * afresh for every repository. get feeds the resolved values to the static
 * provideSearchRepository, which calls the module and rejects a null result.
 */
package e.h.n.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.symelor.data.api.HomeDeliveryApi;
import com.symelor.data.cart.AddressRepository;
import com.symelor.data.remote.api.RemoteApi;
import com.symelor.data.store.api.StoreApi;

import app.shopping.repository.SearchRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * A provider implementation for
 * {@link StoreModule#provideStoreRemoteSource(SharedPreferences, StoreApi, RemoteApi, HomeDeliveryApi, AddressRepository, Gson)}.
 */
public final class SearchRepositoryProvider implements Provider<SearchRepository> {
    private final StoreModule module;

    private final Provider<SharedPreferences> preferencesProvider;

    private final Provider<StoreApi> storeApiProvider;

    private final Provider<RemoteApi> remoteApiProvider;

    private final Provider<HomeDeliveryApi> homeDeliveryApiProvider;

    private final Provider<AddressRepository> addressRepositoryProvider;

    private final Provider<Gson> gsonProvider;

    /**
     * Stores the providers untouched; none is called here, so a provider that fails only shows it
     * on get.
     */
    public SearchRepositoryProvider(
            StoreModule module,
            Provider<SharedPreferences> preferencesProvider,
            Provider<StoreApi> storeApiProvider,
            Provider<RemoteApi> remoteApiProvider,
            Provider<HomeDeliveryApi> homeDeliveryApiProvider,
            Provider<AddressRepository> addressRepositoryProvider,
            Provider<Gson> gsonProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
        this.storeApiProvider = storeApiProvider;
        this.remoteApiProvider = remoteApiProvider;
        this.homeDeliveryApiProvider = homeDeliveryApiProvider;
        this.addressRepositoryProvider = addressRepositoryProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Same as the constructor, with parameters in the order get later passes them on.
     */
    public static SearchRepositoryProvider create(
            StoreModule module,
            Provider<SharedPreferences> preferencesProvider,
            Provider<StoreApi> storeApiProvider,
            Provider<RemoteApi> remoteApiProvider,
            Provider<HomeDeliveryApi> homeDeliveryApiProvider,
            Provider<AddressRepository> addressRepositoryProvider,
            Provider<Gson> gsonProvider) {
        return new SearchRepositoryProvider(module, preferencesProvider, storeApiProvider, remoteApiProvider,
                homeDeliveryApiProvider, addressRepositoryProvider, gsonProvider);
    }

    public static SearchRepository provideSearchRepository(
            StoreModule instance,
            SharedPreferences preferences,
            StoreApi storeApi,
            RemoteApi remoteApi,
            HomeDeliveryApi homeDeliveryApi,
            AddressRepository addressRepository,
            Gson gson) {
        // The arguments follow the module method's order: preferences, store API, remote API, home
        // delivery API, address repository, Gson.
        SearchRepository repository = instance.provideStoreRemoteSource(
                preferences, storeApi, remoteApi, homeDeliveryApi, addressRepository, gson);
        // checkNotNull throws NullPointerException with this message when the module returns null.
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public SearchRepository get() {
        // Java evaluates arguments left to right, so the providers are asked in the listed order;
        // if storeApiProvider throws, remoteApiProvider and the later ones are never asked and the
        // module is not called.
        return provideSearchRepository(
                module,
                preferencesProvider.get(),
                storeApiProvider.get(),
                remoteApiProvider.get(),
                homeDeliveryApiProvider.get(),
                addressRepositoryProvider.get(),
                gsonProvider.get());
    }
}
