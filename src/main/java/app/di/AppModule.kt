/*
 * Wires the auth data stack by hand through factory methods. Repositories built over the context
 * feed the local source, and a Retrofit-created service feeds the remote source. Both go into the
 * auth repository, which, together with a composite disposable, backs the view-model factory. Each
 * method builds a new object per call, so any sharing depends on how the caller reuses the
 * results.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import app.auth.data.AuthLocalSource
import app.auth.data.AuthLocalSourceImpl
import app.auth.data.AuthRemoteSource
import app.auth.data.AuthRemoteSourceImpl
import app.auth.data.AuthRepository
import app.auth.data.AuthRepositoryImpl
import app.viewmodel2.MemberViewModelFactory
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.data.address.AddressRepository
import com.symelor.data.auth.api.AuthService
import com.symelor.data.repository.MemberRepository
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

class AppModule {

    /**
     * Passing one returned instance to both provideAuthRepository and provideViewModelFactory
     * means that disposing it from either side also cancels the repository's pending state
     * updates.
     */
    fun provideCompositeDisposable(): CompositeDisposable {

        return CompositeDisposable()
    }

    fun provideDatabase(context : Context) : AddressRepository {

        return AddressRepository(context)
    }

    fun provideMemberDatabase(context : Context) : MemberRepository {

        return MemberRepository(context)
    }

    fun provideLocalSource(dbp: AddressRepository, memberDBP: MemberRepository, sharedPreferences: SharedPreferences): AuthLocalSource = AuthLocalSourceImpl(dbp, memberDBP, sharedPreferences)

    fun provideRemoteSource(webService: AuthService, gson: Gson) : AuthRemoteSource = AuthRemoteSourceImpl(webService, gson)

    /**
     * The constructor takes the composite disposable before the preferences, so the arguments are
     * reordered in the call below.
     */
    fun provideAuthRepository(context: Context,
                              local: AuthLocalSource,
                              remote: AuthRemoteSource,
                              schedulerProvider: SchedulerProvider,
                              sharedPreferences: SharedPreferences,
                              compositeDisposable: CompositeDisposable) : AuthRepository {

        return AuthRepositoryImpl(
            context,
            local,
            remote,
            schedulerProvider,
            compositeDisposable,
            sharedPreferences
        )
    }

    fun provideViewModelFactory(repo : AuthRepository, compositeDisposable: CompositeDisposable): MemberViewModelFactory {

        return MemberViewModelFactory(
            repo,
            compositeDisposable
        )
    }

    /**
     * Retrofit generates the AuthService implementation from its interface declarations.
     */
    fun provideWebService(retrofit: Retrofit): AuthService = retrofit.create(AuthService::class.java)
}
