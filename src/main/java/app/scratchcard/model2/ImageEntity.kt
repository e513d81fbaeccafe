/*
 * Holds a drawable id, an optional URL and a background colour; only interactionImage is required.
 */
package app.scratchcard.model2

import app.drawable2.ColorRes

data class ImageEntity(
    val imageDrawable: Int = -1,
    val imageUrl: String? = null,
    val interactionImage: Int,
    val backgroundColor: Int = ColorRes.white
)
