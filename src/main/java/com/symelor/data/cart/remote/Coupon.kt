/*
 * Gson model of a coupon with its discount, campaign details and allowed payment modes;
 * resolveCampaignType maps the raw campaignType string onto a two-value enum.
 */
package com.symelor.data.cart.remote

import com.google.gson.annotations.SerializedName
import com.symelor.data.cart.remote2.HomeDeliveryStorePayments

data class Coupon(
    @SerializedName("couponCode") val couponCode: String,
    @SerializedName("discountType") val discountType: String,
    @SerializedName("discountValue") val discountAmount: Double,
    @SerializedName("couponId") val couponId: String,
    @SerializedName("campaignName") val campaignInfo: String,
    @SerializedName("campaignType") val campaignType: String,
    @SerializedName("description") val description: String,
    @SerializedName("paymentMode") val paymentModes: List<HomeDeliveryStorePayments>
) {
    enum class CampaignType(private val value: String) {
        REFERER_CAMPAIGN("app_referer_campaign"),
        NORMAL_CAMPAIGN("NORMAL_CAMPAIGN_TYPE")
    }

    /**
     * Only the exact, case-sensitive string "app_referer_campaign" gives REFERER_CAMPAIGN; every
     * other value, including "NORMAL_CAMPAIGN_TYPE", falls back to NORMAL_CAMPAIGN.
     */
    fun resolveCampaignType(): CampaignType {
        return if (campaignType == "app_referer_campaign")
            CampaignType.REFERER_CAMPAIGN else CampaignType.NORMAL_CAMPAIGN
    }
}
