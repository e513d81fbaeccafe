/*
 * Fetches one page of notifications for the stored member, reading the auth token and member uid
 * from SharedPreferences. A missing token fails at once without a network call. Otherwise the web
 * call's result passes through a step that writes an unread count of zero to prefs, and its errors
 * are reshaped by NotificationErrorMapper.
 */
package e.h.j.notification.data

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import app.extensions.doOp as doOnEachSingle
import app.extensions.getStringOrEmpty
import app.extensions.NetworkErrorParser.parseErrors
import app.api.errors.AuthTokenException
import app.api.envelope.PaginationEnvelope
import app.api.envelope.PaginationParams
import com.symelor.data.notification.model.NotificationPayload
import app.network2.NotificationApi
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

class NotificationRemoteDataSource(
    private val prefs: SharedPreferences,
    private val webService: NotificationApi,
    private val gson: Gson
) : NotificationRemoteSource {

    /**
     * Read once on first use and cached for this instance's life, so a token written to prefs
     * afterwards is not seen by this instance.
     */
    private val authToken by lazy { prefs.getStringOrEmpty("authentication_token") }
    private val memberUid by lazy { prefs.getStringOrEmpty("member_uid") }

    override fun getNotifications(limit: Long, offset: Long):
        Single<PaginationEnvelope<NotificationPayload>> = when (authToken.isEmpty()) {
        // An empty token fails the Single here, before the web service is ever called.
        true -> Single.error(AuthTokenException("Invalid token header. No credentials provided."))
        else -> webService.getNotifications(memberUid, authToken, PaginationParams(limit, offset))
            .doOnEachSingle {
                prefs.edit {
                    putInt("unread_notification_count", 0)
                }
            }
            .onErrorResumeNext(NotificationErrorMapper(gson))
    }

    /**
     * Turns any error into a CompositeException. A 4xx HTTP error is parsed into its listed
     * errors. Any other error, or a 4xx that yields no parsed errors, is wrapped as the single
     * cause, so callers always receive the composite type.
     */
    class NotificationErrorMapper<T>(private val gson: Gson)
        : Function<Throwable, SingleSource<out T>> {
        override fun apply(e: Throwable): SingleSource<out T> {
            val exceptions = mutableListOf<Throwable>()
            // For example, a 422 is parsed for errors, while a 500 or a non-HTTP error skips
            // parsing and ends up wrapped as is.
            if (e is HttpException && e.code() in 400..499) {
                parseErrors(e, gson, exceptions)
                exceptions.addAll(emptyList<Throwable>())
            }
            if (exceptions.isEmpty()) {
                exceptions.add(e)
            }
            return Single.error(CompositeException(exceptions))
        }
    }
}
