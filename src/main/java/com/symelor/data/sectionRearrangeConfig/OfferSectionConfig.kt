/*
 * Pairs an offers section key with its rank and offer header, in the same shape as
 * HomeSectionConfig.
 */
package com.symelor.data.sectionRearrangeConfig

data class OfferSectionConfig(
    val sectionKey: String,
    val rank: Int,
    val headerInfo: HeaderInfoOffers,
) {

    companion object {
        /**
         * Known sectionKey values for offer sections; BRAND_IN_FOCUS and BRAND_MUST_TRY use the
         * same strings as the home section keys.
         */
        const val BRAND_BANNER = "BRAND_BANNER"
        const val MAX_SAVINGS = "MAX_SAVINGS"
        const val SCRATCH_CARD = "SCRATCH_CARD"
        const val LOVE_LOCAL_COUPONS = "LOVE_LOCAL_COUPONS"
        const val FLASH_SALES = "FLASH_SALES"
        const val BUY_ONE_GET_ONE = "BUY_ONE_GET_ONE"
        const val BRAND_IN_FOCUS = "BRAND_IN_FOCUS"
        const val BRAND_MUST_TRY = "BRAND_MUST_TRY"
        const val GOTO_ITEMS = "GOTO_ITEMS"
        const val SPEND_VALUE_OFFER = "SPEND_VALUE_OFFER"
    }
}
