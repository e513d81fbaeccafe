/*
 * Declares Retrofit endpoints for store details, store lists and search, store referrals, reviews,
 * banners, offers and categories, each returning an RxJava Single that emits the parsed response
 * once or an error. The annotations on each argument decide whether it becomes a header, a path
 * segment, a query parameter, a multipart part or a JSON body. Most paths are absolute URLs on one
 * of two hosts, and these override the client's base URL. The /capi paths and getStoreListByUrl
 * are resolved against that base URL instead. Most calls authenticate with an Authorization
 * header, while getBrandBanners and addOrderRating send x-access-token and customer-id headers.
 */
package com.symelor.data.store.api

import app.api.envelope.PaginationEnvelope
import app.api.envelope.PaginationEnvelopeWithFilterAndSorting
import app.api.envelope.PaginationEnvelopeWithHeading
import app.api.envelope.PaginationStoreSearchDataEnvelope
import app.extensions.getEmptyString
import app.network.model.DataEnvelope
import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import com.symelor.data.store.model.StoreDetails
import com.symelor.data.store.model.StoreReviewSummary
import com.symelor.data.store.model3.SOACreateReviewRequest
import com.symelor.data.store.model3.StoreCategoryNetworkModel
import com.symelor.data.store.model3.StoreFilterParentObjectNetworkModel
import com.symelor.data.store.model3.StoreSearchNetworkModel
import com.symelor.data.store.model3.StoreSearchRequestBody
import com.symelor.data.store.model3.StoreSortingObjectNetworkModel
import com.symelor.data.store.model3.TopStoreCategoryNetworkModel
import com.symelor.data.store.model4.Review
import com.symelor.data.store.model4.ReferStoreNetworkModel
import com.symelor.data.store.model4.ReviewPaginationMap
import com.symelor.data.store.network.offer.RetailerRequestParams
import com.symelor.data.store.network.offer.StoreOffer
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Api Store for the other store-based features of the application
 */
interface StoreApi {

    /**
     * The store code fills the path, and the Geo-Coordinates header and location query are sent
     * exactly as passed, with no formatting here. getStoreAuxiliaryForCustomer calls the same URL
     * and differs only by its extra Customer-Id header.
     */
    @GET("https://apionlinedelivery.shop.example/homedelivery/v1/storeauxiliary/{code}")
    fun getStoreAuxiliary(
        @Header("Authorization") token: String,
        @Header("Geo-Coordinates") geoCoordinates: String,
        @Path("code") code: String,
        @Query("location") location: String,
        @Query("storeServiceableRequest") storeServiceableRequest: Boolean
    ): Single<StoreDetails>

    /**
     * Sends the same request as getStoreAuxiliary plus a Customer-Id header, so it is the variant
     * to use when a customer identity must reach the server.
     */
    @GET("https://apionlinedelivery.shop.example/homedelivery/v1/storeauxiliary/{code}")
    fun getStoreAuxiliaryForCustomer(
        @Header("Authorization") token: String,
        @Header("Geo-Coordinates") geoCoordinates: String,
        @Header("Customer-Id") customerId: String,
        @Path("code") code: String,
        @Query("location") location: String,
        @Query("storeServiceableRequest") storeServiceableRequest: Boolean
    ): Single<StoreDetails>

    /**
     * Retrofit drops a null limit or offset from the query string, so calls that leave them at
     * their defaults leave paging to the server. onlyActiveStoreType is sent as true unless
     * overridden, and customerId travels here as a query parameter, not a header.
     */
    @GET("https://apionlinedelivery.shop.example/homedelivery/v1/storegroup/")
    fun getStoreGroupCategories(
        @Header("Authorization") token: String,
        @Query("location") location: String,
        @Query("limit") limit: Long? = null,
        @Query("offset") offset: Long? = null,
        @Query("onlyActiveStoreType") onlyActiveStoreType: Boolean = true,
        @Query("customerId") customerId: String

    ): Single<PaginationEnvelope<StoreCategoryNetworkModel>>

    /**
     * This POST carries query parameters and a StoreSearchRequestBody JSON body together. Here
     * limit comes before offset, whereas searchStores on the same URL takes offset first, so
     * positional arguments cannot be copied between the two calls.
     */
    @POST("https://apionlinedelivery.shop.example/homedelivery/v1/storesearch/")
    fun getSearchStoreList(
        @Header("Authorization") token: String,
        @Query("location") location: String,
        @Query("searchText") searchText: String,
        @Query("storeCategoryId") storeCategoryId: String,
        @Query("storeGroupId") storeGroupId: String = getEmptyString(),
        @Query("limit") limit: Long? = null,
        @Query("offset") offset: Long? = null,
        @Body requestBody: StoreSearchRequestBody
    ): Single<PaginationEnvelopeWithFilterAndSorting<StoreSearchNetworkModel, StoreFilterParentObjectNetworkModel, StoreSortingObjectNetworkModel>>

