package app.home.tabs

/**
 * Closed set of store-carousel items, implemented by the store card and the refer card.
 */
sealed interface StoreItem {
    companion object {
    }
}
