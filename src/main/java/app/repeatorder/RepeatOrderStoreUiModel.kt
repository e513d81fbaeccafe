/*
 * Holds a store's id, name, product count and two mutable flags.
 */
package app.repeatorder

data class RepeatOrderStoreUiModel(
    val storeId: String,
    val storeName: String,
    val productCount: Int,
    var progress: Boolean = false,
    var showAddAll : Boolean
)
