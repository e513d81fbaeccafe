/*
 * Lists what the account-home dependency graph hands out: injection into AccountHomeFragment, plus
 * getters for the web API, Gson, context, preferences and their editor, schedulers, and the
 * member, address and cache database helpers.
 */
package app.account.home.di

import android.content.Context
import android.content.SharedPreferences
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.account.home.view.AccountHomeFragment
import com.symelor.data.repository.AddressRepository
import com.symelor.data.repository.DatabaseInitializer
import com.symelor.data.repository.MemberRepository as MemberDbProvider
import com.symelor.data.remote.api.RemoteApi

interface AppDependencies {
    /**
     * Fills the injectable members of the given fragment, so call it before the fragment reads any
     * of them.
     */
    fun inject(fragment: AccountHomeFragment)
    fun provideMemberWebService(): RemoteApi
    fun provideValidationErrorParser(): Gson
    fun provideContext(): Context
    fun provideSharedPreferences():SharedPreferences
    fun provideEditPreferences():SharedPreferences.Editor
    fun provideSchedulerProvider(): SchedulerProvider
    fun provideMemberDbp():MemberDbProvider
    fun provideFullAddressDbp():AddressRepository
    fun provideCacheDb():DatabaseInitializer
}
