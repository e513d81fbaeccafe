/*
 * Turns a job tag from the job library into a fresh Job instance for that tag, and returns null
 * for any tag it does not know, which tells the library this creator cannot build that job.
 */
package ixretro.symelor.com.android.ixretro.jobs

import app.address.location.LocationJob
import app.di3.NotificationJob
import app.job.MemberRefreshTokenJob
import ixretro.symelor.com.android.ixretro.geofence.refresh.GeofenceRefreshJob
import ixretro.symelor.com.android.ixretro.jobs.firebasetoken.FirebaseUploadJob
import ixretro.symelor.com.android.ixretro.member.sync.MemberSyncJob
import ixretro.symelor.com.android.ixretro.notification.NotificationLoggerJob
import com.evernote.android.job.Job
import com.evernote.android.job.JobCreator

class AppJobCreator : JobCreator {

    override fun create(tag: String): Job? {
        // Several tags share one class, as the "Now" and periodic variants do; each string must
        // match the tag used when the job was scheduled, as "FirebaseUploadJob" does in
        // FirebaseUploadJob.
        return when (tag) {
            "AddressLoggerJob", "AddressLoggerJobNow" -> LocationJob()
            "GeofenceRefreshNow", "GeofenceRefreshPeriodic" -> GeofenceRefreshJob()
            "MemberSyncJobNow", "MemberSyncJob" -> MemberSyncJob()
            "NotificationLoggerJob" -> NotificationLoggerJob()
            "FirebaseUploadJob" -> FirebaseUploadJob()
            "MemberRefreshTokenJob", "MemberRefreshTokenJobNow" -> MemberRefreshTokenJob()
            "NotificationUpdateC" -> NotificationJob()
            else -> null
        }
    }
}
