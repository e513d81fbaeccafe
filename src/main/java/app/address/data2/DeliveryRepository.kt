/*
 * Contract for delivery data: callers observe address and delivery-detail results as Subjects,
 * select an address and read its id back, refresh, save a delivery location for an order and clear
 * cached state.
 */
package app.address.data2

import app.network.Result
import app.reorder.model.ReOrderUiModel
import io.reactivex.subjects.Subject
/**
 * The observe methods wrap each emission in Result.
 */
interface DeliveryRepository {
    fun observeAddresses(): Subject<Result<Unit>>
    fun selectAddress(addressId: String)
    fun getSelectedAddressId(): String
    fun observeDeliveryDetails(): Subject<Result<ReOrderUiModel>>
    fun refresh()
    fun saveDeliveryLocation(orderId: String, isFavPlace: Boolean)
    fun clearCache()

}
