package com.symelor.data.media

import com.symelor.data.store.model.StoreCover

import java.io.Serializable

data class StoreCoverUiModel(
    val id: String,
    val type: MediaType,
    val content: String
) : Serializable {

    /**
     * valueOf matches constant names exactly and case-sensitively, so any other cover type throws
     * IllegalArgumentException.
     */
    constructor(storeCover: StoreCover) : this(storeCover.id.orEmpty(), MediaType.valueOf(storeCover.type.orEmpty()), storeCover.url.orEmpty())
}
