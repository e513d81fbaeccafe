/*
 * Supplies OrderDetailsViewModel to ViewModelProvider, built from a repository and disposable
 * passed in at construction.
 */
package app.order.details.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.order.OrderCompleteRepository
import io.reactivex.disposables.CompositeDisposable

class OrderDetailsViewModelFactory(
    private val repo: OrderCompleteRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked, so every request gets an OrderDetailsViewModel sharing this
        // factory's repo and compositeDisposable.
        return OrderDetailsViewModel(repo, compositeDisposable) as T
    }
}
