/*
 * Dagger module that builds the token-refresh graph, from the Retrofit API through the remote and
 * local data sources and DataHelper up to MemberSyncRepository, which is bound as
 * MemberSyncHandler. No provider here has a scope annotation, so each injection builds new
 * instances. Context, SharedPreferences, its Editor, Gson, Retrofit and SchedulerProvider are not
 * provided here and have to be bound in the including component.
 */
package app.job.module

import android.content.Context
import android.content.SharedPreferences
import app.job.member.MemberLocalDataSource
import app.job.member.MemberLocalDataSourceImpl
import app.job.member.MemberRemoteDataSource
import app.job.member.MemberRemoteDataSourceImpl
import app.job.member.MemberSyncHandler
import app.job.member.MemberSyncRepository
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.data.helper.DataHelper
import com.symelor.data.repository.MemberRepository
import com.symelor.data.remote.api.RemoteApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
@Module
class MemberModule {

    /**
     * A new CompositeDisposable per injection; the sync repository keeps its logout subscription
     * in it.
     */
    @Provides
    fun provideCompositeDisposable(): io.reactivex.disposables.CompositeDisposable {
        return io.reactivex.disposables.CompositeDisposable()
    }

    @Provides
    fun provideMemberDataHelper(
        context: Context,
        sharedPreferencesEditor: SharedPreferences.Editor,
        scheduler:SchedulerProvider
    ): DataHelper {
        return DataHelper(context, sharedPreferencesEditor, scheduler)
    }

    @Provides
    fun provideLocalDataSource(memberDBP:MemberRepository): MemberLocalDataSource{
        return MemberLocalDataSourceImpl(memberDBP)
    }

    @Provides
    fun provideMemberDbProvider(context: Context): MemberRepository{
        return MemberRepository(context)
    }

    @Provides
    fun provideRemoteDataSource(webService:RemoteApi,gson: Gson,preferences:SharedPreferences): MemberRemoteDataSource{
        return MemberRemoteDataSourceImpl(webService, gson, preferences)
    }

    @Provides
    fun provideMemberSyncRepository(
        context: Context,
        scheduler:SchedulerProvider,
        compositeDisposable: io.reactivex.disposables.CompositeDisposable,
        rd:MemberRemoteDataSource,
        dataHelper: DataHelper,
        ld:MemberLocalDataSource,
        preferences: SharedPreferences
    ): MemberSyncHandler{
        // The argument order differs from this provider's parameters: ld goes before dataHelper to
        // match the constructor.
        return MemberSyncRepository(context, scheduler, compositeDisposable, rd, ld, dataHelper, preferences)
    }

    /**
     * Creates the Retrofit implementation of RemoteApi from whichever Retrofit instance the
     * component supplies.
     */
    @Provides
    fun provideWebService(retrofit: Retrofit):RemoteApi{
        return retrofit.create(RemoteApi::class.java)
    }
}
