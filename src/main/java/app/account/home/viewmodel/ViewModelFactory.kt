/*
 * Builds an AccountHomeViewModel from the shared repository and disposable, whatever class is
 * requested.
 */
package app.account.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.account.home.repository.MemberRepository
import io.reactivex.disposables.CompositeDisposable

class ViewModelFactory(private val repo: MemberRepository, private val compositeDisposable: CompositeDisposable) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked, so asking for another ViewModel class fails only where the caller
        // uses the result.
        return AccountHomeViewModel(repo, compositeDisposable) as T
    }
}
