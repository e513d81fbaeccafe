package com.symelor.data.config

import app.common.res.config.RemoteConfig
import com.google.gson.Gson

/**
 * The placeholder banner that the store page shows when a store has no brand banners, read from
 * remote config (empty_banner_config). A missing or empty value gives no image.
 */
data class EmptyBannerConfig(
    val imageUrl: String? = null
) {
    companion object {
        fun from(remoteConfig: RemoteConfig, gson: Gson): EmptyBannerConfig =
            gson.fromJson(remoteConfig.getString("empty_banner_config"), EmptyBannerConfig::class.java)
                ?: EmptyBannerConfig()
    }
}
