/*
 * Fetches store lists from StoreApi for the user's delivery location. Each public method takes the
 * Single from AddressRepository.getAddresses() and flatMaps its value into one API call, passing
 * the saved auth token, the formatted location and any paging values. It then turns every failure
 * into a CompositeException. For 4xx HTTP responses, parseErrors uses Gson to add errors from the
 * response; any other failure, or a 4xx that yields nothing, is wrapped as it stands.
 */
package app.home.stores

import android.content.SharedPreferences
import app.api.envelope.PaginationEnvelope
import app.api.envelope.PaginationEnvelopeWithFilterAndSorting
import app.api.envelope.PaginationEnvelopeWithHeading
import app.extensions.getEmptyString as emptyString
import app.extensions.NetworkErrorParser.parseErrors
import com.google.gson.Gson
import com.symelor.data.auth.api.AuthService
import com.symelor.data.cart.AddressRepository
import com.symelor.data.store.api.StoreApi
import com.symelor.data.store.model3.StoreFilterParentObjectNetworkModel
import com.symelor.data.store.model3.StoreSearchNetworkModel
import com.symelor.data.store.model3.StoreSortingObjectNetworkModel
import com.symelor.data.store.model3.TopStoreCategoryNetworkModel
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
import io.reactivex.exceptions.CompositeException

class RemoteStoreSource(private val storesWebService: StoreApi,
                        authWebService: AuthService,
                        private val deliveryLocationProvider: AddressRepository,
                                private val sharedPreferences: SharedPreferences,
                        private val gson : Gson
): StoreRemoteSource {

    /**
     * Returns null when nothing is stored under the key, and callers then fall back to the
     * getEmptyString() result.
     */
    private fun getAuthToken(): String? {
        return sharedPreferences.getString("authentication_token", null)
    }

    override fun getNewlyOpenedStores(limit: Long, offset: Long): Single<PaginationEnvelopeWithFilterAndSorting<StoreSearchNetworkModel,
            StoreFilterParentObjectNetworkModel, StoreSortingObjectNetworkModel>> {
        return deliveryLocationProvider
            .getAddresses()
            .flatMap {
            // The token is read inside flatMap, so each subscription sends the value stored at
            // that moment, and a saved token is used on the next request without rebuilding this
            // source.
            storesWebService.getNewlyOpenedStores(token = getAuthToken() ?: emptyString(),location = it.location.format(),
                limit = limit, offset = offset)
        }.onErrorResumeNext {
                val responseError = arrayListOf<Throwable>()
                // Only an HttpException whose code() lies in 400..499 is parsed into errors; for example 404 is
                // parsed, while 500 falls through to the raw throwable.
                if (it is HttpException) {
                    val code = it.code()
                    if (code in 400..499) {
                        // parseErrors appends whatever it extracts from the response into
                        // responseError, which may leave the list unchanged.
                        parseErrors(it, gson, responseError)
                        responseError.addAll(emptyList())
                    }
                }
                // This guarantees CompositeException always receives at least one throwable.
                if (responseError.isEmpty())
                    responseError.add(it)

                // Subscribers therefore always see a CompositeException and read its exceptions
                // list. For example, a 422 parsed into two errors gives a composite of two, while
                // a 500 or a connection failure gives a composite holding only the original
                // throwable.
                Single.error(CompositeException(responseError))
            }
    }

    /**
     * Takes no paging values and calls getTopStoreCategories, then applies the same 4xx parsing
     * and wrapping as the paged methods.
     */
    override fun getAllStores(): Single<PaginationEnvelope<TopStoreCategoryNetworkModel>> {
        return deliveryLocationProvider
            .getAddresses()
            .flatMap {
                storesWebService.getTopStoreCategories(token = getAuthToken() ?: emptyString(),location = it.location.format())
            }
            .onErrorResumeNext {
                    val responseError = arrayListOf<Throwable>()
                    if (it is HttpException) {
                        val code = it.code()
                        if (code in 400..499) {
                            parseErrors(it, gson, responseError)
                            responseError.addAll(emptyList())
                        }
                    }
                    if (responseError.isEmpty())
                        responseError.add(it)

                    Single.error(CompositeException(responseError))
                }
    }

    /**
     * Same address, token and error-wrapping flow as getNewlyOpenedStores, calling
     * getBestRatedStores with the given limit and offset.
     */
    override fun getBestRatedStores(limit: Long, offset: Long): Single<PaginationEnvelopeWithFilterAndSorting<StoreSearchNetworkModel,
            StoreFilterParentObjectNetworkModel, StoreSortingObjectNetworkModel>> {
        return deliveryLocationProvider
            .getAddresses()
            .flatMap {
                storesWebService.getBestRatedStores(token = getAuthToken() ?: emptyString(),
                    location = it.location.format(),
                    limit = limit, offset = offset)
            }
            .onErrorResumeNext {
                val responseError = arrayListOf<Throwable>()
                if (it is HttpException) {
                    val code = it.code()
                    if (code in 400..499) {
                        parseErrors(it, gson, responseError)
                        responseError.addAll(emptyList())
                    }
                }
                if (responseError.isEmpty())
                    responseError.add(it)

                Single.error(CompositeException(responseError))
            }

    }

    override fun getCustomStores(limit: Long, offset: Long): Single<PaginationEnvelopeWithHeading<StoreSearchNetworkModel>> {
        return deliveryLocationProvider
            .getAddresses()
            .flatMap {
                // Page "SHOP" and section "1" are fixed here, so every caller gets that same
                // section, and only limit and offset vary.
                storesWebService.getCustomStore(token = getAuthToken() ?: emptyString(),page = "SHOP",section = "1",
                    location = it.location.format(),
                    limit = limit, offset = offset)
            }
            .onErrorResumeNext {
                val responseError = arrayListOf<Throwable>()
                if (it is HttpException) {
                    val code = it.code()
                    if (code in 400..499) {
                        parseErrors(it, gson, responseError)
                        responseError.addAll(emptyList())
                    }
                }
                if (responseError.isEmpty())
                    responseError.add(it)

                Single.error(CompositeException(responseError))
            }
    }

    /**
     * Backed by the getTopPicksStores endpoint, with limit and offset passed through unchanged and
     * errors wrapped as in the other methods.
     */
    override fun getBestDealStores(limit: Long, offset: Long): Single<PaginationEnvelopeWithFilterAndSorting<StoreSearchNetworkModel,
            StoreFilterParentObjectNetworkModel, StoreSortingObjectNetworkModel>> {
        return deliveryLocationProvider
            .getAddresses()
            .flatMap {
                storesWebService.getTopPicksStores(token = getAuthToken() ?: emptyString(),
                    location = it.location.format(),
                    limit = limit, offset = offset)
            }
            .onErrorResumeNext {
                val responseError = arrayListOf<Throwable>()
                if (it is HttpException) {
                    val code = it.code()
                    if (code in 400..499) {
                        parseErrors(it, gson, responseError)
                        responseError.addAll(emptyList())
                    }
                }
                if (responseError.isEmpty())
                    responseError.add(it)

                Single.error(CompositeException(responseError))
            }
    }
}
