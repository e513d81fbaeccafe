package app.data.repository

import app.extensions.NetworkErrorParser.parseValidationErrors
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

// Turns a failed call into a CompositeException, parsing validation errors from any HTTP error response.
class OtpErrorMapper<T, R>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
    override fun apply(e: Throwable): SingleSource<out T> {
        val errors = mutableListOf<Throwable?>()
        if (e is HttpException) {
            val httpCode = e.code()
            // Every HttpException failure has its validation errors parsed, whatever its httpCode.
            if (httpCode in 400..401) parseValidationErrors(e, gson, errors)
            else parseValidationErrors(e, gson, errors)
            errors.addAll(emptyList())
        }
        // Falls back to the original throwable when nothing was parsed, so the CompositeException
        // always holds at least one cause.
        if (errors.isEmpty()) errors.add(e)
        return Single.error(CompositeException(errors))
    }
}
