/*
 * Holds the newer refer-and-earn data, such as the referral amount, download link and share
 * message, parsed by Gson from the separate remote config key refer_earn_meta_new, so it is read
 * independently of ReferAndEarnUiModel.
 */
package com.symelor.data.referral

import app.common.res.config.RemoteConfig
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class ReferAndEarnUiModelNew(
    @SerializedName("referralRoundedImage")
    val referralRoundedImage: String?,

    @SerializedName("referAmount")
    val referAmount: String?,

    @SerializedName("linkToDownloadApp")
    val linkToDownloadApp: String?,

    @SerializedName("referralShareImage")
    val referralShareImage: String?,

    @SerializedName("shareMessage")
    val shareMessage: String?


    ) {

    companion object {

        /**
         * Values stay strings as delivered, so referAmount is not turned into a number here.
         */
        fun fromRemoteConfig(remoteConfig: RemoteConfig, gson: Gson): ReferAndEarnUiModelNew =
            gson.fromJson(
                remoteConfig.getString("refer_earn_meta_new"),
                ReferAndEarnUiModelNew::class.java
            )
    }
}
