/*
 * Builds ProductViewModel instances for ViewModelProvider from a repository and a subscription
 * container.
 */
package app.product.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import homedelivery.cart.data.CartRepository

class ProductViewModelFactory(
    private val repo: CartRepository,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : ViewModelProvider.Factory {
    
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked; every request gets a ProductViewModel sharing the same repo
        // and container.
        return ProductViewModel(repo, compositeDisposable) as T
    }
}
