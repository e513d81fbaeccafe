/*
 * Opens StoreDetailsActivity with the store id, the name, and the home-delivery and notification
 * flags as string extras, against a Backend started per test with a signed-in member's
 * preferences. Each test waits on visible text with Screens.idleUntil. Where a row is needed, the
 * test scrolls the RecyclerView to the first item of a given type in the ListDelegationAdapter's
 * items, since only bound rows have text to find. Cart changes are checked both on the page and in
 * the backend's stored cart-1 document. Navigation is checked by passing the next started intent
 * to Screens.follow and looking at the last activity it returns.
 */
package com.symelor.stores.details

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.nav.homedelivery.CartMenuBottomSheet
import app.offers.bogo.carousel.BoGoCarouselEntity
import e.h.m.m.e.topsaving.TopSavingProductCarouselEntity
import app.scratchcard.model2.ViewAllEntity
import com.symelor.data.store.model2.DetailsEntity
import app.resource.ViewIds
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import app.start.Screens
import app.start.FreshProcess
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.picasso.PicassoProvider
import com.symelor.stores.cover.view.StoreCoverActivity
import com.symelor.stores.details.view.StoreDetailsActivity
import com.symelor.stores.details.view.StoreDetailsFragment
import com.symelor.stores.review.list.view.AllReviewsActivity
import com.symelor.stores.shopElasticSearch.view.ShopElasticSearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/** The store page, opened with the extras the stores list's route gives (store id and name, home delivery on). */
@RunWith(RobolectricTestRunner::class)
class StoreDetailsTest {
    @get:Rule val fresh = FreshProcess()
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        // commit() writes synchronously, so the cart, member, address and tokens are set before
        // setup() starts the activity.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("cart-iD", "cart-1").putString("member_uid", "m-1").putString("selected_address_id", "a-1")
            .putString("authentication_token", "token").putString("Access_Aauthentication_token", "token").commit()
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    /**
     * The flags go in as strings: for example, homeDelivery = false puts key-store-is-on = "false"
     * and key-from-notification is always "false".
     */
    private fun open(storeId: String, name: String, homeDelivery: Boolean = true) = Robolectric.buildActivity(
        StoreDetailsActivity::class.java,
        Intent().putExtra("store_id", storeId).putExtra("store_name", name)
            .putExtra("key-store-is-on", homeDelivery.toString()).putExtra("key-from-notification", "false")
    ).setup().get()

    /**
     * Depth-first label search that matches only shown TextViews, visiting children in index
     * order. It returns null when nothing matches.
     */
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun showsTheStoreWithItsOffersAndAddsAProductToTheCart() {
        val screen = open("st-101", "Green Basket")
        // The page counts as loaded once the store name is visible.
        Screens.idleUntil(10_000) { Screens.visibleText(screen).contains("Green Basket") }
        assertTrue(Screens.visibleText(screen).toString(), Screens.visibleText(screen).contains("Green Basket"))

        val list = screen.findViewById<RecyclerView>(ViewIds.rvStroreDetails)
        @Suppress("UNCHECKED_CAST")
        val rows = (list.adapter as ListDelegationAdapter<List<Any>>).items!!
        // Rows are bound only near the screen, so the list is scrolled to the first
        // BoGoCarouselEntity before the "Buy 1 Get 1" text can appear.
        list.scrollToPosition(rows.indexOfFirst { it is BoGoCarouselEntity })
        Screens.idleUntil(2_000) { Screens.visibleText(screen).any { it.startsWith("Buy 1 Get 1") } }
        assertTrue(Screens.visibleText(screen).toString(), Screens.visibleText(screen).any { it.startsWith("Buy 1 Get 1") })

        // Clicks the first shown "Add" in depth-first order, which after the scroll lies within
        // the bound rows.
        find(list, "Add")!!.performClick()
        // Waits until the backend's cart-1 document holds exactly one line, then requires that
        // line's quantity to be 1.
        Screens.idleUntil(5_000) { backend.store.get("cart", "cart-1")?.getAsJsonArray("lines")?.size() == 1 }
        val line = backend.store.get("cart", "cart-1").getAsJsonArray("lines").single().asJsonObject
        assertEquals(1, line.get("quantity").asInt)
        // the page's bottom cart bar follows the cart
        Screens.idleUntil(3_000) { Screens.visibleText(screen).contains("1 items") }
        assertTrue(Screens.visibleText(screen).toString(), Screens.visibleText(screen).contains("1 items"))
        // with what the product's price saves on its MRP
        assertTrue(Screens.visibleText(screen).toString(), Screens.visibleText(screen).contains("You saved ₹51"))
    }

