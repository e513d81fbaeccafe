/*
 * Wires the FAQ feature by hand. Retrofit builds the API, and the API, preferences and Gson build
 * the remote source. The remote source and a scheduler provider build the repository, which in
 * turn builds the view model factory. Each provider constructs a new instance on every call, so
 * whoever calls them decides whether the repository and the factory share one CompositeDisposable.
 */
package app.faq.di

import android.content.SharedPreferences
import app.faq.data.FaqRemoteImpl
import app.faq.data.FaqRemoteSource
import app.faq.data.FaqRepository
import app.faq.data.FaqRepositoryImpl
import faqcategory.viewmodel.FaqCategoryViewModelFactory
import com.google.gson.Gson
import com.symelor.data.faq.api.FaqApi
import app.network.SchedulerProvider

class FaqModule {
    /**
     * Disposing this cancels every subscription added to it, including the repository's pending
     * category loads.
     */
    fun provideCompositeDisposable(): io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    fun provideFaqRemote(
        webService: FaqApi,
        sharedPreferences: SharedPreferences,
        gson: Gson
    ): FaqRemoteSource = FaqRemoteImpl(webService, sharedPreferences, gson)

    fun provideFaqRepository(
        remote: FaqRemoteSource,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: io.reactivex.disposables.CompositeDisposable
    ): FaqRepository = FaqRepositoryImpl(remote, schedulerProvider, compositeDisposable)

    fun provideFaqPresenter(
        repo: FaqRepository,
        compositeDisposable: io.reactivex.disposables.CompositeDisposable
    ): FaqCategoryViewModelFactory = FaqCategoryViewModelFactory(repo, compositeDisposable)

    fun provideSupportWebService(retrofit: retrofit2.Retrofit): FaqApi {
        return retrofit.create(FaqApi::class.java)
    }
}
