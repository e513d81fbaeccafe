package checkout.address.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.address.repo.AddressRepository
import io.reactivex.disposables.CompositeDisposable

/** Creates [AddressViewModel] instances. */
class AddressViewModelFactory(private val repository: AddressRepository, private val compositeDisposable: CompositeDisposable) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Every call returns an AddressViewModel whatever modelClass asks for, with an unchecked
        // cast to T, and every instance shares the same CompositeDisposable.
        return AddressViewModel(repository, compositeDisposable) as T
    }
}
