/*
 * Flattens ordered products from four different remote shapes into one display row, so every
 * source is shown through the same fields. Each secondary constructor turns its source's nullable
 * text into empty strings and sets only the flags its source supplies. Any flag a constructor does
 * not set keeps its default of false. The three flags are var, so a caller can still change them
 * after the row is built.
 */
package com.symelor.data.order.model

import app.extensions.getEmptyString
import com.symelor.data.cart.remote2.CustomProductNetworkModel
import com.symelor.data.cart.remote2.HomeDeliveryProduct
import com.symelor.data.order.remote.OrderCustomProducts
import com.symelor.data.order.remote.RetailerProductRemote

data class OrderCompleteSingleProductUiModel(
    val changeType: HomeDeliveryProduct.ProductAlteration,
    val productImage: String,
    val productName: String,
    val unitString: String,
    val productSP: Double,
    val quantity: Long,
    var isLast: Boolean = false,
    var freeSample: Boolean = false,
    var removePrice: Boolean = false
) {
    /**
     * A null tag becomes the empty string before it is parsed into an alteration. removePrice is
     * set only when the price is exactly 0.0: a price of 0.0 sets it, and a price of 0.01 does
     * not.
     */
    constructor(
        remote: OrderCustomProducts
    ) : this(
        changeType = HomeDeliveryProduct.AlterationParser.fromTag(remote.tag ?: getEmptyString()),
        productImage = remote.image.orEmpty(),
        productName = remote.name.orEmpty(),
        unitString = remote.measurement.orEmpty(),
        productSP = remote.price,
        quantity = remote.quantity.toLong(),
        removePrice = remote.price == 0.0
    )

    /**
     * Only this constructor and the retailer one take isLast; the two tag-based constructors leave
     * it false.
     */
    constructor(
        remote: HomeDeliveryProduct,
        isLast: Boolean
    ) : this(
        changeType = remote.alteration,
        productImage = remote.image.orEmpty(),
        productName = remote.displayName.orEmpty(),
        unitString = remote.unitString.orEmpty(),
        productSP = remote.sellingPrice,
        quantity = remote.quantity,
        isLast = isLast
    )

    /**
     * The alteration comes straight from itemStatus with no tag parsing, and this is the only
     * source that carries freeSample.
     */
    constructor(
        remote: RetailerProductRemote,
        isLast: Boolean
    ) : this(
        changeType = remote.itemStatus,
        productImage = remote.image ?: getEmptyString(),
        productName = remote.name.orEmpty(),
        unitString = remote.measurementDisplayText.orEmpty(),
        productSP = remote.sellingPrice,
        quantity = remote.quantity.toLong(),
        isLast = isLast,
        freeSample = remote.freeSample
    )

    /**
     * This works like the OrderCustomProducts constructor: the tag is parsed, and removePrice is
     * set only for a selling price of exactly 0.0.
     */
    constructor(
        remote: CustomProductNetworkModel
    ) : this(
        changeType = HomeDeliveryProduct.AlterationParser.fromTag(remote.tag.orEmpty()),
        productImage = remote.imageUrl.orEmpty(),
        productName = remote.displayName.orEmpty(),
        unitString = remote.unitString.orEmpty(),
        productSP = remote.sellingPrice,
        quantity = remote.quantity,
        removePrice = remote.sellingPrice == 0.0
    )
}
