/*
 * Hosts one FaqQuestionsFragment: createFragment turns the launch arguments into a FaqQuestions
 * route, titles the screen with its category name and hands only its category id to the fragment.
 */
package com.symelor.account.faqQuestions.view

import android.os.Bundle
import app.navigation.destinations.FaqQuestions
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity

class FaqQuestionActivity : SingleFragmentActivity() {

    private val tag = "FaqQuestionActivity"

    override fun createFragment(args: Bundle?): BaseFragment {
        val route = FaqQuestions(args)
        this.setScreenTitle(route.categoryName)
        return FaqQuestionsFragment.newInstance(route.categoryId)
    }

    override val screenName: String get() = tag

}
