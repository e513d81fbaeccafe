/*
 * Fetches a page of newly opened stores for the user's address and normalises failures. The
 * address lookup runs first, and its location is sent along with the token, offset, limit and
 * filter. Any error from either step is rewrapped as a CompositeException.
 */
package newlyopened.data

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
import io.reactivex.exceptions.CompositeException

internal class RemoteDataSourceImpl
    (
    private val preferences: SharedPreferences,
    private val locationProvider: AddressRepository,
    private val storesWebService: StoreApi,
    private val gson: Gson
) : RemoteDataSource {

    // Read lazily on first use and then kept for the life of this instance, so a later token
    // change in preferences is not seen here.
    private val authToken by lazy { preferences.getStringOrEmpty("authentication_token") }

    private val userId by lazy { preferences.getStringOrEmpty("member_uid") }

    private fun readAuthToken() = authToken

    override fun getNewlyOpenedStores(
        filter: StoreSearchRequestBody,
        limit: Long,
        offset: Long
    ): Single<PaginationEnvelopeWithFilterAndSorting<StoreSearchNetworkModel, StoreFilterParentObjectNetworkModel, StoreSortingObjectNetworkModel>> {
        return locationProvider
            .getAddresses()
            .flatMap {
                storesWebService
                    .postNewlyOpenedStores(
                        token = readAuthToken(),
                        location = it.location.format(),
                        offset = offset,
                        limit = limit,
                        requestBody = filter
                    )
            }
            .onErrorResumeNext { temp ->
                val resultException = mutableListOf<Throwable>()
                // For 4xx HTTP errors the parser gets the exception, gson and the list to fill;
                // other errors skip it.
                if (temp is HttpException && temp.code() in 400..499) {
                    NetworkErrorParser.parseErrors(temp, gson, resultException)
                    resultException.addAll(emptyList())
                }
                // If nothing was parsed, the original error is kept: a 503 yields a
                // CompositeException holding just that HttpException.
                if (resultException.isEmpty()) {
                    resultException.add(temp)
                }
                Single.error(CompositeException(resultException))
            }
    }
}
