/*
 * Robolectric tests that drive the address screens through deep-link intents. Each test starts a
 * local backend server and signs a member in on it, then checks both what the screens show and
 * what the backend's addresses store holds. Screens are reached with Screens.follow, and views are
 * found by resource name through the view helper. Each asynchronous effect is awaited with
 * Screens.idleUntil on a condition rather than a fixed delay. The map tests move the camera of
 * mvDelivery themselves, and they hand place-picker results back through Robolectric's activity
 * shadow instead of a real activity round trip.
 */
package com.symelor.account

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import address.navigation.CreateAddress
import address.navigation.Home as HomeAddress
import app.start.Screens
import app.start.FreshProcess
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.Backend

/** Addresses through their screens: the map and the create sheet save one, the list shows and removes them. */
@RunWith(RobolectricTestRunner::class)
class AddressTest {
    @get:Rule val fresh = FreshProcess()
    private lateinit var backend: Backend
    /**
     * A getter, so each read asks Robolectric again and gets the application of the current test,
     * not one captured when the class was built.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun signedInMember() {
        backend = Backend.start()
        // BackendGeocoder reads this property both to report whether a geocoder is present and to
        // build each lookup URL, so it has to be set before any screen geocodes.
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        // Seeds the member under "members" and writes its tokens into the app preferences, so the
        // screens open as that member.
        backend.signIn()
    }

    @After
    fun stopBackend() {
        backend.stop()
        // Cleared after stopping so a later test that sets no backend finds no URL and gets no
        // geocoder.
        System.clearProperty(Backend.URL_PROPERTY)
    }

    /**
     * The id is resolved from its name at run time, so a misspelt name shows up only when the test
     * runs, not at compile time.
     */
    private fun <T : View> Activity.view(name: String): T = findViewById(app.resources.getIdentifier(name, "id", app.packageName))

    /** Opens the create-address sheet for a pinned place (as the map does) and submits the flat and building given. */
    private fun create(place: String, flat: String, building: String): FragmentActivity {
        // The coordinates are fixed, so every address made here shares one point. The last of at
        // most two followed screens is expected to be the sheet, and the cast fails if it is not a
        // FragmentActivity.
        val sheet = Screens.follow(Intent(Intent.ACTION_VIEW, CreateAddress(place, false, 19.07, 72.87).uri), maxScreens = 2).last() as FragmentActivity
        // The form is a fragment attached after the activity starts, so its views can only be read
        // once a fragment is present.
        Screens.idleUntil(3000) { sheet.supportFragmentManager.fragments.isNotEmpty() }
        val form = sheet.supportFragmentManager.fragments.last().requireView()
        form.findViewById<TextInputEditText>(app.resources.getIdentifier("etFlatHouseNumber", "id", app.packageName)).setText(flat)
        form.findViewById<TextInputEditText>(app.resources.getIdentifier("etBuildingSocietyName", "id", app.packageName)).setText(building)
        form.findViewById<View>(app.resources.getIdentifier("btnConfirm", "id", app.packageName)).performClick()
        // Finishing marks a save the sheet accepted. When validation refuses, the wait runs out
        // and the sheet is still returned, which is what the empty-flat test relies on.
        Screens.idleUntil(5000) { sheet.isFinishing }
        return sheet
    }

