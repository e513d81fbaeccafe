/*
 * Returns true when any exception returned by b() on the given a is a NoDataException, and false
 * when none is or the result is empty.
 */
package com.symelor.homedelivery.checkout.view

import app.api.errors.NoDataException
import io.reactivex.exceptions.CompositeException

internal object NetworkErrorCheck : (a) -> Boolean {

    override operator fun invoke(ex: a): Boolean = ex.b().any { it is NoDataException }
}
