package app.account.language.di

import android.content.Context
import android.content.SharedPreferences
import app.language.data.LanguageRemote
import app.language.data.LanguageRemoteImpl
import app.language.data.LanguageRepository
import app.language.data.LanguageRepositoryImpl
import app.account.languagepreference.viewmodel.ChangeLanguageViewModelFactory
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.data.remote.api.MemberWebService
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class ChangeLanguageModule {

    /**
     * One CompositeDisposable per module scope is shared by the repository and the view model
     * factory. Disposing it from either side ends the other's subscriptions too.
     */
    @Provides
    @ModuleScope
    internal fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    @Provides
    @ModuleScope
    internal fun provideMemberWebService(retrofit: Retrofit): MemberWebService {
        // Retrofit generates the MemberWebService implementation from its interface annotations.
        return retrofit.create(MemberWebService::class.java)
    }

    @Provides
    @ModuleScope
    internal fun provideLanguageRemote(gson: Gson, memberWebService: MemberWebService, pref: SharedPreferences): LanguageRemote {
        // The constructor order (pref, service, gson) differs from this method's parameter order.
        return LanguageRemoteImpl(pref, memberWebService, gson)
    }

    @Provides
    @ModuleScope
    internal fun provideLanguageRepository(context: Context, sharedPreferences: SharedPreferences, remote: LanguageRemote, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable): LanguageRepository {
        return LanguageRepositoryImpl(context, sharedPreferences, remote, schedulerProvider, compositeDisposable)
    }

    @Provides
    @ModuleScope
    internal fun provideChangeLanguageViewModelFactory(repo: LanguageRepository, compositeDisposable: CompositeDisposable): ChangeLanguageViewModelFactory {
        return ChangeLanguageViewModelFactory(repo, compositeDisposable)
    }
}
