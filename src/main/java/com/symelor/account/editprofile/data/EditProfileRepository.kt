/*
 * Contract for loading and saving the edited profile. Callers trigger fetchProfile or
 * updateProfile, which return nothing, and read the outcomes as Result values from the profile and
 * updateStatus subjects.
 */
package com.symelor.account.editprofile.data

import android.net.Uri
import app.message.Message
import app.network.Result
import com.symelor.data.profile.ProfileDetailsEntity
import io.reactivex.subjects.PublishSubject

interface EditProfileRepository {
    val profile: PublishSubject<Result<ProfileDetailsEntity>>
    val updateStatus: PublishSubject<Result<Message>>

    fun fetchProfile()
    fun updateProfile(
            uri: Uri?,
            firstName: String,
            lastName: String,
            emailId: String,
            dateOfBirth: String,
            gender: ProfileDetailsEntity.Gender
    )
}
