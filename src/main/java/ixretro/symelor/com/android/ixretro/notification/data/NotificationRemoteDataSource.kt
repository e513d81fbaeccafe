/*
 * Posts delivered or dismissed notification logs through NotificationLogApi, using the auth token
 * and member uid read from shared preferences. Each call fails at once with an AuthTokenException
 * wrapped in a CompositeException when no token is stored. Otherwise HTTP failures are rebuilt by
 * a mapper into a CompositeException, and the repository inspects its first entry.
 */
package ixretro.symelor.com.android.ixretro.notification.data

import android.content.SharedPreferences
import app.extensions.NetworkErrorParser.parseErrors
import app.extensions.getStringOrEmpty
import app.api.errors.AuthTokenException
import com.google.gson.Gson
import com.symelor.data.notificationlog.NotificationLogApi
import com.symelor.data.notificationlog.request.NotificationLogRequest
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

class NotificationRemoteDataSource(
    private val webService: NotificationLogApi,
    private val preferences: SharedPreferences,
    private val gson: Gson
) : NotificationRemoteSource {

    /**
     * Read once on first access, so a token saved to preferences afterwards is not seen by this
     * instance, and an empty value keeps every call failing.
     */
    private val authToken: String by lazy {
        preferences.getStringOrEmpty("authentication_token")
    }

    /**
     * Also cached on first use, and sent as the member id in each log request.
     */
    private val memberUid: String by lazy {
        preferences.getStringOrEmpty("member_uid")
    }

    /**
     * The token check runs when this method is called, before any subscription, so the error
     * Completable is chosen eagerly.
     */
    override fun deliverNotification(notificationId: String): Completable =
        if (authToken.isEmpty())
            Completable.error(CompositeException(AuthTokenException()))
        else
            webService.postNotificationLog(
                authToken,
                NotificationLogRequest.delivered(notificationId, memberUid)
            )
                .onErrorResumeNext(DeliverErrorMapper(gson))


    override fun dismissNotification(notificationId: String): io.reactivex.Completable =
        if (authToken.isEmpty())
            Completable.error(CompositeException(AuthTokenException()))
        else
            webService.postNotificationLog(
                authToken,
                NotificationLogRequest.dismissed(notificationId, memberUid)
            )
                .onErrorResumeNext(DismissErrorMapper(gson))


    /**
     * Turns a failed post into a CompositeException: a 503 skips parsing and is wrapped alone,
     * while a 404 is handed to parseErrors with the list to fill.
     */
    private class DeliverErrorMapper(private val gson: Gson) :
        Function<Throwable, CompletableSource> {

        override fun apply(throwable: Throwable): CompletableSource {

            val errors = mutableListOf<Throwable?>()

            // Only HttpException errors whose code() is in 400..499 are parsed; everything else falls
            // through to the raw-error fallback.
            if (throwable is HttpException) {
                if (throwable.code() in 400..499) {
                    // handling client errors
                    parseErrors(throwable, gson, errors)
                    errors.addAll(emptyList())
                }

            }


            // When parsing added nothing, or the error was not a client error, the original
            // throwable is kept so the composite is never empty.
            if (errors.isEmpty()) {
                // not yet handled errors
                errors.add(throwable)
            }

            return Completable.error(CompositeException(errors))
        }

    }

    /**
     * Same mapping as DeliverErrorMapper, applied to dismiss calls.
     */
    private class DismissErrorMapper(private val gson: Gson) :
        Function<Throwable, CompletableSource> {

        override fun apply(throwable: Throwable): CompletableSource {

            val errors = mutableListOf<Throwable?>()

            if (throwable is HttpException) {
                if (throwable.code() in 400..499) {
                    // handling client errors
                    parseErrors(throwable, gson, errors)
                    errors.addAll(emptyList())
                }

            }


            if (errors.isEmpty()) {
                // not yet handled errors
                errors.add(throwable)
            }

            return Completable.error(CompositeException(errors))
        }

    }

}
