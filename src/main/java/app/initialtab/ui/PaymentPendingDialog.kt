/*
 * Shows a dialog that either says a shop is waiting for the user's digital payment or reminds the
 * user that a ready order has not been picked up, depending on a flag passed to newInstance. The
 * arguments live in the fragment bundle and are read lazily on first use. onStart sizes the
 * window, onViewCreated fills both texts, and the button opens the order screen for the stored
 * order id and then closes the dialog.
 */
package app.initialtab.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import app.R
import app.deeplink.order.OrdersComplete
import app.navigation.launch.launch
import app.ui.base.BaseFragment
import com.google.android.material.button.MaterialButton
import com.symelor.core.utils.screenWidth

class PaymentPendingDialog : BaseFragment() {

    companion object Factory {

        private const val ARGS_SHOP_NAME = "args_shop_name"

        private const val ARGS_ORDER_ID = "args_order_id"

        private const val ARGS_DIGITAL_PAYMENT_PENDING =
            "args_digital_payment_pending"

        /**
         * Use this to build the dialog, because the lazy properties below throw when the arguments
         * were never set.
         */
        fun newInstance(
            shopName: String,
            orderId: String,
            isDigitalPaymentPending: Boolean
        ): PaymentPendingDialog {
            val fragment = PaymentPendingDialog()

            fragment.arguments = bundleOf(
                ARGS_SHOP_NAME to shopName,
                ARGS_ORDER_ID to orderId,
                ARGS_DIGITAL_PAYMENT_PENDING to isDigitalPaymentPending
            )

            return fragment
        }

    }

    private val shopName: String by lazy {
        arguments?.getString(ARGS_SHOP_NAME) ?: throw IllegalArgumentException("Must call through newInstance()")
    }

    private val digitalPaymentPending: Boolean by lazy {
        // getBoolean returns false for a missing key, so this only throws when the whole bundle is
        // null.
        arguments?.getBoolean(ARGS_DIGITAL_PAYMENT_PENDING)
            ?: throw IllegalArgumentException("Must call through newInstance()")
    }

    private val orderId: String by lazy {
        arguments?.getString(ARGS_ORDER_ID) ?: throw IllegalArgumentException("Must call through newInstance()")
    }

    private val dialogTag = "InitialTabPaymentPendingDialog"

    /**
     * Passed to BaseFragment through the cancellable override below.
     */
    private val dismissOnBack = true

    override val screenName: String
        get() = dialogTag

    override val cancellable: Boolean
        get() = dismissOnBack

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_payment_pending, null, false)

    override fun onStart() {
        super.onStart()

        // Nothing is resized when there is no dialog or no window.
        dialog?.window?.apply {

            val width = screenWidth()

            // The width is 85 percent of the screen, truncated, so a 1080 px screen gives 0.85 ×
            // 1080 = 918 px, and the height follows the content.
            setLayout((0.85 * width).toInt(), WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateViews()
    }

    private fun populateViews() {

        // True picks the payment texts and false picks the pickup reminder, and both insert
        // shopName into the detail string.
        if (digitalPaymentPending) {
            requireView().findViewById<AppCompatTextView>(R.id.tvTitleText).text =
                requiredContext.getString(R.string.payment_pending)

            requireView().findViewById<AppCompatTextView>(R.id.tvShopInfo).text =
                requiredContext.getString(
                    R.string.store_waiting_for_your_payment,
                    shopName
                )
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tvTitleText).text =
                requiredContext.getString(R.string.pickup_not_done)

            requireView().findViewById<AppCompatTextView>(R.id.tvShopInfo).text =
                requiredContext.getString(
                    R.string.pickup_your_order_it_s_ready_for_you,
                    shopName
                )
        }

        requireView().findViewById<MaterialButton>(R.id.btnShowOrder).setOnClickListener {

            // Opens the completed-order destination for this order, then closes the dialog.
            OrdersComplete(orderId).launch(requiredContext)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
