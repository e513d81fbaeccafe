package app.cart.model

import app.extensions.getEmptyString
import com.symelor.data.cart.remote.model.CartProduct
import com.symelor.data.cart.remote2.HomeDeliveryProduct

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
     * totalProductPrice is fixed here as quantity times selling price, e.g. 3 × 25.5 = 76.5. It is
     * a val, so changing productQuantity later does not update it.
     */
    constructor(remoteModel: HomeDeliveryProduct, storeName: String, storeId: String) : this(
        id = remoteModel.retailerProductId,
        productImage = remoteModel.image,
        productName = remoteModel.displayName,
        storeId = storeId,
        storeName = storeName,
        unitString = remoteModel.unitString,
        productQuantity = remoteModel.quantity,
        productSellingPrice = remoteModel.sellingPrice,
        productMrp = remoteModel.mrp,
        tag = remoteModel.tag,
        totalProductPrice =  (remoteModel.quantity * remoteModel.sellingPrice)
    )

    /**
     * Only this source sets freeSample; the other constructor leaves it false. A null offerTag
     * becomes an empty tag. Note that storeName comes first here, unlike the other constructor.
     */
    constructor(storeName: String, remoteModel: CartProduct, storeId: String) : this(
        id = remoteModel.retailerProductId.toString(),
        productImage = remoteModel.imageUrl,
        productName = remoteModel.name,
        storeId = storeId,
        storeName = storeName,
        unitString = remoteModel.measurementDisplayText,
        freeSample = remoteModel.isFreeSample,
        productQuantity = remoteModel.quantity,
        productSellingPrice = remoteModel.price,
        productMrp = remoteModel.mrp,
        tag = remoteModel.offerTag ?: getEmptyString(),
        totalProductPrice = (remoteModel.quantity * remoteModel.price)
    )
}
