/*
 * Sets a NotificationLoggerJob's repository field for a component in another package, overwriting
 * any value already there.
 */
package ixretro.symelor.com.android.ixretro.notification;

import ixretro.symelor.com.android.ixretro.notification.data.NotificationRepository;

public final class ProfileInjector {
    public static void setProfileManager(NotificationLoggerJob instance, NotificationRepository profileManager) {
        instance.repository = profileManager;
    }
}
