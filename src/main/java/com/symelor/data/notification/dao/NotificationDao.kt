/*
 * Room DAO for stored notification rows: it takes its write methods from GenericDao and adds one
 * query that emits every stored row as a single list through an RxJava Single.
 */
package com.symelor.data.notification.dao

import androidx.room.Dao
import androidx.room.Query
import com.symelor.data.helper.GenericDao
import com.symelor.data.notification.model.FireBaseCleverTapNotification
import io.reactivex.Single

@Dao
interface NotificationDao : GenericDao<FireBaseCleverTapNotification> {

    @Query("SELECT * FROM FireBaseCleverTapNotification")
    fun get(): Single<List<FireBaseCleverTapNotification>>

}
