/*
 * Turns the repository's address stream into LiveData for the UI and passes location changes to
 * the repository. Clearing the view model ends its subscriptions and resets the change-location
 * component.
 */
package checkout.address.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.address.repo.AddressRepository
import address.components.AddressComponentHolder
import app.extensions.toLiveData
import app.network.Result
import io.reactivex.disposables.CompositeDisposable

/** Exposes the address outcome of [AddressRepository] as [LiveData]. */
internal class AddressViewModel(private val repository: AddressRepository, private val compositeDisposable: CompositeDisposable) : ViewModel() {

    /**
     * lazy delays subscribing until the first read of addresses.
     */
    val addresses: LiveData<Result<Unit>> by lazy { repository.observeAddress().toLiveData(compositeDisposable) }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        AddressComponentHolder.resetChangeLocationComponent()
    }


    fun changeLocation(addressId: String) {
        repository.selectAddress(addressId)
    }

}
