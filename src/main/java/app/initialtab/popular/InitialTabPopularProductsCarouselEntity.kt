/*
 * Builds the carousel state from one page of products. hasModeProducts copies the envelope's
 * hasNextPage, and each result becomes a row model with the same inProgress, storeId and
 * productId.
 */
package app.initialtab.popular

import app.api.envelope.PaginationEnvelope
import com.symelor.data.product.ProductNetworkModel

data class InitialTabPopularProductsCarouselEntity(
    val hasModeProducts: Boolean,
    val popularProductList: List<InitialTabPopularProductUiModel>
) {
    companion object {
        fun create(
            remoteModels: PaginationEnvelope<ProductNetworkModel>,
            inProgress: Boolean,
            storeId: String? = null,
            productId: String? = null
        ): InitialTabPopularProductsCarouselEntity {
            val hasModeProducts = remoteModels.hasNextPage
            // storeId and productId default to null. A call without them keeps inProgress only for
            // a result whose first store id and product id are both null.
            val list =
                remoteModels.results.map { InitialTabPopularProductUiModel(it, inProgress, storeId, productId) }
            return InitialTabPopularProductsCarouselEntity(hasModeProducts, list)
        }
    }

    override fun toString(): String {
        return "InitialTabPopularProductsCarouselEntity(hasModeProducts=$hasModeProducts, popularProductList=$popularProductList)"
    }

}
