/*
 * Exposes the edit-profile repository's profile and update-status streams to the UI as LiveData,
 * and forwards fetch and update requests to the repository. Both LiveData are created lazily on
 * first access, and their subscriptions are tied to the injected CompositeDisposable. onCleared
 * disposes that CompositeDisposable and then clears the edit-profile component.
 */
package app.profile.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.account.deeplink.ComponentHolder
import com.symelor.account.editprofile.data.EditProfileRepository
import com.symelor.data.profile.ProfileDetailsEntity
import app.extensions.toLiveData
import app.message.Message
import app.network.Result

class EditProfileViewModel(
    private val repo: EditProfileRepository,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : ViewModel() {
    private val tag = "EditProfileViewModel"
    val profileLiveData: LiveData<Result<ProfileDetailsEntity>> by lazy {
        repo.profile.toLiveData(compositeDisposable)
    }

    val optionsLiveData: LiveData<Result<Message>> by lazy {
        repo.updateStatus.toLiveData(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        ComponentHolder.clearEditProfileComponent()
    }

    fun loadProfileIfNeeded() {
        // Reading profileLiveData here creates it if needed. A fetch starts only while it holds no
        // value, so a view model retained across a configuration change does not fetch again.
        if (profileLiveData.value == null) {
            repo.fetchProfile()
        }
    }

    fun updateProfile(
        uri: Uri?,
        firstName: String,
        lastName: String,
        emailId: String,
        dateOfBirth: String,
        gender: ProfileDetailsEntity.Gender
    ) {
        repo.updateProfile(uri, firstName, lastName, emailId, dateOfBirth, gender)
    }
}
