/*
 * Network contract for sending profile edits: one call uploads the fields and an optional image.
 * It emits the server's member response or a single error.
 */
package com.symelor.account.editprofile.data

import android.net.Uri
import com.symelor.data.profile.ProfileDetailsEntity
import com.symelor.data.remote.model2.MemberResponse
import io.reactivex.Single

interface RemoteDataSource {

    fun updateProfile(
            uri: Uri?,
            firstName: String,
            lastName: String,
            emailId: String,
            dateOfBirth: String,
            gender: ProfileDetailsEntity.Gender
    ): Single<MemberResponse>
}
