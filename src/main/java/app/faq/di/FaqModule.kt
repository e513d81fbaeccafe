package app.faq.di

import android.content.SharedPreferences
import app.faq.data.FaqRemoteImpl
import app.faq.data.FaqRemoteSource
import app.faq.data.FaqRepository
import app.faq.data.FaqRepositoryImpl
import faq.viewmodel.FaqViewModelFactory
import com.google.gson.Gson
import com.symelor.data.faq.api.SupportWebService
import app.network.SchedulerProvider

class FaqModule {
    /**
     * Each call builds a new instance. Share one only by passing the same result to every
     * consumer.
     */
    fun provideCompositeDisposable(): h.a.y.b = h.a.y.b()

    fun provideFaqRemote(
        webService: SupportWebService,
        sharedPreferences: SharedPreferences,
        gson: Gson
    ): FaqRemoteSource = FaqRemoteImpl(webService, sharedPreferences, gson)

    fun provideFaqRepository(
        remote: FaqRemoteSource,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: h.a.y.b
    ): FaqRepository = FaqRepositoryImpl(remote, schedulerProvider, compositeDisposable)

    /**
     * Yields the ViewModel factory, not a presenter, built from the repository and a
     * compositeDisposable.
     */
    fun provideFaqPresenter(
        repo: FaqRepository,
        compositeDisposable: h.a.y.b
    ): FaqViewModelFactory = FaqViewModelFactory(repo, compositeDisposable)

    /**
     * The service is obtained from the given retrofit by its class token.
     */
    fun provideSupportWebService(retrofit: o.l_2): SupportWebService {
        return retrofit.d(SupportWebService::class.java)
    }
}
