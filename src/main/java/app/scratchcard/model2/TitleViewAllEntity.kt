/*
 * Holds a title with a view-all interaction and its visibility; -1 marks unset optional resources.
 */
package app.scratchcard.model2

data class TitleViewAllEntity(
    val titleText: Int,
    val subTitleText: Int = -1,
    val interactionViewAll: Int,
    val isViewAllVisible: Boolean,
    val bgColour: Int = -1,
    val startDrawable: Int = -1
)
