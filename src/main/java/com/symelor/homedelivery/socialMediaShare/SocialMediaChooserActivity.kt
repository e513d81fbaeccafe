/*
 * Shows the social-share bottom sheet: createSheet reads the share text and image path from the
 * incoming bundle through SocialMediaChooser and passes both to the fragment's factory.
 */
package com.symelor.homedelivery.socialMediaShare

import android.os.Bundle
import app.deeplink.order.SocialMediaChooser
import app.ui.base.BottomSheetActivity

class SocialMediaChooserActivity : BottomSheetActivity<SocialMediaChooserBottomSheetFragment>() {

    override fun createSheet(bundle: Bundle?): SocialMediaChooserBottomSheetFragment {
        val chooser = SocialMediaChooser(bundle)
        return SocialMediaChooserBottomSheetFragment.newInstance(
            chooser.shareText,
            chooser.imagePathInString
        )
    }

    override val screenName: String = "SocialMediaChooserActivity"
}
