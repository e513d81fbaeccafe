/*
 * Dagger bindings for the notification sync: a Context builds the database object behind the local
 * source, Retrofit builds the API behind the remote source, and the repository combines both. None
 * of the providers is scoped, so each request builds new instances.
 */
package app.di.component

import android.content.Context
import app.data.NotificationLocalDataSource
import app.data.NotificationLocalDataSourceImpl
import app.data.NotificationRemoteDataSource
import app.data.NotificationRemoteDataSourceImpl
import app.data.NotificationRepository
import app.data.NotificationRepositoryImpl
import app.network2.NotificationApi
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class NotificationModule {

    @Provides
    fun provideDatabase(context: Context) = com.symelor.data.notification.NotificationRepository(context)

    @Provides
    fun provideLocalDataSource(notificationDBP: com.symelor.data.notification.NotificationRepository): NotificationLocalDataSource {
        return NotificationLocalDataSourceImpl(notificationDBP)
    }

    @Provides
    fun provideRemoteDataSource(webService: NotificationApi,
                                gson: Gson): NotificationRemoteDataSource {
        return NotificationRemoteDataSourceImpl(webService, gson)
    }

    @Provides
    fun provideRepository(remote: NotificationRemoteDataSource,
                          local: NotificationLocalDataSource): NotificationRepository {
        return NotificationRepositoryImpl(remote, local)
    }

    @Provides
    fun provideWebService(retrofit: Retrofit): NotificationApi = retrofit.create(NotificationApi::class.java)
}
