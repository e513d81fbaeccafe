package com.symelor.data.notification.model

import com.google.gson.annotations.SerializedName

/**
 * One notification of the inbox, as the b2cnotifications endpoint lists it.
 */
data class NotificationPayload(
    @SerializedName("uid") val uid: String,
    @SerializedName("title") val title: String?,
    @SerializedName("message") val message: String,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("style") val style: String,
    @SerializedName("badge") val badge: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("deepLink") val deepLink: String
)