    /**
     * The storesearch POST under the name and parameter names the store-search repositories call.
     */
    @POST("https://apionlinedelivery.shop.example/homedelivery/v1/storesearch/")
    fun searchStores(
        @Header("Authorization") authToken: String,
        @Query("location") location: String,
        @Query("searchText") searchTerm: String,
        @Query("storeCategoryId") storeTypeId: String,
        @Query("storeGroupId") storeGroupId: String = getEmptyString(),
        @Query("offset") pageNumber: Long?,
        @Query("limit") pageSize: Long?,
        @Body filter: StoreSearchRequestBody
    ): Single<PaginationEnvelopeWithFilterAndSorting<StoreSearchNetworkModel, StoreFilterParentObjectNetworkModel, StoreSortingObjectNetworkModel>>

    /**
     * Each store list below comes in two forms on the same URL: a POST that adds a
     * StoreSearchRequestBody, and a GET with no body. Both forms return the same
     * filter-and-sorting envelope.
     */
    @POST("https://apionlinedelivery.shop.example/homedelivery/v1/onlinestorelist/newlyopened/")
    fun postNewlyOpenedStores(
        @Header("Authorization") token: String,
        @Query("location") location: String,
        @Query("limit") limit: Long?,
        @Query("offset") offset: Long?,
        @Body requestBody: StoreSearchRequestBody
    ): Single<PaginationEnvelopeWithFilterAndSorting<StoreSearchNetworkModel, StoreFilterParentObjectNetworkModel, StoreSortingObjectNetworkModel>>

    /**
     * No body is sent, so this variant carries only the location and the paging values.
     */
    @GET("https://apionlinedelivery.shop.example/homedelivery/v1/onlinestorelist/newlyopened/")
    fun getNewlyOpenedStores(
        @Header("Authorization") token: String,
        @Query("location") location: String,
        @Query("limit") limit: Long?,
        @Query("offset") offset: Long?
    ): Single<PaginationEnvelopeWithFilterAndSorting<StoreSearchNetworkModel, StoreFilterParentObjectNetworkModel, StoreSortingObjectNetworkModel>>


    /**
     * The body-carrying variant of the best-rated list; getBestRatedStores below is the GET
     * without a body.
     */
    @POST("https://apionlinedelivery.shop.example/homedelivery/v1/onlinestorelist/bestratedon/")
    fun postBestRatedStores(
        @Header("Authorization") token: String,
        @Query("location") location: String,
        @Query("limit") limit: Long?,
        @Query("offset") offset: Long?,
        @Body requestBody: StoreSearchRequestBody
    ): Single<PaginationEnvelopeWithFilterAndSorting<StoreSearchNetworkModel, StoreFilterParentObjectNetworkModel, StoreSortingObjectNetworkModel>>

    /**
     * Passing null for both limit and offset leaves both out of the query.
     */
    @GET("https://apionlinedelivery.shop.example/homedelivery/v1/onlinestorelist/bestratedon/")
    fun getBestRatedStores(
        @Header("Authorization") token: String,
        @Query("location") location: String,
        @Query("limit") limit: Long?,
        @Query("offset") offset: Long?
    ): Single<PaginationEnvelopeWithFilterAndSorting<StoreSearchNetworkModel, StoreFilterParentObjectNetworkModel, StoreSortingObjectNetworkModel>>

    /**
     * The top-picks list with a request body, shaped like postNewlyOpenedStores.
     */
    @POST("https://apionlinedelivery.shop.example/homedelivery/v1/onlinestorelist/toppicksonlinestore/")
    fun postTopPicksStores(
        @Header("Authorization") token: String,
        @Query("location") location: String,
        @Query("limit") limit: Long?,
        @Query("offset") offset: Long?,
        @Body requestBody: StoreSearchRequestBody
    ): Single<PaginationEnvelopeWithFilterAndSorting<StoreSearchNetworkModel, StoreFilterParentObjectNetworkModel, StoreSortingObjectNetworkModel>>

    /**
     * The GET counterpart of postTopPicksStores, sent without a body.
     */
    @GET("https://apionlinedelivery.shop.example/homedelivery/v1/onlinestorelist/toppicksonlinestore/")
    fun getTopPicksStores(
        @Header("Authorization") token: String,
        @Query("location") location: String,
        @Query("limit") limit: Long?,
        @Query("offset") offset: Long?
    ): Single<PaginationEnvelopeWithFilterAndSorting<StoreSearchNetworkModel, StoreFilterParentObjectNetworkModel, StoreSortingObjectNetworkModel>>

