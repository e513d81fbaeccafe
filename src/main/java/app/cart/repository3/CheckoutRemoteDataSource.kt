/*
 * Declares the network calls for checkout, each returning an RxJava Single that emits one result
 * or an error. CheckoutModule binds it to CartRepositoryImpl, built from the HomeDeliveryApi,
 * RemoteApi, OffersApi and RazorpayApi Retrofit services along with preferences and Gson. Several
 * calls share CartItemsDataWrapper as their result, so the type alone does not tell which call
 * produced a value.
 */
package app.cart.repository3

import app.network.model.DataEnvelope
import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.cart.remote.model.CreateOrderDataWrapper as CreateOrderResponse
import com.symelor.data.cart.remote.model.VerificationOrderDataWrapper as VerificationOrderWrapper
import com.symelor.data.offer.remote.OffersRemoteResponse
import com.symelor.data.remote.model2.MemberResponse
import com.symelor.data.offer2.OfferCountWrapper
import com.symelor.data.downtime.model.DowntimeRezorpayData as DowntimeData
import io.reactivex.Single

interface CheckoutRemoteDataSource {

    fun fetchCartSummary() : Single<DataEnvelope<BannerSpacesNetworkModel>>

    /**
     * Typed as Any, so callers must check or cast the result before use; fetchOffers below is the
     * same.
     */
    fun fetchOrderStatus(storeId: Int): Single<Any>

    fun fetchDeliveryMember(): Single<MemberResponse>

    fun fetchStoreSummary(): Single<CreateOrderResponse>

    fun fetchAddressDetail(addressUid: String): Single<CartItemsDataWrapper>

    fun fetchMemberDetail(categoryId: String): Single<VerificationOrderWrapper>

    fun fetchOffers(): Single<Any>

    fun fetchPaymentMethods(): Single<DowntimeData>

    fun fetchStoreConfig(): Single<CartItemsDataWrapper>

    fun fetchDeliveryInfo(): Single<OfferCountWrapper>

    fun fetchCouponList(): Single<List<OffersRemoteResponse>>

    fun fetchStoreDetail(categoryId: String, orderId: String): Single<CartItemsDataWrapper>

    fun fetchDeliverySlot(addresses: String, productUids: String): Single<CartItemsDataWrapper>

    /**
     * Returns MemberResponse, the same type CheckoutLocalDataSource.cacheRemoteModel takes for
     * caching.
     */
    fun fetchMemberAddress(id: String, addressId: String, memberName: String): Single<MemberResponse>

    fun fetchPayAvailability(): Single<Boolean>

    fun fetchStoreList(): Single<CartItemsDataWrapper>

    fun fetchStoreCharges(storeId: String): Single<CartItemsDataWrapper>

    fun fetchCheckoutSummary(): Single<CartItemsDataWrapper>

    fun fetchCustomerDetail(id: String, deliveryAddressId: String): Single<CartItemsDataWrapper>

}
