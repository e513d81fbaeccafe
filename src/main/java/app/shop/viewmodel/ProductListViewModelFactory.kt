/*
 * Builds ProductListViewModel instances from a fixed repository and compositeDisposable.
 */
package app.shop.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.member.data.ShopRepository
import io.reactivex.disposables.CompositeDisposable

class ProductListViewModelFactory(private val repo: ShopRepository, private val compositeDisposable: b) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored: each call returns a new ProductListViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ProductListViewModel(repo, compositeDisposable) as T
    }
}
