/*
 * Sets the countIndicator view's visibility from a nullable value.
 */
package com.symelor.homedelivery.offers.specialOffers.view

import android.view.View
import unnamed.IdRes
import unnamed.hide

class VisibilityObserver(private val view: View) : (Int?) -> Unit {
    override fun invoke(visibility: Int?) {
        try {
            // Null or nonzero gives VISIBLE and zero gives GONE.
            view.findViewById<View>(IdRes.countIndicator)?.visibility =
                if (visibility == null || visibility != 0) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            // If setting the visibility throws, the indicator is hidden through hide() instead.
            view.findViewById<View>(IdRes.countIndicator)?.hide()
        }
    }
}
