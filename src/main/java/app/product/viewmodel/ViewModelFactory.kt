/*
 * Builds a ProductViewModel from the given repository and composite disposable for any requested
 * class. The unchecked cast assumes callers only ask for ProductViewModel.
 */
package app.product.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.product.repository.CartRepository
import io.reactivex.disposables.CompositeDisposable

class ViewModelFactory(
  private val repo: CartRepository,
  private val compositeDisposable: CompositeDisposable
) :
    ViewModelProvider.Factory {

  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return ProductViewModel(repo, compositeDisposable) as T
  }
}
