/*
 * Fetches the member record over RemoteApi, using a token and member uid read from
 * SharedPreferences, and wraps any failure in a CompositeException. An empty token fails at once
 * without sending a request. For HTTP 4xx replies the error body is parsed into separate errors;
 * any other failure is wrapped as it is.
 */
package ixretro.symelor.com.android.ixretro.jobs.membersync.data

import android.content.SharedPreferences
import com.google.gson.Gson
import com.symelor.data.remote.api.RemoteApi
import com.symelor.data.remote.model2.MemberResponse
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import app.api.errors.AuthTokenException
import io.reactivex.Single
import io.reactivex.exceptions.CompositeException
import app.extensions.NetworkErrorParser

class MemberRemoteStoreImpl(
        private val webService: RemoteApi,
        private val gson: Gson,
        private val preferences: SharedPreferences) : MemberRemoteStore {


    /**
     * Read from preferences once, on first access, and kept for this instance's lifetime, so a
     * token stored later is not picked up by the same instance.
     */
    @get:JvmName("authTokenLazy")
    private val authToken: String by lazy {
        preferences.getString("authentication_token", "") ?: ""
    }

    @get:JvmName("memberUidLazy")
    private val memberUid: String by lazy {
        preferences.getString("member_uid", "") ?: ""
    }

    override fun fetchMembers(): Single<MemberResponse> {

        if (getAuthToken().isEmpty()) {
            return Single.error(AuthTokenException())
        }

        return webService
                .fetchSynced(getAuthToken(), getMemberUid())
                .onErrorResumeNext { exception ->
                    var errors: MutableList<Throwable?> = mutableListOf()
                    if (exception is HttpException) {
                        when (exception.code()) {
                            in 400..499 -> {
                                NetworkErrorParser.parseErrors(exception, gson, errors)
                                errors.addAll(emptyList())
                            }
                        }

                    }
                    // Non-HTTP errors, codes outside 400 to 499, or 4xx bodies that added nothing
                    // fall back to the original exception, so the composite always holds at least
                    // one error.
                    if (errors.isEmpty()) {
                        errors.add(exception)
                    }
                    Single.error(CompositeException(errors))

                }
    }


    private fun getAuthToken(): String = authToken


    private fun getMemberUid(): String = memberUid


}
