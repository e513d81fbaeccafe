/*
 * Factory methods that wire the cancel-order stack: Retrofit builds the HomeDeliveryApi, which
 * feeds the remote source, which feeds the repository, which goes with a CompositeDisposable into
 * the view model factory.
 */
package app.cancelorder.di

import android.content.Context
import android.content.SharedPreferences
import app.cancelorder.data.CancelOrderRemote
import app.cancelorder.data.CancelOrderRemoteSource
import app.cancelorder.data.CancelOrderRepository
import app.cancelorder.data.CancelOrderRepositoryImpl
import app.support.viewmodel.SupportViewModelFactory
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.data.api.HomeDeliveryApi
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

class CancelOrderModule {
    fun provideWebService(retrofit: Retrofit): HomeDeliveryApi {
        return retrofit.create(HomeDeliveryApi::class.java)
    }

    /**
     * Returns a new CompositeDisposable on each call, so the repository and view model factory
     * share subscriptions only if the caller passes both the same instance.
     */
    fun provideDisposables(): CompositeDisposable = CompositeDisposable()

    fun provideRemote(
        context: Context,
        webService: HomeDeliveryApi,
        gson: Gson,
        preferences: SharedPreferences
    ): CancelOrderRemote {
        // The remote reads its auth data from these preferences, so they must be the store where
        // the token is saved under the key the source uses.
        return CancelOrderRemoteSource(context, webService, gson, preferences)
    }

    fun provideRepository(
        context: Context,
        remote: CancelOrderRemote,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
    ): CancelOrderRepository {
        return CancelOrderRepositoryImpl(context, remote, schedulerProvider, compositeDisposable)
    }

    fun provideViewModelFactory(
        repo: CancelOrderRepository,
        compositeDisposable: CompositeDisposable
    ): SupportViewModelFactory {
        return SupportViewModelFactory(repo, compositeDisposable)
    }
}
