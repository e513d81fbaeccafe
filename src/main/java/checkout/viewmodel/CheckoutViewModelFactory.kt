/*
 * Creates CheckoutViewModel, handing every instance it makes the same repository and the same
 * CompositeDisposable.
 */
package checkout.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cart.repository3.CheckoutRepository
import io.reactivex.disposables.CompositeDisposable

class CheckoutViewModelFactory(
    private val repo: CheckoutRepository,
    private val compositeDisposable: CompositeDisposable
) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A CheckoutViewModel is returned whatever modelClass asks for, so a request for any other
        // class fails with ClassCastException at the caller.
        @Suppress("UNCHECKED_CAST")
        return CheckoutViewModel(
            repo = repo,
            compositeDisposable = compositeDisposable
        ) as T
    }
}
