/*
 * One shimmer placeholder item, whose only field defaults to getEmptyString().
 */
package e.h.m.m.e.exclusive

import app.extensions.getEmptyString

data class ExclusiveOfferShimmerUiModel(
    val dummy: String = getEmptyString()
)
