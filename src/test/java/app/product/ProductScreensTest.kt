/*
 * Launches ProductCategoryActivity and ProductListActivity with the intents their routes build,
 * then checks the rows, titles and started activities against the Backend. Each test registers
 * Picasso's provider, starts the backend and sets member m-1. shown() forces a RecyclerView
 * through measure and layout so its view holders exist before Screens.visibleText reads the
 * screen. The tests wait on adapter item counts with Screens.idleUntil before reading or clicking
 * any row.
 */
package app.product

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.core.inject.MainApplication
import app.menu.ViewIds
import app.category.sheet.CategoryTreeSheet
import app.start.Screens
import app.start.FreshProcess
import com.symelor.data.downtime.DeliveryStoreCategoryUiModel
import com.squareup.picasso.PicassoProvider
import com.symelor.homedelivery.category.view.ProductCategoryActivity
import com.symelor.homedelivery.product.listing.view.ProductListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** The product category grid and the product list, started as their routes start them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProductScreensTest {
    @get:Rule val fresh = FreshProcess()
    private lateinit var backend: Backend

    @Before
    fun start() {
        // Picasso's own provider gives Picasso.get() its context; Robolectric installs no library provider
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        MainApplication.coreComponent.preferences.edit().putString("member_uid", "m-1").commit()
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    /** Lays out the list so its rows exist, then returns what the screen shows. */
    private fun shown(activity: android.app.Activity, list: Int): List<String> {
        // measure(0, 0) passes unspecified sizes, and layout gives the list a 1080 by 1920 area.
        // Without this pass, findViewHolderForAdapterPosition finds no holders and the rows' text
        // is not on screen.
        activity.findViewById<RecyclerView>(list).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        return Screens.visibleText(activity)
    }

    @Test
    fun aStoresCategoriesShowAndATapOpensThatCategorysProducts() {
        // The deep-link dispatcher hands the route's query parameters on as extras.
        // A member with a chosen address; without one a tap leads to sign-in instead.
        MainApplication.coreComponent.preferences.edit().putString("selected_address_id", "a1").commit()
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductCategoryActivity::class.java).putExtra("key_store_id", "st-101")
        val activity = Robolectric.buildActivity(ProductCategoryActivity::class.java, intent).setup().get()
        // Both categories must be bound before the grid is read or clicked.
        Screens.idleUntil(5000) { activity.findViewById<RecyclerView>(ViewIds.rvCategory).adapter?.itemCount == 2 }

        assertTrue(shown(activity, ViewIds.rvCategory).containsAll(listOf("Staples", "Oils and ghee")))
        // Position 1 is "Oils and ghee", so the started intent must carry pc-oils.
        activity.findViewById<RecyclerView>(ViewIds.rvCategory).findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        // nextStartedActivity takes the intent the click started, which names the product list by
        // a URI path and query parameter.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("/homedelivery/product-list", next.data!!.path)
        assertEquals("pc-oils", next.data!!.getQueryParameter("key_category_type_id"))
    }

    @Test
    fun theCategoryTreeSwitchesTheListToAnotherCategory() {
        // These two categories are passed as key_children and become the rows of the category tree
        // sheet.
        val categories = arrayListOf(
            DeliveryStoreCategoryUiModel("pc-staples", "Staples", "", isChild = false),
            DeliveryStoreCategoryUiModel("pc-oils", "Oils and ghee", "", isChild = false))
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductListActivity::class.java)
            .putExtra("key_store_type_id", "").putExtra("key_category_type_id", "pc-staples")
            .putExtra("key_store_id", "st-101").putExtra("key_category_type_name", "Staples").putExtra("key_children", categories)
        val activity = Robolectric.buildActivity(ProductListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(ViewIds.rvProductList)
        Screens.idleUntil(5000) { (list.adapter?.itemCount ?: 0) > 0 }

        // Tapping the chip opens the sheet that is looked up by its tag below.
        activity.findViewById<android.view.View>(ViewIds.llChip).performClick()
        // The condition never holds, so this wait only gives the sheet time to be added before it
        // is looked up.
        Screens.idleUntil(1000) { false }
        val sheet = activity.supportFragmentManager.findFragmentByTag("BottomSheetCategoryTree") as CategoryTreeSheet
        val rows = sheet.requireView().findViewById<RecyclerView>(ViewIds.rvTree).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        // Row 1 of the tree is "Oils and ghee", and its title view is the part that takes the tap.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(ViewIds.tvCategoryTitle).performClick()
        // The staples list shows at least three products, so a count of 1 or 2 shows the list has
        // switched to oils.
        Screens.idleUntil(5000) { (list.adapter?.itemCount ?: 0) in 1..2 }

        // The activity title follows the newly chosen category's name.
        assertEquals("Oils and ghee", activity.title)
        assertTrue(shown(activity, ViewIds.rvProductList).contains("Sunflower Oil"))
    }

    @Test
    fun aCategorysProductsAreListed() {
        MainApplication.coreComponent.preferences.edit().putString("selected_address_id", "a1").commit() // Add needs a chosen address
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductListActivity::class.java)
            .putExtra("key_store_type_id", "").putExtra("key_category_type_id", "pc-staples")
            .putExtra("key_store_id", "st-101").putExtra("key_category_type_name", "Staples")
        val activity = Robolectric.buildActivity(ProductListActivity::class.java, intent).setup().get()
        Screens.idleUntil(5000) { (activity.findViewById<RecyclerView>(ViewIds.rvProductList).adapter?.itemCount ?: 0) > 0 }

        assertEquals("Staples", activity.title)
        assertTrue(shown(activity, ViewIds.rvProductList).containsAll(listOf("Basmati Rice", "Toor Dal", "Green Tea")))

        // the first row's Add puts one in the cart and the row shows its count
        val row = activity.findViewById<RecyclerView>(ViewIds.rvProductList).findViewHolderForAdapterPosition(0)!!.itemView
        // Taps Add on the first row.
        row.findViewById<android.view.View>(ViewIds.tvAdd).performClick()
        val prefs = MainApplication.coreComponent.preferences
        // The row's count view is looked up again on each check because the row may be rebound
        // after the cart changes.
        val count = { activity.findViewById<RecyclerView>(ViewIds.rvProductList).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.TextView>(ViewIds.tvProductCount) }
        // The wait needs both the stored cart count and the row's count view to be shown, so both
        // assertions read settled values.
        Screens.idleUntil(5000) { prefs.getLong("cart-count", 0) == 1L && count().isShown }
        assertEquals(1L, prefs.getLong("cart-count", 0))
        assertEquals("1", count().text.toString())
    }
}
