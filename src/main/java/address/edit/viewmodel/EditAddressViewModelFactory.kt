/*
 * Returns a new EditAddressViewModel whatever modelClass is requested, passing the same source and
 * CompositeDisposable to every instance.
 */
package address.edit.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.address.data.AddressCreationSource
import io.reactivex.disposables.CompositeDisposable

class EditAddressViewModelFactory(private val repo: AddressCreationSource, private val compositeDisposable : CompositeDisposable) : ViewModelProvider.Factory {

    /**
     * The unchecked cast is erased at runtime, so asking for another ViewModel type fails only
     * where the result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = EditAddressViewModel(
        repo,compositeDisposable) as T

}
