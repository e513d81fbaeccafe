/*
 * Dagger component contract that injects dependencies into NotificationLoggerJob.
 */
package ixretro.symelor.com.android.ixretro.notification.di

import ixretro.symelor.com.android.ixretro.notification.NotificationLoggerJob

interface NotificationLoggerComponent {

    fun inject(job: NotificationLoggerJob)

}
