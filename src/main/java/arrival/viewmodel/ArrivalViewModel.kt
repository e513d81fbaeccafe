/*
 * Exposes location results as LiveData and starts a guest login by asking the LocationSource to
 * update the location.
 */
package arrival.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.auth.di.AuthComponents
import app.data.repository2.LocationSource
import app.extensions.toLiveData
import app.network.Result
import io.reactivex.disposables.CompositeDisposable

/**
 * ViewModel used to power up request user location for current user.
 */
class ArrivalViewModel(private val repository: LocationSource, private val compositeDisposable: CompositeDisposable) : ViewModel() {

    val state: LiveData<Result<Unit>> by lazy {
        repository.observeLocation().toLiveData(compositeDisposable)

    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the shared CompositeDisposable ends the subscription made for state, and the
        // user arrival component is then cleared along with this view model.
        compositeDisposable.dispose()
        AuthComponents.clearUserArrivalComponent()
    }

    fun loginAsGuest() = repository.updateLocation()
}
