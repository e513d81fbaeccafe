/*
 * Placeholder carousel whose default list supplies two shimmer items for the loading state.
 */
package e.h.m.m.e.bogo

data class BogoOfferCompactCarouselShimmerEntity(
    val boGoOfferList: List<BogoOfferCompactShimmerUiModel> = listOf(
        BogoOfferCompactShimmerUiModel(),
        BogoOfferCompactShimmerUiModel()
    )
)
