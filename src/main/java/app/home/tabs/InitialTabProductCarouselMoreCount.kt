package app.home.tabs

/**
 * Carousel row showing a product count, which ListItem.itemDiff compares by that count alone.
 */
data class InitialTabProductCarouselMoreCount(var productCount: Int = 0) : ListItem
