/*
 * On a click, logs two analytics events for the free sample banner, then shows
 * FreeSampleProductDialog in the fragment's child fragment manager.
 */
package com.symelor.stores.details.view

import android.view.View
import com.symelor.stores.details.datamodels.FreeSampleData
import com.symelor.stores.details.view.dialog.FreeSampleProductDialog
import unnamed.Analytics

internal class FreeSampleClickListener(
    private val data: FreeSampleData,
    private val fragment: StoreDetailsFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val tracker = Analytics.getTracker()
        tracker.trackEvent("LL_Banner_Clicked", mapOf("Page" to "Shop_Front", "Location" to "Top Banner", "Banner Name" to "Free Sample"))
        tracker.trackEvent("Sample_product_clicked", mapOf("Page" to "Shop_Front", "Location" to "Free Sample"))
        // The dialog receives a ScrollToSectionCallback bound to this fragment, which lets the
        // dialog scroll the store page.
        FreeSampleProductDialog.newInstance(data, ScrollToSectionCallback(fragment = fragment)).show(fragment.childFragmentManager, "FreeSampleProductDialog")
    }
}
