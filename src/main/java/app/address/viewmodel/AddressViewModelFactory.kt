/*
 * Factory that returns an AddressViewModel for any requested class and hands every instance the
 * same repository and CompositeDisposable.
 */
package app.address.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import address.edit.data.EditAddressLocalDataSource
import io.reactivex.disposables.CompositeDisposable

class AddressViewModelFactory(private val repo: EditAddressLocalDataSource,
                                       private val compositeDisposable: CompositeDisposable)
    : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast to T is unchecked, so asking for another ViewModel class still yields an
        // AddressViewModel.
        return AddressViewModel(repo, compositeDisposable) as T
    }
}
