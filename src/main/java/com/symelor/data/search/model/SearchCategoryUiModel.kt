package com.symelor.data.search.model

import com.symelor.data.search.SearchCategoryNetworkModel

/**
 * A category search result without a count.
 */
data class SearchCategoryUiModel(
    val searchType: String,
    val title: String,
    val description: String,
    val image: String,
    val categoryId: String
): SearchUiModel {
    /**
     * type comes from the top level and every other field from details.
     */
    constructor(remoteModel: SearchCategoryNetworkModel):this(
        remoteModel.type,
        remoteModel.details.title,
        remoteModel.details.description,
        remoteModel.details.image,
        remoteModel.details.categoryId
    )
}
