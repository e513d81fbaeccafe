/*
 * Groups three required integers: title text, interaction and text colour.
 */
package app.scratchcard.model2

data class CenterOptionEntity(
    val titleText: Int,
    val interaction: Int,
    val textColour: Int
)
