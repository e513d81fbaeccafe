/*
 * Holds one product line of a past order for display, built from a remote retailer product plus
 * the order id.
 */
package app.reorder.model

import app.extensions.getEmptyString
import com.symelor.data.order.remote.RetailerProductRemote

data class ReOrderProductUiModel(
    val orderID: String,
    val productId: String,
    val productImage: String,
    val productName: String,
    val productSP: Double,
    val mrp: Double,
    val appPrice: Double,
    val freeSample: Boolean,
    val quantity: Long
) {
    constructor(orderId: String, remoteData: RetailerProductRemote) : this(
        orderId,
        remoteData.retailer_product_id.orEmpty(),
        remoteData.image ?: getEmptyString(),
        remoteData.name.orEmpty(),
        remoteData.sellingPrice,
        if (remoteData.totalPrice > remoteData.sellingPrice) {
            // mrp keeps totalPrice only when it exceeds sellingPrice, else -1.0. For example,
            // totalPrice 120 and sellingPrice 100 give mrp 120.
            remoteData.totalPrice
        } else {
            -1.0
        },
        if (remoteData.sellingPrice > remoteData.totalPrice) {
            // appPrice takes totalPrice only when sellingPrice is larger, else -1.0, so equal
            // prices set both fields to -1.0.
            remoteData.totalPrice
        } else {
            -1.0
        },
        remoteData.freeSample,
        remoteData.quantity.toLong()
    )
}
