/*
 * Holds a coordinate pair read from the JSON keys lat and lon.
 */
package com.symelor.data.cart.remote.model

import com.google.gson.annotations.SerializedName

data class OrderLocationRemote(
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lon")
    val lon: Double
)
