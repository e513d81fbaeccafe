/*
 * Shows a dialog that splits a delivery charge into a delivery fee and a distance fee, both passed
 * in as ready-formatted strings. newInstance stores the two strings in the arguments bundle. The
 * lazy properties read them back on first use, which happens in bindViews after onCreateView has
 * inflated the binding. onStart then sizes the window, sets its background and dims what lies
 * behind it. The close button only dismisses the dialog.
 */
package com.symelor.homedelivery.checkout.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import com.symelor.sharedui.activities.base.BaseFragment
import unnamed.DeliveryFeeBreakBinding
import unnamed.DrawableResIds
import com.symelor.core.utils.screenWidth

class DeliveryFeeBreakDialog : BaseFragment() {

    companion object {
        fun newInstance(deliveryFee: String, distanceFee: String): DeliveryFeeBreakDialog {
            return DeliveryFeeBreakDialog().apply {
                val args = bundleOf(
                        ARGS_DELIVERY_FEE to deliveryFee,
                        ARGS_DISTANCE_FEE to distanceFee
                )
                arguments = args
            }
        }

        private const val ARGS_DELIVERY_FEE = "args_delivery_fee"
        private const val ARGS_DISTANCE_FEE = "args_distance_fee"
    }

    override val screenName: String = "DeliveryFeeBreakDialog"
    override val dismissible: Boolean = true

    private lateinit var binding: DeliveryFeeBreakBinding

    /**
     * The lookup is lazy, so the arguments are read only when the views are bound. If the fragment
     * was built without newInstance, this throws IllegalArgumentException instead of showing blank
     * text.
     */
    private val deliveryFeeText: String by lazy {
        val text = arguments?.getString(ARGS_DELIVERY_FEE)
        requireNotNull(text) {
            "Must call through newInstance()"
        }
    }

    private val distanceFeeText: String by lazy {
        val text = arguments?.getString(ARGS_DISTANCE_FEE)
        requireNotNull(text) {
            "Must call through newInstance()"
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DeliveryFeeBreakBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    /**
     * Window sizing runs on every start. With a screenWidth of 1080, the width is (1080 *
     * 0.85).toInt() = 918, because toInt drops the fraction.
     */
    override fun onStart() {
        super.onStart()
        // Dialog spans 85% of the screen width
        dialog?.window?.let { it.setLayout((it.screenWidth() * 0.85).toInt(), WindowManager.LayoutParams.WRAP_CONTENT) }
        dialog?.window?.setBackgroundDrawableResource(DrawableResIds.dialogBackground)
        // Half-strength dimming of the content behind the window.
        dialog?.window?.setDimAmount(0.5f)
    }

    private fun bindViews() {
        binding.deliveryFeeValue.text = deliveryFeeText
        binding.distanceFeeValue.text = distanceFeeText
        binding.closeButton.setOnClickListener(::onCloseClicked)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

}
