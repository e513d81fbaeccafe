/*
 * Posts feedback along with the stored auth token and member uid, and replaces any failure with a
 * CompositeException. The token and uid are read from preferences on the first upload and then
 * reused, so later changes to those entries are not seen by this instance. ErrorMapper turns a 4xx
 * response into parsed errors.
 */
package feedback.home.data

import android.content.SharedPreferences
import app.extensions.getStringOrEmpty
import app.extensions.NetworkErrorParser.parseErrors
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.data.feedback.api.FeedbackApi as FeedbackWebService
import com.symelor.data.feedback.model.FeedbackPostRequest
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

class FeedbackRemoteDataSourceImpl(
    private val preferences: SharedPreferences,
    private val webService: FeedbackWebService,
    private val gson: Gson
) : FeedbackRemoteDataSource {

    private val authToken: String by lazy {
        return@lazy preferences.getStringOrEmpty("authentication_token")
    }
    private val memberUid: String by lazy {
        return@lazy preferences.getStringOrEmpty("member_uid")
    }

    override fun uploadFeedback(rating: Float, feedback: String): Single<Unit> {
        // onErrorResumeNext sends every error through ErrorMapper, while a successful Unit passes
        // through untouched.
        return webService.postFeedback(authToken, memberUid, FeedbackPostRequest(feedback, rating))
            .onErrorResumeNext(ErrorMapper<Unit, Unit>(gson))

    }

    /**
     * Parses client (4xx) errors from the response; any other failure is passed on as is.
     */
    private class ErrorMapper<T : Any, R : Any>(private val gson: Gson) : Function<Throwable, SingleSource<out R>> {
        override fun apply(t: Throwable): SingleSource<out R> {
            val errors = mutableListOf<Throwable>()
            // A 500 or a non-HTTP error such as a timeout skips parsing and reaches the fallback
            // below.
            if (t is HttpException) {
                when (t.code()) {
                    in 400..499 -> {
                        parseErrors(t, gson, errors)
                        errors.addAll(emptyList())
                    }
                }
            }
            // If parsing added nothing, the original throwable is kept, because CompositeException
            // rejects an empty list.
            if (errors.isEmpty()) {
                errors.add(t)
            }
            return Single.error(CompositeException(errors))

        }
    }
}
