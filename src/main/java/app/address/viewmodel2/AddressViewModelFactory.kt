/*
 * A ViewModelProvider.Factory that ignores modelClass and always builds an AddressViewModel, cast
 * unchecked to T. Asking it for any other class fails with a ClassCastException where the result
 * is used.
 */
package app.address.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import address.data.AddressViewModel as AddressListRepository
import io.reactivex.disposables.CompositeDisposable
class AddressViewModelFactory(
    private val repo: AddressListRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AddressViewModel(
            repo,
            compositeDisposable
        ) as T
    }
}
