/*
 * Provider methods that build the scratch card chain: OffersApi from Retrofit, the remote data
 * source on top of it, the repository on top of that, and a view model factory on top of the
 * repository.
 */
package scratchcard.di

import android.content.SharedPreferences
import app.common.res.config.RemoteConfig
import app.feedback.viewmodel.FeedbackViewModelFactory
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.data.offers.OffersApi
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit
import scratchcard.data.ScratchCardRemote
import scratchcard.data.ScratchCardRemoteDataSource
import scratchcard.data.ScratchCardRepository
import scratchcard.data.ScratchCardRepositoryImpl

class ScratchCardModule {

    /**
     * Returns a new instance on each call; whether the repository and the factory share one
     * depends on how the caller wires these providers.
     */
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    /**
     * Retrofit builds the OffersApi implementation from the interface's annotations.
     */
    fun provideOffersWebService(retrofit: Retrofit): OffersApi {
        return retrofit.create(OffersApi::class.java)
    }

    fun provideOffersRemote(
            offersWebService: OffersApi,
            sharedPreferences: SharedPreferences,
            gson: Gson
    ): ScratchCardRemote {
        // The constructor takes gson before sharedPreferences, which is the reverse of this
        // method's parameter order.
        return ScratchCardRemoteDataSource(offersWebService, gson, sharedPreferences)
    }

    fun provideScratchCardRepository(
            remote: ScratchCardRemote,
            schedulerProvider: SchedulerProvider,
            remoteConfig: RemoteConfig,
            compositeDisposable: CompositeDisposable
    ): ScratchCardRepository {
        return ScratchCardRepositoryImpl(remote, schedulerProvider, remoteConfig, compositeDisposable)
    }

    fun provideViewModelFactory(repo: ScratchCardRepository,
                                compositeDisposable: CompositeDisposable): FeedbackViewModelFactory {
        // The factory gets the scratch card repository together with the composite disposable.
        return FeedbackViewModelFactory(repo, compositeDisposable)
    }
}
