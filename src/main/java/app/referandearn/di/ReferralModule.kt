/*
 * Builds the object graph for the refer-and-earn screen as plain factory methods, each making one
 * object from the arguments it is given. Data flows upward: the Retrofit-built RemoteApi and the
 * MemberDBP database wrapper feed the remote and local data sources. Those sources, with
 * SharedPreferences, Gson, RemoteConfig, DataHelper and the scheduler, feed the repository, and
 * the repository feeds the view-model factory. The module holds no state, so objects share one
 * CompositeDisposable or SharedPreferences only if the caller passes the same instance to each
 * method.
 */
package app.referandearn.di

import android.content.Context
import android.content.SharedPreferences
import app.referral.data.MemberLocalDataSource
import app.referral.data.MemberLocalDataSourceImpl
import app.referral.data.MemberRemoteDataSource
import app.referral.data.MemberRemoteDataSourceImpl
import app.referral.data.MemberRepository
import app.referral.data.ReferralPresenter as MemberRepositoryImpl
import app.checkout.viewmodel.CheckoutViewModelFactory
import com.google.gson.Gson
import com.symelor.data.helper.DataHelper
import com.symelor.data.repository.MemberRepository as MemberDBP
import com.symelor.data.remote.api.RemoteApi
import app.common.res.config.RemoteConfig
import app.network.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

class ReferralModule {

    /**
     * Returns a new container on each call, so the repository and the view-model factory share
     * disposables only when both receive this same instance.
     */
    fun provideCompositeDisposable() = CompositeDisposable()


    fun provideMemberDao(context: Context): MemberDBP
    = MemberDBP(context)

    fun provideDataHelper(context: Context, prefsEditor: SharedPreferences.Editor,
                          scheduler: SchedulerProvider): DataHelper
            = DataHelper(context, prefsEditor, scheduler)

    fun provideLocalDataSource(memberDBP: MemberDBP,
                               sharedPreferences: SharedPreferences): MemberLocalDataSource
            = MemberLocalDataSourceImpl(memberDBP, sharedPreferences)

    /**
     * Gson is passed last to follow MemberRemoteDataSourceImpl's constructor order, which differs
     * from this method's parameter order.
     */
    fun provideRemoteDataSource(memberWebService: RemoteApi,
                                gson: Gson,
                                sharedPreferences: SharedPreferences): MemberRemoteDataSource
            = MemberRemoteDataSourceImpl(memberWebService, sharedPreferences, gson)

    /**
     * ReferralPresenter, imported here as MemberRepositoryImpl, is built with positional arguments
     * in an order unlike the parameters, so reordering either list changes which value lands in
     * which slot.
     */
    fun provideMemberRepository(context: Context,
                                local: MemberLocalDataSource,
                                remote: MemberRemoteDataSource,
                                sharedPreferences: SharedPreferences,
                                remoteConfig: RemoteConfig,
                                dataHelper: DataHelper,
                                scheduler: SchedulerProvider,
                                gson: Gson,
                                compositeDisposable: CompositeDisposable
    ):MemberRepository = MemberRepositoryImpl(
        context,
        sharedPreferences,
        gson,
        remoteConfig,
        local,
        remote,
        dataHelper,
        scheduler,
        compositeDisposable
    )
    

    /**
     * Hands the repository and the disposable container to a CheckoutViewModelFactory.
     */
    fun provideReferralPresenter(repo:MemberRepository ,compositeDisposable: CompositeDisposable
                               ): CheckoutViewModelFactory = CheckoutViewModelFactory(repo , compositeDisposable)


    /**
     * Retrofit builds the RemoteApi implementation from its annotated interface.
     */
    fun provideMemberWebService(retrofit: Retrofit): RemoteApi
            = retrofit.create(RemoteApi::class.java)
}
