package com.symelor.homedelivery.checkout.view

import app.api.errors.NoDataException
import io.reactivex.exceptions.CompositeException

/**
 * Tells whether any of the wrapped exceptions is a [NoDataException].
 */
internal object NetworkErrorFilter : (a) -> Boolean {

    /**
     * False when b() returns no entries, since any() on an empty list is false.
     */
    override operator fun invoke(ex: a): Boolean = ex.b().any { it is NoDataException }
}