    @Test
    fun aShopsPageShowsItsOwnMinimumHoursAndEnabledPaymentModes() {
        val screen = open("st-102", "Daily Fresh")
        Screens.idleUntil(10_000) { Screens.visibleText(screen).contains("7:00 AM - 9:00 PM") }
        // Both this shop's minimum (₹150) and its opening hours must be visible together.
        assertTrue(Screens.visibleText(screen).toString(), Screens.visibleText(screen).containsAll(listOf("₹150", "7:00 AM - 9:00 PM")))
        val list = screen.findViewById<RecyclerView>(ViewIds.rvStroreDetails)
        @Suppress("UNCHECKED_CAST")
        list.scrollToPosition((list.adapter as ListDelegationAdapter<List<Any>>).items!!.indexOfFirst { it is DetailsEntity })
        Screens.idleUntil(2_000) { find(list, "Pay online") != null }
        assertNotNull(Screens.visibleText(screen).toString(), find(list, "Pay online"))
    }

    @Test
    fun theRepeatCarouselsPlusPutsOneMoreOfAProductInTheCart() {
        // an earlier order of Sunflower Oil (5003), two of which are in the cart
        backend.store.put("orders", "1", com.google.gson.JsonParser.parseString(
            """{"orderId":1,"status":"DELIVERED","cart":{"cartProducts":[{"retailerProductId":"5003"}]}}""").asJsonObject)
        // The cart is seeded through the app's HomeDeliveryApi with 2 of product 5003, so the
        // repeat row starts at 2 and one plus click should give 3.
        app.core.inject.MainApplication.coreComponent.retrofit.create(com.symelor.data.api.HomeDeliveryApi::class.java)
            .updateCartProduct("token", "cart-1", com.symelor.data.delivery.model.request.AddToCartRequest(5003, 2)).blockingGet()
        val screen = open("st-101", "Green Basket")
        val list = screen.findViewById<RecyclerView>(ViewIds.rvStroreDetails)
        @Suppress("UNCHECKED_CAST")
        val rows = { (list.adapter as ListDelegationAdapter<List<Any>>).items.orEmpty() }
        // The previous-order row is matched by its class name prefix, and is polled for because it
        // appears only after the order history has been read.
        Screens.idleUntil(10_000) { rows().any { it.javaClass.simpleName.startsWith("PreviousOrder") } }
        list.scrollToPosition(rows().indexOfFirst { it.javaClass.simpleName.startsWith("PreviousOrder") })
        Screens.idleUntil(2_000) { find(list, "Sunflower Oil") != null }
        // Walks up from the product name to the first ancestor that contains the plus control,
        // which is that product's own row.
        val row = generateSequence(find(list, "Sunflower Oil")) { it.parent as? View }.first { it.findViewById<View>(ViewIds.tvPlusProduct) != null }

        row.findViewById<View>(ViewIds.tvPlusProduct).performClick()
        // Waits until both the backend quantity and the row's count have moved off 2. The
        // assertions then require exactly 3 in both places.
        Screens.idleUntil(5_000) {
            backend.store.get("cart", "cart-1").getAsJsonArray("lines").single().asJsonObject.get("quantity").asInt != 2 &&
                row.findViewById<TextView>(ViewIds.tvProductCount).text.toString() != "2"
        }
        assertEquals(3, backend.store.get("cart", "cart-1").getAsJsonArray("lines").single().asJsonObject.get("quantity").asInt)
        assertEquals("3", row.findViewById<TextView>(ViewIds.tvProductCount).text.toString())
    }

