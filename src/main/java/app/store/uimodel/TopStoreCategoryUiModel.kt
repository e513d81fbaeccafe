/*
 * Builds one top store category section from a network model. Its results are mapped through the
 * single-argument StoreListUiModel constructor, so every store shows the share tag. Null header
 * text, image, id and gradient colour codes become empty strings, and null results give an empty
 * store list.
 */
package app.store.uimodel

import com.symelor.data.store.model3.TopStoreCategoryNetworkModel

data class TopStoreCategoryUiModel(
    val storeList: List<StoreListUiModel>,
    val categoryTitle: String,
    val categorySubTitle: String,
    val categoryImage: String,
    val categoryId: String,
    val gradientTopColorCode: String,
    val gradientBottomColorCode: String
) {
    /**
     * Each store keeps the order it has in results.
     */
    constructor(
        remoteModel: TopStoreCategoryNetworkModel
    ) : this(
        storeList = remoteModel.results.orEmpty().map { StoreListUiModel(it) },
        categoryTitle = remoteModel.headerName.orEmpty(),
        categorySubTitle = remoteModel.headerDescription.orEmpty(),
        categoryImage = remoteModel.headerImage.orEmpty(),
        categoryId = remoteModel.shopCategoryId.orEmpty(),
        gradientTopColorCode = remoteModel.gradientTopColorCode.orEmpty(),
        gradientBottomColorCode = remoteModel.gradientBottomColorCode.orEmpty()
    )
}
