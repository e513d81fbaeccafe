/*
 * Wires the member sync graph for Dagger. A Retrofit-built RemoteApi, Gson and SharedPreferences
 * feed the remote store. A Context-built MemberRepository feeds the local store. Both stores then
 * feed the MemberSyncRepositoryImpl that the job receives. Retrofit, Context, Gson and
 * SharedPreferences have no providers here, so they must come from elsewhere in the component's
 * graph.
 */
package ixretro.symelor.com.android.ixretro.job.sync.di

import android.content.Context
import android.content.SharedPreferences
import ixretro.symelor.com.android.ixretro.jobs.membersync.data.MemberLocalStore
import ixretro.symelor.com.android.ixretro.jobs.membersync.data.MemberLocalStoreImpl
import ixretro.symelor.com.android.ixretro.jobs.membersync.data.MemberRemoteStore
import ixretro.symelor.com.android.ixretro.jobs.membersync.data.MemberRemoteStoreImpl
import ixretro.symelor.com.android.ixretro.jobs.membersync.data.MemberSyncRepository
import ixretro.symelor.com.android.ixretro.jobs.membersync.data.MemberSyncRepositoryImpl
import com.google.gson.Gson
import com.symelor.data.repository.MemberRepository
import com.symelor.data.remote.api.RemoteApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class MemberSyncModule() {


    @Provides
    fun provideWebService(retrofit: Retrofit): RemoteApi {
        return retrofit.create(RemoteApi::class.java)
    }

    @Provides
    fun provideMemberDatabase(context: Context): MemberRepository = MemberRepository(context)

    @Provides
    fun provideRemoteStore(webService: RemoteApi, gson: Gson, preferences: SharedPreferences): MemberRemoteStore {
        return MemberRemoteStoreImpl(webService, gson, preferences)
    }

    @Provides
    fun provideLocalStore(memberDBP: MemberRepository): MemberLocalStore {
        return MemberLocalStoreImpl(memberDBP)
    }

    @Provides
    fun provideRepository(rd: MemberRemoteStore, ld: MemberLocalStore): MemberSyncRepository {
        return MemberSyncRepositoryImpl(rd, ld)
    }
}
