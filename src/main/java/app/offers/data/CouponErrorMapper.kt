/*
 * Turns any upstream failure into a Single error carrying a CompositeException; for HTTP 4xx
 * responses the list is filled by NetworkErrorParser from the error.
 */
package app.offers.data

import app.extensions.NetworkErrorParser
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

class CouponErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
    override fun apply(e: Throwable): SingleSource<out T> {
        val errorList = ArrayList<Throwable>()
        if (e is HttpException) {
            if (e.code() in 400..499) {
                NetworkErrorParser.parseErrors(e, gson, errorList)
                errorList.addAll(emptyList())
            }
        }
        // Non-4xx errors, or a 4xx from which nothing was parsed, fall back to the original
        // throwable so the composite always holds at least one cause.
        if (errorList.isEmpty()) {
            errorList.add(e)
        }
        return Single.error<T>(CompositeException(errorList))
    }
}
