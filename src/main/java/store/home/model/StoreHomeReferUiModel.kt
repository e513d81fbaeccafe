/*
 * Holds a background colour and a start drawable, both defaulting to -1.
 */
package store.home.model

data class StoreHomeReferUiModel (
    val bgColour: Int = -1,
    val startDrawable: Int = -1
)
