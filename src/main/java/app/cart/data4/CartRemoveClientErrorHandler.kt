/*
 * Turns any upstream error into a CompositeException: for an HTTP status in 400..499 it holds
 * whatever the parser leaves in the list, and otherwise it holds the original error alone.
 */
package app.cart.data4

import app.extensions.NetworkErrorParser
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

class CartRemoveClientErrorHandler<T>(private val gson: Gson) :
Function<Throwable, SingleSource<out T>> {

    override fun apply(e: Throwable): SingleSource<out T> {
        val composite = mutableListOf<Throwable>()
        when(e) {
            is HttpException -> {
                if (e.code() in 400..499) {
                    NetworkErrorParser.parseErrors(e, gson, composite)
                    composite.addAll(emptyList())
                }
            }
        }
        // A non-HTTP error, a status outside 400..499 such as 503, or a parse that leaves the list
        // empty all end with e as the sole entry.
        if (composite.isEmpty()) {
            composite.add(e)
        }
        return Single.error(CompositeException(composite))
    }
}
