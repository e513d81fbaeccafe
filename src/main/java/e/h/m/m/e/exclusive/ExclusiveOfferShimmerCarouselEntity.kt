/*
 * Provides a carousel that holds two shimmer placeholder items by default.
 */
package e.h.m.m.e.exclusive

data class ExclusiveOfferShimmerCarouselEntity(
    val exclusiveOfferList: List<ExclusiveOfferShimmerUiModel> = listOf(
        ExclusiveOfferShimmerUiModel(),
        ExclusiveOfferShimmerUiModel()
    )
)
