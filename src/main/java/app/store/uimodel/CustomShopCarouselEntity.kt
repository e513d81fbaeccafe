/*
 * Bundles a carousel's title and subtitle with the stores it lists.
 */
package app.store.uimodel

data class CustomShopCarouselEntity(
    val title: String,
    val subTitle: String,
    val storeList: List<StoreListUiModel>
)
