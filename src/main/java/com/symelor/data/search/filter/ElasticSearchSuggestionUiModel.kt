/*
 * Maps an ElasticSearch suggestion into a UI model whose text, category and category id are never
 * null, because each null becomes an empty string.
 */
package com.symelor.data.search.filter

import com.symelor.data.network.search.ElasticSearchSuggestion

data class ElasticSearchSuggestionUiModel(
    val searchText: String,
    val category: String,
    val categoryId: String
) {
    constructor(remoteModel: ElasticSearchSuggestion)
            : this(
        searchText = remoteModel.suggestionText.orEmpty(),
        category = remoteModel.category.orEmpty(),
        categoryId = remoteModel.categoryId.orEmpty()
    )
}
