/*
 * Factory that builds the product list view model from one repository and one disposable.
 */
package homedelivery.productlist.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cart.presenter2.ProductRepository
import io.reactivex.disposables.CompositeDisposable

class ProductListViewModelFactory(
    private val repo: ProductRepository,
    private val compositeDisposable: CompositeDisposable
    ) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass and always returns a ProductListViewModel, so a request for any other
     * class fails at the caller with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ProductListViewModel(repo,compositeDisposable) as T
}
