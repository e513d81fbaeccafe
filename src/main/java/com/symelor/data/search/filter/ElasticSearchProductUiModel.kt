/*
 * Builds a product search result from its network model and tracks which of its variants is
 * selected. The network constructor marks the first variant selected. selectVariant later moves
 * that flag and refreshes selectedVariantId and selectedVariant from it.
 */
package com.symelor.data.search.filter

import com.symelor.data.network.search.ElasticSearchProductNetworkModel

data class ElasticSearchProductUiModel(
    val productName: String,
    val productImage: String,
    private val productIndex: Int,
    private var hasVariants: Boolean,
    var selectedVariantId: String,
    val variants: List<ElasticSearchProductVariantUiModel>,
    var selectedVariant: ElasticSearchProductVariantUiModel,
    private var showShareTag: Boolean = false
) {
    fun isHasVariants(): Boolean = hasVariants
    fun isShowShareTag(): Boolean = showShareTag
    // Selects the variant with the given id if it exists, then syncs the selected id and variant
    fun selectVariant(variantId: String) {
        val variantFound = variants.any { it.productId == variantId }
        // An unknown id leaves the flags untouched. With variants A, B and C, selecting B leaves
        // only B flagged, while selecting Z keeps A flagged.
        if (variantFound) {
            variants.forEach { it.isSelected = it.productId == variantId }
        }
        // At least one variant must be flagged, or first throws NoSuchElementException.
        selectedVariantId = variants.first { it.isSelected }.productId
        selectedVariant = variants.first { it.isSelected }

    }
    constructor(remoteModel: ElasticSearchProductNetworkModel,
                productIndex: Int = 0):this(productName = remoteModel.name.orEmpty(),
            productImage = remoteModel.imageUrl.orEmpty(), productIndex = productIndex,
            hasVariants = remoteModel.variants!!.size > 1,
            selectedVariantId = remoteModel.variants!!.first().retailerProductId.orEmpty(),
            variants = remoteModel.variants!!.mapIndexed { index, elasticSearchProductVariantNetworkModel ->
                ElasticSearchProductVariantUiModel(
                        elasticSearchProductVariantNetworkModel)
                        .apply {
                            isSelected = index == 0
                        }
            },
            selectedVariant = ElasticSearchProductVariantUiModel(
                    remoteModel.variants!!.first()))
}
