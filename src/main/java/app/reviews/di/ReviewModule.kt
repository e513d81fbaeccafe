/*
 * Provider functions that assemble the review feature's objects. The StoreApi built by Retrofit
 * feeds the remote data source, which also reads shared preferences and parses errors with Gson.
 * The local source takes preferences and a scheduler provider. The repository combines both
 * sources with a scheduler provider and a CompositeDisposable, and the sticker view model factory
 * is built from that repository. Callers therefore need the web service before the remote source,
 * both sources before the repository, and the repository before providePresenter.
 */
package app.reviews.di

import android.content.SharedPreferences
import app.network.SchedulerProvider
import stores.review.create.data.LocalReviewDataSource
import stores.review.create.data.RemoteReviewDataSource
import stores.review.create.data.ReviewLocalDataSource
import stores.review.create.data.ReviewRemoteDataSource
import stores.review.create.data.ReviewRepository
import stores.review.create.data.ReviewRepositoryImpl
import store.review.stickerviewmodel.ReviewStickerViewModelFactory
import com.google.gson.Gson
import com.symelor.data.store.api.StoreApi
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

class ReviewModule {

    /**
     * Each call returns a new instance, so the repository and the factory share subscriptions only
     * if the caller passes both the same one.
     */
    fun provideCompositeDisposable(): CompositeDisposable = CompositeDisposable()

    fun provideLocalDataSource(
        sharedPreferences: SharedPreferences,
        scheduler: SchedulerProvider
    ): ReviewLocalDataSource =
        LocalReviewDataSource(sharedPreferences, scheduler)

    fun provideRemoteDataSource(
        webService: StoreApi,
        sharedPreferences: SharedPreferences,
        gson: Gson
    ): ReviewRemoteDataSource =
        RemoteReviewDataSource(webService, sharedPreferences, gson)

    fun provideRepository(
        local: ReviewLocalDataSource,
        remote: ReviewRemoteDataSource,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
    ): ReviewRepository =
        ReviewRepositoryImpl(local, remote, schedulerProvider, compositeDisposable)

    fun providePresenter(
        repo: ReviewRepository,
        compositeDisposable: CompositeDisposable
    ): ReviewStickerViewModelFactory =
        ReviewStickerViewModelFactory(repo, compositeDisposable)

    /**
     * Retrofit generates the StoreApi implementation from the interface's annotations.
     */
    fun provideWebService(retrofit: Retrofit): StoreApi {
        return retrofit.create(StoreApi::class.java)
    }
}
