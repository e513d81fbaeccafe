/*
 * Maps a store from either of two remote models into one cart store entity, so both sources fill
 * the same fields.
 */
package app.main.modules.store.entity.cart

import com.symelor.data.cart.remote.model.StoreData
import com.symelor.data.cart.remote2.HomeDeliveryStore

data class CartStoreCreateCustomProductEntity(
    val storeName: String,
    val storeId: String,
    val isOnHomeDelivery: Boolean,
    val isClosed: Boolean,
    var animate: Boolean
) {
    /**
     * Null name and code become empty, isClosed is the inverse of the remote delivering flag, and
     * animate always starts true.
     */
    constructor(remoteModel: HomeDeliveryStore) : this(
        remoteModel.displayName.orEmpty(),
        remoteModel.storeCode.orEmpty(),
        remoteModel.onHomeDelivery,
        !remoteModel.isDelivering,
        true
    )

    /**
     * isClosed is the inverse of isServicing here; name and id pass through unchanged.
     */
    constructor(remoteModel: StoreData) : this(
        remoteModel.name,
        remoteModel.id,
        remoteModel.productTransferModes.homeDelivery,
        !remoteModel.isServicing,
        true
    )
}
