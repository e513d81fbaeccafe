/*
 * Used as an onErrorResumeNext handler, so a failed Single fails again with a CompositeException
 * rather than with the raw error. Client-error HTTP responses have their body parsed into separate
 * errors. Anything else is wrapped as-is.
 */
package app.shop.store

import app.extensions.NetworkErrorParser
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.functions.Function
import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.ArrayList

// Turns a failure into a CompositeException of the errors parsed from a 4xx response, or of the failure itself.
class StoreErrorMapper<T, R>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {

    override fun apply(t: Throwable): SingleSource<out T> {
        var errors = ArrayList<Throwable>()
        when (t) {
            is HttpException -> {
                val statusCode = t.code()
                // The range is inclusive: 400 and 499 are parsed, while 503 skips parsing and the
                // HttpException itself is wrapped alone.
                if (400 <= statusCode && 499 >= statusCode) {
                    NetworkErrorParser.parseErrors(t, gson, errors)
                    errors.addAll(emptyList())
                }
            }

        }
        // This covers non-HTTP failures and 4xx bodies the parser could not turn into errors. It
        // also keeps the composite from being built with an empty list.
        if (errors.isEmpty()) {
            errors.add(t)
        }
        return Single.error(io.reactivex.exceptions.CompositeException(errors))
    }
}
