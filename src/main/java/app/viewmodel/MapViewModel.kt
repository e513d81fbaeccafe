package app.viewmodel

import androidx.lifecycle.ViewModel
import app.auth.di.AuthComponents
import app.address.signup.ConfirmLocationRepository
import app.extensions.toLiveData
import io.reactivex.disposables.CompositeDisposable

class MapViewModel(private val repo: ConfirmLocationRepository, private val compositeDisposable: CompositeDisposable) : ViewModel() {

    // Expose specific streams
    val labels by lazy { repo.addressText.toLiveData(compositeDisposable) }
    /**
     * Like labels, this is built on first read only, using the compositeDisposable the factory
     * passed in.
     */
    val signals by lazy { repo.saveResults.toLiveData(compositeDisposable) }

    /**
     * The compositeDisposable came from the factory, so any other holder of that same instance is
     * affected by dispose() too.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        //also, clear component
        AuthComponents.clearConfirmLocationComponent()
    }

    fun updateLocation(latitude: Double, longitude: Double) {

        repo.updateLocation(latitude, longitude)
    }

    fun saveLocation(latitude: Double, longitude: Double, label: String) {

        repo.updateLocationWithLabel(latitude, longitude, label)
    }

}
