/*
 * Creates CardViewModel instances that share one repository and one CompositeDisposable.
 */
package e.h.n.card.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.stores.refer.data.StoreReferRepository
import io.reactivex.disposables.CompositeDisposable

class CardViewModelFactory(
    private val repo: StoreReferRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass: every call returns a new CardViewModel, cast unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CardViewModel(repo, compositeDisposable) as T
}
