/*
 * Holds four device description strings, each mapped by Gson to the JSON key with the same name.
 */
package com.symelor.data.auth.model

import com.google.gson.annotations.SerializedName

data class UserDeviceInfo(
    @SerializedName("deviceName")
    private val deviceName: String,
    @SerializedName("modelNumber")
    private val modelNumber: String,
    @SerializedName("manufacturer")
    private val manufacturer: String,
    @SerializedName("brand")
    private val brand: String
)
