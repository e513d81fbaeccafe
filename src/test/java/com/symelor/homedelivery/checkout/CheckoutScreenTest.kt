/*
 * Drives the checkout screen and the screens reached from it, with the app's own network component
 * aimed at a local Backend whose store the tests read and change directly. Setup signs a member
 * in, saves that member and short address a1 to Room on a worker thread, marks a1 as selected and
 * puts two of product 5001 into cart-1 through the real API. openCheckout builds
 * CheckoutStoresActivity from the Checkout link's intent, and paymentSheet walks that screen on to
 * the payment-mode sheet. Tests wait with Screens.idleUntil for values to appear, then assert on
 * views, on carts and orders stored in the backend, and on activities that were started.
 */
package com.symelor.homedelivery.checkout

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import java.io.File
import java.time.Duration
import app.core.inject.MainApplication
import app.deeplink.order.Checkout
import app.home.Home
import app.deeplink.order.CheckoutStoreAddProduct
import address.navigation.CheckoutAddressSelection
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.start.Screens
import app.start.FreshProcess
import com.google.gson.Gson
import com.symelor.account.signIn
import com.symelor.core.utils.LatLng
import com.symelor.data.address.AddressRepository
import com.symelor.data.address.ShortAddressLocalSource
import com.symelor.data.address.model.ShortAddress
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.delivery.model.request.AddToCartRequest
import com.symelor.data.remote.model2.FullAddressRemote
import com.symelor.data.remote.model2.MemberResponse
import com.symelor.data.repository.MemberRepository
import com.symelor.data.repository.model.Member
import com.symelor.homedelivery.checkout.view.CheckoutStoresActivity
import com.symelor.homedelivery.checkoutStoreAddProduct.view.CheckoutStoreAddProductActivity
import com.symelor.homedelivery.medicalPrescription.view.MedicalPrescriptionActivity
import com.squareup.picasso.PicassoProvider
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend

