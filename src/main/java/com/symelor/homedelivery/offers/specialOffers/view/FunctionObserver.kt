/*
 * Adapts a plain function into an observer, passing every onChanged value straight to it.
 */
package com.symelor.homedelivery.offers.specialOffers.view

import unnamed.gp5
import unnamed.kp5
import unnamed.uc9

class FunctionObserver(
    private val function: (Any?) -> Unit
) : uc9<Any?>, kp5 {

    override fun a(): gp5<*> = function as gp5<*>

    override fun equals(other: Any?): Boolean {
        return when {
            // Wrappers are equal when their a() results are equal, and hashCode uses the same
            // value, so hashing agrees with equality.
            other is uc9<*> && other is kp5 -> a() == other.a()
            else -> false
        }
    }

    override fun hashCode(): Int = a().hashCode()

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
