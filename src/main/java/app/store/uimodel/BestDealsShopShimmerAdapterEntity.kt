/*
 * Placeholder item for the best-deals shimmer; its only field defaults to getEmptyString().
 */
package app.store.uimodel

import app.extensions.getEmptyString

data class BestDealsShopShimmerAdapterEntity(val dummy : String = getEmptyString())
