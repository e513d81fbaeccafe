/*
 * Holds one store's summary for display. Only addAllVisible is var, so it is the one field that
 * can change after creation. toString prints the label MideNexProductStoreUiModel.
 */
package app.midenex.model

data class StoreUiModel(
    val storeName: String,
    val storeId: String,
    val distance: String,
    val rating: Double,
    val averageDeliveryTime: String,
    val pickupOnlyAllowed: Boolean,
    var addAllVisible: Boolean,
) {
    override fun toString(): String =
        "MideNexProductStoreUiModel(storeName=$storeName, storeId=$storeId, distance=$distance, rating=$rating, averageDeliveryTime=$averageDeliveryTime, pickupOnlyAllowed=$pickupOnlyAllowed, addAllVisible=$addAllVisible)"
}
