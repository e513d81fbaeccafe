/*
 * Wires the scratch-card feature for Dagger. A Retrofit instance yields the OffersApi. That API,
 * together with shared preferences and Gson, builds the remote source, which feeds the repository,
 * which in turn feeds the view-model factory. No provider method carries a scope annotation, so
 * Dagger calls each one again for every injection point instead of sharing one instance.
 */
package scratchcard.di2

import android.content.SharedPreferences
import app.network.SchedulerProvider
import scratchcard.repository.ScratchCardRemoteSource
import scratchcard.repository.ScratchCardRemoteSourceImpl
import scratchcard.repository.ScratchCardRepository
import scratchcard.repository.ScratchCardRepositoryImpl
import app.scratchcard.viewmodel.ScratchCardViewModelFactory
import com.google.gson.Gson
import com.symelor.data.offers.OffersApi
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class OffersModule {

    @Provides
    fun provideScratchCardRemoteSource(
        offersWebService: OffersApi,
        sharedPreferences: SharedPreferences,
        gson: Gson
    ): ScratchCardRemoteSource {
        return ScratchCardRemoteSourceImpl(
            webService = offersWebService,
            preferences = sharedPreferences,
            gson = gson
        )
    }

    @Provides
    fun provideScratchCardRepository(
        remote: ScratchCardRemoteSource,
        schedulerProvider: SchedulerProvider,
        preferences: SharedPreferences,
        compositeDisposable: CompositeDisposable
    ): ScratchCardRepository {
        return ScratchCardRepositoryImpl(
            remote = remote,
            scheduler = schedulerProvider,
            preferences = preferences,
            compositeDisposable = compositeDisposable
        )
    }

    @Provides
    fun provideScratchCardViewModel(
        repo: ScratchCardRepository,
        compositeDisposable: CompositeDisposable
    ): ScratchCardViewModelFactory {
        return ScratchCardViewModelFactory(
            repo = repo,
            compositeDisposable = compositeDisposable
        )
    }

    /**
     * Retrofit generates the OffersApi implementation from the interface's annotations.
     */
    @Provides
    fun provideOffersWebService(
        retrofit: Retrofit
    ): OffersApi {
        return retrofit.create(OffersApi::class.java)
    }

    /**
     * Unscoped, so the repository and the view-model factory each receive their own
     * CompositeDisposable; disposing one does not cancel work tracked by the other.
     */
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }
}
