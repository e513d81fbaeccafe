/*
 * Holds two lazily created dependency components, one for notification updates and one for the
 * notification home screen. Each getter builds its component from MainApplication.coreComponent on
 * the first call. It then returns that same instance until the matching clear method sets the
 * field to null. The next call after a clear builds a new component.
 */
package app.network2

import app.core.inject.MainApplication
import e.h.j.notification.di.NotificationViewListener
import e.h.j.notification.di.NotificationHomeComponentImpl
import app.di.component.AppComponent
import app.di.component.NotificationJobInjector

object ComponentHolder {
    private var notificationHomeComponent: NotificationViewListener? = null
    private var notificationUpdateComponent: NotificationJobInjector? = null

    fun clearHomeComponent(){
        notificationHomeComponent = null
    }
    fun clearUpdateComponent(){
        notificationUpdateComponent = null
    }

    fun getUpdateComponent(): NotificationJobInjector {
        if (notificationUpdateComponent == null) {
            notificationUpdateComponent = AppComponent.builder()
                .setComponent(
                    MainApplication.coreComponent
                )
                .build()
        }

        // The !! cannot fail here, because the block above assigns the field whenever it was null.
        return notificationUpdateComponent!!
    }

    fun getHomeComponent(): NotificationViewListener {
        if (notificationHomeComponent == null) {
            notificationHomeComponent = NotificationHomeComponentImpl.builder()
                .setAppComponent(MainApplication.coreComponent)
                .build()
        }

        return notificationHomeComponent!!
    }
}
