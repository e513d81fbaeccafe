/*
 * JSON body for the token upload, written by Gson as fcm_token and device_id.
 */
package ixretro.symelor.com.android.ixretro.jobs.firebasetoken.model.request

import com.google.gson.annotations.SerializedName

data class FirebaseTokenRequest(
        @SerializedName("fcm_token") val token: String,
        @SerializedName("device_id") val deviceId: String
)
