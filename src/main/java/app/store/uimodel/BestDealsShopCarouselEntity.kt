/*
 * Wraps the non-null store list shown in the best-deals carousel.
 */
package app.store.uimodel

data class BestDealsShopCarouselEntity(
    val storeList: List<StoreListUiModel>
)
