/*
 * Creates a SelectionViewModel whatever class is requested, giving every instance the factory's
 * single repository and CompositeDisposable, so all models it builds share that disposable.
 */
package app.deliverylocation.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cart.repository2.DeliveryLocationRepository
import io.reactivex.disposables.CompositeDisposable

class ViewModelFactory(private val repo: DeliveryLocationRepository, private val compositeDisposable: CompositeDisposable) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SelectionViewModel(repo, compositeDisposable) as T
    }
}
