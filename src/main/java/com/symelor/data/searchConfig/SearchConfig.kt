package com.symelor.data.searchConfig

import androidx.annotation.Keep
import unnamed.ConfigKey

/**
 * Keep stops code shrinking from renaming or removing this class.
 */
@Keep
data class SearchConfig(
    @ConfigKey("search_key")
    val searchKey: String
)
