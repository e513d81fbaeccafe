/*
 * Shows a dialog with a coupon code and its message. It is built through newInstance, which stores
 * both strings in the fragment arguments. The lazy properties read them back on first use in
 * bindContent, after the view exists, and throw if the arguments are missing. The window
 * background is made transparent when the view is created and resized in onStart.
 */
package com.symelor.sharedui.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.symelor.sharedui.activities.base.BaseFragment
import com.symelor.core.utils.screenWidth as width

class SpecialOfferDeclineDialog : BaseFragment() {

    companion object {
        /**
         * Keys written here must match those read by the lazy properties below.
         */
        fun newInstance(coupon: String, coupon_msg: String): SpecialOfferDeclineDialog {
            return SpecialOfferDeclineDialog().apply {
                arguments = bundleOf("coupon" to coupon, "coupon_msg" to coupon_msg)
            }
        }
    }

    private lateinit var binding: SpecialOfferDeclineBinding

    override val screenName: String = "SpecialOfferDeclineDialog"

    override val isDialog: Boolean = true

    /**
     * Resolved on first access, so a fragment created without newInstance fails only when
     * bindContent runs.
     */
    private val couponMessage by lazy {
        arguments?.getString("coupon_msg")
            ?: throw IllegalArgumentException("Must call through newInstance()")
    }

    private val coupon by lazy {
        arguments?.getString("coupon")
            ?: throw IllegalArgumentException("Must call through newInstance()")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and set only here, so bindContent must run after onCreateView.
        binding = SpecialOfferDeclineBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
    }

    private fun bindContent() {
        binding.dismissButton.setOnClickListener { dismiss() }
        binding.couponMessageView.text = couponMessage
        binding.couponView.text = coupon
    }


    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            // Width is 85% of the value from width(), truncated to whole pixels; height follows
            // the content.
            setLayout((width() * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
