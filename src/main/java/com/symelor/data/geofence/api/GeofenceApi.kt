/*
 * Retrofit lookup of stores with geofences near a point, sent to an absolute URL. Each
 * GeofenceRequestMap entry becomes a query parameter, and the result arrives wrapped in a
 * ResultEnvelope.
 */
package com.symelor.data.geofence.api

import com.symelor.data.geofence.response.GeofenceRequestMap
import com.symelor.data.geofence.response.StoreGeofence

import app.network.model.ResultEnvelope

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap

interface GeofenceApi {

    @GET("https://backend.example/homedelivery/v1/geofencestores/")
    fun getGeofenceStores(@Header("Authorization") authorizationToken: String,
                          @Header("Customer-Id") customerId: String,
                          @QueryMap request: GeofenceRequestMap): Single<ResultEnvelope<StoreGeofence>>
}
