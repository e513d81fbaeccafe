/*
 * Wraps the non-null store list for the best-rated carousel.
 */
package app.store.uimodel

data class BestRatedShopCarouselEntity(
    val storeList: List<StoreListUiModel>
)