    @Multipart
    @POST("https://apionlinedelivery.shop.example/homedelivery/v1/customerstorereferral/")
    fun submitStoreReferral(
        @Header("Authorization") token: String,
        @Part("storeName") storeName: RequestBody,
        @Part("ownerContact") ownerContact: RequestBody,
        @Part("pinCode") pinCode: RequestBody,
        @Part("area") area: RequestBody,
        @Part pic: MultipartBody.Part
    ): Single<ReferStoreNetworkModel>

    /**
     * The same referral form without the picture part, for submissions that have no image.
     */
    @Multipart
    @POST("https://apionlinedelivery.shop.example/homedelivery/v1/customerstorereferral/")
    fun submitStoreReferralForm(
        @Header("Authorization") token: String,
        @Part("storeName") storeName: RequestBody,
        @Part("ownerContact") ownerContact: RequestBody,
        @Part("pinCode") pinCode: RequestBody,
        @Part("area") area: RequestBody
    ): Single<ReferStoreNetworkModel>

    /**
     * Search on the second host. Coordinates go as separate latitude and longitude strings, and
     * paging uses page rather than offset. The envelope is parameterised three times with
     * StoreSearchNetworkModel.
     */
    @GET("https://homedeliverybackend.shop.example/search/store")
    fun searchStoreResults(
        @Header("Authorization") token: String,
        @Query("latitude") lat: String,
        @Query("longitude") lng: String,
        @Query("searchText") query: String,
        @Query("limit") limit: Long?,
        @Query("page") page: Long?
    ): Single<PaginationStoreSearchDataEnvelope<StoreSearchNetworkModel, StoreSearchNetworkModel, StoreSearchNetworkModel>>

    /**
     * Authenticates with x-access-token and customer-id headers instead of Authorization, as
     * addOrderRating also does.
     */
    @GET("https://homedeliverybackend.shop.example/customer/home/banners/brand")
    fun getBrandBanners(
        @Header("x-access-token") token: String,
        @Header("customer-id") customerId: String,
        @Query("latitude") lat: String,
        @Query("longitude") lng: String
    ): Single<DataEnvelope<BannerSpacesNetworkModel>>


    /**
     * A relative path, resolved against the client's base URL. Each entry of map is added as a
     * query parameter, and Retrofit fails the call if any entry value is null.
     */
    @GET("/capi/v1/members/{uid}/reviews/")
    fun getMemberReviews(
        @Header("Authorization") token: String,
        @Path("uid") customerId: String,
        @QueryMap map: ReviewPaginationMap
    ): Single<PaginationEnvelope<Review>>

    /**
     * The response is typed as Any, so callers get no typed result. The signature exposes only
     * whether the Single succeeds or errors.
     */
    @POST("https://homedeliverybackend.shop.example/order/{orderId}/rating/add")
    fun addOrderRating(
        @Header("x-access-token") token: String,
        @Header("customer-id") customerId: String,
        @Path("orderId") orderId: String,
        @Body body: SOACreateReviewRequest
    ): Single<Any>

    /**
     * The store id fills the {store-id} placeholder in the path.
     */
    @GET("https://apionlinedelivery.shop.example/homedelivery/v1/storereviewsummary/{store-id}")
    fun getStoreReviewSummary(
        @Header("Authorization") token: String,
        @Path("store-id") storeUid: String
    ): Single<StoreReviewSummary>

    /**
     *  MEMBER OFFERS
     */
    @GET("/capi/v1/members/{uid}/offers/")
    fun getMemberOffers(
        @Header("Authorization") token: String,
        @Path("uid") customerId: String,
        @QueryMap map: RetailerRequestParams
    ): Single<PaginationEnvelope<StoreOffer>>

    /**
     *  Custom Store
     */
    @GET("https://apionlinedelivery.shop.example/homedelivery/v1/customstore/")
    fun getCustomStore(
        @Header("Authorization") token: String,
        @Header("page") page: String,
        @Header("section") section: String,
        @Query("location") location: String,
        @Query("limit") limit: Long?,
        @Query("offset") offset: Long?
    ): Single<PaginationEnvelopeWithHeading<StoreSearchNetworkModel>>


    /**
     *  Store list from the given url
     */
    @GET
    fun getStoreListByUrl(
        @Header("Authorization") token: String,
        @Url url: String
    ): Single<PaginationStoreSearchDataEnvelope<StoreSearchNetworkModel, StoreSearchNetworkModel, StoreSearchNetworkModel>>

    /**
     *  Top store categories
     */
    @GET("https://apionlinedelivery.shop.example/homedelivery/v1/onlinestorelist/topcategories/")
    fun getTopStoreCategories(
        @Header("Authorization") token: String,
        @Query("location") location: String,
        @Query("limit") limit: Long? = null,
        @Query("offset") offset: Long? = null
    ): Single<PaginationEnvelope<TopStoreCategoryNetworkModel>>
}
