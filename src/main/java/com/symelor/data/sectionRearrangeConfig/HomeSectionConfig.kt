/*
 * Describes one home screen section by key, rank and header, and builds the ordered section list
 * from remote config. parseSections reads the home_section_config string, turns that JSON array
 * into section objects with Gson, and sorts them by rank in ascending order, so lower ranks come
 * first.
 */
package com.symelor.data.sectionRearrangeConfig

import com.google.gson.Gson
import app.common.res.config.RemoteConfig

data class HomeSectionConfig(
    val sectionKey: String,
    val rank: Int,
    val headerInfo: HeaderInfo,
) {

    /**
     * Compares by rank in ascending order; sections with equal ranks keep their JSON order because
     * sortedWith is stable.
     */
    private class RankComparator : Comparator<HomeSectionConfig> {
        override fun compare(o1: HomeSectionConfig, o2: HomeSectionConfig) = o1.rank.compareTo(o2.rank)
    }

    companion object {
        /**
         * Known sectionKey values for home sections.
         */
        const val TOP_BANNER = "TOP_BANNER"
        const val QUICK_CHECKOUT = "QUICK_CHECKOUT"
        const val QUICK_BASKETS = "QUICK_BASKETS"
        const val CATEGORIES = "CATEGORIES"
        const val MIDDLE_BANNER = "MIDDLE_BANNER"
        const val BOTTOM_BANNER = "BOTTOM_BANNER"
        const val SUPER_SAVINGS = "SUPER_SAVINGS"
        const val STORIES = "STORIES"
        const val BRAND_IN_FOCUS = "BRAND_IN_FOCUS"
        const val PREMIUM_STORE_PRODUCTS = "PREMIUM_STORE_PRODUCTS"
        const val BRAND_MUST_TRY = "BRAND_MUST_TRY"
        const val BRAND_FEATURED = "BRAND_FEATURED"
        const val ALL_SHOPS_NEAR_YOU = "ALL_SHOPS_NEAR_YOU"
        const val PREVIOUSLY_ORDERED = "PREVIOUSLY_ORDERED"

        fun parseSections(
            remoteConfig: RemoteConfig,
            gson: Gson,
        ): List<HomeSectionConfig> {
            val sectionsJson = remoteConfig.getString("home_section_config")
            // For example, ranks 3, 1, 2 in the JSON come out in the order 1, 2, 3.
            return gson.fromJson(sectionsJson, Array<HomeSectionConfig>::class.java)
                .toList()
                .sortedWith(HomeSectionConfig.RankComparator())
        }
    }
}
