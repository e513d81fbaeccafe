/*
 * Converts delivery filter entries from two network shapes into a selectable, serializable UI
 * model tagged as the delivery filter type.
 */
package com.symelor.data.search.filter

import com.symelor.data.network.search.DeliveryTypeFilterNetworkModel
import com.symelor.data.network.search.OptionsNetworkModel
import java.io.Serializable

data class DeliveryTypeFilterUiModel (var isSelected:Boolean , override val filterType: String, val value:String,val key:String  ):StaticInitHolder, Serializable {

    constructor(remoteModel: DeliveryTypeFilterNetworkModel) : this(
        remoteModel.applied,
        "FILTER_TYPE_DELIVERY",
        value = remoteModel.value,
        key = remoteModel.key
    )

    /**
     * The options name fills value and the id fills key, and each null becomes an empty string.
     */
    constructor(remoteModel: OptionsNetworkModel) : this(
        remoteModel.applied,
        "FILTER_TYPE_DELIVERY",
        value = remoteModel.name.orEmpty(),
        key = remoteModel.id.orEmpty()
    )
}
