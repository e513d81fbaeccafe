/*
 * Backs the local source with GeofenceRepository. Reads return the repository's Single unchanged,
 * while saves are wrapped in subscribeOnScheduler with the injected SchedulerProvider.
 * saveGeofences returns Unit, so callers see no result or error from the save.
 */
package ixretro.symelor.com.android.ixretro.geofence.refresh.data

import app.extensions.subscribeOnScheduler
import app.network.SchedulerProvider
import com.symelor.data.geofence.entity.StoreGeofenceModel
import com.symelor.data.geofence.repository.GeofenceRepository
import io.reactivex.Single

class GeofenceLocalSourceImpl(
        private val geofenceDBP: GeofenceRepository,
        private val scheduler: SchedulerProvider
) : GeofenceLocalSource {

    override fun getGeofences(): Single<List<StoreGeofenceModel>> =
            geofenceDBP.getAllGeofences()

    override fun saveGeofences(geofences: List<StoreGeofenceModel>) {
        subscribeOnScheduler(scheduler) {
            geofenceDBP.saveGeofences(geofences)
        }
    }
}
