/*
 * Makes the two network calls behind the upload, and both fail at once with AuthTokenException
 * when no auth token is stored. The token upload sends the push token together with the device's
 * ANDROID_ID. It turns any failure into a CompositeException that holds the parsed server errors
 * for 4xx responses, or the original throwable otherwise.
 */
package ixretro.symelor.com.android.ixretro.jobs.firebasetoken.repository

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import app.api.errors.AuthTokenException
import app.extensions.NetworkErrorParser.parseErrors
import app.extensions.getStringOrEmpty
import analytics.AnalyticsHolder
import ixretro.symelor.com.android.ixretro.jobs.firebasetoken.api.FirebaseWebService
import ixretro.symelor.com.android.ixretro.jobs.firebasetoken.model.request.FirebaseTokenRequest
import com.google.gson.Gson
import com.symelor.data.auth.api.AuthService
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single

class FirebaseUploadRemoteImpl(
        private val context: Context,
        private val prefs: SharedPreferences,
        private val gson: Gson,
        private val authWebService: AuthService,
        private val webService: FirebaseWebService
) : FirebaseUploadRemote {

    /**
     * Read once on first use and then kept for this instance's life; each injection creates a new
     * instance, which reads the value again.
     */
    private val authToken by lazy {
        prefs.getStringOrEmpty("authentication_token")
    }

    private val memberUid by lazy {
        prefs.getStringOrEmpty("member_uid")
    }

    @SuppressLint("HardwareIds")
    override fun uploadToken(token: String): io.reactivex.Completable {

        // With no auth token, the call fails at once and no request is sent.
        return if (authToken.isEmpty()) {
            io.reactivex.Completable.error(AuthTokenException())
        } else {

            AnalyticsHolder.instance.setUserId(token)
            val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            // The stored auth token goes into the Authorization header as it is, with no prefix
            // added.
            webService.syncToken(authToken, memberUid, FirebaseTokenRequest(token, deviceId))
                    .onErrorResumeNext { t ->
                        val errors = mutableListOf<Throwable?>()
                        // When t is an HttpException whose code() lies in 400..499, parseErrors fills errors
                        // from it; otherwise, or if nothing is parsed, t itself is kept.
                        when (t) {
                            is HttpException -> {
                                if (t.code() in 400..499) {
                                    parseErrors(t, gson, errors)
                                    errors.addAll(emptyList())
                                }
                            }
                        }
                        if (errors.isEmpty()) errors += t
                        // The emitted error is always a CompositeException: for a 4xx body that
                        // parses into two errors it holds those two, and for a timeout it holds
                        // the timeout itself.
                        io.reactivex.Completable.error(io.reactivex.exceptions.CompositeException(errors))
                    }

        }
    }

    override fun syncMember(): Single<kotlin.Unit> {
        return if (authToken.isEmpty()) {
            Single.error(AuthTokenException())
        } else {
            // The sync is keyed by memberUid only; the auth token is checked above but not passed
            // here.
            authWebService.syncCustomer(memberUid)
        }
    }
}
