/*
 * Retrofit interface for scratch cards, offer counts and brand banners, split over two absolute
 * hosts. Calls to the first host send an x-access-token and customer-id header pair. Calls to the
 * second send an Authorization token, a Customer-Id header or no header. Each call returns a
 * Single that emits one decoded envelope or model, or an error. Three calls share the scratch-card
 * path and differ only in their query parameters.
 */
package com.symelor.data.offers

import app.extensions.getEmptyString
import app.network.model.DataEnvelope
import app.network.model.DataResponseEnvelope
import app.api.envelope.PaginationDataEnvelope
import app.api.envelope.PaginationEnvelope
import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import com.symelor.data.offer2.AllOfferCountNetworkModel
import com.symelor.data.offer2.MarkScratchCardRevealRequest
import com.symelor.data.offer2.OfferCountWrapper
import com.symelor.data.offer2.SOAOrderScratchCardGenerateRemote
import com.symelor.data.offer2.ScratchCardNetworkModel
import com.symelor.data.offer.remote.ScratchCardRemoteResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface OffersApi {

    /**
     * Same endpoint as the next two calls; adding storeId narrows the request to one store, and
     * the response uses the same envelope type.
     */
    @GET("https://backend.service.example/scratch-card")
    fun getStoreScratchCard(
            @Header("x-access-token") accessToken: String,
            @Header("customer-id") customerId: String,
            @Query("storeId") storeId: String
    ): Single<DataEnvelope<ScratchCardRemoteResponse>>

    /**
     * Omits storeId; otherwise identical to getStoreScratchCard.
     */
    @GET("https://backend.service.example/scratch-card")
    fun getStoreScratchCards(
            @Header("x-access-token") accessToken: String,
            @Header("customer-id") customerId: String
    ): Single<DataEnvelope<ScratchCardRemoteResponse>>

    /**
     * Paged form of the same endpoint, answered in a pagination envelope; e.g. page=3 with the
     * default limit sends page=3&limit=10.
     */
    @GET("https://backend.service.example/scratch-card")
    fun getSeeAllSOAGlobalScratchCard(
            @Header("x-access-token") accessToken: String,
            @Header("customer-id") customerId: String,
            @Query("page") page: Int,
            @Query("limit") limit: Int = 10
    ): Single<PaginationDataEnvelope<ScratchCardRemoteResponse>>

    /**
     * Coordinates are passed as strings, so the caller chooses their formatting; they go out
     * unchanged as the latitude and longitude query parameters.
     */
    @GET("https://backend.service.example/customer/home/banners/brand")
    fun getBanners(
            @Header("x-access-token") accessToken: String,
            @Header("customer-id") customerId: String,
            @Query("latitude") latitude: String,
            @Query("longitude") longitude: String
    ): Single<DataEnvelope<BannerSpacesNetworkModel>>

    /**
     * Lists customer-id before x-access-token, the reverse of the other calls; Retrofit sends both
     * headers either way, and orderId fills the path segment.
     */
    @GET("https://backend.service.example/order/{orderId}/customer/scratch-card")
    fun getOrderScratchCard(
            @Header("customer-id") customerId: String,
            @Header("x-access-token") accessToken: String,
            @Path("orderId") orderId: String
    ): Single<DataResponseEnvelope<SOAOrderScratchCardGenerateRemote>>


    /**
     * onlyGlobal is nullable with a default of false; Retrofit leaves out a query parameter whose
     * value is null, so passing null drops it from the URL.
     */
    @GET("https://api.service.example/homedelivery/v1/unscratchedunusedoffer/{memberId}")
    fun getOfferCountWrapper(
            @Header("Authorization") token: String,
            @Path("memberId") memberId: String,
            @Query("location") location: String,
            @Query("cartId") cartId: String,
            @Query("onlyGlobal") isGlobal: Boolean? = false
    ): Single<OfferCountWrapper>

    /**
     * location and cartId are nullable here, so a null value leaves that parameter out of the URL
     * instead of sending an empty one.
     */
    @GET("https://api.service.example/homedelivery/v1/offercount/{memberId}")
    fun getOfferCount(
            @Header("Authorization") token: String,
            @Path("memberId") memberId: String,
            @Query("location") location: String?,
            @Query("cartId") cartId: String?,
    ): Single<AllOfferCountNetworkModel>

    /**
     * Sends only the Customer-Id header and no token, unlike the other calls on this host.
     */
    @GET("https://api.service.example/homedelivery/v1/scratchcard/{scratchCardId}")
    fun getScratchCardById(
            @Header("Customer-Id") customerId: String,
            @Path("scratchCardId") scratchCardId: String
    ): Single<ScratchCardNetworkModel>

    /**
     * Declares no headers and pages by offset, not by page number; e.g. limit=20, offset=40 sends
     * those two values plus the three flags at their defaults.
     */
    @GET("https://api.service.example/homedelivery/v1/scratchcard/")
    fun getScratchCard(
            @Query("limit") limit: Long,
            @Query("offset") offset: Long,
            @Query("nonUtilizedOnly") nonUtilizedOnly: Boolean = false,
            @Query("isCheckout") isCheckout: Boolean = false,
            @Query("cartId") cartId: String = getEmptyString(),
    ): Single<PaginationEnvelope<ScratchCardNetworkModel>>

    @GET
    fun getScratchCardsByUrl(
            @Header("x-access-token") accessToken: String,
            @Url url: String
    ): Single<PaginationDataEnvelope<ScratchCardRemoteResponse>>


    /**
     * The request object is serialized whole as the JSON body, and the reply is decoded as
     * ScratchCardNetworkModel rather than ScratchCardRemoteResponse.
     */
    @POST("https://backend.service.example/scratch-card/reveal")
    fun revealScratchCard(
            @Header("x-access-token") accessToken: String,
            @Header("customer-id") customerId: String,
            @Body scratchcardId: MarkScratchCardRevealRequest
    ): Single<ScratchCardNetworkModel>
}
