/*
 * Serves store searches, store lists, highlighted offers and member data as RxJava Singles, each
 * built from a web-service call and ended by an error mapper. Credentials come from
 * SharedPreferences through two lazy readers, so each repository instance reads the token and
 * member uid once and every call reuses them. Searches that need a location first wait for the
 * address repository, and the offers call first resolves a cart id. A failure anywhere in a chain,
 * including those first steps, is turned into a CompositeException by one of the nested mappers.
 */
package app.shopping.repository

import android.content.SharedPreferences
import app.api.envelope.PaginationEnvelopeWithFilterAndSorting
import app.api.envelope.PaginationStoreSearchDataEnvelope
import app.api.errors.AuthTokenException
import app.network.model.ResultEnvelope
import app.extensions.NetworkErrorParser.parseErrors as addNetworkError
import app.extensions.getEmptyString as emptyString
import app.extensions.getStringOrEmpty
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import com.symelor.data.cart.getCartID
import com.symelor.data.offer2.HighLightedOfferNetworkModel
import com.symelor.data.remote.api.RemoteApi
import com.symelor.data.remote.model2.MemberResponse
import com.symelor.data.store.api.StoreApi
import com.symelor.data.store.model3.StoreFilterParentObjectNetworkModel
import com.symelor.data.store.model3.StoreSearchNetworkModel
import com.symelor.data.store.model3.StoreSearchRequestBody
import com.symelor.data.store.model3.StoreSortingObjectNetworkModel
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

