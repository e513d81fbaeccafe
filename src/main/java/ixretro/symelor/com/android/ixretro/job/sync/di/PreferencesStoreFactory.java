/*
 * Builds a MemberRemoteStore from the RemoteApi, Gson and SharedPreferences providers by handing
 * their current values to the module's provideRemoteStore. The factory caches nothing itself:
 * every get() resolves all three providers and calls the module again. Single-instance behaviour
 * comes from the DoubleCheck wrapper the component puts around it.
 */
package ixretro.symelor.com.android.ixretro.job.sync.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.symelor.data.remote.api.RemoteApi;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import ixretro.symelor.com.android.ixretro.jobs.membersync.data.MemberRemoteStore;

public final class PreferencesStoreFactory implements Provider<MemberRemoteStore> {
    private final MemberSyncModule settingsModule;

    private final Provider<RemoteApi> remoteDataSource;

    private final Provider<Gson> gson;

    private final Provider<SharedPreferences> sharedPreferences;

    public PreferencesStoreFactory(MemberSyncModule settingsModule,
                                   Provider<RemoteApi> remoteDataSource, Provider<Gson> gson,
                                   Provider<SharedPreferences> sharedPreferences) {
        this.settingsModule = settingsModule;
        this.remoteDataSource = remoteDataSource;
        this.gson = gson;
        this.sharedPreferences = sharedPreferences;
    }

    public static PreferencesStoreFactory create(MemberSyncModule settingsModule,
                                                 Provider<RemoteApi> remoteDataSource,
                                                 Provider<Gson> gson,
                                                 Provider<SharedPreferences> sharedPreferences) {
        return new PreferencesStoreFactory(settingsModule, remoteDataSource, gson,
                sharedPreferences);
    }

    /**
     * Works on dependencies that are already resolved. A null result from the module throws a
     * NullPointerException rather than being returned.
     */
    public static MemberRemoteStore providePreferencesStore(
            MemberSyncModule settingsModule, RemoteApi remoteDataSource, Gson gson,
            SharedPreferences sharedPreferences) {
        MemberRemoteStore instance =
                settingsModule.provideRemoteStore(remoteDataSource, gson, sharedPreferences);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public MemberRemoteStore get() {
        // Java evaluates the arguments left to right: remoteDataSource, then gson, then
        // sharedPreferences. If an earlier provider throws, the later ones are never called.
        return providePreferencesStore(settingsModule, remoteDataSource.get(), gson.get(),
                sharedPreferences.get());
    }
}
