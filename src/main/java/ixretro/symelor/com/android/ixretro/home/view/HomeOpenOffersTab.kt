/*
 * Activity that reads its launching intent's extras into OfferArguments and shows a bottom sheet
 * through BottomSheetNavigator. It uses TabConfig(1) carrying the offer data derived from those
 * arguments, hosted in the activity's fragment manager.
 */
package ixretro.symelor.com.android.ixretro.home.view

import android.os.Bundle
import com.symelor.sharedui.activities.base.BaseActivity
import unnamed.BottomSheetNavigator
import unnamed.OfferArguments
import unnamed.TabConfig

class HomeOpenOffersTab :
    BaseActivity() {

    private val tag = HomeOpenOffersTab::class.java.simpleName

    override val screenName: String
        get() = tag

    // region ## Override Methods ##

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If there is no intent or it has no extras, OfferArguments receives null.
        loadOffers(OfferArguments(getIntent()?.extras))
    }

    // endregion

    // region ## Private Methods ##

    private fun loadOffers(offerArguments: OfferArguments) {
        // The offer data is computed here, each time offers are loaded.
        val config = TabConfig(1, offerArguments = offerArguments.offerData())
        BottomSheetNavigator.show(config, fragmentManager = hostFragmentManager())
    }

    // endregion
}
