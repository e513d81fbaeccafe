/*
 * Wraps a MemberRepository in a MemberLocalStore via the module's provideLocalStore. The component
 * does not cache this factory, so each get() builds a new MemberLocalStore. The MemberRepository
 * it receives comes from a cached provider and is the same object each time.
 */
package ixretro.symelor.com.android.ixretro.job.sync.di;

import com.symelor.data.repository.MemberRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import ixretro.symelor.com.android.ixretro.jobs.membersync.data.MemberLocalStore;

public final class SettingsRepositoryFactory implements Provider<MemberLocalStore> {
    private final MemberSyncModule settingsModule;

    private final Provider<MemberRepository> localDataSource;

    public SettingsRepositoryFactory(MemberSyncModule settingsModule,
                                     Provider<MemberRepository> localDataSource) {
        this.settingsModule = settingsModule;
        this.localDataSource = localDataSource;
    }

    public static SettingsRepositoryFactory create(MemberSyncModule settingsModule,
                                                   Provider<MemberRepository> localDataSource) {
        return new SettingsRepositoryFactory(settingsModule, localDataSource);
    }

    /**
     * Resolved-value variant; a null MemberLocalStore from the module throws a
     * NullPointerException.
     */
    public static MemberLocalStore provideSettingsRepository(
            MemberSyncModule settingsModule, MemberRepository localDataSource) {
        MemberLocalStore instance = settingsModule.provideLocalStore(localDataSource);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public MemberLocalStore get() {
        // After the first call, localDataSource.get() returns the MemberRepository the component
        // has already cached.
        return provideSettingsRepository(settingsModule, localDataSource.get());
    }
}
