/*
 * Hosts the feedback sheet in a bottom-sheet activity. createSheet ignores the bundle and always
 * returns a new FeedBackBottomSheetFragment.
 */
package com.melvito.feedback.home.view

import android.os.Bundle
import app.ui.base.BottomSheetActivity

class FeedBackActivity : BottomSheetActivity<FeedBackBottomSheetFragment>() {

    override val screenName: String = "FeedBackActivity"
    override fun createSheet(bundle: Bundle?): FeedBackBottomSheetFragment {
        return FeedBackBottomSheetFragment.newInstance()
    }
}
