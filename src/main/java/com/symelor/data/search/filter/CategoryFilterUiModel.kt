/*
 * Converts category filter entries from two network shapes into one selectable, serializable UI
 * model whose filterType is always the category tag.
 */
package com.symelor.data.search.filter

import com.symelor.data.network.search.CategoryFilterNetworkModel
import com.symelor.data.network.search.OptionsNetworkModel
import java.io.Serializable

data class CategoryFilterUiModel(val name: String, val id: String, var isSelected:Boolean, override val filterType: String):StaticInitHolder, Serializable {

    constructor(remoteModel : CategoryFilterNetworkModel) : this(
        remoteModel.name,
        remoteModel.id,
        remoteModel.applied,
        "FILTER_TYPE_CATEGORY"
    )

    /**
     * A null name or id becomes an empty string here, and applied sets the starting selection.
     */
    constructor(remoteModel : OptionsNetworkModel) : this(
            remoteModel.name.orEmpty(),
            remoteModel.id.orEmpty(),
            remoteModel.applied,
            "FILTER_TYPE_CATEGORY"
    )
}
