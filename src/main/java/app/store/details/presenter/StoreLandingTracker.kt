/*
 * Logs a CleverTap store landing event that carries the store's name and uid, read from the
 * combined store state.
 */
package app.store.details.presenter

import analytics.AnalyticsHolder
import app.store.detail.ZipperStore

object StoreLandingTracker : (ZipperStore) -> Unit {
    override fun invoke(p1: ZipperStore) {
        val storedetails = p1.storeDetails
        AnalyticsHolder.instance.wrapper.logCleverTapEvent(
            "Store Landing Page",
            mapOf(
                "Store Name" to storedetails.storeName,
                "EP Code" to storedetails.uid
            )
        )
    }
}
