/*
 * Holds a list of combined offers for a carousel, plus whether shop names show.
 */
package com.symelor.data.offer.ui

data class CombineOfferCarouselUiModel(
    val offerList: List<CombineOfferUiModel>,
    val showShopName: Boolean
)
