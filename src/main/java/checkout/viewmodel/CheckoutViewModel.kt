/*
 * Exposes checkout repository streams as LiveData and forwards screen actions to the repository,
 * passing sessionToken with several of them. Each stream is converted on first access using the
 * shared CompositeDisposable, which onCleared disposes before clearing the checkout component in
 * ComponentRegistry. Plain mutable fields hold selection and price state set by callers. Two
 * streams are mutable so a handled result can be reset to null.
 */
package checkout.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.extensions.getEmptyString
import app.extensions.toLiveData
import app.extensions.toMutableLiveData
import app.network.Result
import app.checkout.model.CheckoutUiModel
import app.checkout.model.DeliveryMode
import app.cart.repository3.CheckoutRepository
import app.cart.repository3.ShowCaseKey
import app.deeplink.ComponentRegistry
import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import com.symelor.data.cart.remote.model.CreateOrderDataWrapper as CreateOrderResponse
import com.symelor.data.cart.remote.model.VerificationOrderDataWrapper as VerificationOrderWrapper
import com.symelor.data.delivery.order.AllOrderConfirmRequestBody
import com.symelor.data.delivery.order.DeliveryOrderDetail
import com.symelor.data.payment.model.PaymentOrder
import com.symelor.homedelivery.checkout.view.paymentpreference.PaymentPreferenceData
import com.symelor.homedelivery.checkout.view.paymentpreference.PaymentPreferenceHolder
import io.reactivex.disposables.CompositeDisposable

