/*
 * Shows two preformatted discount amounts, one for the coupon discount and one for the value
 * discount, in a dialog sized to most of the screen width. Both amounts travel as strings in the
 * arguments bundle written by newInstance. They are read lazily when setupViews fills the bound
 * views, which runs only after onCreateView has set binding. The okay button dismisses the dialog.
 */
package com.symelor.homedelivery.checkout.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ui.base.BaseFragment
import app.ui.bindings.DiscountBreakupBinding as DialogDiscountBreakupBinding
import com.symelor.core.utils.getScreenWidth

/**
 * Bundle keys shared by newInstance and the lazy readers below, so both sides stay in step.
 */
private const val ARGS_COUPON_DISCOUNT = "args_coupon_discount"
private const val ARGS_VALUE_DISCOUNT = "args_value_discount"

class DiscountFeeBreakupDialog : BaseFragment() {

  override val screenName: String = "DiscountFeeBreakupDialo"
  override val cancellable: Boolean = true

  private lateinit var binding: DialogDiscountBreakupBinding

  /**
   * Read on first use in setupViews, so a fragment built without newInstance throws there and not
   * when it is constructed.
   */
  private val couponDiscountAmount by lazy {
    arguments?.getString(ARGS_COUPON_DISCOUNT) ?: throw IllegalArgumentException("Must call through newInstance()")
  }

  private val valueDiscountAmount by lazy {
    arguments?.getString(ARGS_VALUE_DISCOUNT) ?: throw IllegalArgumentException("Must call through newInstance()")
  }

  private fun setupViews() {
    binding.couponDiscountAmount.text = couponDiscountAmount
    binding.valueDiscountAmount.text = valueDiscountAmount
    binding.okayButton.setOnClickListener {
      dismiss()
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = DialogDiscountBreakupBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    dialog?.window?.let {
      // Width is 85% of the screen width, truncated: 1080 gives 918.0 and sets 918, with height
      // wrapping content. If dialog or window is null, the size is left unchanged.
      val metrics = it.getScreenWidth() * 0.85
      it.setLayout(metrics.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupViews()
  }

  companion object {
    fun newInstance(couponDiscountAmount: String, valueDiscountAmount: String) = DiscountFeeBreakupDialog().apply {
      arguments = bundleOf(ARGS_COUPON_DISCOUNT to couponDiscountAmount, ARGS_VALUE_DISCOUNT to valueDiscountAmount)
    }
  }
}
