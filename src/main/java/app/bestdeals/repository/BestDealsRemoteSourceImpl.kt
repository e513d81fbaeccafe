/*
 * Fetches best-deals stores by first reading the saved address, then posting the filter to the
 * store API with that address's location, the stored auth token and the paging values. Any failure
 * is rethrown inside a CompositeException. A client-error response has its body parsed into
 * separate errors, and the original throwable is used when parsing yields nothing.
 */
package app.bestdeals.repository

import android.content.SharedPreferences
import com.google.gson.Gson
import app.extensions.getStringOrEmpty
import app.extensions.NetworkErrorParser.parseErrors
import app.api.envelope.PaginationEnvelopeWithFilterAndSorting
import com.symelor.data.cart.AddressRepository
import com.symelor.data.store.api.StoreApi
import com.symelor.data.store.model3.StoreFilterParentObjectNetworkModel
import com.symelor.data.store.model3.StoreSearchNetworkModel
import com.symelor.data.store.model3.StoreSearchRequestBody
import com.symelor.data.store.model3.StoreSortingObjectNetworkModel
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
import io.reactivex.exceptions.CompositeException

class BestDealsRemoteSourceImpl(
    private val preferences: SharedPreferences,
    private val locationProvider: AddressRepository,
    private val storesWebService: StoreApi,
    private val gson: Gson,
) : BestDealsRemoteSource {

    /**
     * The token is read once, on first use. A token written to preferences later is not picked up
     * by this instance.
     */
    private val authToken: String by lazy {
        preferences.getStringOrEmpty("authentication_token")
    }

    @Suppress("unused")
    private val memberUid: String by lazy {
        preferences.getStringOrEmpty("member_uid")
    }

    override fun getBestDealsStores(
        filter: StoreSearchRequestBody,
        limit: Long,
        offset: Long,
    ): Single<PaginationEnvelopeWithFilterAndSorting<StoreSearchNetworkModel, StoreFilterParentObjectNetworkModel, StoreSortingObjectNetworkModel>> {
        // The request waits for the address and formats its location into the call. An error from
        // getAddresses skips the API call and reaches the error handler below.
        return locationProvider.getAddresses()
            .flatMap {
                storesWebService.postTopPicksStores(
                    token = authToken,
                    location = it.location.format(),
                    limit = limit,
                    offset = offset,
                    requestBody = filter
                )
            }
            .onErrorResumeNext { e: Throwable ->
                val errors: MutableList<Throwable> = mutableListOf()
                // Client errors (4xx) carry an error body that is parsed into separate errors
                if (e is HttpException && e.code() in 400..499) {
                    parseErrors(e, gson, errors)
                    errors.addAll(emptyList())
                }
                // Falls back to the original throwable when parsing produced nothing or the error
                // is not an HttpException with a code in 400..499.
                if (errors.isEmpty()) {
                    errors += e
                }
                // By this point the list holds at least one throwable, so subscribers always find
                // something in the composite's exception list.
                Single.error(CompositeException(errors))
            }
    }
}
