/*
 * Hosts the scratch card pop-up. It turns the launch extras into the fragment's arguments. As the
 * ScratchCardHost, it recolors the system bars when the fragment asks for the white theme.
 */
package com.melvito.homeScratchCardInfo.view

import android.os.Bundle
import com.symelor.sharedui.activities.base.BaseActivity
import com.symelor.sharedui.activities.base.BaseFragment
import unnamed.ColorResIds
import unnamed.ResourceCompat
import unnamed.ScratchCardArgs
import unnamed.ScratchCardHost
import unnamed.WindowStyler

internal class ScratchCardInfoActivity : BaseActivity(), ScratchCardHost {
  override val screenName: String = "ScratchCardActivity"

  override fun createFragment(extras: Bundle?): BaseFragment {
    // Each value read through ScratchCardArgs goes to newInstance, which stores it under the
    // fragment's own argument keys.
    val args = ScratchCardArgs(extras)
    return ScratchCardInfoFragment.newInstance(
      scratchCardList = args.scratchCardList(),
      storeAvailable = args.storeAvailable(),
      unscratchCount = args.unscratchCount(),
      referralType = args.referralType(),
      referralData = args.referralData()
    )
  }

  /**
   * The fragment calls this only when the is_white_theme preference is true. Both bars get the
   * same background color.
   */
  override fun applyWhiteTheme() {
    val windowController = WindowStyler.controllerFor(window, window.decorView)
    windowController.setAppearanceLightStatusBars(true)
    window.statusBarColor =
      ResourceCompat.getColor(this.activityContext(), ColorResIds.systemBarBackground)
    window.navigationBarColor =
      ResourceCompat.getColor(this.activityContext(), ColorResIds.systemBarBackground)
  }
}
