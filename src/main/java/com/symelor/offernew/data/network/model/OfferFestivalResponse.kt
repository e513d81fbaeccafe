/*
 * Describes an offer festival response: a success flag plus a Data block with a banner image, two
 * product-and-coupon sections and a free sample. Every nested property has a default, so Data()
 * and both section classes can be built with no arguments.
 */
package com.symelor.offernew.data.network.model

import androidx.annotation.Keep
import com.symelor.common.models.offers.ModelClassCoupons
import com.symelor.common.models.offers.ModelClassProduct
import unnamed.xvc

/**
 * Keep stops code shrinking from removing or renaming this class; success has no default, so every
 * construction must supply it.
 */
@Keep
data class OfferFestivalResponse(
    @field:xvc("success")
    var success: Boolean,
    @field:xvc("data")
    var data: Data = Data()
) {

    data class Data(
        @field:xvc("banner_image")
        var bannerImage: String = "",
        @field:xvc("festive_section")
        var festiveSection: FestiveSection = FestiveSection(),
        @field:xvc("suggested_for_you")
        var suggestedForYou: SuggestedForYou = SuggestedForYou(),
        @field:xvc("free_sample")
        var freeSample: ModelClassProduct.FreeSample = ModelClassProduct.FreeSample()
    ) {
        /**
         * Holds products and coupons that default to empty lists, and texts and images that
         * default to null.
         */
        data class FestiveSection(
            @field:xvc("bg_image")
            var bgImage: String? = null,
            @field:xvc("products")
            var products: List<ModelClassProduct.Product> = listOf(),
            @field:xvc("coupons")
            var coupons: List<ModelClassCoupons.Coupon> = listOf(),
            @field:xvc("section_title")
            var sectionTitle: String? = null,
            @field:xvc("section_icon")
            var sectionIcon: String? = null
        )


        /**
         * Matches FestiveSection except that it has no sectionIcon, so the two sections are
         * separate types and cannot be passed one for the other.
         */
        data class SuggestedForYou(
            @field:xvc("bg_image")
            var bgImage: String? = null,
            @field:xvc("products")
            var products: List<ModelClassProduct.Product> = listOf(),
            @field:xvc("coupons")
            var coupons: List<ModelClassCoupons.Coupon> = listOf(),
            @field:xvc("section_title")
            var sectionTitle: String? = null
        )

    }
}
