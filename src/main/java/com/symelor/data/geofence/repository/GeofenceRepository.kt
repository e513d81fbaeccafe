/*
 * Thin wrapper over the shared AppDb geofence DAO that hands out its read Singles unchanged and
 * forwards saves.
 */
package com.symelor.data.geofence.repository

import android.content.Context

import com.symelor.data.AppDb
import com.symelor.data.geofence.dao.GeofenceDao
import com.symelor.data.geofence.entity.StoreGeofenceModel

class GeofenceRepository(context: Context) {
    private val dao: GeofenceDao = AppDb.getInstance(context).geofenceDao()


    fun getGeofenceById(id: String) = dao.getById(id)

    fun getAllGeofences() = dao.getAll()

    /**
     * Runs synchronously on the caller's thread and replaces every cached row with the given list.
     */
    fun saveGeofences(geofences: List<StoreGeofenceModel>) {
        dao.replaceGeofences(geofences)
    }
}
