/*
 * Loads an order's details, turns them into a reorder UI model and re-adds the order's products to
 * a cart, reporting progress on two publish subjects: one for order details and one for the cart
 * step. saveDeliveryLocation must succeed first, because it stores the order that
 * buildDeliveryDetails, clearCache and refresh all read. Each operation posts loading, runs an Rx
 * chain, posts success or failure, and adds its subscription to the shared CompositeDisposable.
 * Because the subjects are PublishSubjects, observers only see events emitted after they
 * subscribe.
 */
package app.address.data2

import app.checkout.model.AddressModel
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.getEmptyString as emptyString
import app.extensions.failed
import app.extensions.loading as postLoading
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.extensions.success
import app.network.Result
import app.network.SchedulerProvider
import app.reorder.model.ReOrderProductUiModel
import app.reorder.model.ReOrderUiModel
import com.symelor.data.cart.AddressRepository
import com.symelor.data.order.remote.OrderDetailsRemote
import com.symelor.data.remote.model2.FullAddressRemote
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class DeliveryPresenter(
    local: AddressLocalSource,
    remote: HomeDeliveryRemoteSource,
    private val scheduler: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable,
    private val deliveryLocationProvider: AddressRepository
) : DeliveryRepository {
    private val localCache = local
    private val remoteSource = remote
    private val addressesSubject: Subject<Result<Unit>> = PublishSubject.create()
    private val ordersSubject: Subject<Result<ReOrderUiModel>> = PublishSubject.create()
    /**
     * Set by saveDeliveryLocation when the fetch emits. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var order: OrderDetailsRemote

    /**
     * The address is read from the stored order field, not the parameter, and a null address
     * throws IllegalStateException. With includeAll, every product is kept and isEligible is
     * false. Otherwise at most four are kept and isEligible marks truncation: six products give
     * four items and true, while three give three items and false.
     */
    private fun buildDeliveryDetails(order: OrderDetailsRemote, includeAll: Boolean): ReOrderUiModel {
        val products = order.retailerProducts.orEmpty().map { ReOrderProductUiModel(order.orderId.orEmpty(), it) }
        var hasMore = false
        var items = products
        // Only the first four products are shown unless all of them are requested
        if (items.size > 4) {
            items = products.subList(0, 4)
            hasMore = true
        }
        return this.order.deliveryDetails?.deliveryAddress?.let { address ->
            return when (includeAll) {
                true -> ReOrderUiModel(
                    orderId = order.orderId.orEmpty(),
                    orderAddress = AddressModel(address),
                    storeName = order.store!!.name,
                    items = order.retailerProducts.orEmpty().map {
                        ReOrderProductUiModel(order.orderId.orEmpty(), it)
                    },
                    isEligible = false
                )
                else -> ReOrderUiModel(
                    orderId = order.orderId.orEmpty(),
                    orderAddress = AddressModel(address),
                    storeName = order.store!!.name,
                    items = items,
                    isEligible = hasMore
                )
            }
        } ?: throw IllegalStateException("")
    }

    override fun saveDeliveryLocation(orderId: String, includeAll: Boolean) {
        observeDeliveryDetails()
            .postLoading()
        remoteSource.fetchOrderDetails(orderId)
            .doOnEachSingle {
                // Caches the fetched order for later clearCache and refresh calls. A null data
                // throws NullPointerException here.
                order = it.data!!
            }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe(
                {
                    observeDeliveryDetails().success(buildDeliveryDetails(it.data!!, includeAll))
                },
                observeDeliveryDetails()::failed
            )
            .addToComposite(compositeDisposable)
    }

    override fun clearCache() {
        observeAddresses()
            .postLoading()
        // Products marked freeSample are skipped, and the rest are added with an empty cart id.
        // Zip emits Unit only after every add succeeds, and any failure posts failed. RxJava's zip
        // over an empty source list signals NoSuchElementException, so an order with only free
        // samples also posts failed.
        Single.zip(
            order.retailerProducts.orEmpty()
                .filterNot { it.freeSample }
                .map {
                    remoteSource.addProductToCart(
                        order.store!!.id,
                        it.retailer_product_id.orEmpty(),
                        it.quantity,
                        emptyString()
                    )
                }
        ) { Unit }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe(observeAddresses()::success, observeAddresses()::failed)
            .addToComposite(compositeDisposable)
    }

    override fun refresh() {
        observeAddresses()
            .postLoading()
        // Loading has already been posted when this throws, and the exception reaches the caller
        // directly rather than the subject.
        val address = order.deliveryDetails?.deliveryAddress ?: throw IllegalStateException()
        val disposable = when (address.uid) {
            // If the order's address is already selected, the remote update, local delete and
            // reselection are skipped. Otherwise the address is saved remotely as default, removed
            // from the local cache and then selected, before the cart id is fetched.
            deliveryLocationProvider.selectedAddressId -> Single.just(Unit)
            else -> remoteSource.updateAddress(FullAddressRemote(address, isDefault = true))
                .flatMap { localCache.deleteAddress(address.uid.orEmpty()) }
                .doOnEachSingle { deliveryLocationProvider.setSelectedAddressId(address.uid.orEmpty()) }
        }.flatMap { remoteSource.fetchCartId() }
            .flatMap { cartId ->
                Single.zip(
                    order.retailerProducts.orEmpty()
                        .filterNot { it.freeSample }
                        .map {
                            // Unlike clearCache, products go into the cart id fetched above.
                            remoteSource.addProductToCart(
                                order.store!!.id,
                                it.retailer_product_id.orEmpty(),
                                it.quantity,
                                cartId
                            )
                        }
                ) { Unit }
            }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe(
                {
                    observeAddresses().success(it)
                    // After the cart step succeeds, the full product list is re-emitted to order
                    // observers. Errors are reported only on the addresses subject.
                    observeDeliveryDetails().success(buildDeliveryDetails(order, true))
                },
                {
                    observeAddresses().failed(it)
                }
            )
        disposable.addToComposite(compositeDisposable)
    }

    /**
     * Returns the same subject on every call, so posting through it and observing it share one
     * stream.
     */
    override fun observeAddresses(): Subject<Result<Unit>> {
        return addressesSubject
    }

    override fun observeDeliveryDetails(): Subject<Result<ReOrderUiModel>> {
        return ordersSubject
    }

    override fun selectAddress(addressId: String) {
        deliveryLocationProvider.setSelectedAddressId(addressId)
    }

    override fun getSelectedAddressId(): String {
        return deliveryLocationProvider.selectedAddressId
    }
}
