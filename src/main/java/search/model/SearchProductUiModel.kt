/*
 * Groups one store's display details with its matching search products, with value equality from
 * the data class.
 */
package search.model

import com.symelor.data.search.model.SoaSearchProductUiModel

internal data class SearchProductUiModel(
    val storeName: String,
    val categoryId: String,
    val rating: Float,
    val deliveryText: String,
    val distanceText: String,
    val isStorePickupOnly: Boolean,
    val productList: List<SoaSearchProductUiModel>
)
