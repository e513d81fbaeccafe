/*
 * Holds edit-screen form state and forwards saves to an AddressCreationSource, passing the current
 * defaultAddress flag. The addresses LiveData is built on first access from the source's
 * outcomeSubject and registered on the injected CompositeDisposable. onCleared disposes that
 * composite and resets the create-address component.
 */
package address.edit.viewmodel

import address.components.AddressComponentHolder
import androidx.lifecycle.ViewModel
import app.address.data.AddressCreationSource
import app.extensions.getEmptyString
import app.extensions.toLiveData
import com.symelor.data.repository.model.FullAddress
import io.reactivex.disposables.CompositeDisposable

class EditAddressViewModel
constructor(private val repo: AddressCreationSource, private val compositeDisposable: CompositeDisposable) : ViewModel(){


    var defaultAddress = true
    var addressText = getEmptyString()
    var latitude = 0.0
    var longitude = 0.0

    override fun onCleared() {
        super.onCleared()
        AddressComponentHolder.resetCreateAddressComponent()
     // A disposed CompositeDisposable cannot be reused; if the same instance is handed to a later
     // view model, its subscriptions are disposed as soon as they are added.
     compositeDisposable.dispose()
    }
    fun saveAddress(address: FullAddress) {
        repo.createAddress(address, defaultAddress)
    }

    // The subscription to outcomeSubject is made only when addresses is first read, so results
    // emitted before that read are not delivered.
    val addresses by lazy {
        repo.outcomeSubject.toLiveData(compositeDisposable = compositeDisposable)
    }
}
