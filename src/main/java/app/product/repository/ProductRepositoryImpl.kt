/*
 * Runs the add and update flows for a custom product. Each flow posts loading to one shared result
 * subject, uploads an image only if a Uri was given, then calls the remote cart source. Success or
 * failure is reported back into that same subject. Work is scheduled through the scheduler helper,
 * and each subscription joins the injected composite disposable, so disposing the composite
 * cancels pending requests. Callers watch progress through getCartUpdates.
 */
package app.product.repository

import android.net.Uri
import app.extensions.addTo as addToComposite
import app.extensions.loading as postLoading
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.extensions.getEmptyString as emptyString
import androidx.lifecycle.MutableLiveData
import app.network.Result
import app.network.SchedulerProvider
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.Subject

class ProductRepositoryImpl(
  local: CartLocalDataSource,
  private val remoteSource: CartRemoteDataSource,
  private val scheduler: SchedulerProvider,
  private val compositeDisposable: CompositeDisposable
) : CartRepository {

  /**
   * Created lazily on first use. SubjectFactory yields a PublishSubject, so events posted before
   * an observer subscribes are not replayed to it.
   */
  private val resultSubject by lazy { SubjectFactory() }

  init {
    MutableLiveData<Any>()
  }

  override fun addCustomProduct(
    storeId: String,
    productName: String,
    productImage: Uri,
    productUnit: String,
    quantity: Int
  ) {
    resultSubject.postLoading()
    // Upload the picked image first; without one an empty image url is sent
    (if (productImage == Uri.EMPTY) Single.just(emptyString()) else remoteSource.uploadProductImage(
        productImage)
        .map(ImageUrlMapper))
        .flatMap {
          // it is the uploaded url, or the emptyString() value when no image was picked.
          remoteSource.addCustomProductToCart(storeId, productName, it, productUnit, quantity)
        }
        .subscribeOnBackObserveOnMainSingle(scheduler)
        .subscribe(SuccessHandler(resultSubject), FailureHandler(resultSubject))
        .addToComposite(compositeDisposable)
  }

  override fun updateCustomProduct(
    storeId: String,
    productId: String,
    productName: String,
    productImage: String,
    productImageUri: Uri,
    productUnit: String,
    quantity: Int
  ) {
    resultSubject.postLoading()

    // The existing image url is kept when no new image was uploaded
    (if (productImageUri == Uri.EMPTY) Single.just(emptyString()) else remoteSource.uploadProductImage(
        productImageUri).map(ImageUrlMapperAlt))
        .flatMap {
          // Sends the new url when the upload produced a non-empty one; otherwise the productImage
          // passed in is sent.
          remoteSource.removeFromCart(
              storeId, productId, productName, if (it.isNotEmpty()) it else productImage, productUnit, quantity)
        }
        .subscribeOnBackObserveOnMainSingle(scheduler)
        .subscribe(SuccessHandlerAlt(resultSubject), FailureHandlerAlt(resultSubject))
        .addToComposite(compositeDisposable)
  }

  /**
   * Returns the same subject on every call, so observers see results from both the add and update
   * flows on one stream.
   */
  override fun getCartUpdates(): Subject<Result<Unit>> = resultSubject
}
