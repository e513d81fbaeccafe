/*
 * Builds a priced cart line from either of two remote product shapes. The caller supplies the
 * store id and name, and missing text is replaced with empty or a default. Both constructors
 * compute totalProductPrice as quantity times selling price.
 */
package app.cart.model

import app.extensions.getEmptyString
import com.symelor.data.cart.remote.model.CartProducts
import com.symelor.data.cart.remote2.HomeDeliveryProduct

/**
 * totalProductPrice is stored when the object is made, so assigning a new productQuantity later
 * leaves it unchanged.
 */
data class CartHomeListProduct(
    val id: String,
    val productImage: String,
    val freeSample: Boolean = false,
    val productName: String,
    val storeId: String,
    val storeName: String,
    val unitString: String,
    var productQuantity: Long,
    val productSellingPrice: Double,
    val productMrp: Double,
    val tag: String,
    val totalProductPrice: Double,
    var inProgress: Boolean = false
) {
    /**
     * freeSample is not read from this source and stays false. For quantity 3 at selling price
     * 12.5, totalProductPrice is 37.5.
     */
    constructor(remoteModel: HomeDeliveryProduct, storeName: String, storeId: String) : this(
        id = remoteModel.retailerProductId.orEmpty(),
        productImage = remoteModel.image.orEmpty(),
        productName = remoteModel.displayName.orEmpty(),
        storeId = storeId,
        storeName = storeName,
        unitString = remoteModel.unitString.orEmpty(),
        productQuantity = remoteModel.quantity,
        productSellingPrice = remoteModel.sellingPrice,
        productMrp = remoteModel.mrp,
        tag = remoteModel.tag.orEmpty(),
        totalProductPrice =  (remoteModel.quantity * remoteModel.sellingPrice)
    )

    /**
     * storeName comes first here, unlike the other constructor. Quantity is converted to Long, and
     * a null tag falls back to getEmptyString().
     */
    constructor(storeName: String, remoteModel: CartProducts, storeId: String) : this(
        id = remoteModel.retailerProductId.orEmpty(),
        productImage = remoteModel.imageUrl.orEmpty(),
        productName = remoteModel.name.orEmpty(),
        storeId = storeId,
        storeName = storeName,
        unitString = remoteModel.measurementDisplayText.orEmpty(),
        freeSample = remoteModel.freeSample,
        productQuantity = remoteModel.quantity.toLong(),
        productSellingPrice = remoteModel.price,
        productMrp = remoteModel.mrp,
        tag = remoteModel.tag ?: getEmptyString(),
        totalProductPrice = (remoteModel.quantity * remoteModel.price)
    )
}
