/*
 * Maps a network category into a UI model, deriving the selection flag and group status from the
 * remote fields.
 */
package app.store.uimodel

import com.symelor.data.store.model3.StoreCategoryNetworkModel

data class StoreCategoryUiModel(
    val categoryId: String,
    val categoryName: String,
    val categoryImage: String,
    var isSelectedCategory: Boolean,
    val isGroupCategory: Boolean,
) {
    /**
     * Null id, description and image become empty strings. The value "Refresh" defers selection to
     * isInFocus(); otherwise a category is selected only when its id equals selectedCategoryId,
     * e.g. "7" with "7" gives true.
     */
    constructor(
        remoteModel: StoreCategoryNetworkModel,
        selectedCategoryId: String
    ) : this(
        remoteModel.id.orEmpty(),
        remoteModel.description.orEmpty(),
        remoteModel.image.orEmpty(),
        if(selectedCategoryId == "Refresh") remoteModel.isInFocus() else remoteModel.id == selectedCategoryId,
        remoteModel.viewType == "GROUP"
    )
}
