/*
 * Builds the dispute feature's objects. Retrofit yields HomeDeliveryApi, which with preferences
 * and Gson forms the remote source. The remote source and a scheduler form the repository, which
 * the view model factory wraps. The factory and the repository each take a CompositeDisposable,
 * and DisputeViewModel disposes the one it holds when it is cleared.
 */
package app.delivery.dispute.di

import android.content.SharedPreferences
import app.network.SchedulerProvider
import app.delivery.dispute.data.DisputeRemoteSource
import app.delivery.dispute.data.DisputeRemoteSourceImpl
import app.delivery.dispute.data.DisputeRepository
import app.delivery.dispute.data.DisputeRepositoryImpl
import app.delivery.dispute.viewmodel.DisputeViewModelFactory
import com.google.gson.Gson
import com.symelor.data.api.HomeDeliveryApi
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

internal class DisputeModule {

    /**
     * Returns a new composite on every call, so the repository and factory share disposal only if
     * the caller passes both the same instance.
     */
    fun provideCompositeDisposable(): CompositeDisposable = CompositeDisposable()

    fun provideViewModelFactory(
        repo: DisputeRepository,
        compositeDisposable: CompositeDisposable
    ): DisputeViewModelFactory =
        DisputeViewModelFactory(repo, compositeDisposable)

    fun provideRemoteSource(
        service: HomeDeliveryApi,
        preferences: SharedPreferences,
        gson: Gson
    ): DisputeRemoteSource =
        DisputeRemoteSourceImpl(service, preferences, gson)

    fun provideRepository(
        remote: DisputeRemoteSource,
        scheduler: SchedulerProvider,
        compositeDisposable: CompositeDisposable
    ): DisputeRepository =
        DisputeRepositoryImpl(remote, scheduler, compositeDisposable)

    fun provideWebService(retrofit: Retrofit): HomeDeliveryApi =
        retrofit.create(HomeDeliveryApi::class.java)
}
