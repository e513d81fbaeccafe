/*
 * Function object that returns, on every call, the same fragment it was built with.
 */
package com.symelor.homedelivery.initalTab.view

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : (() -> Fragment) {
    override fun invoke() = fragment
}
