/*
 * Exposes order-screen state as LiveData streams and forwards user actions to
 * OrderCompleteRepository. Each stream is built lazily from a repository observable the first time
 * it is read, and its conversion is given the shared CompositeDisposable. Action methods pass
 * their arguments straight to repository calls. Payment, delivery and unread-count requests go out
 * only while their stream holds no value, and two clear methods reset those guards. onCleared
 * tears down the repository work, the subscriptions and the registered component, in that order.
 */
package app.order.details.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.order.OrderCompleteRepository
import app.deeplink.ComponentRegistry
import app.extensions.getEmptyString as emptyString
import app.extensions.toLiveData
import app.extensions.toMutableLiveData
import app.network.Result
import app.order.details.model.OrderDetailsFullUiModel
import com.symelor.data.chat.ChatGroup
import com.symelor.data.cart.remote.model.CreateOrderResponse
import com.symelor.data.cart.remote.model.VerificationOrderWrapper
import com.symelor.data.offer.ui.ScratchCardSummaryUiModel
import com.symelor.data.order.model.RiderDetailsEntity
import io.reactivex.disposables.CompositeDisposable

class OrderDetailsViewModel(
    private val repo: OrderCompleteRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {
    var lastUpdateTime: Long = 0L
    var riderState: RiderDetailsEntity? = null

    /**
     * By lazy, so repo.observeOrderDetails() runs on the first read of orderLiveData rather than
     * at construction, and the converted stream is created with compositeDisposable only then.
     */
    private val _orderLiveData by lazy {
        repo.observeOrderDetails()
            .toLiveData(compositeDisposable)
    }
    val orderLiveData: LiveData<Result<ChatGroup>> get() = _orderLiveData

    private val _orderUiLiveData by lazy {
        repo.observePaymentMethods()
            .toLiveData(compositeDisposable)
    }
    val orderUiLiveData: LiveData<Result<OrderDetailsFullUiModel>> get() = _orderUiLiveData

    private val _actionResultLiveData by lazy {
        repo.observeRefresh()
            .toLiveData(compositeDisposable)
    }
    val actionResultLiveData: LiveData<Result<Unit>> get() = _actionResultLiveData

    private val storeIdLazy by lazy {
        repo.getDeliveryLocation()
    }
    /**
     * Kept as MutableLiveData, unlike the read-only streams, so that clearDeliveryStatus can set
     * it back to null.
     */
    private val _deliveryStatusLiveData: MutableLiveData<Result<CreateOrderResponse>> by lazy {
        repo.observeStoreInfo()
            .toMutableLiveData(compositeDisposable)
    }
    val deliveryStatusLiveData: MutableLiveData<Result<CreateOrderResponse>> get() = _deliveryStatusLiveData

    private val _paymentStatusLiveData: MutableLiveData<Result<VerificationOrderWrapper>> by lazy {
        repo.observeOffers()
            .toMutableLiveData(compositeDisposable)
    }
    val paymentStatusLiveData: MutableLiveData<Result<VerificationOrderWrapper>> get() = _paymentStatusLiveData

    private val _refundLiveData by lazy {
        repo.observeCartItems().toMutableLiveData(compositeDisposable)
    }
    val refundLiveData: MutableLiveData<Result<Int>> get() = _refundLiveData

    private val _ratingLiveData by lazy {
        repo.observeDeliveryInfo().toMutableLiveData(compositeDisposable)
    }
    val ratingLiveData: MutableLiveData<Result<ScratchCardSummaryUiModel>> get() = _ratingLiveData

    private val _lastUpdateLiveData by lazy {
        repo.observeCartCount()
            .toLiveData(compositeDisposable)
    }
    val lastUpdateLiveData: LiveData<Long> get() = _lastUpdateLiveData

    private val _unreadCountLiveData by lazy {
        repo.observeUnreadCount().toLiveData(compositeDisposable)
    }
    val unreadCountLiveData: LiveData<Int> get() = _unreadCountLiveData

    private val _messageCountLiveData by lazy {
        repo.observeCartTotal().toLiveData(compositeDisposable)
    }
    val messageCountLiveData: LiveData<Int> get() = _messageCountLiveData
    /**
     * loadOrderDetails reads both flags at call time, so set them before calling it; both default
     * to false.
     */
    var includeItems: Boolean = false
    var includeCharges: Boolean = false
    var selectedOrderId : String = emptyString()
    var selectedStoreId : String = emptyString()

    /**
     * storeIdLazy calls repo.getDeliveryLocation() once and reuses that first result, while
     * storeName calls repo.getStoreId() on every read.
     */
    val storeId: String get() = storeIdLazy
    val storeName: String get() = repo.getStoreId()

    /*
    * Load order details
    * */

    fun loadOrderDetails(orderId: String) {
        repo.updateCart(orderId, includeItems,includeCharges)
    }

    /*
    * Select a store by its ID
    * */
    fun selectStore(storeId: String) {
        repo.selectStore(storeId)
    }

    /*
    * Refresh the order data
    * */
    fun refreshOrderData() {
        repo.loadOffers()
    }

    /*
    * Subscribe to order updates
    * */
    fun subscribeToOrder(orderId: String) {
        repo.removeCoupon(orderId)
    }



    /*
    * Retry loading
    * */
    fun retryLoading() {
        repo.clearSession()
    }


    /*
    * Clear delivery status
    * */
    fun clearDeliveryStatus() {
        // Setting null reopens the guard in fetchDeliveryStatus; active observers also receive the
        // null. Direct value assignment must happen on the main thread.
        _deliveryStatusLiveData.value = null
    }

    /*
    * Clear payment status
    * */
    fun clearPaymentStatus() {
        _paymentStatusLiveData.value = null
    }


    /*
    * Cancel an order with a reason
    * */
    fun cancelOrder(orderId: String, reason: String) {
        repo.saveAddress(orderId, reason)
    }

    /*
    * Load cart items
    * */
    fun loadCart() {
        repo.loadCart()
    }

    /*
    * Load order summary
    * */
    fun loadOrderSummary(orderID: String) {
        // Always passes false as the second argument to setOrderPlaced.
        repo.setOrderPlaced(orderID,false)
    }

    /*
    * Send a chat message
    * */
    fun sendChatMessage(eventType: Int, senderName: String, message: String) {
        repo.trackEvent(eventType, senderName, message)
    }

    /*
    * Check payment status for a given payment ID
    * */
    fun checkPaymentStatus(paymentId: String) {
        // A stored result blocks new requests for any payment id until clearPaymentStatus sets the
        // value back to null. Reading value also creates the lazy stream if it does not exist yet.
        if (_paymentStatusLiveData.value == null) {
            repo.applyCoupon(paymentId)
        }
    }


    /*
    * Accept an order version
    * */
    fun acceptOrderVersion(
        orderId: String,
        orderVersionNumber: String
    ) {
        repo.placeOrder(orderId, orderVersionNumber)
    }


    /**
     * repo.retryLoad() runs before the dispose, and after dispose the streams above stop getting
     * repository updates; the registry's component is cleared last.
     */
    override fun onCleared() {
        super.onCleared()
        repo.retryLoad()
        compositeDisposable.dispose()
        ComponentRegistry.clearOrderCompleteComponent()
    }


    /*
    * Fetch delivery status for a given order ID
    * */
    fun fetchDeliveryStatus(orderId: String) {
        // Uses the same guard as checkPaymentStatus: a stored delivery result blocks new requests
        // until clearDeliveryStatus resets it.
        if(_deliveryStatusLiveData.value==null){
            repo.setDeliveryStore(orderId)
        }
    }

    /*
    * Reload order data
    * */
    fun reloadOrderData() {
        repo.clearCart()
    }

    /*
    * Unread messages count
    * */
    fun fetchUnreadCount() {
        // Nothing in this class resets the unread count, so once the stream holds a value this
        // call no longer reaches the repository.
        if (_unreadCountLiveData.value == null) {
            repo.clearPayment()
        }
    }
}
