/*
 * Maps any upstream error to a failed Single with a CompositeException. The composite holds
 * whatever parseErrors adds to the list for a 4xx HttpException, or the original throwable
 * otherwise.
 */
package ixretro.symelor.com.android.ixretro.data.remote

import app.extensions.NetworkErrorParser.parseErrors
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

internal class ApiErrorFallbackTwo <T>(val gson: Gson) : Function<Throwable, SingleSource<out T>> {

    override fun apply(throwable: Throwable): SingleSource<out T> {
        val throwables = ArrayList<Throwable>()
        // Only client-error codes reach parseErrors: for example, 404 does and 500 does not.
        if (throwable is HttpException && throwable.code() in 400..499)  {
            parseErrors(throwable, gson, throwables)
            throwables.addAll(emptyList())
        }

        // This fallback keeps the composite from being empty when nothing was collected.
        if (throwables.isEmpty()) {
            throwables.add(throwable)
        }

        return Single.error<T>(CompositeException(throwables))
    }

}
