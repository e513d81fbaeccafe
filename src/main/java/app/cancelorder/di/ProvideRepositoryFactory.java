/*
 * Supplies the CancelOrderRemote that the repository factory consumes, built by
 * CancelOrderModule.provideRemote from Context, HomeDeliveryApi, Gson and SharedPreferences.
 * Providers are stored by create and resolved only in get(), so building the component makes no
 * calls into AppDependencies. The component memoizes the HomeDeliveryApi provider it passes in, so
 * repeated get() calls reuse one API instance even though this factory caches nothing.
 */
package app.cancelorder.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.symelor.data.api.HomeDeliveryApi;

import app.cancelorder.data.CancelOrderRemote;

public final class ProvideRepositoryFactory implements Provider<CancelOrderRemote> {
    private final CancelOrderModule module;
    private final Provider<Context> contextProvider;
    private final Provider<HomeDeliveryApi> homeDeliveryApiProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public ProvideRepositoryFactory(CancelOrderModule module, Provider<Context> contextProvider, Provider<HomeDeliveryApi> homeDeliveryApiProvider, Provider<Gson> gsonProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.homeDeliveryApiProvider = homeDeliveryApiProvider;
        this.gsonProvider = gsonProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static ProvideRepositoryFactory create(CancelOrderModule module, Provider<Context> contextProvider, Provider<HomeDeliveryApi> homeDeliveryApiProvider, Provider<Gson> gsonProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new ProvideRepositoryFactory(module, contextProvider, homeDeliveryApiProvider, gsonProvider, sharedPreferencesProvider);
    }

    /**
     * Arguments reach module.provideRemote as context, API, Gson, preferences. The result is
     * handed to Preconditions.checkNotNull with a null-return message before it is returned.
     */
    public static CancelOrderRemote provideRemote(CancelOrderModule module, Context context, HomeDeliveryApi serviceApi, Gson gson, SharedPreferences sharedPreferences) {
        CancelOrderRemote remote = module.provideRemote(context, serviceApi, gson, sharedPreferences);
        Preconditions.checkNotNull(remote, "Cannot return null from a non-@Nullable @Provides method");
        return remote;
    }

    @Override
    public CancelOrderRemote get() {
        // Resolution order is context, API, Gson, preferences. Resolving the API reads Retrofit
        // from AppDependencies only on the first call, because the component memoizes that
        // provider.
        return provideRemote(module, contextProvider.get(), homeDeliveryApiProvider.get(), gsonProvider.get(), sharedPreferencesProvider.get());
    }
}
