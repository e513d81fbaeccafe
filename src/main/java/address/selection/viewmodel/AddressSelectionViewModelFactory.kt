/*
 * Lets ViewModelProvider build AddressSelectionViewModel with injected dependencies.
 */
package address.selection.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import checkout.address.data.AddressRepository
import io.reactivex.disposables.CompositeDisposable

class AddressSelectionViewModelFactory constructor(
        private val repo: AddressRepository,
        private val compositeDisposable: CompositeDisposable) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass and always builds an AddressSelectionViewModel with this factory's
        // repo and disposable; the unchecked cast assumes that class was requested.
        return AddressSelectionViewModel(repo, compositeDisposable) as T
    }
}
