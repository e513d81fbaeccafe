/*
 * Fetches best-rated stores by first getting the saved addresses, then posting the search body
 * with the address location, page limit and offset to the store API. Any failure in that chain is
 * turned by a private mapper into a CompositeException, holding parsed server errors for 4xx
 * responses.
 */
package app.stores.bestrated.data

import android.content.SharedPreferences
import app.extensions.NetworkErrorParser
import app.extensions.getStringOrEmpty
import app.api.envelope.PaginationEnvelopeWithFilterAndSorting
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.data.cart.AddressRepository
import com.symelor.data.store.api.StoreApi
import com.symelor.data.store.model3.StoreFilterParentObjectNetworkModel
import com.symelor.data.store.model3.StoreSearchNetworkModel
import com.symelor.data.store.model3.StoreSearchRequestBody
import com.symelor.data.store.model3.StoreSortingObjectNetworkModel
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

class RemoteDataSourceImpl(
    private val preferences: SharedPreferences,
    private val locationProvider: AddressRepository,
    private val storesWebService: StoreApi,
    private val gson: Gson
) : RemoteDataSource {

    /**
     * Read lazily once per instance; a token saved to preferences later is not seen by this
     * object.
     */
    private val authToken by lazy { preferences.getStringOrEmpty("authentication_token") }
    private val memberId by lazy { preferences.getStringOrEmpty("member_uid") }

    override fun getBestRatedStores(
        filter: StoreSearchRequestBody,
        limit: Long,
        offset: Long
    ): Single<PaginationEnvelopeWithFilterAndSorting<StoreSearchNetworkModel, StoreFilterParentObjectNetworkModel, StoreSortingObjectNetworkModel>> {
        // The request is sent only after the address lookup succeeds; an error from either step
        // reaches the mapper.
        return locationProvider.getAddresses().flatMap {
            return@flatMap storesWebService.postBestRatedStores(
                authToken,
                it.location.format(),
                limit,
                offset,
                filter
            )
        }.onErrorResumeNext(ErrorToEnvelopeMapper(gson))
    }

    // Fails with a CompositeException of the parsed 4xx errors, or of the original error when none were parsed
    private class ErrorToEnvelopeMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(e: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable>()

            when (e) {
                is HttpException -> {
                    // Only client errors are handed to NetworkErrorParser, which may add entries
                    // to the list; a 500, for example, skips it and is wrapped as it is.
                    if (e.code() in 400..499) {
                        NetworkErrorParser.parseErrors(e, gson, errors)
                        errors.addAll(listOf())
                    }
                }
            }

            // CompositeException rejects an empty list, and this fallback also keeps non-HTTP
            // failures such as network errors.
            if (errors.isEmpty()) {
                errors.add(e)
            }

            return Single.error(
                CompositeException(
                    errors
                )
            )
        }
    }
}
