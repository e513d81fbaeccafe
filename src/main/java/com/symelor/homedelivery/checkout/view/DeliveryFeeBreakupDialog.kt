/*
 * Dialog that shows a delivery fee and a distance fee as ready-formatted strings, with an Okay
 * button that dismisses it. Both strings arrive through the bundle that newInstance builds and are
 * read lazily when bindViews runs from onViewCreated. In onStart the window is resized to 85% of
 * the screen width, and its height wraps the content.
 */
package com.symelor.homedelivery.checkout.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import app.common.home.R
import app.ui.base.BaseFragment
import com.symelor.core.utils.getScreenWidth

class DeliveryFeeBreakupDialog : BaseFragment() {

    override val screenName: String = "DeliveryFeeBreakDialog"

    override val cancellable: Boolean
        get() = true

    /**
     * Lazy read: if the fragment was created without newInstance, this throws
     * IllegalArgumentException when bindViews first touches it.
     */
    private val deliveryFee by lazy {
        arguments?.getString("args_delivery_fee") ?: throw IllegalArgumentException("Must call through newInstance()")
    }

    private val distanceFee by lazy {
        arguments?.getString("args_distance_fee") ?: throw IllegalArgumentException("Must call through newInstance()")
    }

    companion object {

        fun newInstance(deliveryFee: String, distanceFee: String): DeliveryFeeBreakupDialog {
            return DeliveryFeeBreakupDialog().apply {
                arguments = bundleOf(
                    "args_delivery_fee" to deliveryFee,
                    "args_distance_fee" to distanceFee
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with a null parent, so the layout root's own layout params are not applied;
        // onStart sets the window size instead.
        return inflater.inflate(R.layout.dialog_delivery_fee_breakup, null, false)
    }

    override fun onStart() {
        super.onStart()
        // If there is no dialog or no window, the safe calls skip the resize.
        dialog?.window?.apply {
            // On a screen 1080 pixels wide the width becomes 1080 * 0.85 = 918 pixels; toInt drops
            // any fraction.
            val screenWidth = getScreenWidth().toDouble()
            setLayout(
                (screenWidth * .85).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    private fun bindViews() {
        requireView().findViewById<AppCompatTextView>(R.id.tvDeliveryFeeAmount).text =
            deliveryFee
        requireView().findViewById<AppCompatTextView>(R.id.tvDistanceFeeAmount).text =
            distanceFee
        requireView().findViewById<AppCompatTextView>(R.id.tvOkay).setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
