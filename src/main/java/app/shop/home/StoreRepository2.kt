/*
 * Implements StoreRepository with RxJava Single requests for banner spaces, store group
 * categories, category store search and the member profile. The first three requests start from
 * locationProvider.getAddresses() and flatMap the address location into the web call. The profile
 * request goes straight to memberWebService. Credentials come from SharedPreferences through
 * getters, so each request uses whatever is stored at that moment. Every stream handles failure
 * the same way: an HttpException may be handed to NetworkErrorParser to fill an error list, and
 * that list is re-emitted as one CompositeException.
 */
package app.shop.home

import android.content.SharedPreferences
import app.api.envelope.PaginationEnvelope
import app.api.envelope.PaginationEnvelopeWithFilterAndSorting
import app.api.errors.AuthTokenException
import app.extensions.NetworkErrorParser
import app.extensions.getEmptyString
import app.extensions.getStringOrEmpty
import app.network.model.DataEnvelope
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import com.symelor.data.cart.AddressRepository
import com.symelor.data.remote.api.RemoteApi
import com.symelor.data.remote.model2.MemberResponse
import com.symelor.data.store.api.StoreApi
import com.symelor.data.store.model3.StoreCategoryNetworkModel
import com.symelor.data.store.model3.StoreFilterParentObjectNetworkModel
import com.symelor.data.store.model3.StoreSearchNetworkModel
import com.symelor.data.store.model3.StoreSearchRequestBody
import com.symelor.data.store.model3.StoreSortingObjectNetworkModel
import io.reactivex.Single
import io.reactivex.exceptions.CompositeException

class StoreRepository2(
    private val preferences: SharedPreferences,
    private val locationProvider: AddressRepository,
    private val storesWebService: StoreApi,
    private val memberWebService: RemoteApi,
    private val gson: Gson
) :
    StoreRepository {
    /**
     * Recomputed on every access, so a token saved after the repository is built is used by the
     * next request; only the banner request sends this value.
     */
    private val accessToken: String
        get() = preferences.getStringOrEmpty("Access_Aauthentication_token")
    /**
     * This credential is sent by the category, store search and member profile requests.
     */
    private val authToken: String get() = preferences.getStringOrEmpty("authentication_token")
    /**
     * Sent as the second argument to getBrandBanners, as customerId to getStoreGroupCategories,
     * and to fetchSynced; store search does not use it.
     */
    private val memberUid: String get() = preferences.getStringOrEmpty("member_uid")

    /**
     * Emits banner spaces for the current address, with latitude and longitude passed to the API
     * as separate strings.
     */
    override fun getStoreDetailsStream(): Single<DataEnvelope<BannerSpacesNetworkModel>> {
        return locationProvider.getAddresses().flatMap {

           // The getters are read inside this lambda, so the preferences are read when the address
           // arrives, not when getStoreDetailsStream is called.
           storesWebService.getBrandBanners(accessToken, memberUid, it.location.latitude.toString(), it.location.longitude.toString())
        }.onErrorResumeNext {
            // A fresh list is made for each failure, so errors from earlier subscriptions never
            // carry over.
            val errorList = mutableListOf<Throwable>()
            if (it is HttpException) {
                // every status code is parsed the same way here
                if (it.code() in 400..401) {
                    NetworkErrorParser.parseErrors(it, gson, errorList)
                } else {
                    NetworkErrorParser.parseErrors(it, gson, errorList)
                }
                errorList.addAll(emptyList())
            }
            // Ensures the CompositeException has at least one cause. If the error was not an
            // HttpException, or parsing added nothing, the original throwable is wrapped instead.
            if (errorList.isEmpty())
                errorList.add(it)
            // Subscribers receive a CompositeException rather than the raw HttpException, so
            // callers must look inside it for the cause.
            Single.error(CompositeException(errorList))
        }
    }



    /**
     * Unlike the banner request, the location is sent as the single string from location.format(),
     * and the member uid goes as the named customerId argument.
     */
    override fun getCategoriesStream(): Single<PaginationEnvelope<StoreCategoryNetworkModel>> {
        return locationProvider.getAddresses()
                .flatMap {
                    storesWebService.getStoreGroupCategories(authToken, it.location.format(), customerId = memberUid)
                }
                .onErrorResumeNext {
                    val errorList = mutableListOf<Throwable>()
                    if (it is HttpException) {
                        // Only client errors from 400 to 499 reach the parser. A 500, for example,
                        // skips it and is wrapped as it is by the empty-list fallback below.
                        if (it.code() in 400..499) {
                            NetworkErrorParser.parseErrors(it, gson, errorList)
                            errorList.addAll(emptyList())
                        }
                    }
                    if (errorList.isEmpty())
                        errorList.add(it)
                    Single.error(CompositeException(errorList))
                }
    }

    /**
     * Requests one page of stores for a category and store group. The text argument is always
     * getEmptyString(), so results depend only on the ids, offset, limit and filter body.
     */
    override fun getCategoryStores(
        categoryId: String,
        storeGroupCategoryId: String,
        filter: StoreSearchRequestBody,
        limit: Long,
        offset: Long
    ): Single<PaginationEnvelopeWithFilterAndSorting<StoreSearchNetworkModel, StoreFilterParentObjectNetworkModel, StoreSortingObjectNetworkModel>> {

        return locationProvider.getAddresses()
            .flatMap {
                storesWebService.searchStores(
                    authToken,
                    it.location.format(),
                    getEmptyString(),
                    categoryId,
                    storeGroupCategoryId,
                    offset,
                    limit,
                    filter
                )
            }.onErrorResumeNext {
                 val errorList = mutableListOf<Throwable>()
                 if (it is HttpException) {
                     if (it.code() in 400..499) {
                         NetworkErrorParser.parseErrors(it, gson, errorList)
                         errorList.addAll(emptyList())
                     }
                 }
                 if (errorList.isEmpty())
                     errorList.add(it)
                 Single.error(CompositeException(errorList))

            }
    }

    override fun getMemberProfileStream(): Single<MemberResponse> {
        // Returns AuthTokenException at once when no auth token is stored, so no network call is
        // made. The token is read when this method is called, not when the Single is subscribed.
        if ((authToken ?: getEmptyString()).isEmpty()) return Single.error(AuthTokenException())
        return memberWebService
            .fetchSynced(authToken ?: getEmptyString(), memberUid)
            .onErrorResumeNext {
                val errorList = mutableListOf<Throwable>()
                if (it is HttpException) {
                    if (it.code() in 400..499) {
                        NetworkErrorParser.parseErrors(it, gson, errorList)
                        errorList.addAll(emptyList())
                    }
                }
                if (errorList.isEmpty())
                    errorList.add(it)
                Single.error(CompositeException(errorList))
            }
    }

}
