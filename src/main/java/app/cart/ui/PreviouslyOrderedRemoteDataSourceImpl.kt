/*
 * Fetches store pages from the home delivery API, sending an auth token read from preferences.
 * Every failure is turned into a CompositeException: for 4xx HTTP responses the error body is
 * parsed into a list of errors, and if that list ends up empty, or for any other failure, the
 * original throwable is wrapped on its own. The page request first takes an address from the
 * address repository and sends its latitude and longitude as strings.
 */
package app.cart.ui

import android.content.SharedPreferences
import app.api.envelope.PaginationDataEnvelope
import app.extensions.NetworkErrorParser
import app.extensions.getStringOrEmpty
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import com.symelor.data.store.model3.StoreSearchNetworkModel
import io.reactivex.Single
import io.reactivex.exceptions.CompositeException

internal class PreviouslyOrderedRemoteDataSourceImpl(
        private val homeDeliveryWebService: HomeDeliveryApi,
        private val deliveryLocationProvider: AddressRepository,
        private val sharedPreferences: SharedPreferences,
        private val gson: Gson
): PreviouslyOrderedRemoteDataSource {

    /**
     * Read once on first use and cached for the life of this instance, so a token saved to
     * preferences later is not picked up.
     */
    private val authToken by lazy { sharedPreferences.getStringOrEmpty("Access_Aauthentication_token") }

    override fun getStoresByUrl(storeUrl: String): Single<PaginationDataEnvelope<StoreSearchNetworkModel>> {
        return homeDeliveryWebService.fetchRepeatOrderStoresByUrl(authToken, storeUrl)
            .onErrorResumeNext { e: Throwable ->
                val errors = mutableListOf<Throwable>()
                // The range is inclusive: a 404 goes to the parser, while a 500 or an IO error
                // skips it.
                if (e is HttpException && e.code() in (400..499)) {
                    NetworkErrorParser.parseErrors(e, gson, errors)
                    errors.addAll(emptyList())
                }
                // Keeps the composite non-empty, which RxJava requires, and keeps the original
                // error when parsing yields nothing.
                if (errors.isEmpty()) {
                    errors.add(e)
                }
                return@onErrorResumeNext Single.error(CompositeException(errors))
            }
    }

    override fun getPreviouslyOrderedStores(pageSize: Int, page: Int): Single<PaginationDataEnvelope<StoreSearchNetworkModel>> {
        // A failure while loading the address passes through the same error mapping below as a
        // failed API call.
        return deliveryLocationProvider.getAddresses().flatMap {
            homeDeliveryWebService.getRepeatOrderStores(authToken,
                it.location.latitude.toString(), it.location.longitude.toString(), pageSize, page)
        }.onErrorResumeNext { e: Throwable ->
            val errors = mutableListOf<Throwable>()
            if (e is HttpException && e.code() in (400..499)) {
                NetworkErrorParser.parseErrors(e, gson, errors)
                errors.addAll(emptyList())
            }
            if (errors.isEmpty()) {
                errors.add(e)
            }
            return@onErrorResumeNext Single.error(CompositeException(errors))
        }
    }
}
