/*
 * Combines the remote and local member stores into a MemberSyncRepository through the module's
 * provideRepository. Each get() first resolves both store providers and then calls the module.
 * Because the local-store provider is not cached, every call makes a fresh MemberLocalStore. The
 * component wraps this factory in DoubleCheck so that this happens once.
 */
package ixretro.symelor.com.android.ixretro.job.sync.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import ixretro.symelor.com.android.ixretro.jobs.membersync.data.MemberLocalStore;
import ixretro.symelor.com.android.ixretro.jobs.membersync.data.MemberRemoteStore;
import ixretro.symelor.com.android.ixretro.jobs.membersync.data.MemberSyncRepository;

public final class SettingsManagerFactory implements Provider<MemberSyncRepository> {
    private final MemberSyncModule settingsModule;

    private final Provider<MemberRemoteStore> preferencesStore;

    private final Provider<MemberLocalStore> settingsRepository;

    public SettingsManagerFactory(MemberSyncModule settingsModule,
                                  Provider<MemberRemoteStore> preferencesStore,
                                  Provider<MemberLocalStore> settingsRepository) {
        this.settingsModule = settingsModule;
        this.preferencesStore = preferencesStore;
        this.settingsRepository = settingsRepository;
    }

    public static SettingsManagerFactory create(MemberSyncModule settingsModule,
                                                Provider<MemberRemoteStore> preferencesStore,
                                                Provider<MemberLocalStore> settingsRepository) {
        return new SettingsManagerFactory(settingsModule, preferencesStore, settingsRepository);
    }

    /**
     * Static variant over stores that are already resolved. The module must not return null; if it
     * does, a NullPointerException carries the message.
     */
    public static MemberSyncRepository provideSettingsManager(
            MemberSyncModule settingsModule, MemberRemoteStore preferencesStore,
            MemberLocalStore settingsRepository) {
        MemberSyncRepository instance =
                settingsModule.provideRepository(preferencesStore, settingsRepository);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public MemberSyncRepository get() {
        // The remote store is resolved before the local one because Java evaluates arguments left
        // to right. An error while building the remote side therefore stops the local store from
        // being created.
        return provideSettingsManager(settingsModule, preferencesStore.get(),
                settingsRepository.get());
    }
}
