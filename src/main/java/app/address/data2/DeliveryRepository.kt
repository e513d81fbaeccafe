package app.address.data2

import app.network.Result
import app.reorder.model.ReOrderUiModel
import h.a.g0.d_2

/**
 * getSelectedAddressId is nullable; the observe methods wrap each emission in Result.
 */
interface DeliveryRepository {
    fun observeAddresses(): d_2<Result<Unit>>
    fun deleteAddress(addressId: String)
    fun getSelectedAddressId(): String?
    fun observeDeliveryDetails(): d_2<Result<ReOrderUiModel>>
    fun refresh()
    fun saveDeliveryLocation(orderId: String, isFavPlace: Boolean)
    fun clearCache()

}
