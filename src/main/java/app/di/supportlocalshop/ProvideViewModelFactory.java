package app.di.supportlocalshop;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.symelor.data.api.HomeDeliveryApi;
import com.symelor.data.cart.AddressRepository;

import app.support.data.SupportRemoteSource;

/**
 * Produces the SupportRemoteSource through supportModule.provideSupportRemote from five upstream
 * providers.
 */
public final class ProvideViewModelFactory implements i.a.a {
    private final SupportModule supportModule;
    private final i.a.a<Context> contextProvider;
    private final i.a.a<SharedPreferences> sharedPreferencesProvider;
    private final i.a.a<AddressRepository> addressRepositoryProvider;
    private final i.a.a<Gson> gsonProvider;
    private final i.a.a<HomeDeliveryApi> homeDeliveryApiProvider;

    public ProvideViewModelFactory(SupportModule supportModule, i.a.a<Context> contextProvider, i.a.a<SharedPreferences> sharedPreferencesProvider, i.a.a<AddressRepository> addressRepositoryProvider, i.a.a<Gson> gsonProvider, i.a.a<HomeDeliveryApi> homeDeliveryApiProvider) {
        this.supportModule = supportModule;
        this.contextProvider = contextProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.addressRepositoryProvider = addressRepositoryProvider;
        this.gsonProvider = gsonProvider;
        this.homeDeliveryApiProvider = homeDeliveryApiProvider;
    }

    public static ProvideViewModelFactory create(SupportModule supportModule, i.a.a<Context> contextProvider, i.a.a<SharedPreferences> sharedPreferencesProvider, i.a.a<AddressRepository> addressRepositoryProvider, i.a.a<Gson> gsonProvider, i.a.a<HomeDeliveryApi> homeDeliveryApiProvider) {
        return new ProvideViewModelFactory(supportModule, contextProvider, sharedPreferencesProvider, addressRepositoryProvider, gsonProvider, homeDeliveryApiProvider);
    }

    /**
     * The module expects context, preferences, address repository, Gson, API. The cancel-order
     * remote takes context, API, Gson, preferences instead, so keep each order when editing either
     * one.
     */
    public static SupportRemoteSource provideSupportRemote(SupportModule supportModule, Context context, SharedPreferences sharedPreferences, AddressRepository deliveryLocationProvider, Gson gson, HomeDeliveryApi serviceApi) {
        SupportRemoteSource supportRemote = supportModule.provideSupportRemote(context, sharedPreferences, deliveryLocationProvider, gson, serviceApi);
        f.a.b.c(supportRemote, "Cannot return null from a non-@Nullable @Provides method");
        return (SupportRemoteSource) supportRemote;
    }

    /**
     * Reads all five providers on each call and asks the module for a new result.
     */
    @Override
    public SupportRemoteSource get() {
        return provideSupportRemote(supportModule, contextProvider.get(), sharedPreferencesProvider.get(), addressRepositoryProvider.get(), gsonProvider.get(), homeDeliveryApiProvider.get());
    }
}
