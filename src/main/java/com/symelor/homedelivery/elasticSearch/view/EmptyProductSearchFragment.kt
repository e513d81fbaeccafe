/*
 * Fragment with a fixed screen name and no views or logic of its own; create() returns a new
 * instance typed as BaseFragment.
 */
package com.symelor.homedelivery.elasticSearch.view

import com.symelor.sharedui.activities.base.BaseFragment

class EmptyProductSearchFragment : BaseFragment() {
    override val screenName: String = "EmptyProductSearchFragment"

    companion object {
        fun create(): BaseFragment {
            return EmptyProductSearchFragment()
        }
    }
}
