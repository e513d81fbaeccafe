/*
 * Flattens a category-name search hit into display fields, turning null strings into empty ones.
 */
package com.symelor.data.search.model

import com.symelor.data.search.SearchCategoryNameNetworkModel

data class SearchCategoryNameUiModel(
    val searchType: String,
    val title: String,
    val description: String,
    val image: String,
    val categoryId: String,
    val count: Int
): SearchUiModel {
    /**
     * The category's query text becomes description and its code becomes categoryId, while count
     * is copied unchanged.
     */
    constructor(remoteModel: SearchCategoryNameNetworkModel):this(
        remoteModel.searchType,
        remoteModel.categoryName.categoryName.orEmpty(),
        remoteModel.categoryName.query.orEmpty(),
        remoteModel.categoryName.categoryImage.orEmpty(),
        remoteModel.categoryName.categoryCode.orEmpty(),
        remoteModel.categoryName.count
    )
}
