/*
 * Opens PaymentLauncher's checkout from a Robolectric-built Host activity and checks which
 * PaymentResultListener callback arrives, with BillingService deciding the outcome. pay() builds
 * the host, starts checkout and idles the main looper so the callback has run before the results
 * are read. With nothing set, a payment ends in the PAYMENT_CANCELED error; setNextOutcome(PAID)
 * makes a payment succeed.
 */
package app.payment

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import com.symelor.data.payment.model.PaymentOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.billing.BillingService
import app.start.FreshProcess

/** PaymentLauncher's checkout: cancelled unless the test's own call says the payment goes through. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentLauncherTest {
    @get:Rule val fresh = FreshProcess()
    class Host : Activity(), PaymentResultListener {
        // Callbacks are recorded in the order they arrive, so a test can compare the whole list
        // and catch a second callback.
        val results = mutableListOf<String>()
        override fun onPaymentSuccess(paymentId: String?) { results += "paid $paymentId" }
        override fun onPaymentError(code: Int, response: String?) { results += "error $code" }
    }

    private fun pay(orderId: String): Host {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // The amount, store name, description and currency are fixed; only the order id changes
        // between calls.
        PaymentLauncher.openCheckout(host, PaymentOrder(orderId, 21500, "Green Basket", null, "Order 7", "INR", null))
        // The callback is posted to the main looper, so it only reaches the host after the looper
        // is idled.
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    @Test
    fun unpaidByDefaultTakesTheFailureCallback() {
        assertEquals(listOf("error ${Checkout.PAYMENT_CANCELED}"), pay("order_6").results)
        assertTrue(!BillingService.isPaid("order_6"))
    }

    @Test
    fun paymentSetByTheTestTakesTheSuccessCallback() {
        BillingService.setNextOutcome(BillingService.Outcome.PAID)
        assertTrue(pay("order_7").results.single().startsWith("paid pay_"))
        assertTrue(BillingService.isPaid("order_7"))
        // the next payment is cancelled again
        assertEquals("error ${Checkout.PAYMENT_CANCELED}", pay("order_8").results.single())
    }
}
