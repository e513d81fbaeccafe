/*
 * ViewModel that turns the address stream and the selected address id stream from
 * EditAddressLocalDataSource into LiveData. Each stream is created lazily on first access, and its
 * subscription is tied to compositeDisposable. fetchAddress only pushes a new selected id while no
 * address has arrived. onCleared tears down the edit component and the subscriptions.
 */
package app.address.viewmodel

import androidx.lifecycle.ViewModel
import address.edit.data.EditAddressLocalDataSource
import address.edit.di.EditAddressComponentHolder
import app.extensions.toLiveData
import com.symelor.data.repository.model.FullAddress
import io.reactivex.disposables.CompositeDisposable

class AddressViewModel(private val repo: EditAddressLocalDataSource,
                                private val compositeDisposable: CompositeDisposable) : ViewModel() {
    /**
     * Lazy, so the repository stream is subscribed on first read, which includes the first call to
     * fetchAddress.
     */
    internal val addressLiveData by lazy {
        repo.observeAddresses().toLiveData(compositeDisposable)
    }
    internal val selectedAddressIdLiveData by lazy { repo.observeSelectedAddressId().toLiveData(compositeDisposable) }

    override fun onCleared() {
        super.onCleared()
        // Resets EditAddressComponentHolder, then calls dispose() on the disposable that the LiveData
        // streams were given.
        EditAddressComponentHolder.reset()
        compositeDisposable.dispose()
    }

    /**
     * If an address was already emitted, for example after a configuration change, the new id is
     * ignored.
     */
    fun fetchAddress(addressId: String) {
        // Only request the address while none has been loaded yet
        if (addressLiveData.value == null) {
            repo.setSelectedAddressId(addressId)
        }
    }

    /**
     * Passes straight to the repository, which stores the address with the contact names and mail.
     */
    fun saveAddress(address: FullAddress, name: String, mail: String, lastName: String) {
        repo.saveAddressLocally(address, name, mail, lastName)
    }
}
