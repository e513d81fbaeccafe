package ixretro.symelor.com.android.ixretro.firebase

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.SharedPreferences.Editor
import app.extensions.getPreferences
import app.extensions.getStringOrEmpty
import app.job.MemberRefreshTokenJob
import ixretro.symelor.com.android.ixretro.geofence.refresh.GeofenceRefreshJob
import ixretro.symelor.com.android.ixretro.member.sync.MemberSyncJob
import com.evernote.android.job.JobManager
import com.symelor.data.AppDb
import com.symelor.data.helper.DataHelper

/**
 * This class is used to handle remote operations like logout, reschedule jobs, update preferences etc.
 */
object RemoteOperationHandler {
    private fun cancelAllJobs() {
        JobManager.instance().cancelAll()
    }

    private fun cancelJob(jobTag: String) {
        JobManager.instance().cancelAllForTag(jobTag)
    }

    /**
     * Reschedule all jobs
     */
    private fun rescheduleJobs() {
        // cancel all jobs
        cancelAllJobs()
        //schedule member sync job
        MemberSyncJob.schedulePeriodic()
        //schedule geo fence update job
        GeofenceRefreshJob.schedulePeriodic()
        //schedule token updation job
        MemberRefreshTokenJob.schedule()
    }

    /**
     * Clear all user data
     *
     * @param db [AppDb]
     * @param prefEdit [Editor]
     */
    private fun clearUserData(db: AppDb, prefEdit: Editor) {
        DataHelper.clearAll(db, prefEdit)
    }


    private fun applyPrefUpdates(data: Map<String, String>, prefEdit: Editor) {
        val iterator = data.keys.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            prefEdit.putString(key, data[key]).apply()
        }
    }

    /**
     * Handle remote operation as per data map
     *
     * @param data data map
     * @param context [Context]
     */
    @SuppressLint("CommitPrefEdits")
    fun handleRemoteOperation(data: Map<String, String>, context: Context) {
        val pref: SharedPreferences = context.getPreferences()
        val db: AppDb = AppDb.getInstance(context)
        //if user is in login then do operation
        if (pref.getStringOrEmpty("authentication_token").isBlank()) return
        when (data["remoteOperation"]) {
            "logout" -> {
                val prefEdit = pref.edit()
                clearUserData(db, prefEdit)
            }
            "updatePref" -> {
                //remove remote operation key
                val prefData = data.toMutableMap()
                prefData.remove("remoteOperation")
                val prefEdit = pref.edit()
                applyPrefUpdates(prefData, prefEdit)
            }
            "reScheduleJobs" -> {
                rescheduleJobs()
            }
            "MemberSyncJob" -> {
                MemberSyncJob.scheduleNow()
            }
            "cancelAllJob" -> {
                val jobTag = data["jobTag"]
                if (jobTag != null) cancelJob(jobTag) else cancelAllJobs()
            }
        }
    }
}
