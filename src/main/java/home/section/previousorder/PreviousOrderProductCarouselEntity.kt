/*
 * Builds a product carousel entity from network products by mapping each one into a
 * PreviousOrderProductUiModel. The same shopNameGone value goes to every item, and addAll is
 * derived from the stock quantities. showAddAll and showViewAll pass through unchanged.
 */
package home.section.previousorder

import com.symelor.data.product.ProductNetworkModel

data class PreviousOrderProductCarouselEntity(
    val productList: List<PreviousOrderProductUiModel>,
    var addAll: Boolean,
    val showAddAll: Boolean,
    val showViewAll: Boolean
) {
    companion object {
        fun create(
            productList: List<ProductNetworkModel>,
            shopNameGone: Boolean = false,
            showAddAll: Boolean = false,
            showViewAll: Boolean = false
        ): PreviousOrderProductCarouselEntity {
            // addAll is set when at least one product's first store has a quantity below one
            return PreviousOrderProductCarouselEntity(productList = productList.map { remote ->
                PreviousOrderProductUiModel(remote, shopNameGone)
            }, addAll = productList.any {
                // Only the first selling store is checked, so !! and first() throw on a null or
                // empty store list. For example, first-store quantities 2 and 0 give addAll true.
                it.storesSellingProduct!!.first().quantity < 1
            }, showAddAll = showAddAll, showViewAll = showViewAll)
        }
    }
}
