package ixretro.symelor.com.android.ixretro.job.sync.di;

import com.symelor.data.remote.api.RemoteApi;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import o.l_2;

/**
 * Turns the l_2 instance into a RemoteApi through provideWebService on each get(). The component
 * caches the result.
 */
public final class RemoteDataSourceFactory implements Provider<RemoteApi> {
    private final MemberSyncModule settingsModule;

    private final Provider<l_2> apiService;

    public RemoteDataSourceFactory(MemberSyncModule settingsModule,
                                   Provider<l_2> apiService) {
        this.settingsModule = settingsModule;
        this.apiService = apiService;
    }

    public static RemoteDataSourceFactory create(MemberSyncModule settingsModule,
                                                 Provider<l_2> apiService) {
        return new RemoteDataSourceFactory(settingsModule, apiService);
    }

    /**
     * Throws NullPointerException if provideWebService returns null.
     */
    public static RemoteApi provideRemoteDataSource(
            MemberSyncModule settingsModule, l_2 apiService) {
        RemoteApi instance = settingsModule.provideWebService(apiService);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public RemoteApi get() {
        return provideRemoteDataSource(settingsModule, apiService.get());
    }
}
