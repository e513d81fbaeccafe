/*
 * Turns a network variant into a serializable model: the secondary constructor copies flags and
 * prices, replaces a null id or unit string with an empty string, and marks prices that give no
 * saving. Only quantity and progress are mutable, so they can be changed in place.
 */
package com.symelor.data.product.variant

import com.symelor.data.product.ProductVariantNetworkModel
import java.io.Serializable

/**
 * With sellingPrice 40.0, an mrp of 50.0 stays and 40.0 becomes -1.0, while an appPrice of 38.0
 * stays and 40.0 or more becomes -1.0; the two tests point in opposite directions.
 */
data class ProductVariant(
    val productId: String,
    val isFresh: Boolean,
    val sellingPrice:Double,
    val mrp:Double,
    val appPrice:Double,
    val isAvailable:Boolean,
    var quantity:Int,
    val unitString:String,
    var progress: Boolean,
    val inStock:Boolean
    ) : Serializable {

    // mrp and appPrice become -1.0 when they offer no saving over the selling price
    constructor(
        remoteModel: ProductVariantNetworkModel,
        progress: Boolean = false
    ) : this(
        productId = remoteModel.id.orEmpty(),
        isFresh = remoteModel.isFresh,
        sellingPrice = remoteModel.sellingPrice,
        mrp = if (remoteModel.mrp <= remoteModel.sellingPrice) -1.0 else remoteModel.mrp,
        appPrice = if (remoteModel.app_price >= remoteModel.sellingPrice) -1.0 else remoteModel.app_price,
        isAvailable = remoteModel.isAvailable,
        quantity = remoteModel.quantity,
        unitString = remoteModel.unitString.orEmpty(),
        progress = progress,
        inStock = remoteModel.inStock
    )

    override fun toString(): String {
        return "ProductVariantUiModel(" +
                "productId=$productId, " +
                "isFresh=$isFresh, " +
                "sellingPrice=$sellingPrice, " +
                "mrp=$mrp, " +
                "appPrice=$appPrice, " +
                "isAvailable=$isAvailable, " +
                "quantity=$quantity, " +
                "unitString=$unitString, " +
                "progress=$progress, " +
                "inStock=$inStock" +
                ")"
    }
}
