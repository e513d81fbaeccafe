/*
 * Records analytics for a newly created address: two CleverTap events carrying its Google address,
 * then one Singular event whose JSON payload holds the uid, label, Google address and coordinates.
 * It keeps no state and is used as a side-effect step in AddressCreationManager's create chain.
 */
package app.address.data

import analytics.AnalyticsHolder
import com.symelor.data.remote.model2.FullAddressRemote
import org.json.JSONObject

internal object AddressAnalytics {

    fun logAddressCreated(it: FullAddressRemote) {
        AnalyticsHolder.wrapper.apply {
            logCleverTapEvent(
                "New location added",
                mapOf("Address set" to it.googleAddress)
            )
            AnalyticsHolder.wrapper.logCleverTapEvent(
                "LL_Location_Access",
                mapOf("Page" to "AddressCreation_BottomSheet", "Address" to it.googleAddress)
            )
            logSingularEvent("Create Address", JSONObject().apply {
                put("Address Id", it.uid)
                put("Address Label", it.label)
                put("Google Address", it.googleAddress)
                put("Latitude", it.latLng.latitude)
                put("Longitude", it.latLng.longitude)
            })
        }
    }

}
