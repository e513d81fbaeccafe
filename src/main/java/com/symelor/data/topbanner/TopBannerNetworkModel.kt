/*
 * Mirrors one top-banner JSON object for Gson and reuses the banner-space deep-link type; it has
 * no text or type, and BannerSpacesUiModel drops its order when converting.
 */
package com.symelor.data.topbanner

import com.google.gson.annotations.SerializedName
import com.symelor.data.bannerspaces.remote.BannerSpacesDeeplinkNetworkModel

data class TopBannerNetworkModel(
    @SerializedName("bannerId")
    var bannerId: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("image")
    var image: String,
    @SerializedName("order")
    private var order: Int,
    @SerializedName("deepLink")
    var deepLink: BannerSpacesDeeplinkNetworkModel
)
