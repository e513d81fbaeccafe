/*
 * Declares Retrofit calls for customer notifications at one absolute URL: a paged GET and a
 * form-encoded POST, each returned as an RxJava Single.
 */
package app.network2

import app.api.envelope.PaginationEnvelope
import app.api.envelope.PaginationParams
import com.symelor.data.notification.model.NotificationPayload
import io.reactivex.Single
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface NotificationApi {
    @GET(
        "https://api.shop.example/homedelivery/v1/b2cnotifications/"
    )
    /**
     * The customer id and token go in headers, and the pagination params become query parameters.
     */
    fun getNotifications(
        @Header("Customer-Id") customerId: String,
        @Header("Authorization") jwtToken: String,
        @QueryMap paginationParams: PaginationParams
    ): Single<PaginationEnvelope<NotificationPayload>>

    @FormUrlEncoded
    @POST("https://api.shop.example/homedelivery/v1/b2cnotifications/")
    fun postNotification(@FieldMap map: Map<String, String>): Single<Unit>
}
