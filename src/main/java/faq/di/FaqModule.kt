/*
 * Provides the FAQ feature's Dagger bindings, chaining Retrofit into FaqApi, FaqApi into
 * FaqRemoteImpl, and the remote into FaqRepositoryImpl, which a FavouritesViewModelFactory then
 * receives.
 */
package faq.di

import android.content.SharedPreferences
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.data.faq.api.FaqApi
import dagger.Module
import dagger.Provides
import faq.data.FaqRemote
import faq.data.FaqRemoteImpl
import faq.data.FaqRepository
import faq.data.FaqRepositoryImpl
import app.favourites.viewmodel.FavouritesViewModelFactory
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class FaqModule {

    /**
     * This binding is unscoped, so Dagger builds a new CompositeDisposable for each request, and
     * the repository and the factory each receive their own instance.
     */
    @Provides
    fun provideCompositeDisposable() = CompositeDisposable()

    @Provides
    fun provideFaqRemote(webService: FaqApi,
                         sharedPreferences: SharedPreferences,
                         gson: Gson) : FaqRemote = FaqRemoteImpl(webService, sharedPreferences, gson)

    @Provides
    fun provideFaqRepository(remote: FaqRemote,
                             schedulerProvider: SchedulerProvider,
                             compositeDisposable: CompositeDisposable) : FaqRepository =
        FaqRepositoryImpl(remote, schedulerProvider, compositeDisposable)

    @Provides
    fun provideFaqPresenter(repo: FaqRepository, compositeDisposable: CompositeDisposable) =
        FavouritesViewModelFactory(repo, compositeDisposable)

    @Provides
    fun provideSupportWebService(retrofit: Retrofit): FaqApi = retrofit.create(FaqApi::class.java)
}
