/*
 * Implements FaqRemote over FaqApi, attaching a token and member id from SharedPreferences to
 * every request. Each call's failure goes through a mapper that collects errors parsed from HTTP
 * 4xx bodies, or else the original throwable. The mapper re-emits them as one CompositeException,
 * so subscribers only ever receive that exception type. The two mappers share the same logic.
 */
package faq.data

import android.content.SharedPreferences
import app.extensions.NetworkErrorParser
import app.extensions.getStringOrEmpty
import app.network.model.ResultEnvelope
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.data.faq.api.FaqApi
import com.symelor.data.faq.model.FaqQuestionAddressRequest
import com.symelor.data.faq.model.FaqQuestionStatus
import com.symelor.data.faq.model.FaqQuestionsNetworkModel
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

class FaqRemoteImpl(private val webService: FaqApi,
                    private val sharedPreferences: SharedPreferences,
                    private val gson: Gson) : FaqRemote {

    /**
     * Both values are read on first use and then kept for this object's lifetime, so later changes
     * to these preference keys are not seen.
     */
    private val authToken by lazy { sharedPreferences.getStringOrEmpty("authentication_token") }
    private val memberUid by lazy { sharedPreferences.getStringOrEmpty("member_uid") }

    override fun getFaqQuestions(categoryId: String): Single<ResultEnvelope<FaqQuestionsNetworkModel>> {

        return webService.getFaqQuestions(authToken, memberUid, categoryId)

            .onErrorResumeNext(QuestionsErrorMapper(gson))
    }

    override fun addressQuestion(questionId: String, status: FaqQuestionStatus): Single<Unit> {

        // The status is converted to its API value before it goes into the request body.
        return webService.updateFaqHelpful(authToken, memberUid, FaqQuestionAddressRequest(questionId,
            FaqQuestionsNetworkModel.toApiValue(status)))

            .onErrorResumeNext(AddressErrorMapper(gson))
    }

    /**
     * Wraps errors while loading questions into a CompositeException, parsing HTTP 4xx error bodies
     */
    private class QuestionsErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {

        override fun apply(t: Throwable): SingleSource<out T> {

            val errors = arrayListOf<Throwable>()

            if (t is HttpException) {

                // Only client errors, 400 through 499 inclusive, have their bodies parsed; a 500
                // goes straight to the fallback below.
                if (t.code() in 400..499) {

                    NetworkErrorParser.parseErrors(t, gson, errors)

                    errors += emptyList<Throwable>()
                }
            }

            // This is the fallback when nothing was parsed or the error was not a 4xx HTTP
            // failure. It also keeps the list non-empty, which RxJava's CompositeException
            // requires.
            if (errors.isEmpty()) {

                errors += t
            }

            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Wraps errors while addressing questions into a CompositeException, parsing HTTP 4xx error bodies
     */
    private class AddressErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {

        override fun apply(t: Throwable): SingleSource<out T> {

            val errors = arrayListOf<Throwable>()

            if (t is HttpException) {

                // For example, a 404 whose body yields two parsed errors ends as a
                // CompositeException of those two, without the HttpException itself.
                if (t.code() in 400..499) {

                    NetworkErrorParser.parseErrors(t, gson, errors)

                    errors += emptyList<Throwable>()
                }
            }

            if (errors.isEmpty()) {

                errors += t
            }

            return Single.error(CompositeException(errors))
        }
    }
}
