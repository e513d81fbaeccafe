/*
 * Holds an app deep link and a web link for banner JSON.
 */
package com.symelor.data.bannerspaces.remote

import com.google.gson.annotations.SerializedName

data class BannerSpacesDeeplinkNetworkModel(
    @SerializedName("app")
    var app: String,
    @SerializedName("web")
    private var web: String
)
