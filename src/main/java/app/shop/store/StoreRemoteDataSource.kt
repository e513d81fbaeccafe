/*
 * Calls the store web service with credentials from SharedPreferences. The details request first
 * needs the current delivery address, whose location fills two request fields. The availability
 * request uses only the token and store id. Both map failures through an error mapper, so callers
 * see CompositeException errors.
 */
package app.shop.store

import android.content.SharedPreferences
import com.google.gson.Gson
import com.symelor.data.cart.AddressRepository
import com.symelor.data.store.api.StoreApi
import com.symelor.data.store.model.StoreDetails
import com.symelor.data.store.model.StoreReviewSummary
import io.reactivex.Single

class StoreRemoteDataSource(
        private val storesWebService: StoreApi,
        private val preferences: SharedPreferences,
        private val deliveryLocationProvider: AddressRepository,
        private val gson: Gson)
    : RemoteStoreDataSource {

    /**
     * Read once on first use and then cached for the life of this object. A member id saved or
     * changed later is not seen, unlike the token, which is read again on every request.
     */
    private val memberUid: String?
            by lazy {
                preferences.getString("member_uid", null)
            }

    private fun readAuthenticationToken(): String? {
        return preferences.getString("authentication_token", null)
    }

    private fun readMemberUid(): String? {
        return memberUid
    }

    /**
     * Because the error mapper is applied after flatMap, a failure to load addresses is wrapped
     * the same way as a failed store call.
     */
    override fun getStoreDetails(storeId: String): Single<StoreDetails> = deliveryLocationProvider.getAddresses()
            .flatMap {
                // The coordinates and location both come from the current delivery address; storeId
                // is sent as the code.
                storesWebService.getStoreAuxiliaryForCustomer(
                        token = readAuthenticationToken().orEmpty(),
                        geoCoordinates = it.location.format(),
                        customerId = readMemberUid().orEmpty(),
                        code = storeId, location = it.location.format(),
                        storeServiceableRequest = false
                )
            }
            .onErrorResumeNext(ShopErrorMapper<StoreDetails, Any>(gson))

    /**
     * This call needs no delivery address, so it goes straight to the web service.
     */
    override fun getStoreAvailability(storeId: String): Single<StoreReviewSummary> = storesWebService.getStoreReviewSummary(readAuthenticationToken().orEmpty(), storeId).onErrorResumeNext(StoreErrorMapper<StoreReviewSummary, Any>(gson))
}
