/*
 * Exposes the address list and the save outcome from AddressListRepository as LiveData, each built
 * lazily on first access and tied to the injected CompositeDisposable. Clearing the view model
 * disposes that CompositeDisposable and resets the address component in AddressComponentHolder.
 */
package app.address.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import address.components.AddressComponentHolder
import address.data.AddressViewModel as AddressListRepository
import app.extensions.toLiveData
import app.network.Result
import com.symelor.data.address.ui.AddressUiModel
import io.reactivex.disposables.CompositeDisposable
class AddressViewModel(
    private val repo: AddressListRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    val addresses: LiveData<Result<List<AddressUiModel>>> by lazy {
        repo.addressListState.toLiveData(compositeDisposable)
    }

    val saveResult: LiveData<Result<Unit>> by lazy {
        repo.addressState.toLiveData(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        AddressComponentHolder.resetAddressHomeComponent()
    }

    fun deleteAddress(addressId: String) {
        repo.selectAddress(addressId)
    }

    fun refreshAddresses() {
        // Reading addresses here starts its lazy setup. The LiveData value stays null until a
        // first value arrives, so a list that has already been delivered is not requested again.
        if (addresses.value == null) {
            repo.refresh()
        }
    }

    fun selectAddress(addressId: String){
        repo.removeAddress(addressId)
    }
}
