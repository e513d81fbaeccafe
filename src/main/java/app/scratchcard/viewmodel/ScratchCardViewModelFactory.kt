/*
 * Hands the same repository and disposable to a new ScratchCardViewModel on each create call,
 * casting it to the requested type without checking modelClass.
 */
package app.scratchcard.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import scratchcard.repository.ScratchCardRepository
import io.reactivex.disposables.CompositeDisposable

class ScratchCardViewModelFactory(
        private val repo: ScratchCardRepository,
        private val compositeDisposable: CompositeDisposable
) :
        ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ScratchCardViewModel(repo, compositeDisposable) as T
}
