/*
 * Passes cart quantity changes around inside the app through LocalBroadcastManager. sendUpdate
 * broadcasts a product id, store id and count, and a receiver registered for "cart-updated-action"
 * hands them to its callback.
 */
package com.symelor.data.cart

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class CartUpdateReceiver(private val block : (String, String, Int) -> Unit) : BroadcastReceiver() {

    companion object{
        fun sendUpdate(context: Context, productId: String, storeId: String, quantity: Int) {
            LocalBroadcastManager.getInstance(context)
                .sendBroadcast(
                    Intent("cart-updated-action")
                        .putExtra("product-id", productId)
                        .putExtra("store-id", storeId)
                        .putExtra("product-count", quantity)
                )
        }
    }

    override fun onReceive(context: Context?, intent: Intent?): Unit = intent.run {
        if(this == null) return
        // Missing extras become empty strings and a quantity of 0, so the callback never receives
        // null.
        val productId = getStringExtra("product-id") ?: ""
        val storeId = getStringExtra("store-id") ?: ""
        val quantity = getIntExtra("product-count", 0)
        block(productId, storeId, quantity)
    }
}
