/*
 * Reduces two remote store shapes to the header fields a cart list uses. In both, isClosed negates
 * a remote flag, so a delivering or servicing store has isClosed false.
 */
package app.cart.model

import app.extensions.getEmptyString
import com.symelor.data.cart.remote.model.StoreData
import com.symelor.data.cart.remote2.HomeDeliveryStore

data class CartHomeListStore(
    val id: String,
    val storeName: String,
    val storeType: String,
    val isOnHomeDelivery: Boolean,
    val isClosed: Boolean
) {
    /**
     * A missing storeType gives getEmptyString() as the type text, and a missing code or name
     * becomes empty.
     */
    constructor(remoteModel: HomeDeliveryStore) : this(
        id = remoteModel.storeCode.orEmpty(),
        storeName = remoteModel.displayName.orEmpty(),
        storeType = remoteModel.storeType?.displayName ?: getEmptyString(),
        isOnHomeDelivery = remoteModel.onHomeDelivery,
        isClosed = remoteModel.isDelivering.not()
    )

    /**
     * StoreData fields are copied as they are, with no null fallbacks.
     */
    constructor(remoteModel: StoreData) : this(
        id = remoteModel.id,
        storeName = remoteModel.name,
        storeType = remoteModel.type,
        isOnHomeDelivery = remoteModel.isDeliverySupportOpted,
        isClosed = remoteModel.isServicing.not()
    )
}
