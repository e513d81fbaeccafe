/*
 * Holds the BOGO offer compact items that fill one carousel.
 */
package e.h.m.m.e.bogo

import com.symelor.data.bogooffer.ui.BogoOfferCompactUiModel

data class BogoCompactCarouselEntity(
    val boGoOfferList: List<BogoOfferCompactUiModel>
)
