/*
 * Supplies a SupportRemoteSource through SupportModule.provideSupportRemote from Context,
 * SharedPreferences, AddressRepository, Gson and HomeDeliveryApi. create captures the module and
 * five providers. get() resolves the providers in that parameter order on every call, and the
 * static provideSupportRemote rejects a null module result. The component memoizes this factory,
 * so one remote source per component, built on the first inject, feeds the SupportRepository.
 */
package app.di.supportlocalshop;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.symelor.data.api.HomeDeliveryApi;
import com.symelor.data.cart.AddressRepository;

import app.support.data.SupportRemoteSource;

public final class ProvideViewModelFactory implements javax.inject.Provider<SupportRemoteSource> {
    private final SupportModule supportModule;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;
    private final javax.inject.Provider<AddressRepository> addressRepositoryProvider;
    private final javax.inject.Provider<Gson> gsonProvider;
    private final javax.inject.Provider<HomeDeliveryApi> homeDeliveryApiProvider;

    public ProvideViewModelFactory(SupportModule supportModule, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<SharedPreferences> sharedPreferencesProvider, javax.inject.Provider<AddressRepository> addressRepositoryProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<HomeDeliveryApi> homeDeliveryApiProvider) {
        this.supportModule = supportModule;
        this.contextProvider = contextProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.addressRepositoryProvider = addressRepositoryProvider;
        this.gsonProvider = gsonProvider;
        this.homeDeliveryApiProvider = homeDeliveryApiProvider;
    }

    public static ProvideViewModelFactory create(SupportModule supportModule, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<SharedPreferences> sharedPreferencesProvider, javax.inject.Provider<AddressRepository> addressRepositoryProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<HomeDeliveryApi> homeDeliveryApiProvider) {
        return new ProvideViewModelFactory(supportModule, contextProvider, sharedPreferencesProvider, addressRepositoryProvider, gsonProvider, homeDeliveryApiProvider);
    }

    public static SupportRemoteSource provideSupportRemote(SupportModule supportModule, Context context, SharedPreferences sharedPreferences, AddressRepository deliveryLocationProvider, Gson gson, HomeDeliveryApi serviceApi) {
        SupportRemoteSource supportRemote = supportModule.provideSupportRemote(context, sharedPreferences, deliveryLocationProvider, gson, serviceApi);
        dagger.internal.Preconditions.checkNotNull(supportRemote, "Cannot return null from a non-@Nullable @Provides method");
        return supportRemote;
    }

    @Override
    public SupportRemoteSource get() {
        // On the first call, the AddressRepository and HomeDeliveryApi providers, both memoized,
        // build their objects. The HomeDeliveryApi step reads Retrofit from AppDependencies that
        // one time only.
        return provideSupportRemote(supportModule, contextProvider.get(), sharedPreferencesProvider.get(), addressRepositoryProvider.get(), gsonProvider.get(), homeDeliveryApiProvider.get());
    }
}
