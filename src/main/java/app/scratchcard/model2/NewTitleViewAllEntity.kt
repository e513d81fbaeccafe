/*
 * Holds a title and a subtitle, each as both an integer and a string. Only titleText is required,
 * and isViewAllVisible defaults to false.
 */
package app.scratchcard.model2

import app.extensions.getEmptyString as emptyString

data class NewTitleViewAllEntity(
    val titleText: Int,
    val titleString: String = emptyString(),
    val subTitleText: Int = -1,
    val subTitleString: String = emptyString(),
    val bgColour: Int = -1,
    val startDrawable: Int = -1,
    val itemCount: Int = -1,
    val interactionViewAll: Int = -1,
    val isViewAllVisible: Boolean = false
)
