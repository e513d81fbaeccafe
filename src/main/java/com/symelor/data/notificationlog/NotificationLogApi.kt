/*
 * Retrofit interface with one call that posts a notification log body to a fixed absolute URL,
 * sends the token as the Authorization header and completes with no payload.
 */
package com.symelor.data.notificationlog

import com.symelor.data.notificationlog.request.NotificationLogRequest
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface NotificationLogApi {
    @POST("https://api.service.example/homedelivery/v1/b2cnotifications/")
    fun postNotificationLog(
            @Header("Authorization") token: String,
            @Body body: NotificationLogRequest
    ): Completable
}
