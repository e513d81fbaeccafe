/*
 * This is a trimmed shop row built from HomeDeliveryStore, with only identity, name, logo and
 * type. The store code is both recordId and storeId, so a store's row here shares its diff key
 * with FavouriteShopUiModel.
 */
package app.favourite.model

import app.extensions.getEmptyString as emptyString
import com.symelor.data.cart.remote2.HomeDeliveryStore

data class FavouriteUnAvailableShopUiModel(
    override val recordId: String,
    val storeId: String,
    val storeName: String,
    val storeTile: String,
    val storeType: String,
) : FavouriteItem {
    
    constructor(remoteModel: HomeDeliveryStore) : this(
        recordId = remoteModel.storeCode.orEmpty(),
        storeId = remoteModel.storeCode.orEmpty(),
        storeName = remoteModel.displayName.orEmpty(),
        storeTile = remoteModel.shopLogo.orEmpty(),
        storeType = remoteModel.storeType?.displayName ?: emptyString()
    )
}