    /** A link without key-store-is-on (a notification inbox item): the offers under their title, and the reviews with "View all". */
    @Test
    fun aLinkWithoutHomeDeliveryShowsOffersAndReviewsWhoseViewAllOpensAllReviews() {
        val screen = open("st-101", "Green Basket", homeDelivery = false)
        // The "Offers on products" title must be showing before the rows are read.
        Screens.idleUntil(10_000) { Screens.visibleText(screen).contains("Offers on products") }
        assertTrue(Screens.visibleText(screen).toString(), Screens.visibleText(screen).contains("Offers on products"))

        val list = screen.findViewById<RecyclerView>(ViewIds.rvStroreDetails)
        @Suppress("UNCHECKED_CAST")
        val rows = (list.adapter as ListDelegationAdapter<List<Any>>).items!!
        // "View all" sits in the ViewAllEntity row, so that row is scrolled into view first.
        list.scrollToPosition(rows.indexOfFirst { it is ViewAllEntity })
        Screens.idleUntil(2_000) { find(list, "View all") != null }
        // The review text "Quick delivery." must show on the store page and again on the
        // all-reviews screen.
        assertTrue(Screens.visibleText(screen).toString(), Screens.visibleText(screen).contains("Quick delivery."))
        find(list, "View all")!!.performClick()
        // The last activity that Screens.follow reaches from the started intent must be
        // AllReviewsActivity.
        val reviews = Screens.follow(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).last()
        assertTrue(reviews.toString(), reviews is AllReviewsActivity)
        Screens.idleUntil(5_000) { Screens.visibleText(reviews).contains("Quick delivery.") }
        assertTrue(Screens.visibleText(reviews).toString(), Screens.visibleText(reviews).contains("Quick delivery."))
    }

    @Test
    fun tappingTheCoverOpensTheGalleryAtThatCover() {
        val screen = open("st-101", "Green Basket")
        Screens.idleUntil(10_000) { Screens.visibleText(screen).contains("Green Basket") }
        // The cover pager's first child is its inner RecyclerView. Clicking its first item should
        // open the gallery at cover 1 of this store's 2 covers.
        val covers = (screen.findViewById<ViewGroup>(ViewIds.vpStoreCover).getChildAt(0) as RecyclerView)
        covers.getChildAt(0).performClick()
        val gallery = Screens.follow(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).last()
        assertTrue(gallery.toString(), gallery is StoreCoverActivity)
        assertEquals("1 / 2", gallery.findViewById<TextView>(ViewIds.txtPageSize).text.toString())
    }

    @Test
    fun theCoverStillOpensTheGalleryWhenThePageComesBack() {
        val screen = open("st-101", "Green Basket")
        Screens.idleUntil(10_000) { Screens.visibleText(screen).contains("Green Basket") }
        // the page's view goes and comes back while the page itself stays, as on a return from the back stack
        val page = screen.supportFragmentManager.fragments.single { it is StoreDetailsFragment }
        // detach and then attach, each with commitNow, destroy and recreate the fragment's view
        // synchronously while the same fragment instance stays. The test then checks that the new
        // cover view still starts an activity.
        screen.supportFragmentManager.beginTransaction().detach(page).commitNow()
        screen.supportFragmentManager.beginTransaction().attach(page).commitNow()
        Screens.idleUntil(10_000) { Screens.visibleText(screen).contains("Green Basket") }
        val covers = (screen.findViewById<ViewGroup>(ViewIds.vpStoreCover).getChildAt(0) as RecyclerView)
        covers.getChildAt(0).performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // A null here means the recreated cover view started nothing when clicked.
        assertNotNull(started)
        assertTrue(Screens.follow(started).last() is StoreCoverActivity)
    }

    @Test
    fun theSearchBarOpensThisStoresOwnSearch() {
        val screen = open("st-101", "Green Basket")
        Screens.idleUntil(10_000) { Screens.visibleText(screen).contains("Green Basket") }
        screen.findViewById<View>(ViewIds.cvSearch).performClick()
        val search = Screens.follow(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).last()
        assertTrue(search.toString(), search is ShopElasticSearchActivity)
        // The store id reaches the search screen as the string extra search_store_id.
        assertEquals("st-101", search.intent.getStringExtra("search_store_id"))
    }

    @Test
    fun aCouponCardsCopyCopiesItsCodeAndTappingTheCardOpensItsCouponSheet() {
        val screen = open("st-101", "Green Basket")
        val list = screen.findViewById<RecyclerView>(ViewIds.rvStroreDetails)
        Screens.idleUntil(10_000) { find(list, "Flat 50 off") != null }
        // The card is the nearest ancestor of the coupon title that has a click listener. Its
        // "Copy" button is searched for only inside that card.
        val card = generateSequence(find(list, "Flat 50 off")) { it.parent as? View }.first { it.hasOnClickListeners() }
        find(card, "Copy")!!.performClick()
        // The clipboard's first item must be the coupon code SAVE50.
        assertEquals("SAVE50", screen.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text?.toString())
        card.performClick()
        // The coupon sheet is looked up by tag in the child fragment manager of the activity's
        // single fragment. It is polled for because showing it is not immediate.
        val sheet = { screen.supportFragmentManager.fragments.single().childFragmentManager.findFragmentByTag("CouponViewBottomSheet") }
        Screens.idleUntil(2_000) { sheet() != null }
        assertNotNull(sheet())
    }

