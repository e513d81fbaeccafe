/*
 * Room DAO for the Geofence table, which holds StoreGeofenceModel rows. Cached geofences are
 * replaced as a whole rather than merged, and reads are exposed as RxJava Singles.
 */
package com.symelor.data.geofence.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.symelor.data.geofence.entity.StoreGeofenceModel
import com.symelor.data.helper.GenericDao

import io.reactivex.Single

@Dao
abstract class GeofenceDao : GenericDao<StoreGeofenceModel> {

    /**
     * Room runs the delete and insert in one transaction, so a failed insert rolls back the
     * delete, and an empty list leaves the table empty.
     */
    @Transaction
    open fun replaceGeofences(geofences: List<StoreGeofenceModel>) {
        deleteAll()
        insertAll(geofences)
    }

    @Query("delete from Geofence")
    protected abstract fun deleteAll()

    /**
     * With no matching row, Room's Single emits an error instead of a value.
     */
    @Query("select * from Geofence where id = :id")
    abstract fun getById(id: String): Single<StoreGeofenceModel>

    @Query("select * from Geofence")
    abstract fun getAll(): Single<List<StoreGeofenceModel>>
}
