/*
 * Holds a spacer's height dimension and background colour resource, transparent by default.
 */
package app.scratchcard.model2

import common.R

data class SpaceEntity(
    val height: Int = R.dimen.space,
    val backgroundColor: Int = android.R.color.transparent
)
