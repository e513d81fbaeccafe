/*
 * Holds the refer-and-earn screen text and image URLs, parsed by Gson from the JSON string under
 * the remote config key refer_earn_meta. Each property maps to a JSON key through its serialized
 * name, and all are nullable, so a key absent from the JSON leaves that property null.
 */
package com.symelor.data.referral

import app.common.res.config.RemoteConfig
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class ReferAndEarnUiModel(
    @SerializedName("bannerImage")
    val bannerImageUrl: String?,

    @SerializedName("heroImage")
    private val heroImageUrl: String?,

    @SerializedName("heading")
    val headerText: String?,

    @SerializedName("description")
    val bodyText: String?,

    @SerializedName("step1")
    val step1: String?,
    @SerializedName("step2")
    val step2: String?,
    @SerializedName("step3")
    val step3: String?,

    @SerializedName("menuSubTitle")
    private val menuSubTitle: String?
) {

    companion object {

        /**
         * Calls getString and parses the result on each invocation, so nothing is cached here;
         * malformed JSON makes Gson throw JsonSyntaxException.
         */
        fun fromRemoteConfig(remoteConfig: RemoteConfig, gson: Gson): ReferAndEarnUiModel =
            gson.fromJson(
                remoteConfig.getString("refer_earn_meta"),
                ReferAndEarnUiModel::class.java
            )
    }
}
