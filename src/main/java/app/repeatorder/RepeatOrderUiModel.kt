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
     * productId takes retailerProductId, while libraryProductId takes productId. The save tag
     * hides only when savings is exactly -1.0, and saveTagValue truncates, so 12.9 gives 12. MRP
     * shows only when above selling price, and inProgress starts false.
     */
    constructor(
        storeId: String,
        storeName:String,
        product: PreviousOrderedProductNetworkModel
    ) : this(
        product.retailerProductId,
        product.productId,
        product.displayName,
        storeId,
        product.cartQuantity,
        false,
        product.mrp > product.sellingPrice,
        product.savings != -1.0,
        NumberFormatter.format(product.mrp),
        product.imageUrl,
        NumberFormatter.format(product.sellingPrice),
        product.unitString,
        product.displayTag,
        product.savings.toInt(),
        storeName

    )
}
