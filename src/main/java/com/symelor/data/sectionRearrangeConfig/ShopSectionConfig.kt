/*
 * Reads a JSON array of shop front sections from a remote config string and returns them sorted by
 * ascending rank. It uses the comparator nested in the companion. Each entry's sectionKey is meant
 * to match one of the string constants.
 */
package com.symelor.data.sectionRearrangeConfig

import com.google.gson.Gson
import app.common.res.config.RemoteConfig

data class ShopSectionConfig(
    val sectionKey: String,
    val rank: Int,
    val headerInfo: HeaderInfoShop
) {
    companion object {
        const val REPEAT_ORDER = "REPEAT_ORDER"
        const val CATEGORIES = "CATEGORIES"
        const val SUPER_SAVINGS = "SUPER_SAVINGS"
        const val QUICK_BASKETS = "QUICK_BASKETS"
        const val SPECIAL_COMBO_OFFER = "SPECIAL_COMBO_OFFER"
        const val UPFRONT_PRODUCTS = "UPFRONT_PRODUCTS"
        const val OFFERS_ON_PRODUCTS = "OFFERS_ON_PRODUCTS"
        const val BRAND_BANNER = "BRAND_BANNER"
        const val TOP_SAVINGS = "TOP_SAVINGS"

        // Reads the shop front sections from remote config, ordered by rank.
        fun parseSections(remoteConfig: RemoteConfig, gson: Gson): List<ShopSectionConfig> {
            val json = remoteConfig.getString("shop_front_section_config")
            // sortedWith is stable, so entries that share a rank keep their JSON order: ranks 3,
            // 1, 1 become 1, 1, 3, with the two 1s unswapped.
            return gson.fromJson(
                json,
                Array<ShopSectionConfig>::class.java
            ).asList()
                .sortedWith(RankComparator())
        }

        class RankComparator : Comparator<ShopSectionConfig> {
            /**
             * Int.compareTo avoids the overflow that subtracting ranks could cause.
             */
            override fun compare(first: ShopSectionConfig, second: ShopSectionConfig) =
                first.rank.compareTo(second.rank)
        }
    }
}
