/*
 * Carries divider settings whose every field has a default, so callers pass only the values they
 * want to override.
 */
package app.scratchcard.model2

import app.common.res.ColorIds
import app.common.res.DimenIds

data class DividerEntity(
    val height: Int = DimenIds.divider,
    val marginRes: Int = -1,
    val dividerColor: Int = ColorIds.grey_300,
    val backgroundColor: Int = ColorIds.white,
    val id: Int = -1
)
