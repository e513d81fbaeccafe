/*
 * Performs one location upload for LocationJob. It works out whether fine-location permission is
 * held and GPS is on, posts the last known location synchronously, and turns any failure into a
 * retry decision for the job scheduler.
 */
package app.address.location.repo

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.util.Log
import app.extensions.orFalse
import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.symelor.core.utils.LocationFacade
import pub.devrel.easypermissions.EasyPermissions

class LocationRepoImpl(
    private val context: Context,
    private val locationHelper: LocationFacade,
    private val remote: AddressRemote
) : LocationRepo {

    /**
     * Null when the service is unavailable or is not a LocationManager; the GPS query is then
     * skipped.
     */
    private val locationManager: LocationManager? =
        context.getSystemService(Context.LOCATION_SERVICE) as?  LocationManager

    override fun execute(params: Job.Params): Job.Result {
        return try {
            // Without ACCESS_FINE_LOCATION the GPS provider is not queried and the flag is false.
            val locationEnabled = if (EasyPermissions.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER).orFalse()
            } else false
            // blockingGet waits on the job thread and rethrows the Single's error, which the catch
            // below handles.
            remote.logAddress(backgroundActivity = locationEnabled, lastLocation = locationHelper.getLastLocation()).blockingGet()
            Job.Result.SUCCESS
        } catch (e: Exception) {
            Log.e("AddressLoggerRepo", "err", e)
            // Transient jobs fail outright. Otherwise a failureCount of 4 or more cancels the job,
            // while a count of 0 to 3 asks for a reschedule.
            when {
                params.isTransient -> Job.Result.FAILURE
                params.failureCount > 3 -> {
                    JobManager.instance().cancel(params.id)
                    Job.Result.FAILURE
                }
                else -> Job.Result.RESCHEDULE
            }
        }
    }
}
