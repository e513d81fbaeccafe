/*
 * Holds a store's product count. progress and addAllVisible are var, so the same instance is
 * updated in place, and progress starts false.
 */
package app.midenex.model

data class ProductCountUiModel(
    val storeName: String,
    val storeId: String,
    val productCount: Int,
    var progress: Boolean = false,
    var addAllVisible: Boolean,
) {
    override fun toString(): String = "MideNexProductCountUiModel(storeName=$storeName, storeId=$storeId, " +
            "productCount=$productCount, progress=$progress, addAllVisible=$addAllVisible)"
}
