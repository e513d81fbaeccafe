/*
 * Builds the Bogo feature's objects in a chain: the Retrofit API feeds the remote source, the
 * remote source feeds the repository, and the repository feeds the view model factory. The
 * disposable passed to the repository and to the factory is what lets them clear subscriptions
 * together.
 */
package app.bogo.di

import android.content.Context
import android.content.SharedPreferences
import app.network.SchedulerProvider
import app.bogo.data.BogoOfferRepository
import app.bogo.data.BogoRemoteSource
import app.bogo.data.BogoRemoteSourceImpl
import app.bogo.data.BogoRepository
import offers.bogo.viewmodel.BogoViewModelFactory
import com.google.gson.Gson
import com.symelor.data.api.HomeDeliveryApi
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

class BogoModule {

    /**
     * Each call returns a new instance. The repository and the factory share disposal only when
     * both receive the same one.
     */
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    /**
     * Retrofit generates the implementation from the HomeDeliveryApi interface.
     */
    fun provideWebService(retrofit: Retrofit): HomeDeliveryApi {
        return retrofit.create(HomeDeliveryApi::class.java)
    }

    fun provideRemoteSource(preferences: SharedPreferences, webService: HomeDeliveryApi, gson: Gson) : BogoRemoteSource {
        // The constructor takes the web service first, in a different order from this method's
        // parameters.
        return BogoRemoteSourceImpl(webService, preferences, gson)
    }

    fun provideRepository(context: Context, remote: BogoRemoteSource, scheduler: SchedulerProvider, compositeDisposable: CompositeDisposable)
            : BogoRepository {
        return BogoOfferRepository(context, remote, scheduler, compositeDisposable)
    }

    fun provideViewModelFactory(repo: BogoRepository, compositeDisposable: CompositeDisposable)  =
        BogoViewModelFactory(repo, compositeDisposable)
}
