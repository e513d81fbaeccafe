/*
 * Builds a MemberViewModel from the given repository and CompositeDisposable for whatever class is
 * requested, casting it to the requested type.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth.data.AuthRepository

class MemberViewModelFactory(private val repo: AuthRepository, private val compositeDisposable: io.reactivex.disposables.CompositeDisposable) :ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MemberViewModel(repo, compositeDisposable) as T
    }
}
