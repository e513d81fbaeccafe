/*
 * Mirrors one banner-space JSON object for Gson: an id, display text, a type, an image and a
 * nested deep-link object with app and web links.
 */
package com.symelor.data.bannerspaces.remote

import com.google.gson.annotations.SerializedName

data class BannerSpacesNetworkModel(
    @SerializedName("bannerId")
    var bannerId: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("text")
    var text: String,
    @SerializedName("type")
    var type: String,
    @SerializedName("image")
    var image: String,
    @SerializedName("deepLink")
    var deepLink: BannerSpacesDeeplinkNetworkModel,
)
