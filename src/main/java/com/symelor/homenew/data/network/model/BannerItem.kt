/*
 * Describes one banner as parsed from a network response: its image, ordering, type and location,
 * deep links, expiry and filters, plus optional offer, scratch-card and store fields.
 */
package com.symelor.homenew.data.network.model

import androidx.annotation.Keep
import unnamed.BannerFilter
import com.google.gson.annotations.SerializedName

@Keep
data class BannerItem(
    val bannerId: String,
    val title: String,
    val image: String?,
    val order: Int,
    val bannerType: String,
    val deepLink: DeepLink,
    val videoLink: String?,
    val bannerLocation: String,
    @field:SerializedName("webImage") val webImageUrl: String?,
    val expiryDate: String,
    val filters: BannerFilter,
    val isFreeSampleBanner: Boolean,
    val showFreeSampleTimer: Boolean,
    val unifiedHomeBannerType: String,
    val webDeepLink: String?,
    val appDeepLink: String?,
    val name: String?,
    val scratchCardCount: Int?,
    val offerAmount: String?,
    val validUntil: String?,
    val id: Int?,
    val canApply: Boolean?,
    val type: String?,
    val displayText: String?,
    val store: StoreForBanner?
)
