/*
 * Retrofit declarations for the member likes and favourite-shop endpoints; each call is authorised
 * by a header and returns one result as an RxJava Single. Only postLike resolves against the
 * configured base URL, because getFavouriteShops uses an absolute URL.
 */
package com.symelor.data.favorite.api

import com.symelor.data.favorite.model.Favorite
import com.symelor.data.favorite.response.FavoritesWrapper

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FavoriteApi {
    /**
     * The storeId argument fills the {uid} path segment, and the Favorite body is sent as JSON.
     */
    @POST("/capi/v1/members/{uid}/likes/")
    fun postLike(@Header("Authorization") authorization: String,
                 @Path("uid") storeId: String,
                 @Body request: Favorite): Single<Favorite>

    @GET("https://backend.example/homedelivery/v1/favouriteshops/{uid}")
    fun getFavouriteShops(@Header("Authorization") authorization: String,
                          @Path("uid") customerId: String,
                          @Query("location") location: String): Single<FavoritesWrapper>

}
