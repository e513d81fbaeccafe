/*
 * Builds a serializable address from three data-layer address types; each secondary constructor
 * maps its source's fields into the primary constructor and fixes isPrimary for that source.
 */
package app.checkout.model

import app.extensions.getEmptyString
import com.symelor.data.address.model.ShortAddress
import com.symelor.data.order.remote.OrderDeliveryAddressRemote
import com.symelor.data.repository.model.FullAddress
import java.io.Serializable

class AddressModel(val id: String, val label: String, val googleAddress: String,val isPrimary: Boolean) : Serializable {

    constructor(address: ShortAddress) : this(address.id, address.label, address.googleAddress, isPrimary = false)
    constructor(address: FullAddress) : this(address.uid, address.label, address.googleAddress, isPrimary = true)
    /**
     * A null uid falls back to getEmptyString(), the label is taken from localityName, and
     * isPrimary is false.
     */
    constructor(address: OrderDeliveryAddressRemote) : this(address.uid ?: getEmptyString(), address.localityName, address.googleAddress, false)
}
