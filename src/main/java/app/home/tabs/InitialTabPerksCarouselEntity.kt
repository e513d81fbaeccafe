/*
 * Marker for the perks carousel with no payload, since a Kotlin data class needs at least one
 * constructor property.
 */
package app.home.tabs

data class InitialTabPerksCarouselEntity(
    private val dummy: Boolean = false
)
