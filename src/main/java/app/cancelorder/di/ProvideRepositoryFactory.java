package app.cancelorder.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.symelor.data.api.HomeDeliveryApi;

import app.cancelorder.data.CancelOrderRemote;

/**
 * Builds the CancelOrderRemote from four upstream providers. The factory keeps only the providers,
 * never their values.
 */
public final class ProvideRepositoryFactory implements i.a.a {
    private final CancelOrderModule module;
    private final i.a.a<Context> contextProvider;
    private final i.a.a<HomeDeliveryApi> homeDeliveryApiProvider;
    private final i.a.a<Gson> gsonProvider;
    private final i.a.a<SharedPreferences> sharedPreferencesProvider;

    public ProvideRepositoryFactory(CancelOrderModule module, i.a.a<Context> contextProvider, i.a.a<HomeDeliveryApi> homeDeliveryApiProvider, i.a.a<Gson> gsonProvider, i.a.a<SharedPreferences> sharedPreferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.homeDeliveryApiProvider = homeDeliveryApiProvider;
        this.gsonProvider = gsonProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static ProvideRepositoryFactory create(CancelOrderModule module, i.a.a<Context> contextProvider, i.a.a<HomeDeliveryApi> homeDeliveryApiProvider, i.a.a<Gson> gsonProvider, i.a.a<SharedPreferences> sharedPreferencesProvider) {
        return new ProvideRepositoryFactory(module, contextProvider, homeDeliveryApiProvider, gsonProvider, sharedPreferencesProvider);
    }

    /**
     * Arguments reach module.provideRemote as context, API, Gson, preferences. The result is
     * handed to f.a.b.c with a null-return message before it is returned.
     */
    public static CancelOrderRemote provideRemote(CancelOrderModule module, Context context, HomeDeliveryApi serviceApi, Gson gson, SharedPreferences sharedPreferences) {
        CancelOrderRemote remote = module.provideRemote(context, serviceApi, gson, sharedPreferences);
        f.a.b.c(remote, "Cannot return null from a non-@Nullable @Provides method");
        return (CancelOrderRemote) remote;
    }

    /**
     * Every call reads all four providers anew and asks the module for a new result, so any reuse
     * has to come from whoever wraps this factory.
     */
    @Override
    public CancelOrderRemote get() {
        return provideRemote(module, contextProvider.get(), homeDeliveryApiProvider.get(), gsonProvider.get(), sharedPreferencesProvider.get());
    }
}
