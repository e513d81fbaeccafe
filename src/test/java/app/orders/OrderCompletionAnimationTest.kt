/*
 * Builds OrderCompletionAnimationActivity with a shop name under OrderCompletionAnimation.KEY_NAME
 * and checks that the name is shown. It then advances the main looper's clock by three seconds and
 * checks that the activity is finishing.
 */
package app.orders

import android.content.Intent
import android.os.Looper
import app.deeplink.order.OrderCompletionAnimation
import com.symelor.homedelivery.R
import com.symelor.homedelivery.orderCompletionAnimation.OrderCompletionAnimationActivity
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import app.start.FreshProcess

/** After checkout places an order, the animation names the shop and closes itself after three seconds. */
@RunWith(RobolectricTestRunner::class)
class OrderCompletionAnimationTest {
    @get:Rule val fresh = FreshProcess()

    @Test
    fun showsTheShopThenFinishes() {
        // The deep-link dispatcher hands the route's query parameters on as extras.
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderCompletionAnimationActivity::class.java)
            .putExtra(OrderCompletionAnimation.KEY_NAME, "Green Basket")
        // setup() takes the activity through create, start and resume before the name is read.
        val activity = Robolectric.buildActivity(OrderCompletionAnimationActivity::class.java, intent).setup().get()

        assertEquals("Green Basket", activity.findViewById<TextView>(R.id.tvShopName).text.toString())
        // Before the clock moves, the activity must not be finishing yet.
        assertFalse(activity.isFinishing)
        // idleFor advances the main looper's clock by three seconds and runs the tasks due in that
        // time, without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(activity.isFinishing)
    }
}
