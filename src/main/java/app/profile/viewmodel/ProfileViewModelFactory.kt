/*
 * Creates edit-profile view models, handing every one the same repository and the same
 * CompositeDisposable.
 */
package app.profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.symelor.account.editprofile.data.EditProfileRepository

class ProfileViewModelFactory(
    private val repo: EditProfileRepository,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : ViewModelProvider.Factory {
    /**
     * modelClass is never checked, and every call returns EditProfileViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EditProfileViewModel(repo, compositeDisposable)
        as T
    }
}
