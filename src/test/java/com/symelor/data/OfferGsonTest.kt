/*
 * Builds Gson through NetworkModule with the type adapters MainApplication supplies, exactly as
 * the app assembles it, then reads a special-spend offer JSON as the Offer interface. The test
 * checks that the result is an ApplicableOffer and that its id survived deserialization.
 */
package com.symelor.data

import android.app.Application
import app.core.deps.NetworkModule
import app.core.inject.MainApplication
import com.symelor.data.offer2.ApplicableOffer
import com.symelor.data.offer2.Offer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's Gson reads an offer, declared as an interface, through the deserializer MainApplication registers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfferGsonTest {
    @Test
    fun aSpecialSpendOfferReadsAsAnApplicableOffer() {
        // MainApplication is constructed here only to ask it for its adapter list. Gson on its own
        // cannot create an instance of an interface such as Offer.
        val gson = NetworkModule(MainApplication().getGsonTypeAdapters()).createGson()

        // The offerType value selects the concrete class, and the remaining fields are filled so
        // that the whole object parses.
        val offer = gson.fromJson("""{"offerType":"SPECIAL_SPEND_OFFER","id":7,"name":"Spend 500","description":"Save 50",
            "validUntil":"2026-12-31","store":{"acceptedTnC":true},"image":"","appliedStatus":false,"errorString":"",
            "isApplicable":true}""", Offer::class.java)

        assertTrue(offer is ApplicableOffer)
        assertEquals(7, offer.id)
    }
}
