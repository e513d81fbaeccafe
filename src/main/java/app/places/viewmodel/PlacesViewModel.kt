/*
 * View model exposing address lookup, check and save state as LiveData. Each stream comes from
 * AddressDataRepository and converts on first access, with its subscription held in the shared
 * CompositeDisposable. Commands such as selectLatLng and saveAddress push work into the
 * repository, and results return through those LiveData. onCleared resets the map component and
 * disposes every held subscription.
 */
package app.places.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import address.components.AddressComponentHolder
import app.address.creation.AddressDataRepository
import app.extensions.getEmptyString as emptyString
import app.extensions.toLiveData
import app.network.Result
import com.symelor.core.utils.LatLng
import com.symelor.data.remote.model2.AddressCheckerRemote
import com.symelor.data.remote.model2.LongShortAddress
import com.symelor.data.repository.model.FullAddress
import io.reactivex.disposables.CompositeDisposable
class PlacesViewModel(private val repository: AddressDataRepository, private val compositeDisposable : CompositeDisposable) : ViewModel() {

    /**
     * Lazy, so the repository stream is subscribed only when the screen first reads this property.
     */
    val placeDetails: LiveData<Result<LongShortAddress>> by lazy {
        repository.getDeliveryLocation().toLiveData(
            compositeDisposable
        )
    }
    val suggestions: LiveData<Result<AddressCheckerRemote>> by lazy {
        repository.getAddressDetails().toLiveData(
            compositeDisposable
        )
    }

    val addressSaved : LiveData<Result<Unit>> by lazy {
       repository.getAddressState().toLiveData(
           compositeDisposable
       )
    }

    /**
     * Passed to createAddress with each save, so set it before calling saveAddress.
     */
    var useCurrentLocation = true

    var currentLocation: String = emptyString()

    override fun onCleared() {
        super.onCleared()
        AddressComponentHolder.resetMapComponent()
        // Once disposed, the composite disposes anything added later, so no lazy LiveData first
        // read after this stays subscribed.
        compositeDisposable.dispose()
    }

    fun selectLatLng(latLng: LatLng) {
        repository.checkAddress(latLng)
    }

    fun saveAddress(address: FullAddress) {
        repository.createAddress(address, useCurrentLocation)
    }

    fun updateCoordinates(latitude: Double, longitude: Double) {
        repository.updateLocation(latitude, longitude)
    }


}
