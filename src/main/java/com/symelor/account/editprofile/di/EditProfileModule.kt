/*
 * Builds the edit profile objects by hand, layer by layer. Each provider constructs one layer from
 * the layers below it, from the data helper and the local and remote sources up to the repository
 * and the view model factory. Callers supply the preferences, scheduler, repositories and API, and
 * decide which instances are shared.
 */
package com.symelor.account.editprofile.di

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.symelor.account.editprofile.data.EditProfileRepository
import com.symelor.account.editprofile.data.EditProfileRepositoryImpl
import com.symelor.account.editprofile.data.LocalDataSource
import com.symelor.account.editprofile.data.LocalDataSourceImpl
import com.symelor.account.editprofile.data.RemoteDataSource
import com.symelor.account.editprofile.data.RemoteDataSourceImpl
import app.profile.viewmodel.ProfileViewModelFactory
import app.network.SchedulerProvider
import com.symelor.data.helper.DataHelper
import com.symelor.data.repository.AddressRepository
import com.symelor.data.repository.DatabaseInitializer
import com.symelor.data.repository.MemberRepository
import com.symelor.data.remote.api.RemoteApi
import io.reactivex.disposables.CompositeDisposable

class EditProfileModule {

    /**
     * Returns a new CompositeDisposable on every call. Passing the same instance to
     * provideRepository and providePresenter lets one dispose call end the repository's
     * subscriptions too.
     */
    fun provideCompositeDisposable(): CompositeDisposable = CompositeDisposable()

    fun provideDataHelper(
            context: Context,
            sharedPreferencesEditor: SharedPreferences.Editor,
            scheduler: SchedulerProvider
    ): DataHelper {
        // The data helper is the only object here that takes a preferences editor instead of
        // SharedPreferences.
        return DataHelper(context, sharedPreferencesEditor, scheduler)
    }

    fun provideLocalDataSource(
            memberDBP: MemberRepository,
            fullAddressDBP: AddressRepository,
            dataBonusDBP: DatabaseInitializer,
            sharedPreferences: SharedPreferences,
            scheduler: SchedulerProvider
    ): LocalDataSource {
        // These preferences must hold member_uid, because the local source uses it to choose which
        // member to observe.
        return LocalDataSourceImpl(memberDBP, fullAddressDBP, dataBonusDBP, sharedPreferences, scheduler)
    }

    fun provideRemoteDataSource(
            memberWebService: RemoteApi,
            gson: Gson,
            sharedPreferences: SharedPreferences
    ): RemoteDataSource {
        // The remote source reads authentication_token and member_uid from these preferences;
        // without a token every update fails with AuthTokenException.
        return RemoteDataSourceImpl(memberWebService, gson, sharedPreferences)
    }

    fun provideRepository(
            local: LocalDataSource,
            remote: RemoteDataSource,
            dataHelper: DataHelper,
            schedulerProvider: SchedulerProvider,
            compositeDisposable: CompositeDisposable
    ): EditProfileRepository {
        // The repository adds its subscriptions to this disposable but never disposes it itself.
        return EditProfileRepositoryImpl(local, remote, dataHelper, schedulerProvider, compositeDisposable)
    }

    fun providePresenter(repo: EditProfileRepository, compositeDisposable: CompositeDisposable): ProfileViewModelFactory {
        // The factory receives the same repository whose subjects carry the profile and update
        // results.
        return ProfileViewModelFactory(repo, compositeDisposable)
    }
}
