package app.checkout.model

import com.symelor.data.cart.remote.model.CartCustomProduct
import com.symelor.data.cart.remote.model.CartProduct
import com.symelor.data.cart.remote2.CustomProductRemoteModel
import com.symelor.data.cart.remote2.HomeDeliveryProduct
import java.io.Serializable

class ProductModel(val productName: String,
                   val productImage: String,
                   val productUnit: String,
                   val price: Double,
                   val isInStock: Boolean,
                   val isFeatured: Boolean) : Serializable {

    /**
     * isInStock is filled from isPrescriptionRequired here. Only this source carries a selling
     * price and is featured.
     */
    constructor(remote: HomeDeliveryProduct) : this(remote.displayName, remote.image, remote.unitString, remote.sellingPrice, remote.isPrescriptionRequired, isFeatured = true)
    constructor(remote: CustomProductRemoteModel) : this(remote.displayName, remote.url, remote.unitString, 0.0, remote.isPrescriptionRequired, isFeatured = false)
    /**
     * Cart sources give price 0.0 and isInStock false.
     */
    constructor(remote: CartProduct) : this(remote.name, remote.imageUrl, remote.measurementDisplayText, 0.0, false, isFeatured = false)
    constructor(remote: CartCustomProduct) : this(remote.name, remote.imageUrl, remote.unitString, 0.0, false, isFeatured = false)
}
