/*
 * Carries the store list, possibly null, for one top-pick carousel.
 */
package app.midenex.carousel

data class TopPickShopCarouselEntity(val storeList: List<TopPickStoreUiModel>?)
