/*
 * Marker type for the local favorites source; it declares no members.
 */
package favorites.data

interface FavoritesLocalSource
