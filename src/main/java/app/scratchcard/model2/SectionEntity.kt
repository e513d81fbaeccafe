/*
 * Describes a section by resource ids, where -1 marks no action text or image.
 */
package app.scratchcard.model2

import app.R

data class SectionEntity(
    val title: Int,
    val actionText: Int = -1,
    val imageRes: Int = -1,
    val backgroundColor: Int = R.color.white,
    val sectionType: Int = 3,
    val showAction: Boolean = false,
    val data:Any = Any()
)
