/*
 * Creates ScratchCardViewModel instances for ViewModelProvider, passing each one the same
 * repository and composite disposable that the factory holds.
 */
package scratchcard.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cart.data.CouponRepository
import io.reactivex.disposables.CompositeDisposable

class ScratchCardViewModelFactory(
    private val repo: CouponRepository,
    private val compositeDisposable: CompositeDisposable
): ViewModelProvider.Factory {

    override fun <T: ViewModel> create(modelClass: Class<T>): T =
            (ScratchCardViewModel(repo,compositeDisposable) as T)
}
