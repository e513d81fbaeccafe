/*
 * Shows SupportFragment as a bottom sheet, building a new instance through SupportFragment.create
 * for each createSheet call.
 */
package com.symelor.account.support.view

import android.os.Bundle
import app.ui.base.BottomSheetActivity

class SupportActivity : BottomSheetActivity<SupportFragment>() {
    override val screenName = "SupportActivity"
    override fun createSheet(savedInstanceState: Bundle?) = SupportFragment.create()
}
