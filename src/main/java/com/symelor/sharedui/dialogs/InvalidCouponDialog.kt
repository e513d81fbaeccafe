/*
 * Shows a dialog with one coupon message and a button that closes it. newInstance stores two
 * strings in the arguments. After onCreateView inflates the binding and clears the window
 * background, onViewCreated puts the value-discount string into the message. onStart sets the
 * window to 85% of the screen width, with the height wrapping the content.
 */
package com.symelor.sharedui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.symelor.sharedui.activities.base.BaseFragment
import app.extensions.getEmptyString
import com.symelor.core.utils.screenWidth

class InvalidCouponDialog : BaseFragment() {

    private lateinit var binding: InvalidCouponDialogBinding

    private val tag = "InvalidCouponDialog"

    private val cancelable = true

    private val couponDiscountText: String by lazy {
        // A null bundle or a missing key falls back to an empty text instead of throwing.
        arguments?.getString(ARGS_COUPON_DISCOUNT) ?: getEmptyString()
    }

    /**
     * Uses the same empty fallback as above. This is the only argument text that is displayed, in
     * txtMessage.
     */
    private val valueDiscountText: String by lazy {
        arguments?.getString(ARGS_VALUE_DISCOUNT) ?: getEmptyString()
    }

    override val screenName: String get() {
        return tag
    }

    override val cancellable: Boolean get() {
        return cancelable
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The container is passed only so the inflater can build layout params. Passing false
        // leaves attaching the view to the fragment framework.
        binding = InvalidCouponDialogBinding.inflate(inflater, container, false)
        // Clears the default window background, so only the inflated layout draws.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // Example: a screen width of 720 gives (720 * 0.85).toInt() = 612, with toInt
            // truncating any fraction.
            val width = (screenWidth() * 0.85).toInt()
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            setLayout(width, height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    private fun bindViews() {
        binding.run {
            txtMessage.text = valueDiscountText
            btnDone.setOnClickListener(::onCloseClick)
        }
    }

    companion object {

        private const val ARGS_COUPON_DISCOUNT = "args_coupon_discount"
        private const val ARGS_VALUE_DISCOUNT = "args_value_discount"

        /**
         * Both parameters are non-null, so instances made here always carry both keys, and the
         * empty fallbacks apply only to instances created without this method.
         */
        fun newInstance(couponDiscountAmount: String, valueDiscountAmount: String): InvalidCouponDialog {
            return InvalidCouponDialog().apply {
                arguments = bundleOf(
                    ARGS_COUPON_DISCOUNT to couponDiscountAmount,
                    ARGS_VALUE_DISCOUNT to valueDiscountAmount,
                )
            }
        }
    }
}
