/*
 * Fetches one page of coupon-applicable stores from the delivery API. When an address is selected,
 * the cart ID and the address lookup are combined first, and the formatted address is sent with
 * the request; otherwise the request goes out without a location. The auth token is read from
 * preferences on every call.
 */
package app.coupons.offers.data

import com.symelor.data.cart.getCartID
import android.content.SharedPreferences
import app.extensions.NetworkErrorParser
import app.api.envelope.PaginationEnvelope
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.remote2.HomeDeliveryStore
import com.symelor.data.cart.AddressRepository
import com.symelor.data.downtime.HomeAddressUiModel
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

class CouponRemoteDataSource(
    private val webService: HomeDeliveryApi,
    private val preferences: SharedPreferences,
    private val deliveryLocationProvider: AddressRepository,
    private val gson: Gson
) : CouponRemoteSource {

    /**
     * Pairs the cart ID with the address produced by location.format(), so the flatMap below
     * receives both values as one Pair.
     */
    private val cartAddressCombiner =
        BiFunction<String, HomeAddressUiModel, Pair<String, String>> { cartId: String, currentAddress: HomeAddressUiModel ->
            cartId to currentAddress.location.format()
        }

    /**
     * Returns null when no token has been stored, and that null is passed straight to the API
     * call.
     */
    private fun readAuthToken() = preferences.getString("authentication_token", null)

    override fun fetchOffers(
        page: Int
    ): Single<PaginationEnvelope<HomeDeliveryStore>> {
        // An empty selected address ID is taken to mean no address is chosen, so no delivery
        // location is sent.
        return if (deliveryLocationProvider.selectedAddressId.isEmpty())
            webService.getCouponApplicableStoreList(
                readAuthToken(),
                limit = 30,
                offset = page.toLong()
            )
        else {
            // Both lookups must succeed before the request is made. Only this branch routes its
            // failures through ClientErrorFallback.
            Single.zip(
                preferences.getCartID(webService),
                deliveryLocationProvider.getAddresses(),
                cartAddressCombiner
            ).flatMap { (_, shipTo) ->
                webService.getCouponApplicableStoreList(
                    readAuthToken(),
                    shipTo,
                    PAGE_SIZE,
                    page.toLong()
                )
            }.onErrorResumeNext(ClientErrorFallback(gson))
        }
    }

    /**
     * Turns any failure into a CompositeException. A 4xx HttpException is parsed into its
     * individual errors; if that yields none, or the error is not a 4xx, the original throwable is
     * wrapped alone. For example, a 500 becomes a CompositeException holding just that
     * HttpException.
     */
    private class ClientErrorFallback<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(e: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable>()
            if (e is HttpException && e.code() in 400..499) {
                NetworkErrorParser.parseErrors(e, gson, errors)
                errors.addAll(emptyList())
            }
            if (errors.isEmpty()) {
                errors.add(e)
            }
            return Single.error(CompositeException(errors))
        }
    }

    private companion object {
        /**
         * Page size for the addressed request; the unaddressed branch passes the same 30 as a
         * literal.
         */
        private const val PAGE_SIZE: Long = 30
    }
}
