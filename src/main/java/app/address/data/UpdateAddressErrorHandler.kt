package app.address.data

import app.client.core.extensions.parseValidationErrors
import com.google.gson.Gson
import e.f.b.a.a.c_2
import io.reactivex.Single
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

class UpdateAddressErrorHandler<T>(private val gson: Gson) : Function<Throwable, Single<T>> {
    override fun apply(error: Throwable): Single<T> {
        val errors = arrayListOf<Throwable>()
        // Any c_2 error has its validation errors parsed, whatever a() returns.
        if (error is c_2) {
            if (error.a() in 400..401) {
                error.parseValidationErrors(gson, errors)
            } else {
                error.parseValidationErrors(gson, errors)
            }
            errors.addAll(
                listOf()
            )
        }
        // Falls back to the original error so the CompositeException always holds at least one.
        if (errors.isEmpty()) errors.add(error)
        return Single.error(CompositeException(errors))
    }
}
