/*
 * Placeholder item for the carousel shimmer; its only field defaults to getEmptyString().
 */
package app.store.uimodel

import app.extensions.getEmptyString

data class ShopCarouselShimmerAdapterEntity(val dummy : String = getEmptyString())