class ShoppingRepository(
        private val preferences: SharedPreferences,
        private val locationProvider: AddressRepository,
        private val storesWebService: StoreApi,
        private val memberWebService: RemoteApi,
        private val homedeliveryWebservice: HomeDeliveryApi,
        private val gson: Gson,
        ) : SearchRepository {
    /**
     * Read on first access and then cached, so a token written to preferences later is not seen by
     * this instance.
     */
    private val authTokenReader: String? by lazy {
        preferences.getStringOrEmpty("authentication_token")
    }

    /**
     * Cached once, like the token; only getMemberInfo reads it.
     */
    private val memberUidReader: String? by lazy {
        preferences.getStringOrEmpty("member_uid")
    }
    /**
     * Only getStoreById uses these two fields, so it always sends page 1 with size 10.
     */
    private val page : Long = 1
    private val pageSize : Long = 10
    private fun authToken() = authTokenReader
    private fun memberUid() = memberUidReader
    /**
     * The pageSize parameter shadows the field, so the caller's value is the one sent here.
     */
    override fun searchStores(
        searchTerm: String,
        storeTypeId: String,
        filter: StoreSearchRequestBody,
        paging: Long,
        pageSize: Long
    ): Single<PaginationEnvelopeWithFilterAndSorting<StoreSearchNetworkModel, StoreFilterParentObjectNetworkModel, StoreSortingObjectNetworkModel>> {
        // No store request is made until getAddresses emits; a failure there also reaches
        // SearchErrorMapper.
        return locationProvider.getAddresses().flatMap { addressData ->
            val searchStores = storesWebService.searchStores(
                authToken = authToken().orEmpty(),
                location = addressData.location.format(),
                searchTerm = searchTerm,
                storeTypeId = storeTypeId,
                pageNumber = paging,
                pageSize = pageSize,
                filter = filter
            )
            searchStores
        }.onErrorResumeNext(
            SearchErrorMapper<PaginationEnvelopeWithFilterAndSorting<StoreSearchNetworkModel, StoreFilterParentObjectNetworkModel, StoreSortingObjectNetworkModel>, Any>(gson)
        )
    }

    override fun getLocations(): Single<ResultEnvelope<HighLightedOfferNetworkModel>> {
        val token = authToken()
        // A null, empty or whitespace-only token fails at once with AuthTokenException, before any
        // cart or network work.
        if(token.isNullOrBlank()) return Single.error(AuthTokenException())
        // The cart id resolved here becomes the cartID of the offers call; failures of either step
        // go through CartErrorMapper.
        return preferences.getCartID(homedeliveryWebservice).flatMap {
            homedeliveryWebservice.getHighlightValueOffers(authorization = token,cartID = it)
        }.onErrorResumeNext(CartErrorMapper<ResultEnvelope<HighLightedOfferNetworkModel>, Any>(gson))

    }

    override fun getStoreDetails(searchUrl: String): Single<PaginationStoreSearchDataEnvelope<StoreSearchNetworkModel,StoreSearchNetworkModel,StoreSearchNetworkModel>> {
        // No credential check is made here, so whatever orEmpty yields is sent and the server's
        // answer decides the outcome.
        return storesWebService.getStoreListByUrl(authToken().orEmpty(), searchUrl).onErrorResumeNext(
            SearchUrlErrorMapper<PaginationStoreSearchDataEnvelope<StoreSearchNetworkModel,StoreSearchNetworkModel,StoreSearchNetworkModel>, Any>(gson)
        )
    }

    override fun getMemberInfo(): Single<MemberResponse> {
        // Unlike getLocations this uses isEmpty, so a whitespace-only token passes the check and
        // is sent; a missing member uid is not rejected but sent as the orEmpty fallback.
        if((authToken() ?: emptyString()).isEmpty()) return Single.error(AuthTokenException())
        return memberWebService.fetchSynced(accessToken = authToken() ?: emptyString(),uid = memberUid().orEmpty()).onErrorResumeNext(MemberErrorMapper<MemberResponse, Any>(gson))
    }

    override fun getStoreById(searchTerm: String): Single<PaginationStoreSearchDataEnvelope<StoreSearchNetworkModel,StoreSearchNetworkModel,StoreSearchNetworkModel>> {
        // Only the latitude and longitude of the address are used, sent as strings.
        return locationProvider.getAddresses().flatMap { locationData ->
            locationData.location.let {
                // The fixed pageSize and page fields are passed here rather than any
                // caller-supplied paging.
                storesWebService.searchStoreResults(
                    authToken().orEmpty(),
                    it.latitude.toString(),
                    it.longitude.toString(), searchTerm, pageSize, page
                )
            }
        }.onErrorResumeNext(
            TermErrorMapper<PaginationStoreSearchDataEnvelope<StoreSearchNetworkModel,StoreSearchNetworkModel,StoreSearchNetworkModel>, Any>(gson)
        )
    }

    /**
     * Maps a failure of the store search to a CompositeException, parsing 4xx responses.
     */
    class SearchErrorMapper<T, R>(
        private val gson: Gson
    ) : Function<Throwable, SingleSource<out T>> {
        /**
         * Every path ends in Single.error, so this mapper never recovers a failure; it only
         * reshapes it.
         */
        override fun apply(error: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable>()
            when (error) {
                is HttpException -> {
                    val statusCode = error.code()
                    // Only client errors are parsed: a 404 goes to the parser together with this
                    // list, while a 503 or a non-HTTP error such as an IOException skips parsing.
                    if (statusCode in 400..499) {
                        addNetworkError(error, gson, errors)
                        errors.addAll(emptyList())
                    }
                }
            }

            // If parsing was skipped or appended nothing, the original error becomes the only
            // entry, so the list is never empty.
            if (errors.isEmpty()) {
                errors.add(error)
            }
            // Subscribers always receive a CompositeException with at least one cause, never the
            // bare throwable, so they must look through its exceptions to find the cause.
            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Maps a failure of the store list by url to a CompositeException, parsing 4xx responses.
     */
    class SearchUrlErrorMapper<T, R>(
        private val gson: Gson
    ) : Function<Throwable, SingleSource<out T>> {
        /**
         * Same steps as SearchErrorMapper, applied to getStoreDetails failures.
         */
        override fun apply(error: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable>()
            when (error) {
                is HttpException -> {
                    val statusCode = error.code()
                    if (statusCode in 400..499) {
                        addNetworkError(error, gson, errors)
                        errors.addAll(emptyList())
                    }
                }
            }

            // Keeps the original error when no parsed error was added.
            if (errors.isEmpty()) {
                errors.add(error)
            }
            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Maps a failure of the member request to a CompositeException, parsing 4xx responses.
     */
    class MemberErrorMapper<T, R>(
        private val gson: Gson
    ) : Function<Throwable, SingleSource<out T>> {
        /**
         * Same steps, applied to fetchSynced failures; the AuthTokenException raised before the
         * call never passes through here.
         */
        override fun apply(error: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable>()
            when (error) {
                is HttpException -> {
                    val statusCode = error.code()
                    if (statusCode in 400..499) {
                        addNetworkError(error, gson, errors)
                        errors.addAll(emptyList())
                    }
                }
            }

            // A 5xx or transport failure stays as the single cause.
            if (errors.isEmpty()) {
                errors.add(error)
            }
            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Maps a failure of the search term request to a CompositeException, parsing 4xx responses.
     */
    class TermErrorMapper<T, R>(
        private val gson: Gson
    ) : Function<Throwable, SingleSource<out T>> {
        /**
         * Same steps, applied to getStoreById failures, including a failed address lookup.
         */
        override fun apply(error: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable>()
            when (error) {
                is HttpException -> {
                    val statusCode = error.code()
                    if (statusCode in 400..499) {
                        addNetworkError(error, gson, errors)
                        errors.addAll(emptyList())
                    }
                }
            }

            // The fallback keeps the original cause when nothing else was added.
            if (errors.isEmpty()) {
                errors.add(error)
            }
            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Maps a failure of the cart request to a CompositeException, parsing 4xx responses.
     */
    class CartErrorMapper<T, R>(
        private val gson: Gson
    ) : Function<Throwable, SingleSource<out T>> {
        /**
         * Same steps, applied to failures of the cart id lookup or the offers call.
         */
        override fun apply(error: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable>()
            when (error) {
                is HttpException -> {
                    val statusCode = error.code()
                    if (statusCode in 400..499) {
                        addNetworkError(error, gson, errors)
                        errors.addAll(emptyList())
                    }
                }
            }

            // Guarantees that the CompositeException has at least one cause.
            if (errors.isEmpty()) {
                errors.add(error)
            }
            return Single.error(CompositeException(errors))
        }
    }
}
