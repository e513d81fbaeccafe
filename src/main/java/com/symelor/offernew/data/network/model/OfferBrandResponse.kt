/*
 * Holds a parsed offers response: a nullable success flag and a data object with six sections,
 * each a title, a background image and an item list. Gson fills the properties by their
 * @SerializedName keys, so several Kotlin names differ from the JSON keys they read.
 */
package com.symelor.offernew.data.network.model

import androidx.annotation.Keep
import com.symelor.common.models.offers.ModelClassBank
import com.symelor.common.models.offers.ModelClassProduct
import com.google.gson.annotations.SerializedName

@Keep
data class OfferBrandResponse(
    @SerializedName("success") var success: Boolean? = null,
    @SerializedName("data") var data: Data = Data(),
) {
    /**
     * Every parameter has a default, so Kotlin generates a no-arg constructor; a section missing
     * from the JSON then stays an empty object instead of null.
     */
    data class Data(
        @SerializedName("must_try") val mustTry: MustTryComponent = MustTryComponent(),
        @SerializedName("brand_spotlight") val brandSpotlight: BrandSpotlight = BrandSpotlight(),
        @SerializedName("focus_brand") val focusBrand: FocusBrand = FocusBrand(),
        @SerializedName("scratch_cards") val scratchCards: ScratchCards = ScratchCards(),
        @SerializedName("super_savings") val brandAdds: SuperSavings = SuperSavings(),
        @SerializedName("bank_coupons") val bankOffers: BankCoupons = BankCoupons(),
    ) {
        /**
         * A missing items key leaves an empty mutable list.
         */
        data class MustTryComponent(
            @SerializedName("section_title") val sectionTitle: String? = null,
            @SerializedName("bg_image") val bgImage: String? = null,
            @SerializedName("items") val items: MutableList<ModelClassProduct.MustTryItem> = mutableListOf(),
        )

        data class BrandSpotlight(
            @SerializedName("section_title") val sectionTitle: String? = null,
            @SerializedName("bg_image") val bgImage: String? = null,
            @SerializedName("items") val items: MutableList<ModelClassProduct.BrandSpotlight> = mutableListOf(),
        )

        /**
         * Filled from the super_savings key and reached through Data as brandAdds.
         */
        data class SuperSavings(
            @SerializedName("section_title") val sectionTitle: String? = null,
            @SerializedName("bg_image") val bgImage: String? = null,
            @SerializedName("items") val items: MutableList<ModelClassProduct.SuperSavingsItem> = mutableListOf(),
        )

        /**
         * The JSON items key fills products here, and fullBrandPage stays false when the key is
         * absent.
         */
        data class FocusBrand(
            @SerializedName("section_title") val sectionTitle: String? = null,
            @SerializedName("brand_name") val brandName: String? = null,
            @SerializedName("brand_id") val brandId: Int? = null,
            @SerializedName("full_brand_page") val fullBrandPage: Boolean = false,
            @SerializedName("bg_image") val bgImage: String? = null,
            @SerializedName("items") val products: MutableList<ModelClassProduct.Product> = mutableListOf(),
            @SerializedName("section_banner") val sectionBanner: String? = null,
        )

        /**
         * The item list is named scratchCards too, so callers read data.scratchCards.scratchCards.
         */
        data class ScratchCards(
            @SerializedName("section_title") val sectionTitle: String? = null,
            @SerializedName("bg_image") val bgImage: String? = null,
            @SerializedName("items") val scratchCards: MutableList<ModelClassProduct.ScratchCardsItem> = mutableListOf(),
        )

        /**
         * Filled from bank_coupons and reached as bankOffers; unlike the other sections, its items
         * are ModelClassBank types.
         */
        data class BankCoupons(
            @SerializedName("section_title") val sectionTitle: String? = null,
            @SerializedName("bg_image") val bgImage: String? = null,
            @SerializedName("items") val items: MutableList<ModelClassBank.BankCouponItem> = mutableListOf(),
        )
    }
}
