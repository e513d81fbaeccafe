/*
 * Maps a failed address call to a Single that errors with a CompositeException. For HTTP 400 to
 * 499 the response goes to parseErrors, which fills the error list.
 */
package app.data.repository

import app.extensions.NetworkErrorParser.parseErrors
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

// Turns a failed call into a CompositeException, parsing error details from 4xx responses.
class AddressErrorMapper<T, R>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
    override fun apply(e: Throwable): SingleSource<out T> {
        val errors = mutableListOf<Throwable?>()
        if (e is HttpException) {
            val httpCode = e.code()
            if (httpCode in 400..499) {
                parseErrors(e, gson, errors)
                errors.addAll(emptyList())
            }
        }
        // Keeps the list non-empty, so a 500 response or a non-HTTP failure ends with the original
        // throwable as its only cause.
        if (errors.isEmpty()) errors.add(e)
        return Single.error(CompositeException(errors))
    }
}
