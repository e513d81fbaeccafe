/*
 * Builds one repeat-order product row from a previously ordered product and its store, with
 * formatted prices and display flags.
 */
package app.repeatorder

import com.symelor.core.utils.NumberFormatter
import com.symelor.data.product.PreviousOrderedProductNetworkModel

data class RepeatOrderUiModel(
    val productId: String,
    val libraryProductId: String,
    val productName: String,
    val storeId: String,
    var quantity: Int,
    var inProgress: Boolean,
    val isMrpVisible: Boolean,
    val isSaveTagVisible: Boolean,
    val mrp: String,
    val productImageUrl: String,
    val sellingPrice: String,
    val unitString: String,
    val displayTag: String,
    val saveTagValue: Int,
    val storeName: String
) {
    /**
     * Null text fields become empty; inProgress starts false. MRP shows only above the selling
     * price (50 vs 45 shows, 45 vs 45 hides). The save tag hides only when getSavings returns
     * -1.0; toInt truncates savings, so 12.9 gives 12.
     */
    constructor(
        storeId: String,
        storeName:String,
        product: PreviousOrderedProductNetworkModel
    ) : this(
        product.id.orEmpty(),
        product.libraryProductId.orEmpty(),
        product.displayName.orEmpty(),
        storeId,
        product.cartQuantity,
        false,
        product.mrp > product.sellingPrice,
        product.getSavings() != -1.0,
        NumberFormatter.format(product.mrp),
        product.imageUrl.orEmpty(),
        NumberFormatter.format(product.sellingPrice),
        product.unitString.orEmpty(),
        product.displayTag.orEmpty(),
        product.getSavings().toInt(),
        storeName

    )
}
