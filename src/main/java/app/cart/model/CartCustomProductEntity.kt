/*
 * Maps two remote custom-product shapes into one entity whose text fields are non-null, with
 * missing text becoming empty. One source carries its own store id, while the other needs the
 * caller to supply it.
 */
package app.cart.model

import com.symelor.data.cart.remote.model.CartCustomProducts
import com.symelor.data.cart.remote2.CustomProductRemoteModel

/**
 * productQuantity and inProgress are mutable, so a held instance can be updated in place. Both
 * constructors leave inProgress at false.
 */
data class CartCustomProductEntity(
    val id: String,
    val productImage: String,
    val productName: String,
    val productId: String,
    val storeId: String,
    val productUnit: String,
    var productQuantity: Int,
    var inProgress: Boolean = false
) {
    /**
     * Here id and productId come from two separate remote fields, customProductId and
     * cartProductId, so they can differ.
     */
    constructor(remoteModel: CustomProductRemoteModel) : this(
        id = remoteModel.customProductId.orEmpty(),
        productImage = remoteModel.imageUrl.orEmpty(),
        productName = remoteModel.displayName.orEmpty(),
        productId = remoteModel.cartProductId.orEmpty(),
        storeId = remoteModel.storeId.orEmpty(),
        productUnit = remoteModel.unitString.orEmpty(),
        productQuantity = remoteModel.quantity
    )

    /**
     * For this source, id and productId both come from remoteModel.id, so the two fields
     * always hold the same text.
     */
    constructor(remoteModel: CartCustomProducts, storeId: String) : this(
        id = remoteModel.id.toString(),
        productImage = remoteModel.imageUrl.orEmpty(),
        productName = remoteModel.name.orEmpty(),
        productId = remoteModel.id.toString(),
        storeId = storeId,
        productUnit = remoteModel.unitString.orEmpty(),
        productQuantity = remoteModel.quantity
    )
}
