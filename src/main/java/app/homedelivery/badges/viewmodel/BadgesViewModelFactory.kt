/*
 * Creates BadgesViewModel instances for ViewModelProvider and passes in the repository and
 * composite this factory was given.
 */
package app.homedelivery.badges.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cart4.CartRepository as BadgesRepository
import io.reactivex.disposables.CompositeDisposable

class BadgesViewModelFactory(
    private val repo: BadgesRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass and always returns a new BadgesViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BadgesViewModel(repo, compositeDisposable) as T
    }
}
