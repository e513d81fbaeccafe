package app.home.tabs

/**
 * Holds a nullable, mutable list of ListItem rows for one product carousel.
 */
data class InitialTabProductCarouselEntity(var productList: List<ListItem>? = null)
