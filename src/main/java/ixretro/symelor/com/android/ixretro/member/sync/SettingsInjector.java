/*
 * Assigns a MemberSyncRepository to a MemberSyncJob's repo field so that a component in another
 * package can inject it.
 */
package ixretro.symelor.com.android.ixretro.member.sync;

import ixretro.symelor.com.android.ixretro.jobs.membersync.data.MemberSyncRepository;

public final class SettingsInjector {
    public static void setSettingsManager(MemberSyncJob instance, MemberSyncRepository settingsManager) {
        instance.repo = settingsManager;
    }
}
