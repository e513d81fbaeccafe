/*
 * Dialog-styled fragment that tells the user an order's payment is pending and lets them go to the
 * payment screen for that order. newInstance packs the shop name, the order id and the payment
 * kind into the arguments, and lazy properties read them back on first use. onCreateView inflates
 * the layout and makes the window background transparent, onStart sizes the window to 85% of the
 * screen width, and onViewCreated fills in the texts and the confirm action. Confirming navigates
 * with the order id and then dismisses the dialog.
 */
package com.symelor.homedelivery.initalTab.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.symelor.sharedui.activities.base.BaseFragment
import unnamed.BottomSheetNavigator
import unnamed.BundleUtils
import unnamed.InitialTabPaymentPendingBinding
import unnamed.OrderPaymentRequest
import unnamed.StringResIds
import unnamed.WindowUtils

class InitialTabPaymentPendingDialog : BaseFragment() {
    override val screenName: String = "InitialTabPaymentPendingDialog"
    override fun showAsDialog() = true

    /**
     * Lazy, so the arguments are read on first use; a missing key makes getString return null, and
     * that throws.
     */
    private val shopName: String by lazy {
        arguments?.getString(ARGS_SHOP_NAME)
            ?: throw IllegalArgumentException("Must call through newInstance()")
    }

    /**
     * getBoolean returns false for a missing key, so this throws only when arguments itself is
     * null.
     */
    private val digitalPaymentPending: Boolean by lazy {
        arguments?.getBoolean(ARGS_IS_DIGITAL_PAYMENT_PENDING)
            ?: throw IllegalArgumentException("Must call through newInstance()")
    }

    private val orderId: String by lazy {
        arguments?.getString(ARGS_ORDER_ID)
            ?: throw IllegalArgumentException("Must call through newInstance()")
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: InitialTabPaymentPendingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = InitialTabPaymentPendingBinding.inflate(inflater, container, false).also {
        binding = it
        // The safe calls skip this step when no dialog or window exists yet.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }.root

    override fun onStart() {
        super.onStart()
        // Example: a 1080-pixel-wide screen gives 1080 × 0.85 = 918.0, which toInt makes 918; the
        // height wraps the content.
        dialog?.window?.let { window ->
            (WindowUtils.screenWidth(window) * .85).toInt().let { width ->
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
    }

    private fun bindContent() {
        // When false, the plain pending texts are shown; when true, the digital payment texts.
        // Both format the shop name into the message.
        if (!digitalPaymentPending) {
            binding.title.text = hostContext().getString(StringResIds.paymentPendingTitle)
            binding.message.text = hostContext().getString(StringResIds.paymentPendingMessage, shopName)
        } else {
            binding.title.text = hostContext().getString(StringResIds.digitalPaymentPendingTitle)
            binding.message.text = hostContext().getString(
                StringResIds.digitalPaymentPendingMessage,
                shopName
            )
        }

        // The listener passes this dialog to the companion's handler, which reads the order id
        // only at click time.
        binding.confirmButton.setOnClickListener { onConfirmClick(this) }
    }

    companion object {

        private const val ARGS_SHOP_NAME: String = "args_shop_name"
        private const val ARGS_ORDER_ID: String = "args_order_id"
        private const val ARGS_IS_DIGITAL_PAYMENT_PENDING: String =
            "args_digital_payment_pending"

        fun newInstance(
            shopName: String, orderId: String,
            isDigitalPaymentPending: Boolean,
        ): InitialTabPaymentPendingDialog {
            return InitialTabPaymentPendingDialog().apply {
                arguments = BundleUtils.createBundle(
                    ARGS_SHOP_NAME to shopName,
                    ARGS_ORDER_ID to orderId,
                    ARGS_IS_DIGITAL_PAYMENT_PENDING to isDigitalPaymentPending,
                )
            }
        }

        /**
         * orderId is resolved on the first click if no earlier read has done so, so a dialog
         * created without arguments throws here rather than at creation.
         */
        private fun onConfirmClick(fragment: InitialTabPaymentPendingDialog) =
            fragment.orderId.let { orderId ->
                BottomSheetNavigator.navigate(
                    OrderPaymentRequest(
                        orderId = orderId
                    ), fragment.hostContext()
                )
                // Dismissal runs after the navigation call, on the same click.
                fragment.dismiss()
            }
    }
}
