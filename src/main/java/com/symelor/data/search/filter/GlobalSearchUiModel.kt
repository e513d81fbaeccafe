/*
 * Converts a global search network result into name, type and private image strings, using an
 * empty string wherever the source is null.
 */
package com.symelor.data.search.filter

import com.symelor.data.search.GlobalSearchNetworkModel

data class GlobalSearchUiModel(
    val searchText: String,
    val searchType: String,
    private val image: String
) {
    constructor(remoteModel: GlobalSearchNetworkModel)
            : this(
        searchText = remoteModel.name.orEmpty(),
        searchType = remoteModel.type.orEmpty(),
        image = remoteModel.image.orEmpty()
    )
}
