/*
 * Gives true when any wrapped exception is a RecognizedException; an empty list gives false.
 */
package com.symelor.stores.details.view

import unnamed.RecognizedException
import unnamed.xc2

internal object CompositeExceptionPredicate : Function1<xc2, Boolean> {
    override fun invoke(ex: xc2): Boolean =
        ex.exceptions.any { it is RecognizedException }
}
