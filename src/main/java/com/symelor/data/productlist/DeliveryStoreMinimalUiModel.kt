/*
 * Maps a minimal store record from the network into an id and display name, turning nulls into
 * empty strings.
 */
package com.symelor.data.productlist

import com.symelor.data.product.StoreMinimalDetailNetworkModel

data class DeliveryStoreMinimalUiModel(val id: String,
                                       val displayName: String){

    constructor(remoteModel: StoreMinimalDetailNetworkModel): this(remoteModel.id.orEmpty(),
            remoteModel.displayName.orEmpty())

}
