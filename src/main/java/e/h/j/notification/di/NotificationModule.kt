/*
 * Builds the notification feature's object graph by hand. Retrofit creates the web service, and
 * the remote source wraps that service with prefs and Gson. The repository combines the local and
 * remote sources, and HomeViewModelFactory is built from the repository. Each call creates a new
 * instance. Disposing a CompositeDisposable ends only the subscriptions it holds, so the
 * repository and the view-model factory must share one for a single dispose to stop both.
 */
package e.h.j.notification.di

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import app.network.SchedulerProvider
import com.symelor.data.notification.NotificationRepository as NotificationLocalStore
import e.h.j.notification.data.NotificationLocalDataSource
import e.h.j.notification.data.NotificationLocalSource
import e.h.j.notification.data.NotificationRemoteDataSource
import e.h.j.notification.data.NotificationRemoteSource
import e.h.j.notification.data.NotificationRepository
import e.h.j.notification.data.NotificationRepositoryImpl
import app.notification.home.viewmodel.HomeViewModelFactory
import app.network2.NotificationApi
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

class NotificationModule {

    /**
     * Each call returns a new, empty container, and the repository adds its fetch subscriptions to
     * whichever one it receives.
     */
    fun provideCompositeDisposable(): CompositeDisposable = CompositeDisposable()

    /**
     * The aliased NotificationLocalStore is a different class from this package's
     * NotificationRepository interface.
     */
    fun provideLocalStore(context: Context) = NotificationLocalStore(context)

    fun provideLocalDataSource(): NotificationLocalSource = NotificationLocalDataSource()

    fun provideRemoteDataSource(
        sharedPreferences: SharedPreferences,
        notificationWebService: NotificationApi,
        gson: Gson
    ): NotificationRemoteSource = NotificationRemoteDataSource(sharedPreferences, notificationWebService, gson)


    fun provideRepository(
        local: NotificationLocalSource,
        remote: NotificationRemoteSource,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
    ): NotificationRepository = NotificationRepositoryImpl(local, remote, schedulerProvider, compositeDisposable)

    fun provideNotificationInteractor(
        repo: NotificationRepository,
        compositeDisposable: CompositeDisposable
    ): HomeViewModelFactory = HomeViewModelFactory(repo, compositeDisposable)

    /**
     * Retrofit generates the implementation from the annotated methods of NotificationApi.
     */
    fun provideWebService(retrofit: Retrofit): NotificationApi = retrofit.create(NotificationApi::class.java)
}
