/*
 * Opens the app database from the given context and passes notification reads and writes straight
 * to its notification DAO.
 */
package com.symelor.data.notification

import android.content.Context
import com.symelor.data.AppDb
import com.symelor.data.notification.model.FireBaseCleverTapNotification
import io.reactivex.Single

class NotificationRepository(context: Context) {
    private val database = AppDb.getInstance(context)

    /**
     * This goes through the DAO's updateAll, not an insert method, so how existing rows are
     * treated depends on GenericDao.
     */
    fun insertAll(entities: List<FireBaseCleverTapNotification>) = database.notificationDao().updateAll(entities)

    fun getNotifications(): Single<List<FireBaseCleverTapNotification>> = database.notificationDao().get()

    fun insert(notification: FireBaseCleverTapNotification) = database.notificationDao().insert(notification)

}
