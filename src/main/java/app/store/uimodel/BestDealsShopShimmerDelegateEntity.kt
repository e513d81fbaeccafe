/*
 * Groups placeholder items for the best-deals shimmer; the default list holds four identical
 * BestDealsShopShimmerAdapterEntity instances, giving four placeholder slots unless another list
 * is passed.
 */
package app.store.uimodel

data class BestDealsShopShimmerDelegateEntity(
    val shopList: List<BestDealsShopShimmerAdapterEntity> = listOf(
        BestDealsShopShimmerAdapterEntity(),
        BestDealsShopShimmerAdapterEntity(),
        BestDealsShopShimmerAdapterEntity(),
        BestDealsShopShimmerAdapterEntity())
)
