/*
 * One store offer parsed from JSON, with snake_case keys mapped to camelCase properties and
 * pricing nested in a StoreOfferMeta.
 */
package com.symelor.data.store.network.offer

import com.google.gson.annotations.SerializedName

/**
 * Dates arrive as raw strings. isFavorite is a non-null Boolean, while every other field may be
 * null.
 */
data class StoreOffer(
        @SerializedName("uid") val uid: String?,
        @SerializedName("category")val category: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("valid_till") val validTill: String?,
        @SerializedName("image_url")val imageUrl: String?,
        @SerializedName("created_at")val createdAt: String?,
        @SerializedName("is_favorite")val isFavorite: Boolean,
        @SerializedName("metadata") val metaData: StoreOfferMeta?
)
