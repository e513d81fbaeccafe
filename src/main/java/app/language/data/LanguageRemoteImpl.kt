/*
 * Sends the chosen language code to the member web service, using the auth token and member uid
 * read from shared preferences. Without a stored token it fails at once with AuthTokenException
 * and makes no network call. Failures from the call are rewritten by ErrorResponseMapper into a
 * CompositeException holding either parsed client error details or the original throwable.
 */
package app.language.data

import android.content.SharedPreferences
import app.extensions.NetworkErrorParser
import app.extensions.getStringOrEmpty
import app.language.Language
import app.api.errors.AuthTokenException
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.data.remote.api.RemoteApi as MemberWebService
import com.symelor.data.remote.model2.UpdateLanguageRequest
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

/**
 * Implementation of [LanguageRemote].
 */
class LanguageRemoteImpl(private val pref: SharedPreferences,
                         private val memberWebService: MemberWebService,
                         private val gson: Gson) : LanguageRemote {

    /**
     * Read once on first use and cached for this instance's lifetime, so a token saved to
     * preferences afterwards is not seen.
     */
    private val authToken: String by lazy {
        pref.getStringOrEmpty("authentication_token")
    }
    private val memberUid: String by lazy {
        pref.getStringOrEmpty("member_uid")
    }

    override fun logLanguageSelection(language: Language): Single<Unit> {
        // Returning an error Single keeps the failure inside the stream, so callers handle it like
        // any network error.
        return if (authToken.isEmpty()) {
            Single.error(AuthTokenException())
        } else {
            memberWebService.putSyncedAddress(authToken, memberUid, UpdateLanguageRequest(language.code))
                    .onErrorResumeNext(ErrorResponseMapper(gson))
        }
    }

    class ErrorResponseMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(error: Throwable): SingleSource<out T> {
            // a list of throwables to be emitted as composite
            val composite = ArrayList<Throwable>()
            if (error is HttpException) {
                val code = error.code()
                // Only client errors are parsed; for example, a 500 response skips parsing and the
                // original HttpException gets wrapped below.
                if (code in 400..499) {
                    NetworkErrorParser.parseErrors(error, gson, composite)
                    composite.addAll(emptyList())
                }
            }

            if (composite.isEmpty()) {
                // nothing was parsed, so emit the original error
                composite.add(error)
            }

            // Every path emits a CompositeException, so subscribers always receive one error type,
            // holding parsed errors or the original throwable.
            return Single.error<T>(CompositeException(composite))
        }
    }
}
