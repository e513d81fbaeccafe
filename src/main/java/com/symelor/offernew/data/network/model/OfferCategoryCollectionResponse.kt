package com.symelor.offernew.data.network.model

import androidx.annotation.Keep
import com.symelor.common.models.offers.ModelClassProduct
import unnamed.ConfigKey

@Keep
data class OfferCategoryCollectionResponse(

    @ConfigKey("success")
    var success: Boolean? = null,
    @ConfigKey("data")
    var data: Data = Data()
) {

    /**
     * Every field has a default, so Data() is a valid empty value with an empty collection list
     * rather than null.
     */
    data class Data(
        @ConfigKey("category_collection")
        val categoryCollection: List<CategoryCollection> = arrayListOf()
    ) {

        data class CategoryCollection(
            @ConfigKey("section_title")
            var sectionTitle: String? = null,
            @ConfigKey("product_title")
            var productsTitle: String? = null,
            @ConfigKey("bg_image")
            var bgImage: String? = null,
            @ConfigKey("collection_id")
            var collectionId: String? = null,
            @ConfigKey("sub_collections")
            var subCollections: List<ModelClassProduct.SubCollection> = arrayListOf(),
            @ConfigKey("products")
            var products: List<ModelClassProduct.Product> = arrayListOf(),
        )

    }
}
