package app.search.repository

import android.content.SharedPreferences
import app.extensions.NetworkErrorParser
import app.extensions.getStringOrEmpty
import app.api.envelope.PaginationEnvelope
import app.network.model.DataEnvelope
import com.google.gson.Gson
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import com.symelor.data.network.search.ElasticSearchSuggestion
import com.symelor.data.search.GlobalSearchNetworkModel
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

class SearchRepositoryImpl constructor(
    private val preferences: SharedPreferences,
    private val locationProvider: AddressRepository,
    private val webService: HomeDeliveryApi,
    private val gson: Gson
) : SearchRemoteSource {

    /**
     * Read once on first use and then cached. A value changed in preferences later is not seen by
     * this instance.
     */
    private val authToken: String by lazy { preferences.getStringOrEmpty("authentication_token") }
    private val memberUid by lazy { preferences.getStringOrEmpty("member_uid") }

    override fun getSearchSuggestions(searchTerm: String): Single<DataEnvelope<GlobalSearchNetworkModel>> {
        // Location is resolved first. If it fails, no request is made and the failure goes
        // straight to the error mapper.
        return locationProvider.getAddresses().flatMap {
            webService.searchAll(
                authToken,
                it.location.latitude.toString(),
                it.location.longitude.toString(),
                searchTerm
            )
        }.onErrorResumeNext(SuggestionErrorMapper(gson))
    }

    override fun getSearchSuggestion(
        searchTerm: String,
        storeId: String,
        page: Long,
        size: Long
    ): Single<PaginationEnvelope<ElasticSearchSuggestion>> {
        // This request uses the location's pinCode rather than coordinates, plus the cached member
        // uid.
        return locationProvider.getAddresses().flatMap {
            webService.searchSuggestions(
                authToken,
                it.location.format(),
                memberUid,
                storeId,
                searchTerm,
                page,
                size
            )
        }.onErrorResumeNext(SearchErrorMapper(gson))
    }

    // Turns 4xx responses into parsed API errors; any other failure is passed on as is.
    class SearchErrorMapper<T> constructor(private val gson: Gson) :
        Function<Throwable, SingleSource<out T>> {

        override fun apply(throwable: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable>()

            // Only an HttpException whose code() falls in 400..499 goes to the parser, which may add entries to
            // errors.
            if (throwable is HttpException && throwable.code() in 400..499) {
                NetworkErrorParser.parseErrors(throwable, gson, errors)
                errors.addAll(emptyList())
            }

            // Keeps the original throwable when nothing was parsed. CompositeException rejects an
            // empty list.
            if (errors.isEmpty()) {
                errors.add(throwable)
            }

            // Always ends in an error, and callers read the parsed errors from the composite's
            // exceptions. Example: an HttpException with code() 404 that parses to two errors gives a
            // composite of two. Any other throwable gives a composite holding just itself.
            return Single.error(CompositeException(errors))
        }

    }

    // Turns 4xx responses into parsed API errors; any other failure is passed on as is.
    class SuggestionErrorMapper<T> constructor(private val gson: Gson) :
        Function<Throwable, SingleSource<out T>> {

        /**
         * Same mapping as SearchErrorMapper. This one serves getSearchSuggestions, while
         * SearchErrorMapper serves getSearchSuggestion.
         */
        override fun apply(throwable: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable>()

            if (throwable is HttpException && throwable.code() in 400..499) {
                NetworkErrorParser.parseErrors(throwable, gson, errors)
                errors.addAll(emptyList())
            }

            if (errors.isEmpty()) {
                errors.add(throwable)
            }

            return Single.error(CompositeException(errors))
        }
    }


}
