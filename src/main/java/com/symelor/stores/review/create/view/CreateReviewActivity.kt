/*
 * Hosts the review-creation screen: builds its fragment from the launching intent's extras and
 * titles the toolbar for submitting feedback.
 */
package com.symelor.stores.review.create.view

import android.os.Bundle
import app.navigation.stores.CreateReview
import app.core.stores.R
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity

class CreateReviewActivity : SingleFragmentActivity() {
    override val screenName = "CreateReviewActivity"

    /**
     * The rating is passed as a Float because the fragment stores it that way and reads it back
     * with getFloat.
     */
    override fun createFragment(b: Bundle?): BaseFragment = CreateReview(intent.extras).run {
        CreateReviewFragment.newInstance(retailerId, orderId, rating.toFloat(), shopName, isTakeAway)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.submit_feedback)
    }

}
