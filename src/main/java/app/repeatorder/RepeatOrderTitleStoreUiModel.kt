/*
 * Store header data; every field has a default, so it can be built with no arguments.
 */
package app.repeatorder

import app.extensions.getEmptyString

data class RepeatOrderTitleStoreUiModel
    (
    val storeId: String = getEmptyString(),
    val storeName: String = getEmptyString(),
    val distance: String = getEmptyString(),
    val rating: Float = 0f,
    var isPickupOnly: Boolean = false,
    val deliveryTime: String = getEmptyString()
)
