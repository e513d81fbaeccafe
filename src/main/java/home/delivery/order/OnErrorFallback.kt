/*
 * Turns any upstream error into a Single error that carries a CompositeException. For HTTP 4xx
 * responses NetworkErrorParser first fills the list from the response. In every other case the
 * original throwable is the only entry.
 */
package home.delivery.order

import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import app.extensions.NetworkErrorParser
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.exceptions.CompositeException

class OnErrorFallback<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
    override fun apply(it: Throwable): SingleSource<out T> {
        val errorList = mutableListOf<Throwable>()
        if (it is HttpException) {
            if (it.code() in 400..499) { //client error
                NetworkErrorParser.parseErrors(it, gson, errorList)
                errorList.addAll(emptyList())
            }
        }


        // Keeps the composite from being built on an empty list, for example after a 500 response
        // or a 4xx that parses to nothing.
        if (errorList.isEmpty()) {
            errorList.add(it)
        }
        return Single.error(CompositeException(errorList))
    }
}
