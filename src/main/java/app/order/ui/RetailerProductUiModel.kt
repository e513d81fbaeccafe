/*
 * Keeps one retailer product's id and image for display. A missing id throws, and a missing image
 * becomes empty text; only the image has a getter.
 */
package app.order.ui

import com.symelor.data.delivery.order.DeliveryOrderNetworkModel.RetailerProducts
import app.extensions.getEmptyString

data class RetailerProductUiModel(private val productId : String,private val productImage: String){

    constructor(products: RetailerProducts):this(
        productId = products.retailerProductId!!,
        productImage = products.image ?: getEmptyString()
    )

    fun getProductImage():String = productImage
}
