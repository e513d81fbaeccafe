package com.symelor.data.x

import app.common.res.config.RemoteConfig
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * The refer-and-earn texts that the store screens read from remote config (refer_earn_meta_new).
 * A key missing from the JSON leaves its field null.
 */
data class ReferAndEarnNew(
    val title: String? = null,
    val subtitle: String? = null,
    // the config names it referralShareImage (as ReferAndEarnUiModelNew reads it)
    @SerializedName("referralShareImage") val referralShareImageUrl: String? = null
) {
    companion object {
        fun create(remoteConfig: RemoteConfig, gson: Gson): ReferAndEarnNew =
            gson.fromJson(remoteConfig.getString("refer_earn_meta_new"), ReferAndEarnNew::class.java)
                ?: ReferAndEarnNew()
    }
}
