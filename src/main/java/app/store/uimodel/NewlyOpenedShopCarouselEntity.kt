/*
 * Wraps the non-null store list for the newly-opened carousel.
 */
package app.store.uimodel

data class NewlyOpenedShopCarouselEntity(
    val storeList: List<StoreListUiModel>
)
