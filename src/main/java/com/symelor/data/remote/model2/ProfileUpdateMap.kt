package com.symelor.data.remote.model2

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The text parts of the profile update, keyed like the member fields of MemberResponse.
 */
class ProfileUpdateMap(
    firstName: String,
    lastName: String,
    gender: String,
    dateOfBirth: String,
    email: String
) : HashMap<String, RequestBody>() {
    init {
        val text = "text/plain".toMediaType()
        put("first_name", firstName.toRequestBody(text))
        put("last_name", lastName.toRequestBody(text))
        put("gender", gender.toRequestBody(text))
        put("dob", dateOfBirth.toRequestBody(text))
        put("email", email.toRequestBody(text))
    }
}
