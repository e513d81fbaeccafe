/*
 * Turns an upstream failure into a failed Single carrying a CompositeException, for use with
 * onErrorResumeNext.
 */
package app.address.signup

import app.extensions.NetworkErrorParser
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

class ApiErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
  override fun apply(t: Throwable): SingleSource<out T> {
    val throwables = arrayListOf<Throwable?>()
    // Only 4xx HTTP errors are parsed for server-reported errors; 5xx and non-HTTP failures go
    // straight to the fallback below.
    if (t is HttpException && t.code() in 400..499) {
      NetworkErrorParser.parseErrors(t, gson, throwables)
      throwables += emptyList<Throwable>()
    }

    // RxJava's CompositeException rejects an empty list, so the original throwable is wrapped when
    // parsing added nothing.
    if (throwables.isEmpty()) throwables += t
    return Single.error<T>(CompositeException(throwables))
  }
}
