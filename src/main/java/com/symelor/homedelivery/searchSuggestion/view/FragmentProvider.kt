/*
 * Supplies the Fragment given at construction each time it is invoked, as a zero-argument
 * function.
 */
package com.symelor.homedelivery.searchSuggestion.view

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return this.fragment
    }
}
