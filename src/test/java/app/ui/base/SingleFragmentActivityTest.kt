/*
 * Tests SingleFragmentActivity's hosting through a minimal host and fragment pair. The host's
 * createFragment passes the intent extras to the fragment as its arguments. One test checks that
 * recreation keeps a single fragment in the container and that setResultAndFinish returns the
 * fragment's result. Another checks the toolbar title and how handleError routes errors to the
 * callbacks it is given. A third checks that a fragment shown with show() becomes a dialog, while
 * the fragment the host adds does not.
 */
package app.ui.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import app.drawable2.ViewIds
import app.api.errors.ClearCartException
import io.reactivex.exceptions.CompositeException
import java.net.UnknownHostException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.start.FreshProcess

@RunWith(RobolectricTestRunner::class)
class SingleFragmentActivityTest {
    @get:Rule val fresh = FreshProcess()

    /**
     * The smallest BaseFragment: it only names its screen.
     */
    class PageFragment : BaseFragment() {
        override val screenName = "Page"
    }

    class HostActivity : SingleFragmentActivity() {
        override val screenName = "Host"
        /**
         * The test reads storeId from the fragment's arguments, so it depends on this handing over
         * the extras.
         */
        override fun createFragment(extras: Bundle?): BaseFragment =
            PageFragment().apply { arguments = extras }
    }

    @Test
    fun hostShowsOneFragmentAcrossRecreationAndReturnsItsResult() {
        val intent = Intent().putExtra("storeId", "s-1")
        val controller = Robolectric.buildActivity(HostActivity::class.java, intent).setup()
        // Recreation rebuilds the activity. If the host added its fragment again, fragments would
        // hold two and the size check below would fail.
        controller.recreate()
        val host = controller.get()

        val shown = host.supportFragmentManager.fragments
        assertEquals(1, shown.size)
        // The single fragment must be the one in the container view.
        assertSame(shown[0], host.supportFragmentManager.findFragmentById(ViewIds.flFragmentContainer))
        assertEquals("s-1", shown[0].requireArguments().getString("storeId"))

        (shown[0] as BaseFragment).setResultAndFinish(data = Intent().putExtra("picked", "a-2"))
        // setResultAndFinish must both finish the host and set RESULT_OK with the given data.
        assertTrue(host.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
        assertEquals("a-2", shadowOf(host).resultIntent.getStringExtra("picked"))
    }

    @Test
    fun screenSetsItsTitleAndRoutesErrorsToItsHooks() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        host.setToolbarTitle("Orders")
        assertEquals("Orders", host.supportActionBar?.title)

        val prompts = mutableListOf<List<String>>()
        var offline = 0
        val page = host.getFragment()
        // The ClearCartException arrives wrapped in a CompositeException. The callback gets
        // (store, product, text), which is not the constructor's order, as the expected list below
        // shows.
        page.handleError(CompositeException(ClearCartException("Clear cart?", "p-9", "s-4")),
            unloggableErrorBlock = { store, product, text -> prompts += listOf(store, product, text) })
        // A host lookup failure goes to errorBlock instead, counted once.
        page.handleError(UnknownHostException(), errorBlock = { offline++ })
        assertEquals(listOf(listOf("s-4", "p-9", "Clear cart?")), prompts)
        assertEquals(1, offline)
    }

    @Test
    fun fragmentShownWithShowIsADialog() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val sheet = PageFragment()
        sheet.show(host.supportFragmentManager, "sheet")
        // Idling runs the pending fragment transaction, which creates the dialog and shows it.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheet.dialog!!.isShowing)
        // The fragment added by createFragment is embedded, so showsDialog is false.
        assertEquals(false, host.getFragment().showsDialog)
    }
}
