/*
 * Converts a failure into a failing Single that carries a CompositeException, using
 * NetworkErrorParser.parseValidationErrors for HTTP errors rather than parseErrors. Every call
 * returns an error. A non-HTTP error, or an HTTP error that yields no parsed entries, becomes the
 * composite's only member.
 */
package app.address.data

import app.extensions.NetworkErrorParser
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

class UpdateAddressErrorHandler<T>(private val gson: Gson) : Function<Throwable, Single<T>> {
    override fun apply(error: Throwable): Single<T> {
        val errors = arrayListOf<Throwable>()
        // Any HttpException error has its validation errors parsed, whatever code() returns.
        if (error is HttpException) {
            if (error.code() in 400..401) {
                NetworkErrorParser.parseValidationErrors(error, gson, errors)
            } else {
                NetworkErrorParser.parseValidationErrors(error, gson, errors)
            }
            errors.addAll(
                listOf()
            )
        }
        // This keeps CompositeException from being built with an empty list, which it rejects.
        if (errors.isEmpty()) errors.add(error)
        return Single.error(CompositeException(errors))
    }
}