class CheckoutViewModel(
    private val repo: CheckoutRepository,
    private val compositeDisposable: CompositeDisposable
) :
    ViewModel() {

    /**
     * Read once from repo.selectedStoreId when the view model is built.
     */
    val customerId = repo.selectedStoreId

    /**
     * Reading this before a caller assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var deliveryMode: DeliveryMode

    /**
     * Passed to seven of the repository calls below. It stays at the getEmptyString() value until
     * a caller assigns it.
     */
    var sessionToken: String = getEmptyString()
    var selectedAddressId: String = getEmptyString()
    var isReady: Boolean = true
    var isFlagged = false

    var selectedSlot: String = getEmptyString()
    var selectedDate: String = getEmptyString()
    var selectedTime: String = getEmptyString()

    var voucher: String = getEmptyString()
    var paymentSummary: String = getEmptyString()
    var storeId: String = getEmptyString()

    // Price state
    var discountAmount = 0.0
    var totalAmount = 0.0
    var isWalletApplied = false
    var isCouponApplied = false
    var isPaymentInProgress = false
    var selectedTimeStamp: Long = 0L

    /**
     * Each lazy state converts its repository stream only on first access, so a state no caller
     * reads is never converted.
     */
    private val _cartState by lazy {
        repo.observeStoreDetails().toLiveData(compositeDisposable)
    }

    private val _productState by lazy {
        repo.observeShowCaseKeys().toLiveData(compositeDisposable)
    }

    private val _stringState by lazy {
        repo.observeSelectedStore().toLiveData(compositeDisposable)
    }

    private val _listState by lazy {
        repo.observeStoreList().toLiveData(compositeDisposable)
    }

    private val _objectState by lazy {
        repo.observeErrors().toLiveData(compositeDisposable)
    }

    private val _cartItemsState by lazy {
        repo.observeOffers().toLiveData(compositeDisposable)
    }

    private val _cartDataState by lazy {
        repo.observeMember().toLiveData(compositeDisposable)
    }

    private val _coordinateState by lazy {
        repo.observeCouponScreen().toLiveData(compositeDisposable)
    }

    /**
     * Mutable so that clearCheckoutResult can reset the value to null.
     */
    private val _checkoutState by lazy {
        repo.observeCoupons().toMutableLiveData(compositeDisposable)
    }

    private val _paymentState by lazy {
        repo.observeDeliveryOptions().toMutableLiveData(compositeDisposable)
    }

    /**
     * Public, and read directly by ensureSummaryLoaded to decide whether a reload is needed.
     */
    val cartSummary by lazy {
        repo.observeCartSummary().toLiveData(compositeDisposable)
    }

    fun getCartState(): LiveData<Result<CheckoutUiModel>> = _cartState

    fun getProductState(): LiveData<Result<ShowCaseKey>> = _productState

    fun getStringState(): LiveData<Result<String>> = _stringState

    fun getListState(): LiveData<Result<List<BannerSpacesNetworkModel>>> = _listState

    fun getObjectState(): LiveData<Result<Any>> = _objectState

    fun getCartDataState(): LiveData<Result<CreateOrderResponse>> = _cartDataState

    fun getCartItemsState(): LiveData<Result<List<DeliveryOrderDetail>>> = _cartItemsState

    fun getCheckoutState(): MutableLiveData<Result<PaymentOrder>> = _checkoutState

    fun getPaymentState(): MutableLiveData<Result<VerificationOrderWrapper>> = _paymentState

    fun getCoordinateState(): LiveData<Result<PaymentPreferenceHolder>> = _coordinateState

    /**
     * While no summary value has arrived, each call requests reloadCart. Once a value exists,
     * calls do nothing.
     */
    fun ensureSummaryLoaded() {
        if (cartSummary.value == null) {
            repo.reloadCart()
        }
    }

    fun addShowcaseView(showcaseView: ShowCaseKey) = repo.selectShowCase(showcaseView)

    fun applyValueOffer(valueOfferId: String, offerType: String) = repo.updateMember(valueOfferId, offerType, sessionToken)

    fun reloadCheckout(paymentMode: String) = repo.applyCoupon(paymentMode)

    fun placeOrder(request: List<AllOrderConfirmRequestBody>, addressId: String) {
        isReady = true
        repo.clearSelection()
    }

    /**
     * Uses the selectedDate and selectedTime fields rather than arguments, so they must be set
     * before this call.
     */
    fun confirmSchedule() = repo.updateDeliveryAddress(selectedDate, selectedTime, sessionToken)

    fun saveMemberInfo(notes: List<PaymentPreferenceData>, memberName: String, memberLastName: String, memberMail: String, isMember: Boolean) {
        repo.submitCheckout(notes, memberName, memberLastName, memberMail, isMember, sessionToken)
    }

    fun applyReferralCode(referralCode: String) = repo.saveAddress(referralCode, sessionToken)

    fun updateOffer(isUpdate: Boolean) = repo.setScratchCardAvailable(isUpdate, sessionToken)

    fun redeemWallet() = repo.removeCoupon(sessionToken)

    fun refreshAddresses() = repo.refreshStores()

    fun selectSlot(customerId: Int) = repo.setPendingCount(customerId)

    /**
     * Forwards paymentId only while no payment result is held, so repeated calls after a result do
     * nothing until clearPaymentResult resets it.
     */
    fun confirmPayment(paymentId: String) {
        if (_paymentState.value == null) {
            repo.selectStoreType(paymentId)
        }
    }

    fun refreshCart() = repo.removeStore(sessionToken)

    fun refreshStores() = repo.clearCheckoutData()

    fun clearCart() = repo.clearCart()

    /**
     * LiveData.setValue must run on the main thread, and active observers receive the null.
     */
    fun clearCheckoutResult() {
        getCheckoutState().value = null
    }

    /**
     * Resetting to null lets confirmPayment forward a payment again.
     */
    fun clearPaymentResult() {
        getPaymentState().value = null
    }

    fun selectStore(storeId: String) = repo.selectStore(storeId)


    /**
     * The factory hands the same CompositeDisposable to every view model it creates, so disposing
     * it here affects all of them. In RxJava, a disposed CompositeDisposable also disposes
     * anything added to it later.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        ComponentRegistry.clearCheckoutStoresComponent()
    }
}
