/*
 * Hosts the FAQ category list as its single fragment, building a new one on each request and
 * ignoring the bundle.
 */
package com.symelor.account.faqCategory.view

import android.os.Bundle
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity

class FaqCategoryActivity : SingleFragmentActivity() {

    private val tag = "FaqCategoryActivity"

    override val screenName: String get() = tag

    override fun createFragment(bundle: Bundle?): BaseFragment {
        return FaqCategoryFragment.create()
    }
}
