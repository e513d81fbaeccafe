/*
 * Keeps an in-memory cart for one store, publishes it through LiveData and sends each quantity
 * change to the remote source. removeProduct fetches the cart and replaces cartItems with the
 * store whose code matches. The edit methods then work on cartItems.first(), so they need that
 * load to have filled the list. Each edit marks the matching product inProgress and publishes at
 * once. On success it applies the new quantity or removes the product, clears the cart once the
 * store holds no products, and publishes again. On failure it resets inProgress and publishes the
 * error and then the restored list.
 */
package app.cart

import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsHolder
import analytics.FacebookEvent
import app.cart.model.CartCustomProductEntity
import app.cart.model.CartHomeListProduct
import app.cart.model.CartHomeListUnAvailableProduct
import app.cart.model.CartSingleStoreAndDataUiModel
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.network.Result
import app.network.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class CartRepositoryImpl(
    local: LocalDataSource,
    private val remote: RemoteDataSource,
    private val scheduler: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable
) : CheckoutRepository {

    /**
     * Backs products. The handlers call setValue, which LiveData requires on the main thread and
     * dispatches synchronously, so two calls in a row reach active observers as two separate
     * updates.
     */
    private val cartLiveData = MutableLiveData<Result<List<CartSingleStoreAndDataUiModel>>>()

    /**
     * Holds at most one store, because removeProduct clears the list before each add and the edit
     * methods clear it when the store empties. This list object is passed to every Result.success,
     * and the products inside it are changed in place.
     */
    private val cartItems = arrayListOf<CartSingleStoreAndDataUiModel>()

    override val products: MutableLiveData<Result<List<CartSingleStoreAndDataUiModel>>>
        get() = cartLiveData

    /**
     * Changes a custom product's quantity, and a quantity of zero or less removes it.
     * cartItems.first() throws NoSuchElementException if the list is empty, for example before
     * removeProduct has loaded a store or after the store was cleared.
     */
    override fun addProduct(item: CartCustomProductEntity) {
        // Matches on both id and storeId, and publishes right away so the row shows as in progress
        // before the request returns.
        cartItems.first().productList.filterIsInstance<CartCustomProductEntity>()
            .forEach { if (item.id == it.id && item.storeId == it.storeId) it.inProgress = true }
        cartLiveData.setValue(Result.success(cartItems))

        val disposable = remote.updateCustomProductQuantity(item.storeId,item.id,item.productQuantity)
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .map {
                // Runs once the request succeeds. Example: a requested quantity of 3 sets the
                // matching entry to 3 and clears inProgress; a quantity of 0 removes the entry
                // instead.
                cartItems.first().productList.filterIsInstance<CartCustomProductEntity>()
                    .forEach {
                        if (item.id == it.id && item.storeId == it.storeId) {
                            if (item.productQuantity > 0) {
                                it.productQuantity = item.productQuantity
                                it.inProgress = false
                            } else {
                                // Removing while looping is allowed because filterIsInstance
                                // returns a new list, so the loop walks that copy and not
                                // productList.
                                cartItems.first().productList.remove(it)
                            }
                        }
                    }
                // Drop the store once it has no products of any kind left
                if (cartItems.first().productList.filterIsInstance<CartHomeListProduct>()
                        .isEmpty() && cartItems.first()
                        .productList.filterIsInstance<CartHomeListUnAvailableProduct>()
                        .isEmpty() && cartItems.first()
                        .productList.filterIsInstance<CartCustomProductEntity>().isEmpty()
                ) {
                    // After this clear, every edit method throws at its first cartItems.first()
                    // call, before any request is sent, until removeProduct loads a store again.
                    cartItems.clear()
                }
                return@map cartItems
            }.doOnError {
                cartItems.first().productList.filterIsInstance<CartCustomProductEntity>()
                    .forEach {
                        if (item.id == it.id && item.storeId == it.storeId) {
                            it.inProgress = false
                        }
                    }
            }
            .subscribe({
                cartLiveData.setValue(Result.success(cartItems))
            }, {
                // Publishes the error first and then the list again, so observers see the failure
                // and then the reset rows. The second value replaces the failure as the LiveData's
                // current value.
                cartLiveData.setValue(Result.failure(it))
                cartLiveData.setValue(Result.success(cartItems))
            })
        // Tracked so that disposing the shared composite cancels a request that is still running.
        disposable.addToComposite(compositeDisposable)
    }

    /**
     * Loads the cart from fetchProducts and keeps only the store whose storeCode equals storeId.
     * Example: with stores A and B and storeId B, cartItems becomes [model of B]. If no store
     * matches, the old contents remain and are published as success. A null storeItems counts as
     * empty, and an item with a null store never matches.
     */
    override fun removeProduct(storeId: String) {
        // Unlike the edit methods, this publishes a progress state before the request instead of
        // the current list.
        cartLiveData.setValue(Result.progress(true))
        val disposable = remote.fetchProducts().subscribeOnBackObserveOnMainSingle(scheduler).map {
            it.storeItems.orEmpty().forEach {checkoutStoreItem ->
                    if (checkoutStoreItem.store?.storeCode == storeId) {
                        // Clearing before each add keeps one store, the last match if several
                        // share the code.
                        cartItems.clear()
                        cartItems.add(
                            CartSingleStoreAndDataUiModel(checkoutStoreItem)
                        )
                    }
            }
            return@map cartItems
        }
            .subscribe({
                cartLiveData.setValue(Result.success(it))
            }, {
                // Only the failure is published, with no list after it, so the LiveData holds the
                // failure until the next call.
                cartLiveData.setValue(Result.failure(it))
            })
        disposable.addToComposite(compositeDisposable)
    }

    /**
     * Follows the same flow as addProduct for a regular product, using updateProductQuantity with
     * the constant 4001 and the quantity converted by toInt(), and it logs analytics.
     */
    override fun updateQuantity(item: CartHomeListProduct) {
        cartItems.first().productList.filterIsInstance<CartHomeListProduct>()
            .forEach { if (item.id == it.id && item.storeId == it.storeId) it.inProgress = true }
        cartLiveData.setValue(Result.success(cartItems))
        // Here the scheduler extension comes after map and doOnError, while addProduct applies it
        // before map. Where it sits decides which thread runs the steps that change cartItems.
        val disposable =
            remote.updateProductQuantity(item.storeId,item.id,item.productQuantity.toInt(),4001)
            .doOnEachSingle {
                // Logs one CleverTap event, one Facebook ADD_TO_CART event and one general event,
                // each with the store name, the product name and the requested quantity. The
                // categories value is the literal text "[]".
                val wrapper = AnalyticsHolder.instance
                wrapper.logCleverTapEvent(
                    "SKUs Updated to Cart",
                    mapOf(
                        "Store Name" to item.storeName,
                        "Product_Name" to item.productName,
                        "Quantity" to item.productQuantity,
                        "categories" to "[]"
                    )
                )
                wrapper.logFBEvent(
                    details = mapOf(
                        "Page" to "Cart",
                        "Store_Name" to item.storeName,
                        "Product_Name" to item.productName,
                        "Quantity" to item.productQuantity
                    ), facebookEvent = FacebookEvent.ADD_TO_CART
                )
                wrapper.logEvent(
                    "SKUs_Updated_to_Cart",
                    mapOf(
                        "Store_Name" to item.storeName,
                        "Product_Name" to item.productName,
                        "Quantity" to item.productQuantity,
                        "categories" to "[]"
                    )
                )
            }.map {
                // Uses the same rule as addProduct: a quantity above zero is copied and inProgress
                // is cleared, and anything else removes the entry.
                cartItems.first().productList.filterIsInstance<CartHomeListProduct>()
                    .forEach {
                        if (item.id == it.id && item.storeId == it.storeId) {
                            if (item.productQuantity > 0) {
                                it.productQuantity = item.productQuantity
                                it.inProgress = false
                            } else {
                                cartItems.first().productList.remove(it)
                            }
                        }
                    }
                if (cartItems.first().productList.filterIsInstance<CartHomeListProduct>()
                        .isEmpty() && cartItems.first()
                        .productList.filterIsInstance<CartHomeListUnAvailableProduct>()
                        .isEmpty() && cartItems.first()
                        .productList.filterIsInstance<CartCustomProductEntity>().isEmpty()
                ) {
                    cartItems.clear()
                }
                return@map cartItems
            }.doOnError {
                cartItems.first().productList.filterIsInstance<CartHomeListProduct>()
                    .forEach {
                        if (item.id == it.id && item.storeId == it.storeId) {
                            it.inProgress = false
                        }
                    }
            }.subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe({
                // Publishes cartItems instead of the mapped value, which is the same list.
                cartLiveData.setValue(Result.success(cartItems))
            }, {
                cartLiveData.setValue(Result.failure(it))
                cartLiveData.setValue(Result.success(cartItems))
            })
        disposable.addToComposite(compositeDisposable)
    }

    /**
     * Works like updateQuantity except that it sends the constant 4002 and puts doOnError after
     * the scheduler extension. It still sends the item's own quantity, so a positive quantity
     * updates the entry and does not remove it.
     */
    override fun removeItem(item: CartHomeListProduct) {
        cartItems.first().productList.filterIsInstance<CartHomeListProduct>()
            .forEach { if (item.id == it.id && item.storeId == it.storeId) it.inProgress = true }
        cartLiveData.setValue(Result.success(cartItems))

        val disposable =
            remote.updateProductQuantity(item.storeId,item.id,item.productQuantity.toInt(),4002)
            .doOnEachSingle {
                val wrapper = AnalyticsHolder.instance
                wrapper.logCleverTapEvent(
                    "SKUs Updated to Cart",
                    mapOf(
                        "Store Name" to item.storeName,
                        "Product_Name" to item.productName,
                        "Quantity" to item.productQuantity,
                        "categories" to "[]"
                    )
                )
                wrapper.logFBEvent(
                    details = mapOf(
                        "Store_Name" to item.storeName,
                        "Product_Name" to item.productName,
                        "Quantity" to item.productQuantity,
                        "Page" to "Cart"
                    ), facebookEvent = FacebookEvent.ADD_TO_CART
                )
                wrapper.logEvent(
                    "SKUs_Updated_to_Cart",
                    mapOf(
                        "Store_Name" to item.storeName,
                        "Product_Name" to item.productName,
                        "Quantity" to item.productQuantity,
                        "categories" to "[]"
                    )
                )
            }.map {
                // The entry is removed only when the item's quantity is zero or less, as in
                // updateQuantity.
                cartItems.first().productList.filterIsInstance<CartHomeListProduct>()
                    .forEach {
                        if (item.id == it.id && item.storeId == it.storeId) {
                            if (item.productQuantity > 0) {
                                it.productQuantity = item.productQuantity
                                it.inProgress = false
                            } else {
                                cartItems.first().productList.remove(it)
                            }
                        }
                    }
                if (cartItems.first().productList.filterIsInstance<CartHomeListProduct>()
                        .isEmpty() && cartItems.first()
                        .productList.filterIsInstance<CartHomeListUnAvailableProduct>()
                        .isEmpty() && cartItems.first()
                        .productList.filterIsInstance<CartCustomProductEntity>().isEmpty()
                ) {
                    cartItems.clear()
                }
                return@map cartItems
            }.subscribeOnBackObserveOnMainSingle(scheduler)
            .doOnError {
                cartItems.first().productList.filterIsInstance<CartHomeListProduct>()
                    .forEach {
                        if (item.id == it.id && item.storeId == it.storeId) {
                            it.inProgress = false
                        }
                    }
            }
            .subscribe({
                // The success and failure publishes match updateQuantity, so observers cannot tell
                // which of the two methods ran.
                cartLiveData.setValue(Result.success(cartItems ))
            }, {
                cartLiveData.setValue(Result.failure(it))
                cartLiveData.setValue(Result.success(cartItems))
            })
        disposable.addToComposite(compositeDisposable)
    }

    /**
     * Removes an unavailable product by sending quantity 0 with the constant 4002, and the
     * analytics events also record quantity 0 whatever the item holds.
     */
    override fun selectStore(item: CartHomeListUnAvailableProduct) {
        cartItems.first().productList.filterIsInstance<CartHomeListUnAvailableProduct>()
            .forEach { if (item.id == it.id && item.storeId == it.storeId) it.inProgress = true }
        cartLiveData.setValue(Result.success(cartItems))

        val disposable = remote.updateProductQuantity(item.storeId,item.id,0, 4002)
            .doOnEachSingle {
                val wrapper = AnalyticsHolder.instance
                wrapper.logCleverTapEvent(
                    "SKUs Updated to Cart",
                    mapOf(
                        "Store Name" to item.storeName,
                        "Product_Name" to item.productName,
                        "Quantity" to 0,
                        "categories" to "[]"
                    )
                )
                wrapper.logFBEvent(
                    details = mapOf(
                        "Page" to "Cart",
                        "Store_Name" to item.storeName,
                        "Product_Name" to item.productName,
                        "Quantity" to 0
                    ), facebookEvent = FacebookEvent.ADD_TO_CART
                )
                wrapper.logEvent(
                    "SKUs_Updated_to_Cart",
                    mapOf(
                        "Store_Name" to item.storeName,
                        "Product_Name" to item.productName,
                        "Quantity" to 0,
                        "categories" to "[]"
                    )
                )
            }.map {
                // Removal happens on every success with no quantity check, because the request
                // always sends zero. Example: if this was the store's only product of any kind,
                // productList becomes empty and the check below clears cartItems.
                cartItems.first().productList.filterIsInstance<CartHomeListUnAvailableProduct>()
                    .forEach {
                        if (item.id == it.id && item.storeId == it.storeId) {
                            cartItems.first().productList.remove(it)
                        }
                    }

                if (cartItems.first().productList.filterIsInstance<CartHomeListProduct>()
                        .isEmpty() && cartItems.first()
                        .productList.filterIsInstance<CartHomeListUnAvailableProduct>()
                        .isEmpty() && cartItems.first()
                        .productList.filterIsInstance<CartCustomProductEntity>().isEmpty()
                ) {
                    cartItems.clear()
                }

                return@map cartItems
            }.doOnError {
                // Only inProgress is reset on failure, so the unavailable product stays in the
                // cart.
                cartItems.first().productList.filterIsInstance<CartHomeListUnAvailableProduct>()
                    .forEach {
                        if (item.id == it.id && item.storeId == it.storeId) {
                            it.inProgress = false
                        }
                    }
            }.subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe({
                cartLiveData.setValue(Result.success(cartItems))
            }, {
                // Publishes the failure and then the list, as the other edit methods do, with
                // inProgress already reset by doOnError.
                cartLiveData.setValue(Result.failure(it))
                cartLiveData.setValue(Result.success(cartItems))
            })
        disposable.addToComposite(compositeDisposable)
    }
}
