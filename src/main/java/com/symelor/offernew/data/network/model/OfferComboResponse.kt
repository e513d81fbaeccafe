package com.symelor.offernew.data.network.model

import androidx.annotation.Keep
import com.symelor.common.models.offers.ModelClassCoupons
import com.symelor.common.models.offers.ModelClassProduct
import unnamed.ConfigKey

@Keep
data class OfferComboResponse(

    @ConfigKey("success")
    var success: Boolean? = null,
    @ConfigKey("data")
    var data: Data = Data()
) {

    /**
     * Each section defaults to an empty instance, so built with defaults no section is null; only
     * titles and images can be.
     */
    data class Data(
        @ConfigKey("local_specialities")
        var localSpecialities: LocalSpecialities = LocalSpecialities(),
        @ConfigKey("combo_offers")
        var comboOffers: ComboOffers = ComboOffers(),
        @ConfigKey("price_ranges")
        var priceRanges: PriceRanges = PriceRanges()
    ) {

        /**
         * This is the only section carrying coupons alongside products.
         */
        data class ComboOffers(
            @ConfigKey("products")
            var products: List<ModelClassProduct.Product> = arrayListOf(),
            @ConfigKey("coupons")
            var coupons: List<ModelClassCoupons.Coupon> = arrayListOf(),
            @ConfigKey("bg_image")
            var bgImage: String? = null,
            @ConfigKey("section_title")
            var sectionTitle: String? = null
        )

        data class LocalSpecialities(
            @ConfigKey("products")
            var products: List<ModelClassProduct.Product> = arrayListOf(),
            @ConfigKey("bg_image")
            var bgImage: String? = null,
            @ConfigKey("banner_image")
            var bannerImage: String? = null,
            @ConfigKey("section_title")
            var sectionTitle: String? = null
        )

        /**
         * Unlike the other sections, this has no products or background image, only ranges and a
         * title.
         */
        data class PriceRanges(
            @ConfigKey("ranges")
            var ranges: List<ModelClassCoupons.PriceRange> = arrayListOf(),
            @ConfigKey("section_title")
            var sectionTitle: String? = null
        )

    }
}
