/*
 * Turns any failure of the address list request into a CompositeException error, expanding
 * client-error responses into individual errors through NetworkErrorParser. It never recovers, so
 * downstream always receives an error.
 */
package app.address.data

import app.extensions.NetworkErrorParser
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

class AddressListErrorHandler<T>(private val gson: Gson) : Function<Throwable, Single<T>> {
    override fun apply(error: Throwable): Single<T> {
        val errors = arrayListOf<Throwable>()
        // HttpException errors with code() in 400..499 are parsed; others end up in the composite as they are.
        if (error is HttpException) {
            if (error.code() in 400..499) {
                NetworkErrorParser.parseErrors(error, gson, errors)
                errors.addAll(listOf())
            }
        }
        // CompositeException rejects an empty list, so when parsing produced nothing the original
        // error is kept as the only entry.
        if (errors.isEmpty()) errors.add(error)
        return Single.error(CompositeException(errors))
    }
}
