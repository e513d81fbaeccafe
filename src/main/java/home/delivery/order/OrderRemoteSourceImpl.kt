/*
 * Fetches in-progress delivery orders for the stored member. It reads the auth token and member
 * uid from preferences, loads the addresses, and then calls getAllOrder with the location and the
 * in-progress statuses. It reshapes the page through ResultMapper and routes failures through
 * OnErrorFallback.
 */
package home.delivery.order

import android.content.SharedPreferences
import com.google.gson.Gson
import app.api.errors.AuthTokenException
import app.extensions.getStringOrEmpty
import app.network.model.ResultEnvelope
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import com.symelor.data.delivery.order.DeliveryOrderMinimal
import com.symelor.data.delivery.order.OrderStatusLists
import io.reactivex.Single

class OrderRemoteSourceImpl(
        private val webService: HomeDeliveryApi,
        private val deliveryLocationProvider: AddressRepository,
        private val preferences: SharedPreferences,
        private val gson: Gson
) : OrderRemoteSource {
    /**
     * Lazy, so the preference is read on the first access only and that value is kept for this
     * instance's lifetime.
     */
    private val authToken: String by lazy {
        preferences.getStringOrEmpty("authentication_token")
    }
    private val memberUid: String by lazy {
        preferences.getStringOrEmpty("member_uid")
    }

    override fun getOrder(): Single<ResultEnvelope<DeliveryOrderMinimal>> {
        // Also catches whitespace-only tokens; this error is returned before OnErrorFallback is
        // attached, so it is not wrapped in a CompositeException.
        if (authToken.isBlank()) {
            return Single.error(AuthTokenException())
        }

        // Errors from getAddresses as well as from getAllOrder reach onErrorResumeNext, so both
        // come out as CompositeException.
        return deliveryLocationProvider.getAddresses()
                .flatMap {
                    webService.getAllOrder(
                            authToken = authToken,
                            geoLocation = it.location.format(),
                            customerId = memberUid,
                            deliveryStatus = OrderStatusLists.inProgressStatuses
                    )
                }.map(ResultMapper)
                .onErrorResumeNext(OnErrorFallback(gson))
    }
}
