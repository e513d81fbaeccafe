/*
 * Wires the store-review data stack for Dagger: a Retrofit-built StoreApi feeds
 * WebServiceRemoteDataSource, which backs StoreReviewsRepositoryImpl, which in turn goes to the
 * RetailerViewModelFactory. Gson, SharedPreferences and Retrofit come from elsewhere in the graph.
 */
package app.review.di

import android.content.SharedPreferences
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.data.store.api.StoreApi
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit
import store.review.data.StoreReviewsRemoteDataSource
import store.review.data.StoreReviewsRepository
import store.review.data.StoreReviewsRepositoryImpl
import store.review.data.WebServiceRemoteDataSource
import retailer.ui.viewmodel.RetailerViewModelFactory

@Module
class StoreReviewModule {
    @Provides
    fun provideRepository(
        remote: StoreReviewsRemoteDataSource,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
    ): StoreReviewsRepository {
        return StoreReviewsRepositoryImpl(remote, schedulerProvider, compositeDisposable)
    }


    @Provides
    fun provideViewModelFactory( repo: StoreReviewsRepository,compositeDisposable: CompositeDisposable): RetailerViewModelFactory {
        return RetailerViewModelFactory(repo, compositeDisposable)
    }

    /**
     * Unscoped, so Dagger builds a fresh instance for each request; the repository and the
     * view-model factory each get their own.
     */
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    /**
     * Parameters are reordered to match the WebServiceRemoteDataSource constructor: Gson, API,
     * then preferences.
     */
    @Provides
    fun provideRemoteDataSource(gson: Gson, preference: SharedPreferences, webService: StoreApi): StoreReviewsRemoteDataSource {
        return WebServiceRemoteDataSource(gson, webService, preference)
    }

    /**
     * Retrofit generates the StoreApi implementation at runtime from its annotated methods.
     */
    @Provides
    fun provideWebService(retrofit: Retrofit): StoreApi = retrofit.create(StoreApi::class.java)
}
