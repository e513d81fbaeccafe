/*
 * Holds a place prediction with its primary and secondary display text.
 */
package app.places.model

data class PlacesAddress(val predictions: String, val primaryText: String, val secondaryText: String)
