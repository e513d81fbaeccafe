/*
 * Shows PaymentPendingDialog on a bare AppCompatActivity and checks the title and store text it
 * renders. The Material theme is set on the activity before the dialog is shown. The main looper
 * is idled so the fragment transaction runs and the dialog's view exists before requireView() is
 * called.
 */
package app.initialtab

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import app.initialtab.ui.PaymentPendingDialog
import com.symelor.homedelivery.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import app.start.FreshProcess

/** The home tab's prompt for an unpaid online order names the store that waits for the payment. */
@RunWith(RobolectricTestRunner::class)
class PaymentPendingDialogTest {
    @get:Rule val fresh = FreshProcess()

    @Test
    fun unpaidOrderPromptNamesTheStore() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar)
        val dialog = PaymentPendingDialog.newInstance("Green Basket", "1001", true)
        // show() only commits a fragment transaction; the idle call below runs it.
        dialog.show(activity.supportFragmentManager, "InitialTabPaymentPendingDialog")
        ShadowLooper.idleMainLooper()

        val view = dialog.requireView()
        assertEquals("Payment pending", view.findViewById<AppCompatTextView>(R.id.tvTitleText).text.toString())
        assertEquals("Green Basket is waiting for your payment", view.findViewById<AppCompatTextView>(R.id.tvShopInfo).text.toString())
    }
}