/** The checkout screen as the cart's checkout button opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CheckoutScreenTest {
    @get:Rule val fresh = FreshProcess()
    private lateinit var backend: Backend

    @Before
    fun signedInWithACartAtAnAddress() {
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        val app = RuntimeEnvironment.getApplication()
        // signIn returns the member JSON the backend issues. It is parsed into the same response
        // type the app uses.
        val member = Gson().fromJson(backend.signIn(), MemberResponse::class.java)
        Thread { // Room refuses the main thread
            // join blocks until both writes finish, so the member and the address exist before the
            // preference and cart steps run.
            MemberRepository(app).saveMember(Member(member), emptyList())
            ShortAddressLocalSource(app).insertShortAddress(ShortAddress("a1", "Marol", "Home", "active", LatLng(19.119, 72.882)))
        }.apply { start(); join() }
        // The id a1 matches the short address saved above. The selection test further down relies
        // on a1 being the selected address from the start.
        MainApplication.coreComponent.preferences.edit().putString("selected_address_id", "a1").commit()
        // two of the rice (120 each), as adding it from the store leaves the cart
        MainApplication.coreComponent.retrofit.create(HomeDeliveryApi::class.java)
            .addCartProduct("acc-u1", "cart-1", AddToCartRequest(5001, 2)).blockingGet()
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    @Test
    fun theCheckoutShowsTheCartsShopAndBill() {
        // the cart's checkout button launches Checkout(); its link leads to this screen
        val checkout = openCheckout()
        val total = checkout.view(checkout.window.decorView, "tvTotalAmount") as TextView
        // The total is filled in only after the cart has been fetched, so the test waits up to 5 s
        // for text instead of asserting at once.
        Screens.idleUntil(5000) { total.text.isNotEmpty() }
        // 2 x 120, plus 25 delivery below the shop's free-delivery amount
        assertEquals("₹265", total.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // a frame lays the shop rows out
        // visibleText gathers the texts currently on screen, so the shop rows are only found after
        // the layout pass above.
        val shown = Screens.visibleText(checkout)
        assertTrue(shown.toString(), shown.contains("Green Basket"))
        // Two units of a single product are counted as 2 items.
        assertTrue(shown.toString(), shown.contains("2 items"))
    }

    @Test
    fun aMemberWhoChoseHomeDeliverySeesTheAddressAndNoLogIn() {
        // Changing the stored cart before the screen opens means the cart the screen fetches
        // already reports home delivery.
        backend.store.get("cart", "cart-1").addProperty("deliveryPreference", "HOME DELIVERY")
        val checkout = openCheckout()
        val screen = checkout.window.decorView
        Screens.idleUntil(5000) { (checkout.view(screen, "tvTotalAmount") as TextView).text.isNotEmpty() }
        // With home delivery chosen, the selected-address block appears with a1's label "Home".
        assertTrue(checkout.view(screen, "clHomeDeliverySelected").isShown)
        assertEquals("Home", (checkout.view(screen, "tvTitleHomeDeliverySelected") as TextView).text.toString())
        assertTrue(checkout.view(screen, "tvCheckoutTitle").isEnabled)
        assertTrue(!checkout.view(screen, "btnLogin").isShown)
        // beside the delivery charge, what is left to the shop's free-delivery amount (300)
        Screens.idleUntil(5000) { Screens.visibleText(checkout).contains("Add ₹60 more for free delivery") }
        // Worked example: the free-delivery amount of 300 minus 240 of goods leaves ₹60.
        assertTrue(Screens.visibleText(checkout).toString(), Screens.visibleText(checkout).contains("Add ₹60 more for free delivery"))
    }

    @Test
    fun aGuestGetsItsTokensOnTheHomeScreenAndTheCheckoutAsksToLogIn() {
        // a guest keeps only its authentication token; the home screen asks for the others
        val guest = backend.signIn("g1").apply { addProperty("isDummy", true) }
        val app = RuntimeEnvironment.getApplication()
        // isDummy set to true is what marks this saved member as a guest. The Room write runs on a
        // worker thread.
        Thread { MemberRepository(app).saveMember(Member(Gson().fromJson(guest, MemberResponse::class.java)), emptyList()) }.apply { start(); join() }
        val prefs = MainApplication.coreComponent.preferences
        // Removing the access token leaves only the authentication token, which is the state a
        // guest is in.
        prefs.edit().remove("Access_Aauthentication_token").commit()
        // The device's ANDROID_ID is fixed before the home screen opens, so the guest's token
        // request runs with a known value.
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "device-g1")
        // follow opens the Home link and at most two screens it leads to. Opening Home is what
        // fetches the missing tokens.
        Screens.follow(Home(0).intent, maxScreens = 2)
        // The wait ends once the home screen has stored the guest's access token acc-g1 in the
        // preferences.
        Screens.idleUntil(5000) { prefs.getString("Access_Aauthentication_token", "") == "acc-g1" }
        assertEquals("acc-g1", prefs.getString("Access_Aauthentication_token", ""))
        val checkout = openCheckout()
        val screen = checkout.window.decorView
        // For a guest, the log-in button shows and the delivery options are hidden.
        Screens.idleUntil(5000) { checkout.view(screen, "btnLogin").isShown }
        assertTrue(checkout.view(screen, "btnLogin").isShown)
        assertTrue(!checkout.view(screen, "clDeliveryOptions").isShown)
    }

    /** Picks shop pick-up and presses "Place order"; returns the payment-mode sheet's view. */
    private fun CheckoutStoresActivity.paymentSheet(): View {
        val screen = window.decorView
        Screens.idleUntil(5000) { (view(screen, "tvTotalAmount") as TextView).text.isNotEmpty() }
        // Shop pick-up has to be chosen first, because only then does the place-order title become
        // enabled, which the next wait checks.
        view(screen, "btnSelectPickUpStore").performClick()
        Screens.idleUntil(5000) { view(screen, "tvCheckoutTitle").isEnabled }
        view(screen, "tvCheckoutTitle").performClick()
        // The sheet is a fragment tagged OrderPaymentPreference. Its view exists only after the
        // fragment transaction has run.
        Screens.idleUntil(5000) { supportFragmentManager.findFragmentByTag("OrderPaymentPreference")?.view != null }
        // An extra 100 ms on the main looper lets the sheet lay out its rows before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return supportFragmentManager.findFragmentByTag("OrderPaymentPreference")!!.requireView()
    }

    /**
     * Resolves the view id by name at run time through getIdentifier in the activity's package. An
     * unknown name resolves to 0, so no view is found.
     */
    private fun Activity.view(root: View, id: String): View = root.findViewById(resources.getIdentifier(id, "id", packageName))

    private fun openCheckout(): CheckoutStoresActivity {
        // The copied intent keeps the Checkout link's data and extras, and setClass sends it
        // straight to CheckoutStoresActivity.
        val intent = Intent(Checkout().intent).setClass(RuntimeEnvironment.getApplication(), CheckoutStoresActivity::class.java)
        // setup runs the activity through create, start, resume and visible before it is returned.
        return Robolectric.buildActivity(CheckoutStoresActivity::class.java, intent).setup().get()
    }

    @Test
    fun aCashOrderIsPlaced() {
        val checkout = openCheckout()
        val sheet = checkout.paymentSheet()
        (checkout.view(sheet, "rbCod") as RadioButton).isChecked = true
        Screens.idleUntil(3000) { backend.store.get("cart", "cart-1").get("paymentPreference").asString == "CASH" }
        // The sheet's own view with the same id name is the one that places the order.
        checkout.view(sheet, "tvCheckoutTitle").performClick()
        Screens.idleUntil(5000) { backend.store.all("orders").isNotEmpty() }
        // single fails unless exactly one order was created.
        val order = backend.store.all("orders").single()
        assertEquals("PLACED", order.get("status").asString)
        assertEquals("st-101", order.get("storeId").asString)
        // a pick-up order is billed without the delivery charge: 2 x 120
        assertEquals(240.0, order.get("total").asDouble, 0.0)
        // the order's screens open (the order screen under the completion animation)
        Screens.idleUntil(3000) { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        // Drains every activity the application started, in order, until nextStartedActivity
        // returns null.
        val opened = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        // Exactly one of the started intents must be the order-complete link for order 1001.
        val orderLink = opened.single { it.data.toString().startsWith("symelor://santa/order/order-complete?order-id=1001") }
        // the order screen (which asks for the order's scratch card) shows the order
        val orderScreen = Screens.follow(orderLink, maxScreens = 2).last()
        // The shop name and pick-up status appear only after the order has loaded.
        Screens.idleUntil(5000) { Screens.visibleText(orderScreen).containsAll(listOf("Green Basket", "Ready to pick up")) }
        assertTrue(Screens.visibleText(orderScreen).toString(), Screens.visibleText(orderScreen).containsAll(listOf("Green Basket", "Ready to pick up")))
        // with the time the order was received
        assertTrue(Screens.visibleText(orderScreen).toString(), Screens.visibleText(orderScreen).any { Regex("\\d\\d:\\d\\d [AP]M").matches(it) })
        // further down, its bill: the items and the total, and no delivery-charge or discount row for a pick-up order without one
        val rows = orderScreen.findViewById<androidx.recyclerview.widget.RecyclerView>(orderScreen.resources.getIdentifier("rvOfferComplete", "id", orderScreen.packageName))
        @Suppress("UNCHECKED_CAST")
        val bill = (rows.adapter as com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter<List<Any>>).items!!.indexOfFirst { it is com.symelor.data.order.model.OrderCompleteBillAmountEntity }
        rows.scrollToPosition(bill)
        // The looper step binds the rows that the scroll brought into view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val shown = Screens.visibleText(orderScreen)
        // Worked example: two units at 120 give "Items (2)" and ₹240, and pick-up with no discount
        // adds neither a delivery-charge row nor a discount row.
        assertTrue(shown.toString(), shown.containsAll(listOf("Items (2)", "₹240")) && "Delivery charge" !in shown && "Discount" !in shown)
    }

    @Test
    fun aCartWithAPharmacyMedicineAsksForThePrescription() {
        // The seeded cart is dropped so that the new cart-1 holds only product 8001, the item that
        // requires a prescription.
        backend.store.remove("cart", "cart-1")
        MainApplication.coreComponent.retrofit.create(HomeDeliveryApi::class.java)
            .addCartProduct("acc-u1", "cart-1", AddToCartRequest(8001, 1)).blockingGet()
        backend.store.get("cart", "cart-1").addProperty("deliveryPreference", "HOME DELIVERY")
        val checkout = openCheckout()
        Screens.idleUntil(5000) { Screens.visibleText(checkout).contains("A prescription is required") }
        assertTrue(Screens.visibleText(checkout).toString(), Screens.visibleText(checkout).contains("Add a photo of the prescription"))
        // the row opens the prescription screen; a photo uploaded there is listed on the checkout when it returns
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        checkout.view(checkout.window.decorView, "relImages").performClick()
        // The row starts its screen for a result. The request is taken from the shadow so that it
        // can be answered later.
        val started = shadowOf(checkout).nextStartedActivityForResult
        // The started intent is copied before follow opens it, and the last of up to two screens
        // is expected to be the prescription screen.
        val screen = Screens.follow(Intent(started.intent), maxScreens = 2).last() as MedicalPrescriptionActivity
        // A one-byte file in the screen's cache directory is passed in as the cropped image.
        screen.onImageCropped(Uri.fromFile(File(screen.cacheDir, "rx.png").apply { writeBytes(byteArrayOf(1)) })) // as picker and crop hand it back
        screen.view(screen.window.decorView, "btnUpload").performClick()
        // Uploading finishes the screen, and the wait detects that before its result code is read.
        Screens.idleUntil(5000) { screen.isFinishing }
        // The screen's result code is handed to the checkout by hand, with no data, against the
        // original request intent.
        shadowOf(checkout).receiveResult(started.intent, shadowOf(screen).resultCode, null)
        val listed = checkout.view(checkout.window.decorView, "rcPrescriptionImages") as RecyclerView
        // One uploaded photo produces one listed row.
        Screens.idleUntil(5000) { listed.adapter?.itemCount == 1 }
        assertEquals(1, listed.adapter?.itemCount)
    }

    @Test
    fun aDigitalOrderWhosePaymentIsCancelledStaysUnpaid() {
        val checkout = openCheckout()
        // the shop pays online unless cash is picked
        checkout.view(checkout.paymentSheet(), "tvCheckoutTitle").performClick()
        // the gateway stand-in cancels, so the app's confirmation is refused
        Screens.idleUntil(10000) { ShadowToast.getTextOfLatestToast().orEmpty().contains("did not receive the payment") }
        // The order is still created, but the refused confirmation leaves its status as
        // PAYMENT_FAILED.
        assertEquals("PAYMENT_FAILED", backend.store.all("orders").single().get("status").asString)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity) // no order screens
        assertEquals(1, backend.store.get("cart", "cart-1").getAsJsonArray("lines").size()) // the cart is kept to pay again
    }

    /**
     * Builds an address in the shape the backend stores it, and Gson turns the nested location map
     * into a JSON object.
     */
    private fun address(id: String, label: String, text: String, lat: Double, lng: Double) = Gson().toJsonTree(mapOf(
        "locationId" to id, "customerId" to "u1", "status" to "ACTIVE", "isCompleted" to true, "addressType" to label,
        "addressText" to text, "location" to mapOf("lat" to lat, "lng" to lng))).asJsonObject

    @Test
    fun theAddressChoiceListsTheMembersAddressesAndReturnsTheOneTheShopDeliversTo() {
        backend.store.put("addresses", "a1", address("a1", "Home", "12 Marol Maroshi Road", 19.119, 72.882))
        backend.store.put("addresses", "a2", address("a2", "Work", "Sector 17, Vashi", 19.0745, 72.9978)) // 13 km from the shop
        // the checkout's address row opens this with its order values
        val screen = Screens.follow(CheckoutAddressSelection(0.0, 0.0, "").intent, maxScreens = 2).last() as FragmentActivity
        // A lambda is used because the dialog's window exists only after the fragment shows, so
        // each call looks the window up again.
        val sheet = { (screen.supportFragmentManager.fragments.single() as DialogFragment).requireDialog().window!!.decorView }
        // Collects texts depth-first and stops at any view that is not shown, so hidden rows add
        // nothing.
        fun texts(v: View): List<String> = if (!v.isShown) emptyList() else (if (v is TextView) listOf(v.text.toString()) else emptyList()) +
            (if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList())
        Screens.idleUntil(5000) { texts(sheet()).contains("Sector 17, Vashi") }
        val shown = texts(sheet())
        // Both saved addresses are listed, and the distant one carries the refusal label.
        assertTrue(shown.toString(), shown.containsAll(listOf("Home", "12 Marol Maroshi Road", "Work", "Sector 17, Vashi", "Cannot deliver here")))
        val list = sheet().findViewById<androidx.recyclerview.widget.RecyclerView>(screen.resources.getIdentifier("rvAddress", "id", screen.packageName))
        // Pressing the radio button in row 0 picks Home and sets the activity's result.
        list.findViewHolderForAdapterPosition(0)!!.itemView.let { it.findViewById<View>(screen.resources.getIdentifier("rbAddress", "id", screen.packageName)) }.performClick()
        // The chosen address id comes back in the result under this extra key.
        assertEquals("a1", shadowOf(screen).resultIntent.getStringExtra("key_rc_checkout_address_selection_id"))
    }

    @Test
    fun theAddProductScreenListsTheShopsProductsInTheCart() {
        // The link carries the store id, name and type plus a flag. st-101 is the store of the
        // order placed from cart-1.
        val screen = Screens.follow(CheckoutStoreAddProduct("st-101", "Green Basket", "GROCERY", true).intent, maxScreens = 2).last()
        assertTrue(screen is CheckoutStoreAddProductActivity)
        Screens.idleUntil(5000) { Screens.visibleText(screen).contains("Basmati Rice") }
        val shown = Screens.visibleText(screen)
        // the rice row with the two the cart holds, at its price
        assertEquals(listOf("Green Basket", "Visit shop", "Basmati Rice", "1 kg", "₹120", "₹140", "2"), shown.subList(0, 7))
    }

    @Test
    fun theAddProductScreenOfAShopWithNothingInTheCartStopsLoading() {
        // st-102 has nothing in cart-1, so there are no rows to load.
        val screen = Screens.follow(CheckoutStoreAddProduct("st-102", "Daily Fresh", "GROCERY", true).intent, maxScreens = 2).last()
        val spinner = screen.view(screen.window.decorView, "pbCheckoutAdd")
        // The spinner must hide even when nothing was found.
        Screens.idleUntil(5000) { !spinner.isShown }
        assertTrue(!spinner.isShown)
    }

    @Test
    fun anAddressPickedInTheSheetIsTheOneTheCheckoutShowsAndOrdersTo() {
        val saved = listOf(address("a1", "Home", "12 Marol Maroshi Road", 19.119, 72.882), address("a2", "Office", "4 Military Road", 19.116, 72.879))
        // Both addresses also go into the backend, where the cart can later be moved to a2.
        saved.forEach { backend.store.put("addresses", it.get("locationId").asString, it) }
        // the member's addresses in the app, as its sign-in keeps them
        Thread { AddressRepository(RuntimeEnvironment.getApplication()).replaceAddresses(saved.map {
            // Only the id, status, text, label and position are filled in. Both addresses reuse
            // setup's point 19.119, 72.882.
            FullAddressRemote(it.get("locationId").asString, "", "", "", "", "", false, true, "ACTIVE", googleAddress = it.get("addressText").asString,
                label = it.get("addressType").asString, latLng = LatLng(19.119, 72.882), pinCode = "")
        }) }
            .apply { start(); join() }
        backend.store.get("cart", "cart-1").addProperty("deliveryPreference", "HOME DELIVERY")
        val checkout = openCheckout()
        // Re-reads the title on every call, so the waits below see updates.
        val title = { (checkout.view(checkout.window.decorView, "tvTitleHomeDeliverySelected") as TextView).text.toString() }
        Screens.idleUntil(5000) { title() == "Home" }
        // The change button opens the address sheet for a result.
        checkout.view(checkout.window.decorView, "btnHomeDeliverySelectedChange").performClick()
        val started = shadowOf(checkout).nextStartedActivityForResult
        val screen = Screens.follow(Intent(started.intent), maxScreens = 2).last() as FragmentActivity
        val sheet = (screen.supportFragmentManager.fragments.single() as DialogFragment).requireDialog().window!!.decorView
        val rows = screen.view(sheet, "rvAddress") as RecyclerView
        // The adapter holds four items for the two addresses, and position 2 is the row that picks
        // a2.
        Screens.idleUntil(5000) { rows.adapter?.itemCount == 4 }
        screen.view(rows.findViewHolderForAdapterPosition(2)!!.itemView, "rbAddress").performClick()
        // the deep-link dispatcher forwards the sheet's result to the checkout that asked for it
        shadowOf(checkout).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(screen).resultIntent)
        Screens.idleUntil(5000) { title() == "Office" }
        assertEquals("Office", title())
        // The pick also reaches the backend: the cart's customerLocationId becomes a2.
        assertEquals("a2", backend.store.get("cart", "cart-1").get("customerLocationId").asString)
    }

    @Test
    fun anAddressReadAfterAnotherIsPickedIsMarkedAsTheSelectedOne() {
        val app = RuntimeEnvironment.getApplication()
        val addresses = AddressRepository(app)
        Thread { ShortAddressLocalSource(app).insertShortAddress(ShortAddress("a2", "Vashi", "Work", "active", LatLng(19.07, 72.99))) }.apply { start(); join() }
        // Room must not run on the main thread, so the read is subscribed on io while blockingGet
        // waits for it.
        val selected = { id: String -> addresses.getAddress(id).subscribeOn(Schedulers.io()).blockingGet().isSelected }
        // a1 is selected through the preference set in setup.
        assertTrue(selected("a1"))
        MainApplication.coreComponent.preferences.edit().putString("selected_address_id", "a2").commit()
        // isSelected follows the selected_address_id preference at read time, so a2 now reads as
        // selected.
        assertTrue(selected("a2"))
    }

    @Test
    fun belowTheShopsMinimumOrderTheSheetKeepsHomeDeliveryClosed() {
        backend.store.remove("cart", "cart-1")
        MainApplication.coreComponent.retrofit.create(HomeDeliveryApi::class.java)
            .addCartProduct("acc-u1", "cart-1", AddToCartRequest(6002, 2)).blockingGet() // Daily Fresh's bread: 90 of its 150 minimum
        backend.store.get("cart", "cart-1").addProperty("deliveryPreference", "HOME DELIVERY")
        val checkout = openCheckout()
        Screens.idleUntil(5000) { (checkout.view(checkout.window.decorView, "tvTotalAmount") as TextView).text.isNotEmpty() }
        checkout.view(checkout.window.decorView, "btnHomeDeliverySelectedChange").performClick()
        val screen = Screens.follow(Intent(shadowOf(checkout).nextStartedActivityForResult.intent), maxScreens = 2).last() as FragmentActivity
        val sheet = (screen.supportFragmentManager.fragments.single() as DialogFragment).requireDialog().window!!.decorView
        // clMovWarning is the block shown when the cart is below the shop's minimum order.
        Screens.idleUntil(5000) { screen.view(sheet, "clMovWarning").isShown }
        // Worked example: the minimum of 150 minus the bread's 90 leaves 60.
        assertEquals("Add 60 more for home delivery", (screen.view(sheet, "tvMovWarningTitle") as TextView).text.toString())
        // The address list is hidden and the expand toggle disabled, so home delivery cannot be
        // opened.
        assertTrue(!screen.view(sheet, "rvAddress").isShown && !screen.view(sheet, "ivDeliveryExpantionToggle").isEnabled)
    }
}
