/*
 * Callback contract that passes a selected address id to its implementer.
 */
package app.address.listener

interface AddressIdListener {
    fun onAddressIdSelected(addressId: String)
}
