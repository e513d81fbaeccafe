/*
 * Sends profile edits and an optional image to the server, using the auth token and member uid
 * cached from shared preferences. Before the request it maps the gender to its code and rejects
 * the call when no token is stored. Afterwards it wraps any failure in a CompositeException,
 * turning field validation errors from client responses into InvalidDataException entries.
 */
package com.symelor.account.editprofile.data

import app.extensions.NetworkErrorParser
import android.content.SharedPreferences
import android.net.Uri
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import app.extensions.getStringOrEmpty
import app.extensions.toMultipartBody as toMultipartPart
import app.extensions.NetworkErrorParser.parseErrors
import app.api.errors.AuthTokenException
import app.api.errors.InvalidDataException
import com.symelor.data.profile.ProfileDetailsEntity
import com.symelor.data.profile.ProfileDetailsEntity.Gender as Gender2
import com.symelor.data.remote.api.RemoteApi
import com.symelor.data.remote.model2.MemberResponse
import com.symelor.data.remote.model2.ProfileUpdateMap
import io.reactivex.Single
import io.reactivex.exceptions.CompositeException

class RemoteDataSourceImpl(
        private val memberWebService: RemoteApi,
        private val gson: Gson,
        preferences: SharedPreferences
) : RemoteDataSource {

    /**
     * Both values are read lazily once and cached, so a token or uid stored after first use is not
     * seen.
     */
    private val authToken: String by lazy { preferences.getStringOrEmpty("authentication_token") }
    private val memberUid: String by lazy { preferences.getStringOrEmpty("member_uid") }


    override fun updateProfile(
            uri: Uri?,
            firstName: String,
            lastName: String,
            emailId: String,
            dateOfBirth: String,
            gender: ProfileDetailsEntity.Gender
    ): Single<MemberResponse> {
        // MALE and FEMALE send their code; UNKNOWN sends an empty string as the gender field.
        val genders = when (gender) {
            Gender2.MALE,
            Gender2.FEMALE -> gender.code
            Gender2.UNKNOWN -> ""
        }
        // With no stored token the call fails at once with AuthTokenException, and no request is
        // made.
        return if (authToken.isEmpty()) {
            Single.error(AuthTokenException())
        } else {
            val updateMap = ProfileUpdateMap(firstName, lastName, genders, dateOfBirth, emailId)
            // A null uri passes a null image part.
            val single = memberWebService.uploadProfileImage(authToken, memberUid, updateMap, uri?.toMultipartPart("profile_image"))
            single.onErrorResumeNext { e ->
                val errors = mutableListOf<Throwable?>()
                // Only 4xx HttpExceptions are parsed. For example, a 422 whose body lists two
                // errors with code 2111 yields two InvalidDataException entries, while a 500 skips
                // parsing.
                if (e is HttpException && e.code() in (400..499)) {
                    // Client errors with code 2111 become per-field validation failures
                    parseErrors(e, gson, errors)
                            .filter { it.code == 2111 }
                            .map { InvalidDataException(it.field.orEmpty(), it.clientMessage.orEmpty()) }
                            .also { errors.addAll(it) }
                }
                // When nothing was collected, as after a 500 or a network failure, the original
                // error is wrapped instead. Either way the failure arrives as a
                // CompositeException.
                if (errors.isEmpty()) errors.add(e)
                Single.error(CompositeException(errors))
            }
        }
    }
}
