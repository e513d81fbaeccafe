/*
 * Shows InvalidCouponDialog over a bare AppCompatActivity, checks that the message given to
 * newInstance appears in its txtMessage view, and checks that clicking btnDone removes the dialog
 * fragment. The main looper is idled after show and again after the click, because both the show
 * transaction and the dismissal run from the looper rather than at once.
 */
package com.symelor.sharedui.dialogs

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.symelor.homedelivery.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import app.start.FreshProcess

@RunWith(RobolectricTestRunner::class)
class InvalidCouponDialogTest {
    @get:Rule val fresh = FreshProcess()

    @Test
    fun showsTheValueDiscountMessageAndDoneDismissesIt() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = InvalidCouponDialog.newInstance("FLAT50", "Add items worth 200 more to use this coupon")
        dialog.show(host.supportFragmentManager, "invalid")
        // show() commits its transaction asynchronously, so without this idle the dialog would not
        // exist yet and dialog!! would throw.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(dialog.dialog!!.isShowing)
        val message = dialog.dialog!!.findViewById<TextView>(R.id.txtMessage)
        assertEquals("Add items worth 200 more to use this coupon", message.text.toString())

        dialog.dialog!!.findViewById<TextView>(R.id.btnDone).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // isAdded turns false only after the dismiss transaction has run, which is why the looper
        // is idled again first.
        assertFalse(dialog.isAdded)
    }
}
