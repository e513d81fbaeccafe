/*
 * Gives Gson the shape of a combo offers reply: a success flag and a data object holding three
 * independent sections, local specialities, combo offers and price ranges. Each section carries
 * its own title. The first two list products from the shared offers models, combo offers add
 * coupons, and price ranges list ModelClassCoupons.PriceRange entries.
 */
package com.symelor.offernew.data.network.model

import androidx.annotation.Keep
import com.symelor.common.models.offers.ModelClassCoupons
import com.symelor.common.models.offers.ModelClassProduct
import com.google.gson.annotations.SerializedName

@Keep
data class OfferComboResponse(

    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("data")
    var data: Data = Data()
) {

    /**
     * Each section defaults to an empty instance, so a missing JSON key yields empty lists and
     * null titles rather than a null section.
     */
    data class Data(
        @SerializedName("local_specialities")
        var localSpecialities: LocalSpecialities = LocalSpecialities(),
        @SerializedName("combo_offers")
        var comboOffers: ComboOffers = ComboOffers(),
        @SerializedName("price_ranges")
        var priceRanges: PriceRanges = PriceRanges()
    ) {

        data class ComboOffers(
            @SerializedName("products")
            var products: List<ModelClassProduct.Product> = arrayListOf(),
            @SerializedName("coupons")
            var coupons: List<ModelClassCoupons.Coupon> = arrayListOf(),
            @SerializedName("bg_image")
            var bgImage: String? = null,
            @SerializedName("section_title")
            var sectionTitle: String? = null
        )

        /**
         * Of the three sections, only this one has a banner_image alongside bg_image.
         */
        data class LocalSpecialities(
            @SerializedName("products")
            var products: List<ModelClassProduct.Product> = arrayListOf(),
            @SerializedName("bg_image")
            var bgImage: String? = null,
            @SerializedName("banner_image")
            var bannerImage: String? = null,
            @SerializedName("section_title")
            var sectionTitle: String? = null
        )

        data class PriceRanges(
            @SerializedName("ranges")
            var ranges: List<ModelClassCoupons.PriceRange> = arrayListOf(),
            @SerializedName("section_title")
            var sectionTitle: String? = null
        )

    }
}
