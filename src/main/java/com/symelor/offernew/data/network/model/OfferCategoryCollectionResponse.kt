/*
 * Gives Gson the shape of a category-collection offers reply. It holds a success flag and a data
 * object whose category_collection array lists sections, each with titles, a background image, an
 * id, sub-collections and products from the shared offers models.
 */
package com.symelor.offernew.data.network.model

import androidx.annotation.Keep
import com.symelor.common.models.offers.ModelClassProduct
import com.google.gson.annotations.SerializedName

@Keep
data class OfferCategoryCollectionResponse(

    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("data")
    var data: Data = Data()
) {

    /**
     * Every field has a default, so a reply without category_collection leaves an empty list
     * rather than null.
     */
    data class Data(
        @SerializedName("category_collection")
        val categoryCollection: List<CategoryCollection> = arrayListOf()
    ) {

        /**
         * The JSON key product_title fills productsTitle.
         */
        data class CategoryCollection(
            @SerializedName("section_title")
            var sectionTitle: String? = null,
            @SerializedName("product_title")
            var productsTitle: String? = null,
            @SerializedName("bg_image")
            var bgImage: String? = null,
            @SerializedName("collection_id")
            var collectionId: String? = null,
            @SerializedName("sub_collections")
            var subCollections: List<ModelClassProduct.SubCollection> = arrayListOf(),
            @SerializedName("products")
            var products: List<ModelClassProduct.Product> = arrayListOf(),
        )

    }
}
