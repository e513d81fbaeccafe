/*
 * Adapts the address repository for the UI: screen actions go to the repository, and its two
 * subjects come back as LiveData. Each LiveData is built on first access, using the same
 * CompositeDisposable that the repository subscriptions share. onCleared disposes that container.
 */
package app.addaddress.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.extensions.toLiveData
import app.network.Result
import app.addaddress.repo.AddressRepository
import address.components.AddressComponentHolder
import com.symelor.data.address.model.ShortAddress
import io.reactivex.disposables.CompositeDisposable

class AddAddressViewModel(
    private val repository: AddressRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    private val TAG = "AddAddressViewModel"

    /**
     * Built once, so every access returns the same LiveData.
     */
    private val fullAddressLiveData: LiveData<Result<String>> by lazy {
        repository.locationStream.toLiveData(compositeDisposable)
    }

    private val successLiveData: LiveData<Result<Unit>> by lazy {
        repository.addressUpdates.toLiveData(compositeDisposable)
    }

    val success: LiveData<Result<Unit>>
        get() = successLiveData

    val fullAddress: LiveData<Result<String>>
        get() = fullAddressLiveData

    override fun onCleared() {
        super.onCleared()
        AddressComponentHolder.resetAddAddressComponent()
        // Adding to a disposed CompositeDisposable disposes immediately, so later repository calls
        // using this container do not complete.
        compositeDisposable.dispose()
    }

    fun fetchFullAddress(latitude: Double, longitude: Double) {
        repository.updateLocation(latitude, longitude)
    }

    fun saveAddress(address: ShortAddress) {
        repository.selectAddress(address)
    }
}
