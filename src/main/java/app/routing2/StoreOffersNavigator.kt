/*
 * Logs a store_offers analytics event carrying the store id, store name and the fixed all_offers
 * category, then launches the StoreOffer destination for that store from the given context.
 */
package app.routing2

import android.content.Context
import analytics.AnalyticsHolder
import app.navigation.launch.launchIntent
import app.navigation.stores.StoreOffer

object StoreOffersNavigator {

	fun openStoreOffers(storeId: String,
	                    storeName: String,
	                    context: Context) {
		val analyticsParams = mapOf(
			"item_id" to storeId,
			"item_name" to storeName,
			"item_category" to "all_offers")
		AnalyticsHolder.instance.logEvent("store_offers", analyticsParams)
		launchIntent(StoreOffer(storeId), context)
	}
}
