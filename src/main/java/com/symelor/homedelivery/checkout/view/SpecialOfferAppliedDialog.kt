/*
 * Shows a fixed special-offer-applied dialog that takes no arguments, sized in onStart to 85% of
 * the screen width with wrapped height. The view comes from a layout resource inflated without a
 * parent. Tapping the tvYay text, found through requireView in setupViews, dismisses the dialog.
 */
package com.symelor.homedelivery.checkout.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.menu.LayoutIds
import app.menu.ViewIds
import app.ui.base.BaseFragment
import com.symelor.core.utils.getScreenWidth

class SpecialOfferAppliedDialog : BaseFragment() {
  override val screenName: String = "SpecialOfferAppliedDialog"
  override val cancellable: Boolean = true

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(LayoutIds.dialog_special_offer_applied, null, false)
  }

  override fun onStart() {
    super.onStart()
    dialog?.window?.let {
      val metrics = it.getScreenWidth() * 0.85
      it.setLayout(metrics.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupViews()
  }

  private fun setupViews() {
    requireView().findViewById<AppCompatTextView>(ViewIds.tvYay).setOnClickListener {
      dismiss()
    }
  }

  companion object {
    /**
     * Takes no arguments, so this is the same as calling the constructor directly.
     */
    fun newInstance(): SpecialOfferAppliedDialog = SpecialOfferAppliedDialog()
  }
}
