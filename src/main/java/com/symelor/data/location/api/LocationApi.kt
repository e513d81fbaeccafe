/*
 * Retrofit interface for customer saved locations, the address on a cart's order, a location trail
 * and Google Places autocomplete, with each call returning an RxJava Single. Every call except
 * searchPlaces takes the caller's Authorization token as a header parameter, and searchPlaces
 * sends its API key as a query parameter instead. Saved locations are listed by a customerId
 * query, created with a Customer-Id header, and updated or deleted by location id in the path. The
 * order location is read and set per cart id.
 */
package com.symelor.data.location.api

import app.network.model.ResultEnvelope
import com.symelor.core.utils.LatLng
import com.symelor.data.location.api.request.AddressLoggerRequest
import com.symelor.data.remote.model2.AddressCheckerRemote
import com.symelor.data.remote.model2.FullAddressRemote
import com.symelor.data.remote.model2.PlacesAddressRemote
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface LocationApi {

    @GET("https://store-server.example/homedelivery/v1/customerlocation/")
    fun getCustomerLocations(
        @Header("Authorization") token: String,
        @Query("customerId") customerId: String
    ): Single<ResultEnvelope<FullAddressRemote>>

    @POST("https://store-server.example/homedelivery/v1/customerlocation/")
    fun addCustomerLocation(
        @Header("Authorization") token: String,
        @Header("Customer-Id") customerId: String,
        @Body address: FullAddressRemote
    ): Single<FullAddressRemote>

    @PUT("https://store-server.example/homedelivery/v1/customerlocation/{locationId}")
    fun updateCustomerLocation(
        @Header("Authorization") token: String,
        @Path("locationId") id: String,
        @Body address: FullAddressRemote
    ): Single<FullAddressRemote>

    @DELETE("https://store-server.example/homedelivery/v1/customerlocation/{locationId}")
    fun deleteCustomerLocation(
        @Header("Authorization") token: String,
        @Path("locationId") id: String
    ): Single<Unit>


    /**
     * Retrofit appends key, components and input as URL-encoded query parameters after the
     * trailing question mark, and components restricts results, for example to one country.
     */
    @GET("https://maps.googleapis.com/maps/api/place/autocomplete/json?")
    fun searchPlaces(
        @Query("key") googleApiKey: String,
        @Query("components") countryComponent: String,
        @Query("input") text: String
    ): Single<PlacesAddressRemote>

    @GET("https://store-server.example/homedelivery/v1/orderlocation/{cartId}")
    fun getOrderLocation(
        @Header("Authorization") token: String,
        @Path("cartId") cartId: String
    ): Single<ResultEnvelope<FullAddressRemote>>

    /**
     * Sends only a LatLng as the body and returns an AddressCheckerRemote rather than the full
     * address.
     */
    @PUT("https://store-server.example/homedelivery/v1/orderlocation/{cartId}")
    fun updateOrderLocation(
        @Header("Authorization") token: String,
        @Path("cartId") cartId: String,
        @Body latLng: LatLng
    ): Single<AddressCheckerRemote>

    @POST("https://store-server.example/homedelivery/v1/locationtrail/")
    fun postLocationTrail(
        @Header("Authorization") token: String,
        @Body request: AddressLoggerRequest
    ): Single<Unit>
}
