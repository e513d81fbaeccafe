/*
 * Holds a cart line for a product that cannot be bought, built from either remote product shape
 * with a caller-supplied store id and name. Unlike CartHomeListProduct, it keeps only the selling
 * price, with no MRP, tag, free-sample flag or computed total.
 */
package app.cart.model

import com.symelor.data.cart.remote.model.CartProducts
import com.symelor.data.cart.remote2.HomeDeliveryProduct

/**
 * productQuantity and inProgress are mutable, and both constructors leave inProgress at false.
 */
data class CartHomeListUnAvailableProduct(
    val id: String,
    val productImage: String,
    val productName: String,
    val storeId: String,
    val storeName: String,
    val unitString: String,
    val productSellingPrice: Double,
    var productQuantity: Long,
    var inProgress: Boolean = false
) {
    constructor(remoteModel: HomeDeliveryProduct, storeId: String, storeName: String) : this(
        id = remoteModel.retailerProductId.orEmpty(),
        productImage = remoteModel.image.orEmpty(),
        productName = remoteModel.displayName.orEmpty(),
        storeId = storeId,
        storeName = storeName,
        unitString = remoteModel.unitString.orEmpty(),
        productSellingPrice = remoteModel.sellingPrice,
        productQuantity = remoteModel.quantity
    )

    /**
     * storeId comes before storeName in both constructors here, the reverse of
     * CartHomeListProduct's HomeDeliveryProduct constructor. Quantity is converted to Long.
     */
    constructor(remoteModel: CartProducts, storeId: String, storeName: String) : this(
        id = remoteModel.retailerProductId.orEmpty(),
        productImage = remoteModel.imageUrl.orEmpty(),
        productName = remoteModel.name.orEmpty(),
        storeId = storeId,
        storeName = storeName,
        unitString = remoteModel.measurementDisplayText.orEmpty(),
        productSellingPrice = remoteModel.price,
        productQuantity = remoteModel.quantity.toLong()
    )
}
