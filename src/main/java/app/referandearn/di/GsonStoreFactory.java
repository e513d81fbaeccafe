/*
 * Builds the MemberRemoteDataSource by passing a RemoteApi, a Gson and SharedPreferences to
 * ReferralModule.provideRemoteDataSource. Each get() pulls all three inputs from their providers
 * in that order and calls the module anew, and no result is kept here.
 */
package app.referandearn.di;

import android.content.SharedPreferences;
import app.referral.data.MemberRemoteDataSource;
import com.google.gson.Gson;
import com.symelor.data.remote.api.RemoteApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GsonStoreFactory implements Provider<MemberRemoteDataSource> {
    private final ReferralModule module;
    private final Provider<RemoteApi> apiStoreProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<SharedPreferences> preferencesProvider;

    public GsonStoreFactory(ReferralModule module, Provider<RemoteApi> apiStoreProvider, Provider<Gson> gsonProvider, Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.apiStoreProvider = apiStoreProvider;
        this.gsonProvider = gsonProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public MemberRemoteDataSource get() {
        // In DaggerReferAndEarnComponent the RemoteApi provider is DoubleCheck-cached, so the
        // first call here may also build the RemoteApi from Retrofit. Gson and SharedPreferences
        // come straight from AppDependencies on every call.
        return provideGsonStore(module, apiStoreProvider.get(), gsonProvider.get(), preferencesProvider.get());
    }

    public static GsonStoreFactory create(ReferralModule module, Provider<RemoteApi> apiStoreProvider, Provider<Gson> gsonProvider, Provider<SharedPreferences> preferencesProvider){
        return new GsonStoreFactory(module,apiStoreProvider,gsonProvider,preferencesProvider);
    }

    public static MemberRemoteDataSource provideGsonStore(ReferralModule instance, RemoteApi remoteStore, Gson gson,  SharedPreferences preferences) {
        return Preconditions.checkNotNull(instance.provideRemoteDataSource(remoteStore, gson,  preferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
