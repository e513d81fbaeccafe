/*
 * Dagger module that turns Retrofit into NotificationLogApi, combines it with shared preferences
 * and Gson into NotificationRemoteDataSource, and wraps that in NotificationRepositoryImpl. No
 * provider has a scope, so each injection builds new objects, and each new data source reads the
 * token from preferences afresh.
 */
package ixretro.symelor.com.android.ixretro.notification.di

import android.content.SharedPreferences
import ixretro.symelor.com.android.ixretro.notification.data.NotificationRemoteDataSource
import ixretro.symelor.com.android.ixretro.notification.data.NotificationRemoteSource
import ixretro.symelor.com.android.ixretro.notification.data.NotificationRepository
import ixretro.symelor.com.android.ixretro.notification.data.NotificationRepositoryImpl
import com.google.gson.Gson
import com.symelor.data.notificationlog.NotificationLogApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class NotificationModule {

    @Provides
    fun provideNotificationWebService(retrofit: Retrofit): NotificationLogApi =
        retrofit.create(NotificationLogApi::class.java)

    /**
     * Parameters arrive in a different order than the constructor takes them, with the web service
     * passed first.
     */
    @Provides
    fun provideNotificationRemoteSource(
        preferences: SharedPreferences,
        gson: Gson,
        webService: NotificationLogApi
    ): NotificationRemoteSource =
        NotificationRemoteDataSource(webService, preferences, gson)

    @Provides
    fun provideNotificationRepository(remote: NotificationRemoteSource): NotificationRepository =
        NotificationRepositoryImpl(remote)

}
