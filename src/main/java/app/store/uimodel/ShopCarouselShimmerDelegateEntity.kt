/*
 * Groups shimmer placeholders; the default list holds two identical
 * ShopCarouselShimmerAdapterEntity items.
 */
package app.store.uimodel

data class ShopCarouselShimmerDelegateEntity(
    val shopList: List<ShopCarouselShimmerAdapterEntity> = listOf(
        ShopCarouselShimmerAdapterEntity(),
        ShopCarouselShimmerAdapterEntity())
)
