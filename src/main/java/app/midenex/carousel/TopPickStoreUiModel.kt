/*
 * Holds one store's display fields; every field except pickupOnlyAllowed may be null.
 */
package app.midenex.carousel

data class TopPickStoreUiModel(
    val storeId: String?,
    val storeName: String?,
    val storeType: String?,
    val offerTag: String?,
    val expectedDeliveryTime: String?,
    val pickupOnlyAllowed: Boolean,
    val storeImage: String?
)
