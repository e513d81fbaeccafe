/*
 * Calls the token refresh endpoint with tokens read from shared preferences and reshapes any
 * failure before it reaches the caller. Each preference is read once per instance, on first use,
 * so later changes to it are not seen by the same object. Client errors (4xx) are parsed into API
 * errors by NetworkErrorParser, and every failure leaves this class as a CompositeException.
 */
package app.job.member

import android.content.SharedPreferences
import app.extensions.NetworkErrorParser
import app.api.errors.AuthTokenException
import com.google.gson.Gson
import com.symelor.data.remote.api.RemoteApi
import com.symelor.data.remote.model2.RefreshTokenRequest
import com.symelor.data.remote.model2.RefreshedTokensRemote
import io.reactivex.functions.Function
import io.reactivex.Single
import io.reactivex.SingleSource
class MemberRemoteDataSourceImpl(private val webService:RemoteApi,private val gson: Gson, private val preferences:SharedPreferences):
    MemberRemoteDataSource {
    private val authenticationToken:String by lazy {
        preferences.getString("authentication_token", "") ?: ""
    }

    private val refreshToken: String by lazy {
        preferences.getString("Refresh_Aauthentication_token", "") ?: ""

    }
    private val accessToken: String by lazy {
        preferences.getString("Access_Aauthentication_token","") ?: ""
    }
    private val memberUid:String by lazy {
        preferences.getString("member_uid","") ?: ""
    }
    override fun refreshTokens(): Single<RefreshedTokensRemote> {
        // With no stored refresh token the request is never sent, and the caller gets an
        // AuthTokenException as the stream's error.
        if(refreshToken.isEmpty()){
            return Single.error(AuthTokenException())
        }
        return webService.refreshToken(memberUid = memberUid, request = RefreshTokenRequest(refreshToken, accessToken))
            .onErrorResumeNext(ApiErrorMapper<RefreshedTokensRemote, RefreshedTokensRemote>(gson))
    }

    // Turns 4xx responses into the parsed API errors, wrapped in one composite error
    class ApiErrorMapper<T: Any, R : Any>(private val gson: Gson): Function<Throwable, SingleSource<out T>> {
        override fun apply(error: Throwable): SingleSource<out T> {
            val errorsList = mutableListOf<Throwable?>()
            // Only 4xx HTTP errors are parsed; a 5xx or I/O error is passed on unchanged inside
            // the composite.
            if (error is com.jakewharton.retrofit2.adapter.rxjava2.HttpException && error.code() in 400..499) {
                NetworkErrorParser.parseErrors(error, gson, errorsList)
                errorsList += emptyList<Throwable>()
            }
            // If parsing added nothing, or the error was not a 4xx, the original error is kept, so
            // the composite is never built from an empty list, which CompositeException rejects.
            if (errorsList.isEmpty())
                errorsList.add(error)
            return Single.error(io.reactivex.exceptions.CompositeException(errorsList))
        }
    }
}
