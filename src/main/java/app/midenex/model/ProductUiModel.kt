/*
 * Turns a ProductCommonNetworkModel into a product row through the secondary constructor. Nullable
 * text becomes an empty string, and prices become Int. quantity, progress and showShareTag are
 * var, so they can change after creation.
 */
package app.midenex.model

import com.symelor.data.product.ProductCommonNetworkModel

data class ProductUiModel(
    val productName: String,
    val productImage: String,
    val productId: String,
    val productSp: Int,
    val productMrp: Int,
    val unitString: String,
    val displayTag: String,
    var quantity: Int,
    val shopName: String,
    val shopId: String,
    var progress: Boolean = false,
    var showShareTag: Boolean = false,
) {

    /**
     * The price check uses the raw values before toInt. So mrp 120 and sellingPrice 99 give
     * productMrp 120 and productSp 99, while mrp 99 and sellingPrice 99 give productMrp -1.
     * quantity starts from the cart quantity in the network model. A null store leaves shopName
     * and shopId empty.
     */
    constructor(remoteData: ProductCommonNetworkModel) : this(
        productName = remoteData.displayName.orEmpty(),
        productImage = remoteData.imageUrl.orEmpty(),
        productId = remoteData.id.orEmpty(),
        productSp = remoteData.sellingPrice.toInt(),
        // -1 when the MRP is not above the selling price
        productMrp = if (remoteData.mrp <= remoteData.sellingPrice) -1 else remoteData.mrp.toInt(),
        unitString = remoteData.measurementText.orEmpty(),
        displayTag = remoteData.offerLabel,
        quantity = remoteData.cartQuantity,
        shopName = remoteData.store?.storeName.orEmpty(),
        shopId = remoteData.store?.storeId.orEmpty(),
        progress = false,
        showShareTag = false,
    )

    /**
     * Prints the prices under the names productSP and productMRP, not the property names.
     */
    override fun toString(): String =
        "MideNexProductUiModel(productName=$productName, productImage=$productImage, " +
                "productId=$productId, productSP=$productSp, productMRP=$productMrp, " +
                "unitString=$unitString, displayTag=$displayTag, quantity=$quantity, " +
                "shopName=$shopName, shopId=$shopId, progress=$progress, showShareTag=$showShareTag)"
}
