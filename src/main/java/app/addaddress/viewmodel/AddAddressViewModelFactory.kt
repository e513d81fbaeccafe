/*
 * Gives ViewModelProvider an AddAddressViewModel built from the injected repository and disposable
 * container.
 */
package app.addaddress.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.addaddress.repo.AddressRepository
import io.reactivex.disposables.CompositeDisposable

class AddAddressViewModelFactory(
    private val repository: AddressRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass; the unchecked cast holds only when AddAddressViewModel or a supertype is
     * requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AddAddressViewModel(repository, compositeDisposable) as T
}
