package com.symelor.data.media

import com.symelor.data.store.model.StoreCover

import java.io.Serializable

data class StoreCoverUiModel(
    val id: String,
    val type: MediaType,
    val content: String
) : Serializable {

    /**
     * The type must match a constant name exactly and case-sensitively; any other cover type
     * becomes VIDEO, which the store page's cover list leaves out.
     */
    constructor(storeCover: StoreCover) : this(storeCover.id.orEmpty(), MediaType.values().firstOrNull { it.name == storeCover.type } ?: MediaType.VIDEO, storeCover.url.orEmpty())
}
