/*
 * Wraps a failed address creation in a CompositeException, expanding client-error HTTP responses
 * into the errors NetworkErrorParser.parseErrors extracts. The returned Single always fails.
 */
package app.address.data

import app.extensions.NetworkErrorParser
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

class CreateAddressErrorHandler<T>(private val gson: Gson) : Function<Throwable, Single<T>> {
    override fun apply(error: Throwable): Single<T> {
        val errors = arrayListOf<Throwable>()
        // Only HttpException with code() in 400..499 gets parsed.
        if (error is HttpException) {
            if (error.code() in 400..499) {
                NetworkErrorParser.parseErrors(error, gson, errors)
                errors.addAll(
                    listOf()
                )
            }
        }
        // Falls back to the original error when nothing was parsed, for example on a 500 response
        // or an IOException, so the composite is never empty.
        if (errors.isEmpty()) errors.add(error)
        return Single.error(CompositeException(errors))
    }
}
