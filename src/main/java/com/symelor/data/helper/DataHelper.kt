/*
 * Manages local session data. It wipes everything on reset and stores member details, auth tokens
 * and the messaging token in shared preferences. resetData chains the wipe and then a token
 * refresh, and refreshFcm hands any new token to saveFcmToken. Every save goes through the one
 * injected editor with apply(), which writes to disk asynchronously. clearAll instead uses
 * commit(), which writes before it returns. Each public save method delegates to a private helper
 * that writes a fixed set of keys.
 */
package com.symelor.data.helper

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.extensions.completeOnScheduler
import app.network.SchedulerProvider
import app.network.analytics.Analytics2
import com.evernote.android.job.JobManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.symelor.data.AppDb
import com.symelor.data.repository.model.Member
import io.reactivex.Completable

class DataHelper(
    context: Context,
    private val prefsEditor: SharedPreferences.Editor,
    private val scheduler: SchedulerProvider
) {

    companion object {

        /**
         * Cancels all scheduled jobs, clears analytics state, empties every preference reachable
         * through this editor and deletes the rows of every table. All of this runs on the
         * caller's thread.
         */
        fun clearAll(db: AppDb, prefsEditor: SharedPreferences.Editor) {

            JobManager.instance().cancelAll()
            Analytics2.clear()

            prefsEditor.clear().commit()
            db.clearAllTables()
        }

        /**
         * For example, "abc" becomes "Token abc". This prefixed form is what gets stored under
         * authentication_token.
         */
        fun formatToken(token: String): String {
            return "Token $token"
        }
    }

    private val db = AppDb.getInstance(context)

    fun clear() {

        clearAll(db, prefsEditor)
        JobManager.instance().cancelAll()
    }

    /**
     * The wipe runs on the scheduler given to completeOnScheduler. The FCM refresh starts only
     * after the wipe completes, so clear() cannot erase the newly saved token.
     */
    fun resetData(): Completable = completeOnScheduler(scheduler) { clear() }
        .andThen(refreshFcm())

    /**
     * The Completable completes in every case. A failed task or a null token is only logged or
     * ignored, so resetData never errors at this step. A token is saved only when the task
     * succeeds and the result is non-null.
     */
    fun refreshFcm(): Completable = Completable.create { emitter ->

        FirebaseMessaging.getInstance()
            .token.addOnCompleteListener(
                OnCompleteListener<String> { task ->
                    if (!task.isSuccessful) {
                        Log.w("DataHelper", "getInstanceId failed", task.exception)
                        emitter.onComplete()
                        return@OnCompleteListener
                    }

                    // Get new FCM token
                    val token = task.result

                    if (token == null) {
                        emitter.onComplete()
                        return@OnCompleteListener
                    }

                    saveFcmToken(token)
                    emitter.onComplete()
                }
            )
    }

    /**
     * saves dummy member prefs and sets the token
     */
    private fun saveDummyMemberPrefs(uid: String, token: String, dummyId: String) {

        // A dummy member gets dummy_member_uid but no phone or first name, so any phone or name
        // written earlier stays in preferences.
        prefsEditor.putString("authentication_token", formatToken(token))
            .putString("member_uid", uid)
            .putString("dummy_member_uid", dummyId)
            .apply()
    }

    /**
     * saves the member preferences and sets the member token to shared preferences
     */
    private fun saveMemberPrefs(uid: String, token: String, phone: String, firstName: String) {

        prefsEditor.putString("authentication_token", formatToken(token))
            .putString("member_uid", uid)
            .putString("member_phone", phone)
            .putString("member_first_name", firstName)
            .apply()
    }

    /**
     * saves the member preferences together with the refresh and access tokens
     */
    private fun saveMemberWithTokensPrefs(
        uid: String,
        token: String,
        refreshToken: String?,
        accessToken: String?,
        phone: String,
        firstName: String
    ) {

        // Null refresh or access tokens remove those keys, because SharedPreferences treats
        // putString with null as a removal.
        prefsEditor.putString("authentication_token", formatToken(token))
            .putString("member_uid", uid)
            .putString("member_phone", phone)
            .putString("member_first_name", firstName)
            .putString("Refresh_Aauthentication_token", refreshToken)
            .putString("Access_Aauthentication_token", accessToken)
            .apply()
    }

    /**
     * saves the refresh and access tokens
     */
    private fun saveAuthTokensPrefs(refreshToken: String, accessToken: String) {

        // These tokens are stored raw, without the "Token " prefix that formatToken adds to
        // authentication_token.
        prefsEditor.putString("Refresh_Aauthentication_token", refreshToken)
            .putString("Access_Aauthentication_token", accessToken)
            .apply()
    }

    /**
     * saves the firebase token in the sharedpreferences and marks it as not yet sent to the server
     */
    fun saveFcmToken(token: String? = null) {
        // With the default null token, the stored token key is removed while the sent flag is
        // still reset to false.
        prefsEditor.putBoolean("token_sent_to_server", false)
            .putString("firebase_token", token)
            .apply()
    }

    fun saveDummyMember(member: Member) {
        saveDummyMemberPrefs(member.uid, member.token, member.dummyId)
    }

    fun saveMember(member: Member) {
        saveMemberPrefs(member.uid, member.token, member.phoneNumber, member.firstName)
    }

    /**
     * Writes the same keys as saveMember, plus the refresh and access tokens.
     */
    fun saveMemberWithTokens(member: Member) {
        saveMemberWithTokensPrefs(
            member.uid,
            member.token,
            member.refreshToken,
            member.accessToken,
            member.phoneNumber,
            member.firstName
        )
    }

    fun saveAuthTokens(refreshToken: String, accessToken: String) {
        saveAuthTokensPrefs(refreshToken, accessToken)
    }

}
