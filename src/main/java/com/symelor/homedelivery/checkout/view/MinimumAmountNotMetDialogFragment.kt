/*
 * Shows a dialog whose subtitle is a reason string passed in through newInstance, with a cancel
 * text that dismisses it. The layout is inflated by resource id without view binding. setupViews
 * therefore finds its views through requireView, which only works once onCreateView has returned a
 * view. onStart then sizes the window to 85% of the screen width.
 */
package com.symelor.homedelivery.checkout.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import app.menu.LayoutIds
import app.menu.ViewIds
import app.ui.base.BaseFragment
import com.symelor.core.utils.getScreenWidth

class MinimumAmountNotMetDialogFragment : BaseFragment() {

  override val screenName: String = "MinimumAmountNotMetDialogFragment"
  override val cancellable: Boolean = true

  private val reason by lazy {
    arguments?.getString(ARGS_REASON) ?: throw IllegalArgumentException("Must call through newInstance()")
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Inflated with a null parent, so the root's layout params are not resolved against a
    // container; the width is set later in onStart.
    return inflater.inflate(LayoutIds.dialog_minimum_amount_not_met, null, false)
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
    requireView().findViewById<AppCompatTextView>(ViewIds.tvCancel).setOnClickListener {
      dismiss()
    }
    requireView().findViewById<AppCompatTextView>(ViewIds.tvSubTitle).text = reason
  }

  companion object {
    private const val ARGS_REASON = "args_reason"

    fun newInstance(reason: String) = MinimumAmountNotMetDialogFragment().apply {
      arguments = bundleOf(ARGS_REASON to reason)
    }
  }
}
