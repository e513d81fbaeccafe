/*
 * Holds the form state of a custom product and submits it to the cart repository. A product with
 * no productId is added, and any other product is updated. Results reach the UI through liveData,
 * which wraps the repository's shared result subject.
 */
package app.product.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.cart.deeplink.CartComponents
import app.extensions.getEmptyString as emptyString
import app.extensions.toLiveData
import app.network.Result
import app.product.repository.CartRepository
import io.reactivex.disposables.CompositeDisposable

class ProductViewModel(
  private val repo: CartRepository,
  private val compositeDisposable: CompositeDisposable
) : ViewModel() {

  var quantity: Int = 0
  var storeId: String = emptyString()
  var productId: String = emptyString()
  var productName: String = emptyString()
  var productUnit: String = emptyString()
  var productImage: String = emptyString()
  var productImageUri: Uri = Uri.EMPTY

  /**
   * Lazy, so the subject is wrapped only once, on first access, with this view model's composite
   * disposable.
   */
  val liveData: LiveData<Result<Unit>> by lazy { repo.getCartUpdates().toLiveData(compositeDisposable) }

  override fun onCleared() {
    super.onCleared()
    // A disposed CompositeDisposable disposes anything added later at once, so nothing should be
    // added to it after this.
    compositeDisposable.dispose()
    CartComponents.resetCreateCustomProductComponent()
  }

  fun submit() {
    // An empty productId marks a new product, so productId must be set before submit to update an
    // existing one.
    if (productId.isEmpty()) {
      repo.addCustomProduct(storeId, productName, productImageUri, productUnit, quantity)
    } else {
      repo.updateCustomProduct(
          storeId, productId, productName, productImage, productImageUri, productUnit, quantity)
    }
  }
}
