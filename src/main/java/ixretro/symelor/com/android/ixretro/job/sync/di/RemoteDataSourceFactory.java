/*
 * Sits between the Retrofit provider taken from AppDependencies and the component's cached
 * RemoteApi, so the component never calls the module directly.
 */
package ixretro.symelor.com.android.ixretro.job.sync.di;

import com.symelor.data.remote.api.RemoteApi;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Turns the Retrofit instance into a RemoteApi through provideWebService on each get(). The component
 * caches the result.
 */
public final class RemoteDataSourceFactory implements Provider<RemoteApi> {
    private final MemberSyncModule settingsModule;

    private final Provider<Retrofit> apiService;

    public RemoteDataSourceFactory(MemberSyncModule settingsModule,
                                   Provider<Retrofit> apiService) {
        this.settingsModule = settingsModule;
        this.apiService = apiService;
    }

    public static RemoteDataSourceFactory create(MemberSyncModule settingsModule,
                                                 Provider<Retrofit> apiService) {
        return new RemoteDataSourceFactory(settingsModule, apiService);
    }

    /**
     * Static form for plain values. The Retrofit goes straight to provideWebService, and a null
     * result throws a NullPointerException with the message shown.
     */
    public static RemoteApi provideRemoteDataSource(
            MemberSyncModule settingsModule, Retrofit apiService) {
        RemoteApi instance = settingsModule.provideWebService(apiService);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public RemoteApi get() {
        // apiService.get() runs on every call; with the component's unscoped Retrofit provider,
        // each call asks AppDependencies again.
        return provideRemoteDataSource(settingsModule, apiService.get());
    }
}
