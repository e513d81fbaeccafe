package app.payment

import android.app.Activity
import app.extensions.getEmptyString
import com.symelor.data.cart.remote.model.PaymentData
import com.symelor.data.payment.model.PaymentOrder
import com.razorpay.Checkout
import com.uxcam.UXCam
import org.json.JSONObject

/**
 * PaymentLauncher handles the initialization and display of Razorpay payment UI.
 */
object PaymentLauncher {

    /**
     * Opens the Razorpay checkout UI with the provided payment order details.
     *
     * @param activity The activity to display the Razorpay checkout
     * @param paymentOrder The payment order containing Razorpay order details and metadata
     */
    fun openCheckout(activity: Activity, paymentOrder: PaymentOrder) {
        // Pause UXCam recording during payment
        UXCam.pauseScreenRecording()

        // A new Checkout is built on every call. Recording paused above is never resumed in this
        // object, so it stays paused after this returns.
        val checkout = Checkout()
        val options = JSONObject().apply {
            put("name", paymentOrder.storeName)
            // Razorpay takes the amount in the smallest currency unit, so 150.50 rupees is sent as
            // 15050.
            put("amount", paymentOrder.amountInPaise)
            put("description", paymentOrder.orderDescription)
            put("image", paymentOrder.storeLogo)
            // Ties this checkout to an order created beforehand, so the payment is matched to that
            // order.
            put("order_id", paymentOrder.id)
        }

        // Prefill customer details
        options.put(
            "prefill",
            JSONObject().apply {
                put("name", paymentOrder.customerDetails?.customerName)
                put("email", paymentOrder.customerDetails?.emailId)
                put("contact", paymentOrder.customerDetails?.phoneNumber)
            },
        )

        // The payment outcome is delivered to the activity's Razorpay result callbacks, not
        // returned here.
        checkout.open(activity, options)
    }

    /**
     * Opens Razorpay checkout using the PaymentData model.
     *
     * @param activity The activity to display the Razorpay checkout
     * @param paymentOrder The payment order using the PaymentData model
     */
    fun openCheckoutForOrder(activity: Activity, paymentOrder: PaymentData) {
        // Pause UXCam recording during payment
        UXCam.pauseScreenRecording()

        val checkout = Checkout()
        val options = JSONObject().apply {

            // org.json drops a key whose value is null, so the fallback keeps "name" and "image"
            // present.
            put("name", paymentOrder.payment_details?.storeName ?: getEmptyString())
            put("amount", paymentOrder.payment_details?.amountInPaise)
            put("description", "DESCRIPTION")
            put("image", paymentOrder.payment_details?.storeLogo ?: getEmptyString())
            put("order_id", paymentOrder.payment_details?.razorpayOrderId)
        }

        // Prefill customer details
        options.put(
            "prefill",
            JSONObject().apply {
                // These have no fallback, so a null value leaves that prefill key out.
                put("name", paymentOrder.payment_details?.customer_details?.name)
                put("email", paymentOrder.payment_details?.customer_details?.email)
                put("contact", paymentOrder.payment_details?.customer_details?.phoneNumber)
            },
        )

        checkout.open(activity, options)
    }
}
