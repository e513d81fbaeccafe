/*
 * Flattens a category search hit into display fields, turning null strings into empty ones.
 */
package com.symelor.data.search.model

import com.symelor.data.search.SearchCategoryNetworkModel

data class SearchCategoryUiModel(
    val searchType: String,
    val title: String,
    val description: String,
    val image: String,
    val categoryId: String
): SearchUiModel {
    /**
     * Query text fills description and the category code fills categoryId.
     */
    constructor(remoteModel: SearchCategoryNetworkModel):this(
        remoteModel.searchType,
        remoteModel.category.categoryName.orEmpty(),
        remoteModel.category.query.orEmpty(),
        remoteModel.category.categoryImage.orEmpty(),
        remoteModel.category.categoryCode.orEmpty()
    )
}
