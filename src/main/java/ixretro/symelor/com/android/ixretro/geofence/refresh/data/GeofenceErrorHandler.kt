/*
 * Turns any upstream error into a failed Single carrying a CompositeException. For HTTP 4xx
 * responses it first lets NetworkErrorParser collect parsed errors into the list.
 */
package ixretro.symelor.com.android.ixretro.geofence.refresh.data

import app.extensions.NetworkErrorParser
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

class GeofenceErrorHandler<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {

    override fun apply(e: Throwable): SingleSource<out T> {
        val errors = mutableListOf<Throwable>()
        if (e is HttpException) {
            if (e.code() in 400..499) {

                NetworkErrorParser.parseErrors(e, gson, errors)
                errors.addAll(emptyList())
            }
        }
        // Only when parsing added nothing, or the error was not a 4xx, is the original throwable
        // wrapped alone, for example a 500 or a timeout.
        if (errors.isEmpty()) {
            errors.add(e)
        }
        return Single.error(CompositeException(errors))
    }
}
