package ixretro.symelor.com.android.ixretro.app.routes

import app.core.inject.MainApplication
import ixretro.symelor.com.android.ixretro.job.sync.di.DaggerSettingsComponent
import ixretro.symelor.com.android.ixretro.job.sync.di.MemberSyncInjector

/**
 * Holds the member sync graph between a job's inject and its end; clearComponents drops it so the
 * next run builds a fresh one.
 */
object RoutesComponents {

    private var memberSyncInjector: MemberSyncInjector? = null

    fun memberSyncInjector(): MemberSyncInjector =
        memberSyncInjector ?: DaggerSettingsComponent.builder()
            .appComponent(MainApplication.coreComponent)
            .build()
            .also { memberSyncInjector = it }

    fun clearComponents() {
        memberSyncInjector = null
    }
}
