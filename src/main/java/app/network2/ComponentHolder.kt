package app.network2

import app.core.inject.MainApplication
import com.symelor.notification.home.di.NotificationHomeComponent
import e.h.j.notification.di.NotificationHomeComponentImpl
import app.di.component.AppComponent
import com.symelor.notification.loggerjob.di.NotificationUpdateComponent

/**
 * Holds lazily built components. The check-then-assign is not synchronized, so one instance is
 * kept only when access comes from a single thread.
 */
object ComponentHolder {
    private var notificationHomeComponent: NotificationHomeComponent? = null
    private var notificationUpdateComponent: NotificationUpdateComponent? = null

    /**
     * After clearing, the next get call builds a new component from MainApplication.coreComponent.
     */
    fun clearHomeComponent(){
        notificationHomeComponent = null
    }
    fun clearUpdateComponent(){
        notificationUpdateComponent = null
    }

    fun getUpdateComponent(): NotificationUpdateComponent {
        if (notificationUpdateComponent == null) {
            notificationUpdateComponent = AppComponent.builder()
                .setComponent(
                    MainApplication.coreComponent
                )
                .build()
        }

        return notificationUpdateComponent!!
    }

    fun getHomeComponent(): NotificationHomeComponent {
        if (notificationHomeComponent == null) {
            notificationHomeComponent = NotificationHomeComponentImpl.builder()
                .setAppComponent(MainApplication.coreComponent)
                .build()
        }

        return notificationHomeComponent!!
    }
}