    @Test
    fun aSavedAddressListsAndADeletedOneDoesNot() {
        create("12 MG Road, Andheri", "4B", "Sea View")
        create("7 Hill Road, Bandra", "2A", "Palm Court")
        // Both saves must reach the backend before the list is opened, or the list could load with
        // fewer rows.
        assertEquals(2, backend.store.all("addresses").size)
        val list = Screens.follow(Intent(Intent.ACTION_VIEW, HomeAddress().uri), maxScreens = 2).last()
        val rows = list.view<RecyclerView>("rvAddresses")
        // The adapter may not be set yet, so a null one counts as zero rows and keeps the wait
        // going.
        Screens.idleUntil(3000) { (rows.adapter?.itemCount ?: 0) == 2 }
        assertTrue(Screens.visibleText(list).containsAll(listOf("12 MG Road, Andheri", "7 Hill Road, Bandra")))
        // The one not selected for delivery can be removed; the dialog asks first.
        val other = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { row -> ArrayList<View>().also { row.findViewsWithText(it, "7 Hill Road, Bandra", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        // The row is picked by its text rather than its position because the list order is not
        // asserted. Only rows currently laid out are searched.
        other.findViewById<View>(app.resources.getIdentifier("llRemoveAddress", "id", app.packageName)).performClick()
        Screens.idleUntil(2000) { (list as FragmentActivity).supportFragmentManager.fragments.isNotEmpty() }
        // The confirmation dialog is a fragment on the list activity, and last() takes the most
        // recently added one.
        val dialog = (list as FragmentActivity).supportFragmentManager.fragments.last().requireView()
        dialog.findViewById<View>(app.resources.getIdentifier("btnDeleteLocation", "id", app.packageName)).performClick()
        // Waits for the store, the visible list and its text all to reflect the removal, since
        // these arrive separately.
        Screens.idleUntil(8000) { backend.store.all("addresses").size == 1 && rows.isShown && !Screens.visibleText(list).contains("7 Hill Road, Bandra") }
        assertFalse(Screens.visibleText(list).contains("7 Hill Road, Bandra"))
        assertEquals(listOf("12 MG Road, Andheri"), backend.store.all("addresses").map { it.get("addressText").asString })
    }

    @Test
    fun anEmptyFlatNumberIsRefused() {
        val sheet = create("12 MG Road, Andheri", "", "Sea View")
        assertFalse(sheet.isFinishing)
        // Nothing reaches the backend when the field is refused.
        assertEquals(0, backend.store.all("addresses").size)
        val flat = sheet.supportFragmentManager.fragments.last().requireView()
            .findViewById<EditText>(app.resources.getIdentifier("etFlatHouseNumber", "id", app.packageName))
        assertEquals("This field cannot be empty", flat.error)
    }

    @Test
    fun aPlaceSearchReturnsThePickedPlace() {
        val search = Screens.follow(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("symelor://santa/address/places_api")), maxScreens = 2).last()
        search.view<EditText>("edtSearch").setText("bandra")
        val rows = search.view<RecyclerView>("rcPlaces")
        // Clicking needs a laid-out child, so the wait requires a row view as well as adapter
        // items.
        Screens.idleUntil(5000) { (rows.adapter?.itemCount ?: 0) > 0 && rows.childCount > 0 }
        assertEquals(1, rows.adapter!!.itemCount)
        rows.getChildAt(0).findViewById<View>(app.resources.getIdentifier("constrTop", "id", app.packageName)).performClick()
        // The shadow holds the intent the search screen passed to setResult, and key_address
        // carries the picked place's text.
        val result = org.robolectric.Shadows.shadowOf(search).resultIntent
        assertEquals("Bandra West, Mumbai, Maharashtra, India", result.getStringExtra("key_address"))
    }

    @Test
    fun theMapMovedShowsEachPlaceUnderThePinAndConfirmSavesTheLast() {
        val map = Screens.follow(Intent(Intent.ACTION_VIEW, address.navigation.Map().uri), maxScreens = 2).last()
        val label = map.view<android.widget.TextView>("tvLoaction")
        Screens.idleUntil(5000) { label.text.isNotEmpty() } // the place at the start, before the map is moved
        // Two moves in turn, so the confirm below has to save the second place and not the first.
        for ((at, place) in listOf(LatLng(19.118, 72.905) to "Powai, Mumbai, Maharashtra, India", LatLng(19.06, 72.83) to "Bandra West, Mumbai, Maharashtra, India")) {
            // as a drag of the map ends: the camera moves and goes idle
            map.view<MapView>("mvDelivery").getMapAsync { it.moveCamera(CameraUpdateFactory.newLatLng(at)) }
            // The label changes only after the camera settles and the geocoder answers, so the
            // wait is on its exact text.
            Screens.idleUntil(3000) { label.text.toString() == place }
            assertEquals(place, label.text.toString())
        }
        map.view<View>("btnConfirm").performClick()
        Screens.idleUntil(5000) { backend.store.all("addresses").isNotEmpty() }
        // single() also proves that the moves saved nothing before confirm was tapped.
        assertEquals("Bandra West, Mumbai, Maharashtra, India", backend.store.all("addresses").single().get("addressText").asString)
    }

    @Test
    fun aPlacePickedOnTheMapMovesItAndIsSavedWithItsCoordinates() {
        val map = Screens.follow(Intent(Intent.ACTION_VIEW, address.navigation.Map().uri), maxScreens = 2).last()
        map.view<View>("tvLoaction").performClick()
        // Robolectric only records an activity started for a result, so the test reads that intent
        // and opens the search screen from a copy of it.
        val pick = org.robolectric.Shadows.shadowOf(map).nextStartedActivityForResult.intent
        val search = Screens.follow(Intent(pick), maxScreens = 2).last()
        search.view<EditText>("edtSearch").setText("koramangala")
        val rows = search.view<RecyclerView>("rcPlaces")
        Screens.idleUntil(5000) { rows.childCount > 0 }
        rows.getChildAt(0).findViewById<View>(app.resources.getIdentifier("constrTop", "id", app.packageName)).performClick()
        // Delivers the search screen's result to the map as its activity result for the same
        // request.
        org.robolectric.Shadows.shadowOf(map).receiveResult(pick, Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(search).resultIntent)
        Screens.idleUntil(1000) { true }
        assertEquals("Koramangala, Bengaluru, Karnataka, India", map.view<android.widget.TextView>("tvLoaction").text.toString())
        map.view<View>("btnConfirm").performClick()
        Screens.idleUntil(5000) { backend.store.all("addresses").isNotEmpty() }
        val at = backend.store.all("addresses").single().getAsJsonObject("location")
        // The saved point is the picked place's, not where the camera stood, and both coordinates
        // must match exactly.
        assertEquals(12.9352 to 77.6245, at.get("lat").asDouble to at.get("lng").asDouble)
    }

    @Test
    fun aPickedPlaceTheMapCannotFindLeavesTheNextDragShowingItsPlace() {
        val map = Screens.follow(Intent(Intent.ACTION_VIEW, address.navigation.Map().uri), maxScreens = 2).last()
        val label = map.view<android.widget.TextView>("tvLoaction")
        Screens.idleUntil(5000) { label.text.isNotEmpty() }
        map.view<View>("tvLoaction").performClick()
        val pick = org.robolectric.Shadows.shadowOf(map).nextStartedActivityForResult.intent
        // A result built by hand whose text the geocoder is not expected to resolve, with no
        // search screen involved.
        org.robolectric.Shadows.shadowOf(map).receiveResult(pick, Activity.RESULT_OK, Intent().putExtra("key_address", "Gate 3, Film City"))
        Screens.idleUntil(1000) { true }
        map.view<MapView>("mvDelivery").getMapAsync { it.moveCamera(CameraUpdateFactory.newLatLng(LatLng(19.118, 72.905))) }
        // The next camera move must still label the pin from the geocoder, whatever the picked
        // text was.
        Screens.idleUntil(3000) { label.text.toString() == "Powai, Mumbai, Maharashtra, India" }
        assertEquals("Powai, Mumbai, Maharashtra, India", label.text.toString())
    }

    @Test
    fun confirmTappedBeforeTheMapHasLoadedIsIgnored() {
        // Only create() runs, so the activity never starts or resumes and its map never loads.
        val map = org.robolectric.Robolectric.buildActivity(com.symelor.address.map.view.MapActivity::class.java, Intent(Intent.ACTION_VIEW, address.navigation.Map().uri)).create().get()
        map.view<View>("btnConfirm").performClick()
        // Checked at once: an ignored tap saves nothing, so there is nothing to wait for.
        assertTrue(backend.store.all("addresses").isEmpty())
    }
}
