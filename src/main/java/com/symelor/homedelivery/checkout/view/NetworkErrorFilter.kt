package com.symelor.homedelivery.checkout.view

import app.api.errors.NoDataException
import io.reactivex.exceptions.CompositeException

/**
 * Tells whether any of the wrapped exceptions is a [NoDataException].
 */
internal object NetworkErrorFilter : (CompositeException) -> Boolean {

    /**
     * False when exceptions has no entries, since any() on an empty list is false.
     */
    override operator fun invoke(ex: CompositeException): Boolean = ex.exceptions.any { it is NoDataException }
}
