/*
 * Holds title resources, where -1 and null mark unset fields.
 */
package app.scratchcard.model2

data class TitleEntity(
    val titleText: Int = -1,
    val titleTextString: String? = null,
    val subTitleText: Int = -1,
    val bgColour: Int = -1,
    val startDrawable: Int = -1,
)
