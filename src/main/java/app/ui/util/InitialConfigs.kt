/*
 * Holds letter-tile settings; hasCustomInitial decides whether the image loaders draw a tile
 * instead of loading.
 */
package app.ui.util

import app.extensions.getEmptyString
import app.ui.ColorIds

data class InitialConfigs(
    val initial: String = getEmptyString(),
    val bgColor: Int = ColorIds.initial_bg,
    val textColor: Int = ColorIds.colorLightPink
) {
    fun hasCustomInitial() = initial != getEmptyString()
}