    @Test
    fun addingFromAnotherShopOffersToClearTheCartAndClearingPutsTheProductIn() {
        // Two of product 5001 are put into cart-1 first, so the cart already holds another shop's
        // product when Daily Fresh's Add is clicked.
        app.core.inject.MainApplication.coreComponent.retrofit.create(com.symelor.data.api.HomeDeliveryApi::class.java)
            .addCartProduct("token", "cart-1", com.symelor.data.delivery.model.request.AddToCartRequest(5001, 2)).blockingGet() // Green Basket's rice
        val screen = open("st-102", "Daily Fresh")
        val list = screen.findViewById<RecyclerView>(ViewIds.rvStroreDetails)
        @Suppress("UNCHECKED_CAST")
        val rows = { (list.adapter as ListDelegationAdapter<List<Any>>).items.orEmpty() }
        Screens.idleUntil(10_000) { rows().any { it is TopSavingProductCarouselEntity } }
        list.scrollToPosition(rows().indexOfFirst { it is TopSavingProductCarouselEntity })
        Screens.idleUntil(2_000) { find(list, "Add") != null }

        find(list, "Add")!!.performClick()
        // peek leaves the intent in the queue, so nextStartedActivity below still receives it.
        Screens.idleUntil(5_000) { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        // follow is limited to two screens here, and the last one must be a FragmentActivity
        // hosting a single DialogFragment.
        val sheet = Screens.follow(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity, maxScreens = 2).last() as FragmentActivity
        val root = (sheet.supportFragmentManager.fragments.single() as DialogFragment).requireDialog().window!!.decorView
        assertNotNull(find(root, "Your cart has products from another store. Clear it to add this one."))
        // The confirm button is looked up by its resource name btnProcess at run time.
        root.findViewById<View>(sheet.resources.getIdentifier("btnProcess", "id", sheet.packageName)).performClick()
        val lines = { backend.store.get("cart", "cart-1").getAsJsonArray("lines").map { it.asJsonObject.get("id").asString } }
        // After the cart is cleared it holds a single line with id 6002, and the earlier 5001 line
        // is gone.
        Screens.idleUntil(5_000) { lines() == listOf("6002") }
        assertEquals(listOf("6002"), lines())
    }

    @Test
    fun theStorePageShowsWhatIsLeftToTheMinimumAndNothingForAnEmptyCart() {
        // Collects the visible texts that end in "more for home delivery". An empty list means no
        // minimum-order bar is shown.
        val bar = { page: android.app.Activity -> Screens.visibleText(page).filter { it.endsWith("more for home delivery") } }
        // the cart screen, opened with nothing in it, keeps what is left to the minimum for the store pages
        val empty = Screens.follow(CartMenuBottomSheet().intent, maxScreens = 2).last()
        // "Explore shops" marks the cart screen's empty state, so the store page is opened only
        // after that state is reached.
        Screens.idleUntil(5_000) { Screens.visibleText(empty).contains("Explore shops") }
        val bakeHouse = open("st-104", "Bake House")
        Screens.idleUntil(10_000) { Screens.visibleText(bakeHouse).contains("Bake House") }
        // Gives the bar up to 3 s to appear. The assertion that follows requires that it never
        // did.
        Screens.idleUntil(3_000) { bar(bakeHouse).isNotEmpty() }
        assertEquals(emptyList<String>(), bar(bakeHouse))

        // one Brown Bread (40) against the shop's minimum of 80
        app.core.inject.MainApplication.coreComponent.retrofit.create(com.symelor.data.api.HomeDeliveryApi::class.java)
            .addCartProduct("token", "cart-1", com.symelor.data.delivery.model.request.AddToCartRequest(7001, 1)).blockingGet()
        // The cart screen is opened again after the add and waited on until Brown Bread is listed,
        // before the store page is reopened.
        val cart = Screens.follow(CartMenuBottomSheet().intent, maxScreens = 2).last()
        Screens.idleUntil(5_000) { Screens.visibleText(cart).contains("Brown Bread") }
        val again = open("st-104", "Bake House")
        Screens.idleUntil(10_000) { bar(again).isNotEmpty() }
        // The minimum of 80 minus the 40 in the cart leaves 40, which the bar shows as "Add 40
        // more for home delivery".
        assertEquals(listOf("Add 40 more for home delivery"), bar(again))
    }
}
