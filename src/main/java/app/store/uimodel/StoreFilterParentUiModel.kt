/*
 * Turns a network filter category into a serializable UI model. Null id and name become empty
 * strings, and a null filter list gives an empty list. Each child filter is built with its
 * parent's category id. expanded starts false and can be changed later.
 */
package app.store.uimodel

import com.symelor.data.store.model3.StoreFilterParentObjectNetworkModel
import java.io.Serializable

data class StoreFilterParentUiModel(
    val filterCategoryId: String,
    val filterCategoryName: String,
    val canApplyMultiple: Boolean,
    val filterObjects: List<StoreFilterChildUiModel>,
    var expanded: Boolean = false
) : Serializable {
    /**
     * Reads filterCategoryId again for every child, so every child gets the same id as the parent,
     * or an empty string when that id is null.
     */
    constructor(remoteModel: StoreFilterParentObjectNetworkModel) : this(
        filterCategoryId = remoteModel.filterCategoryId.orEmpty(),
        filterCategoryName = remoteModel.filterCategoryName.orEmpty(),
        canApplyMultiple = remoteModel.isCanApplyMultiple(),
        filterObjects = remoteModel.filterObjects.orEmpty().map { StoreFilterChildUiModel(it, remoteModel.filterCategoryId.orEmpty()) }
    )
}
