/*
 * Shimmer placeholder item; Kotlin data classes need at least one constructor property.
 */
package e.h.m.m.e.bogo

import app.extensions.getEmptyString

data class BogoOfferCompactShimmerUiModel(val dummy: String = getEmptyString())
