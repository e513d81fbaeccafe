/*
 * Sends a notification's key/value map through the API and turns any failure into a
 * CompositeException, so subscribers see one error type. When 4xx parsing adds nothing, the
 * original throwable becomes the sole member.
 */
package app.data

import app.network2.NotificationApi
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import app.extensions.NetworkErrorParser.parseErrors
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

class NotificationRemoteDataSourceImpl(private val webService: NotificationApi,
                                       private val gson: Gson
) : NotificationRemoteDataSource {

    override fun fetchNotifications(map: Map<String,String>): Single<Unit> {
        return webService.postNotification(map).onErrorResumeNext(ErrorResponseHandler<Unit, Any>(gson))
    }

    // Client errors (4xx) are parsed into their own errors; otherwise the original error is passed on.
    class ErrorResponseHandler<T, R>(private val gson: Gson) :
            Function<Throwable, SingleSource<out T>> {
        override fun apply(throwable: Throwable): SingleSource<out T> {
            var errors = mutableListOf<Throwable?>()
            // Example: a 404 HttpException is parsed; a 500 or a non-HTTP error skips straight to
            // the fallback below.
            if (throwable is HttpException &&
                    throwable.code() in 400..499) {
                parseErrors(throwable, gson, errors)
                errors.addAll(emptyList())
            }
            // Ensures the CompositeException is never built from an empty list.
            if (errors.isEmpty()){
                errors.add(throwable)
            }
            return Single.error(CompositeException(errors))
        }
    }
}
