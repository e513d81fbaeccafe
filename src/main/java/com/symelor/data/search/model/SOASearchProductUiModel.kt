/*
 * Holds one product search result whose variants share a name, image and store, and tracks which
 * variant is picked. selectVariant keeps the variant flags, selectedVariantId, selectedVariant and
 * isSelected in step.
 */
package com.symelor.data.search.model

import com.symelor.data.product.ProductCommonNetworkModel
import com.symelor.data.search.filter.ElasticSearchProductVariantUiModel

data class SOASearchProductUiModel(
    val productName: String,
    val productImage: String,
    val productIndex: Int,
    var selectedVariantId: String,
    var hasVariants: Boolean,
    var storeId: String,
    var storeName: String,
    var isSelected: Boolean = false,
    val variants: List<ElasticSearchProductVariantUiModel>,
    var selectedVariant: ElasticSearchProductVariantUiModel,
    var showShareTag: Boolean = false
) {
    /**
     * The list must be non-empty, because first() throws otherwise; hasVariants is true only for
     * two or more entries.
     */
    constructor(remoteModel: List<ProductCommonNetworkModel>, productIndex: Int = 0) : this(
        remoteModel.first().displayName.orEmpty(),
        remoteModel.first().imageUrl.orEmpty(),
        productIndex,
        remoteModel.first().id.orEmpty(),
        remoteModel.size > 1,
        remoteModel.first().store?.storeId.orEmpty(),
        remoteModel.first().store?.storeName.orEmpty(),
        false,
        // Only the first variant starts out selected
        remoteModel.mapIndexed { index, model ->
            ElasticSearchProductVariantUiModel(model).apply { isSelected = index == 0 }
        },
        ElasticSearchProductVariantUiModel(remoteModel.first())
    ) {
        // Points selectedVariant at the list's own first object, the one flagged selected, instead
        // of the separate copy passed above.
        selectedVariant = variants.first()
    }

    fun selectVariant(variantId: String) {
        // An unknown id leaves the flags alone. With variants a (selected) and b,
        // selectVariant("z") keeps a and sets isSelected to false.
        if(variants.any{variant->variant.productId == variantId}) {
            variants.forEach { variant, ->
                variant.isSelected = variant.productId == variantId
            }
        }
        selectedVariantId = variants.first { variant -> variant.isSelected }.productId
        isSelected = (selectedVariantId == variantId)
        selectedVariant = variants.first { variant -> variant.isSelected }
    }
}
