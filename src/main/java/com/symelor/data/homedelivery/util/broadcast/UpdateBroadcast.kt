package com.symelor.data.homedelivery.util.broadcast

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Tells the cart receivers (CartUpdateReceiver and the screens listening on "cart-updated-action")
 * the new count of one product in one store.
 */
fun sendUpdateBroadcast(context: Context, productId: String, storeId: String, count: Int) {
    LocalBroadcastManager.getInstance(context).sendBroadcast(
        Intent("cart-updated-action")
            .putExtra("product-id", productId)
            .putExtra("store-id", storeId)
            .putExtra("product-count", count)
    )
}
