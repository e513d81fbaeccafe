package com.symelor.offernew.data.network.model

import androidx.annotation.Keep
import com.symelor.common.models.offers.ModelClassBank
import com.symelor.common.models.offers.ModelClassProduct
import unnamed.ConfigKey

@Keep
data class OfferBrandResponse(
    @ConfigKey("success") var success: Boolean? = null,
    @ConfigKey("data") var data: Data = Data(),
) {
    /**
     * Property names do not always follow their keys: brandAdds reads "super_savings" and
     * bankOffers reads "bank_coupons". Each section defaults to an empty instance, so a Data()
     * built without arguments is never null.
     */
    data class Data(
        @ConfigKey("must_try") val mustTry: MustTryComponent = MustTryComponent(),
        @ConfigKey("brand_spotlight") val brandSpotlight: BrandSpotlight = BrandSpotlight(),
        @ConfigKey("focus_brand") val focusBrand: FocusBrand = FocusBrand(),
        @ConfigKey("scratch_cards") val scratchCards: ScratchCards = ScratchCards(),
        @ConfigKey("super_savings") val brandAdds: SuperSavings = SuperSavings(),
        @ConfigKey("bank_coupons") val bankOffers: BankCoupons = BankCoupons(),
    ) {
        data class MustTryComponent(
            @ConfigKey("section_title") val sectionTitle: String? = null,
            @ConfigKey("bg_image") val bgImage: String? = null,
            @ConfigKey("items") val items: MutableList<ModelClassProduct.MustTryItem> = mutableListOf(),
        )

        data class BrandSpotlight(
            @ConfigKey("section_title") val sectionTitle: String? = null,
            @ConfigKey("bg_image") val bgImage: String? = null,
            @ConfigKey("items") val items: MutableList<ModelClassProduct.BrandSpotlight> = mutableListOf(),
        )

        data class SuperSavings(
            @ConfigKey("section_title") val sectionTitle: String? = null,
            @ConfigKey("bg_image") val bgImage: String? = null,
            @ConfigKey("items") val items: MutableList<ModelClassProduct.SuperSavingsItem> = mutableListOf(),
        )

        /**
         * The product list is read from "items" but named products here. fullBrandPage is false
         * unless it is set.
         */
        data class FocusBrand(
            @ConfigKey("section_title") val sectionTitle: String? = null,
            @ConfigKey("brand_name") val brandName: String? = null,
            @ConfigKey("brand_id") val brandId: Int? = null,
            @ConfigKey("full_brand_page") val fullBrandPage: Boolean = false,
            @ConfigKey("bg_image") val bgImage: String? = null,
            @ConfigKey("items") val products: MutableList<ModelClassProduct.Product> = mutableListOf(),
            @ConfigKey("section_banner") val sectionBanner: String? = null,
        )

        /**
         * The list reads "items" but shares the name scratchCards with its section.
         */
        data class ScratchCards(
            @ConfigKey("section_title") val sectionTitle: String? = null,
            @ConfigKey("bg_image") val bgImage: String? = null,
            @ConfigKey("items") val scratchCards: MutableList<ModelClassProduct.ScratchCardsItem> = mutableListOf(),
        )

        data class BankCoupons(
            @ConfigKey("section_title") val sectionTitle: String? = null,
            @ConfigKey("bg_image") val bgImage: String? = null,
            @ConfigKey("items") val items: MutableList<ModelClassBank.BankCouponItem> = mutableListOf(),
        )
    }
}
