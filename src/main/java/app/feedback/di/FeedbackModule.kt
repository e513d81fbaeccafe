/*
 * Dagger bindings for the feedback feature: the Retrofit-created API, local and remote data
 * sources over shared preferences, a repository combining them with remote config and schedulers,
 * and a view-model factory built on that repository. No provider is scoped, so Dagger calls it
 * again for each place its type is requested.
 */
package app.feedback.di

import android.content.SharedPreferences
import app.common.res.config.RemoteConfig
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.data.feedback.api.FeedbackApi
import dagger.Module
import dagger.Provides
import feedback.home.data.FeedbackLocalDataSource
import feedback.home.data.FeedbackLocalDataSourceImpl
import feedback.home.data.FeedbackRemoteDataSource
import feedback.home.data.FeedbackRemoteDataSourceImpl
import feedback.home.data.FeedbackRepository
import feedback.home.data.FeedbackRepositoryImpl
import app.features.feedback.home.viewmodel.FeedbackViewModelFactory as BogoViewModelFactory
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class FeedbackModule {

    /**
     * Retrofit generates the FeedbackApi implementation from the interface's annotations.
     */
    @Provides
    fun provideWebService(retrofit: Retrofit): FeedbackApi = retrofit.create(FeedbackApi::class.java)

    @Provides
    fun provideLocalDataSource(sharedPreferences: SharedPreferences): FeedbackLocalDataSource {
        return FeedbackLocalDataSourceImpl(sharedPreferences)
    }

    @Provides
    fun provideRemoteDataSource(
        webService: FeedbackApi,
        sharedPreferences: SharedPreferences,
        gson: Gson
    ): FeedbackRemoteDataSource {
        return FeedbackRemoteDataSourceImpl(sharedPreferences, webService, gson)
    }


    /**
     * Returns a new CompositeDisposable on every call, so the repository and the view-model
     * factory each receive a separate instance.
     */
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable = CompositeDisposable()

    @Provides
    fun provideRepository(
        local: FeedbackLocalDataSource,
        remote: FeedbackRemoteDataSource,
        remoteConfig: RemoteConfig,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
    ): FeedbackRepository {
        // The constructor takes remote before local, the reverse of this method's parameter order.
        return FeedbackRepositoryImpl(remote, local, schedulerProvider, remoteConfig, compositeDisposable)
    }


    @Provides
    fun provideViewModelFactory(repo: FeedbackRepository, compositeDisposable: CompositeDisposable):
            BogoViewModelFactory =
        BogoViewModelFactory(repo, compositeDisposable)
}
