package app.places.viewmodel

import androidx.lifecycle.a0
import androidx.lifecycle.c0
import app.address.creation.AddressDataRepository
import io.reactivex.disposables.CompositeDisposable
/**
 * Every request yields a PlacesViewModel sharing the injected repository and disposables.
 */
class PlacesViewModelFactory(
    private val repo: AddressDataRepository,
    private val compositeDisposable: CompositeDisposable
) : c0.b {
    override fun <T : a0?> create(modelClass: Class<T>): T {
        return PlacesViewModel(repo, compositeDisposable) as T
    }
}
