/*
 * Wraps failed scratch-card requests in a CompositeException for Single.onErrorResumeNext; 4xx
 * HTTP errors contribute whatever NetworkErrorParser extracts, and other failures pass through as
 * the only element.
 */
package app.offers.data

import app.extensions.NetworkErrorParser
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

class ScratchCardErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
    override fun apply(e: Throwable): SingleSource<out T> {
        val errorList = ArrayList<Throwable>()
        if (e is HttpException) {
            if (e.code() in 400..499) {
                NetworkErrorParser.parseErrors(e, gson, errorList)
                errorList.addAll(emptyList())
            }
        }
        // Guarantees at least one cause, for example a 500 response or a 404 from which the parser
        // added nothing.
        if (errorList.isEmpty()) {
            errorList.add(e)
        }
        return Single.error<T>(CompositeException(errorList))
    }
}
