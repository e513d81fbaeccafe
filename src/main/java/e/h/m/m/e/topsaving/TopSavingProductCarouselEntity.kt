/*
 * Builds a carousel state from either top-saving products or offer discounts. Each source item is
 * wrapped in a TopSavingProductUiModel, and input order is kept. The state also carries a flag for
 * whether more products exist beyond this list.
 */
package e.h.m.m.e.topsaving

import com.symelor.data.offer2.OfferDiscount
import com.symelor.data.product.TopSavingProduct

data class TopSavingProductCarouselEntity(
    val topProductList: List<TopSavingProductUiModel>,
    val hasMoreProduct: Boolean
) {
    companion object Factory {
        fun createFromProducts(
            productList: List<TopSavingProduct>,
            hasMoreProduct: Boolean
        ): TopSavingProductCarouselEntity {
            return TopSavingProductCarouselEntity(
                productList.map { it ->
                    TopSavingProductUiModel(remoteModel = it)
                }, hasMoreProduct
            )
        }

        /**
         * Each offer must have a primaryProduct and a store, or the UiModel constructor throws.
         */
        fun createFromOffers(
            offerList: List<OfferDiscount>,
            hasMoreProduct: Boolean
        ): TopSavingProductCarouselEntity {
            return TopSavingProductCarouselEntity(
                offerList.map {
                    TopSavingProductUiModel(offerNetworkModel = it)
                }, hasMoreProduct
            )
        }
    }
}
