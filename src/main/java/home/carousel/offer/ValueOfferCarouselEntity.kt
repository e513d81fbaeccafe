/*
 * Holds one carousel row: its offers plus two flags passed to setData.
 */
package home.carousel.offer

import com.symelor.data.offer.ui.OfferModel

data class ValueOfferCarouselEntity (
    val valueOfferList: List<OfferModel>,
    val isSeeAllVisible: Boolean,
    val shopNameVisible: Boolean
)
