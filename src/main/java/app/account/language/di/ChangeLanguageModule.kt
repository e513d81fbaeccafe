/*
 * Dagger module that wires the language change feature: a Retrofit-built web service, the language
 * remote on top of it, the repository, and a view model factory. One CompositeDisposable per
 * module scope is given to both the repository and the factory, so disposing it ends subscriptions
 * made by either. Retrofit, Gson, SharedPreferences, Context and SchedulerProvider must come from
 * the component that installs this module.
 */
package app.account.language.di

import android.content.Context
import android.content.SharedPreferences
import app.language.data.LanguageRemote
import app.language.data.LanguageRemoteImpl
import app.language.data.LanguageRepository
import app.language.data.LanguageRepositoryImpl
import app.referral.viewmodel.ReferralViewModelFactory
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.data.remote.api.RemoteApi
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class ChangeLanguageModule {

    /**
     * ModuleScope makes every consumer within one component share this single instance.
     */
    @Provides
    @ModuleScope
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    @Provides
    @ModuleScope
    fun provideMemberWebService(retrofit: Retrofit): RemoteApi {
        // Retrofit generates the RemoteApi implementation from its interface annotations.
        return retrofit.create(RemoteApi::class.java)
    }

    @Provides
    @ModuleScope
    fun provideLanguageRemote(gson: Gson, memberWebService: RemoteApi, pref: SharedPreferences): LanguageRemote {
        // The constructor takes preferences first, so the argument order differs from this
        // method's parameters.
        return LanguageRemoteImpl(pref, memberWebService, gson)
    }

    @Provides
    @ModuleScope
    fun provideLanguageRepository(context: Context, sharedPreferences: SharedPreferences, remote: LanguageRemote, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable): LanguageRepository {
        // This repository and the factory below receive the same scoped disposable.
        return LanguageRepositoryImpl(context, sharedPreferences, remote, schedulerProvider, compositeDisposable)
    }

    @Provides
    @ModuleScope
    fun provideReferralViewModelFactory(repo: LanguageRepository, compositeDisposable: CompositeDisposable): ReferralViewModelFactory {
        return ReferralViewModelFactory(repo, compositeDisposable)
    }
}
