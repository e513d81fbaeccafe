/*
 * Fetches a page of top-saving products over the network and sends the stored auth token with each
 * request. When an address is selected, it also adds the cart ID and the formatted delivery
 * address. Every failure reaches subscribers as one CompositeException, with 4xx responses
 * expanded into parsed errors.
 */
package app.cart.offers2

import com.symelor.data.cart.getCartID
import android.content.SharedPreferences
import app.extensions.NetworkErrorParser.parseErrors
import app.api.envelope.PaginationEnvelope
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.product.TopSavingProduct
import com.symelor.data.cart.AddressRepository
import com.symelor.data.downtime.HomeAddressUiModel
import io.reactivex.Single
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.BiFunction

class WebCartRemoteDataSource(
    private val webService: HomeDeliveryApi,
    private val deliveryLocationProvider: AddressRepository,
    private val preferences: SharedPreferences,
    private val gson: Gson
) : RemoteDataSource {
    /**
     * Joins the cart ID with the current address, formatted to a string, into a Pair whose first
     * element is the cart ID.
     */
    private val addressZipper: BiFunction<String, HomeAddressUiModel, Pair<String, String>> =
        BiFunction { cartId, currentAddress ->
            Pair(cartId, currentAddress.location.format())
        }

    override fun fetchDeliveryOptions(
        offset: Long,
        limit: Long,
        sorting: String
    ): Single<PaginationEnvelope<TopSavingProduct>> {
        val request: Single<PaginationEnvelope<TopSavingProduct>>
        // With no selected address the request sends null in both the address and cart ID
        // positions, so no cart ID lookup happens.
        if (deliveryLocationProvider.selectedAddressId.isEmpty()) {
            request = webService.getTopSavingOfferProducts(
                loadAuthToken().orEmpty(),
                null as String?,
                null as String?,
                limit,
                offset
            )
        } else {
            // Both singles must succeed before the request starts; the pair's second element
            // (address) goes before its first (cart ID) in the call.
            request =
                    Single.zip(preferences.getCartID(webService), deliveryLocationProvider.getAddresses(), addressZipper).flatMap {
                    webService.getTopSavingOfferProducts(
                        loadAuthToken().orEmpty(),
                        it.second,
                        it.first,
                        limit,
                        offset
                    )
                }
        }
        return request.onErrorResumeNext { throwable: Throwable ->
            val errors = ArrayList<Throwable>()
            // Only 4xx responses are parsed: a 404 goes through parseErrors, while a 500 skips
            // straight to the fallback below.
            if (throwable is HttpException && throwable.code() in 400..(500 - 1)) {
                parseErrors(throwable, gson, errors)
                errors.addAll(emptyList())
            }
            // Ensures the composite holds at least one error, the original throwable, whenever
            // parsing produced none or the code was not 4xx.
            if (errors.isEmpty()) {
                errors.add(throwable)
            }
            Single.error(CompositeException(errors))
        }
    }

    /**
     * Returns null when no token is stored; callers send an empty string instead.
     */
    private fun loadAuthToken(): String? {
        return preferences.getString("authentication_token", null)
    }
}
