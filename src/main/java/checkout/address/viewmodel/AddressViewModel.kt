package checkout.address.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.modules.address.changelocation.repo.AddressRepository
import address.components.AddressComponentHolder
import app.modules.core.extensions.toLiveData
import app.modules.core.network.Outcome
import io.reactivex.disposables.CompositeDisposable

/** Exposes the address outcome of [AddressRepository] as [LiveData]. */
internal class AddressViewModel(private val repository: AddressRepository, private val compositeDisposable: CompositeDisposable) : ViewModel() {

    /**
     * Lazy, so the stream is subscribed on first read and bound to compositeDisposable from then
     * on.
     */
    val addresses: LiveData<Outcome<Unit>> by lazy { repository.observeAddress().toLiveData(compositeDisposable) }

    override fun onCleared() {
        super.onCleared()
        // Ends the addresses subscription; anything added to this disposable later is disposed at
        // once.
        compositeDisposable.dispose()
        AddressComponentHolder.resetChangeLocationComponent()
    }


    fun deleteAddress(addressId: String) {
        repository.selectAddress(addressId)
    }

}
