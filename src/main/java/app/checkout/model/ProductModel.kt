/*
 * Converts four cart and delivery product types into one serializable product value. Each
 * secondary constructor turns null strings into empty ones with orEmpty and fills fixed values
 * where its source has no matching field.
 */
package app.checkout.model

import com.symelor.data.cart.remote.model.CartCustomProducts
import com.symelor.data.cart.remote.model.CartProducts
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
     * Only this source supplies a real sellingPrice. isInStock is filled from
     * isPrescriptionRequired, and isFeatured is true.
     */
    constructor(remote: HomeDeliveryProduct) : this(remote.displayName.orEmpty(), remote.image.orEmpty(), remote.unitString.orEmpty(), remote.sellingPrice, remote.isPrescriptionRequired, isFeatured = true)
    constructor(remote: CustomProductRemoteModel) : this(remote.displayName.orEmpty(), remote.imageUrl.orEmpty(), remote.unitString.orEmpty(), 0.0, remote.isPrescriptionRequired, isFeatured = false)
    /**
     * Price 0.0 and isInStock false are fixed here, as in the constructor below.
     */
    constructor(remote: CartProducts) : this(remote.name.orEmpty(), remote.imageUrl.orEmpty(), remote.measurementDisplayText.orEmpty(), 0.0, false, isFeatured = false)
    constructor(remote: CartCustomProducts) : this(remote.name.orEmpty(), remote.imageUrl.orEmpty(), remote.unitString.orEmpty(), 0.0, false, isFeatured = false)
}
