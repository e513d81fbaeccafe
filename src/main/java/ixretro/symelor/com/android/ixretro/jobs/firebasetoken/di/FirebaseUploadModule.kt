/*
 * Dagger module that builds the upload chain: Retrofit creates both web service proxies, the
 * remote wraps them with Context, preferences and Gson, and the repository wraps the remote. No
 * provider is scoped, so each injection gets new objects.
 */
package ixretro.symelor.com.android.ixretro.jobs.firebasetoken.di

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.symelor.data.auth.api.AuthService
import ixretro.symelor.com.android.ixretro.jobs.firebasetoken.api.FirebaseWebService
import ixretro.symelor.com.android.ixretro.jobs.firebasetoken.repository.FirebaseUploadRemote
import ixretro.symelor.com.android.ixretro.jobs.firebasetoken.repository.FirebaseUploadRemoteImpl
import ixretro.symelor.com.android.ixretro.jobs.firebasetoken.repository.FirebaseUploadRepository
import ixretro.symelor.com.android.ixretro.jobs.firebasetoken.repository.FirebaseUploadRepositoryImpl
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class FirebaseUploadModule {

    /**
     * A new, empty container is returned on every injection.
     */
    @Provides
    fun provideDisposables(): io.reactivex.disposables.CompositeDisposable {
        return io.reactivex.disposables.CompositeDisposable()
    }

    @Provides
    fun provideAuthWebService(retrofit: Retrofit): AuthService {
        return retrofit.create(AuthService::class.java)
    }

    @Provides
    fun provideFirebaseWebService(retrofit: Retrofit): FirebaseWebService {
        return retrofit.create(FirebaseWebService::class.java)
    }

    /**
     * The remote needs both services: FirebaseWebService for the token upload and AuthService for
     * the member sync that follows it.
     */
    @Provides
    fun provideRemote(
            context: Context,
            preferences: SharedPreferences,
            gson: Gson,
            authWebService: AuthService,
            webService: FirebaseWebService
    ): FirebaseUploadRemote {
        return FirebaseUploadRemoteImpl(context, preferences, gson, authWebService, webService)
    }

    /**
     * The repository reads the pending token and writes the sent flag through this
     * SharedPreferences, which the core dependencies supply.
     */
    @Provides
    fun provideRepository(prefs: SharedPreferences, remote: FirebaseUploadRemote): FirebaseUploadRepository {
        return FirebaseUploadRepositoryImpl(prefs, remote)
    }
}
