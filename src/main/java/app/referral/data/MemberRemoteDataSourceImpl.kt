/*
 * Fetches the member through RemoteApi with the auth token and member uid stored in
 * SharedPreferences. A missing token fails at once without a network call. Otherwise any error
 * from the call is routed through ErrorFallbackMapper, which replaces it with a single
 * CompositeException.
 */
package app.referral.data

import android.content.SharedPreferences
import com.google.gson.Gson
import com.symelor.data.remote.api.RemoteApi
import com.symelor.data.remote.model2.MemberResponse
import app.extensions.NetworkErrorParser
import app.extensions.getStringOrEmpty
import app.api.errors.AuthTokenException
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

class MemberRemoteDataSourceImpl(private val memberWebService: RemoteApi,
                                 private val sharedPreferences: SharedPreferences, private val gson: Gson) : MemberRemoteDataSource {
    private fun loadMemberUid(): String = sharedPreferences.getStringOrEmpty("member_uid")
    private fun loadAuthToken(): String = sharedPreferences
        .getStringOrEmpty("authentication_token")
    // 4xx HTTP errors are parsed into API errors; the collected errors are emitted as one CompositeException
    private class ErrorFallbackMapper<T>(private val gson: Gson) : Function< Throwable, SingleSource<out T> > {
        // For example, a 404 whose parsed API errors land in the list ends as a CompositeException
        // of those errors, while a 500 or a non-HTTP failure ends as a CompositeException holding
        // only the original throwable.
        override fun apply(throwable: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable?>()
            // Only HttpException errors with a status from 400 to 499 are parsed. Other failures fall
            // through to the original throwable.
            if (throwable is HttpException) {
                val httpStatusCode = throwable.code()
                if (httpStatusCode >= 400 && httpStatusCode < 500) {
                    NetworkErrorParser.parseErrors(throwable, gson, errors)
                    errors.addAll( emptyList()) }
            }
            // Falling back to the original throwable keeps the list non-empty, which RxJava's
            // CompositeException requires.
            if (errors.isEmpty()) {
                errors.add(throwable) }
            return Single.error(CompositeException(errors))
        }
    }
    override fun fetchMember(): Single<MemberResponse>
    {
        
        // Returning the error Single directly means RemoteApi is never called when no token is
        // stored.
        if (loadAuthToken().isEmpty()) {
            return Single.error(AuthTokenException()) }
        return memberWebService
            .fetchSynced(loadAuthToken(), loadMemberUid())
            .onErrorResumeNext(ErrorFallbackMapper(gson))
    }
}
