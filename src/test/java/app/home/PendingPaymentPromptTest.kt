/*
 * Plain JUnit tests, with no Robolectric runner, for the home tab's pending-payment model. order()
 * wraps a PAYMENT_PENDING order 1001 with the given payment mode, payment status and take-away
 * flag. A DIGITAL payment still PENDING sets isPending and carries the store name, while a CASH
 * take-away order sets isPickUpPending instead.
 */
package app.home

import app.home.tabs.InitalTabPaymentTatBreachedUiModel
import com.symelor.data.delivery.model.InitialTabPendingOrderData
import com.symelor.data.delivery.model.InitialTabPaymentPendingStoreData
import com.symelor.data.delivery.model.InitialTabPendingOrderPaymentData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The home tab asks for payment only for an unpaid online order; otherwise it asks for the pickup. */
class PendingPaymentPromptTest {

    private fun order(mode: String, status: String, takeAway: Boolean) = InitalTabPaymentTatBreachedUiModel(
        InitialTabPendingOrderData("PAYMENT_PENDING", "1001", InitialTabPendingOrderPaymentData(mode, status), takeAway,
            InitialTabPaymentPendingStoreData("Green Basket")))

    @Test
    fun unpaidOnlineOrderAsksForPayment() {
        val prompt = order("DIGITAL", "PENDING", false)
        assertTrue(prompt.isPending)
        assertEquals("Green Basket", prompt.storeName)
    }

    @Test
    fun cashOrderAwaitingPickupDoesNotAskForPayment() {
        val prompt = order("CASH", "PENDING", true)
        assertFalse(prompt.isPending)
        assertTrue(prompt.isPickUpPending)
    }
}
