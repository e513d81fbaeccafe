package app.address.listener

/**
 * Callback that receives the id of a selected address.
 */
internal interface AddressIdListener {
    fun onAddressIdSelected(addressId: String)
}
