/*
 * Hosts a single QuickBasketFragment, built from three arguments read out of the extras of the
 * intent that launched the activity.
 */
package com.symelor.homedelivery.quickBasket.view

import android.os.Bundle
import com.symelor.sharedui.activities.base.BaseFragment
import com.symelor.sharedui.activities.base.SingleFragmentActivity
import unnamed.QuickBasketArgs

class QuickBasketActivity : SingleFragmentActivity() {

    override val screenName: String get() {
        return "QuickBasketActivity"
    }

    /**
     * Each of the three getArgs() calls returns the same cached QuickBasketArgs, so the intent
     * extras are parsed only once.
     */
    override fun createFragment(savedInstanceState: Bundle?): BaseFragment {
        return QuickBasketFragment.Companion.newInstance(
            getArgs().firstFragmentArg(),
            getArgs().secondFragmentArg(),
            getArgs().thirdFragmentArg(),
        )
    }

    /**
     * Built on first access rather than at construction, when the intent may not yet be set; later
     * calls reuse that instance.
     */
    private val argsLazy: Lazy<QuickBasketArgs> = lazy {
        QuickBasketArgs(intent.extras)
    }

    fun getArgs(): QuickBasketArgs {
        return argsLazy.value
    }
}
