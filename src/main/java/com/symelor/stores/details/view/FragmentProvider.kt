/*
 * Hands back the Fragment given at construction on every call.
 */
package com.symelor.stores.details.view

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
