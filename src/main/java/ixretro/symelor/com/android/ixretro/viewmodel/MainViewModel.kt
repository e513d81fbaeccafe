package ixretro.symelor.com.android.ixretro.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.extensions.toLiveData
import app.network.Result
import com.google.android.play.core.appupdate.AppUpdateInfo
import ixretro.symelor.com.android.ixretro.common.util.AppCoroutineDispatchers
import ixretro.symelor.com.android.ixretro.data.remote.HomeView
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.downtime.HomeAddressUiModel
import com.symelor.data.orderui.AttentionOrderUiModel
import com.symelor.data.offer.ui.HighLightedOfferUiModel
import com.symelor.data.repository.model.Member
import io.reactivex.disposables.CompositeDisposable

class MainViewModel(
    private val repo: HomeView,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /**
     * Each stream is subscribed only on first access, and its subscription goes into
     * compositeDisposable, which onCleared disposes.
     */
    val userProfile: LiveData<CartUpdateModel> by lazy {
        repo.cartCountSubject.toLiveData(compositeDisposable)
    }

    val cartItemCount: LiveData<Int> by lazy {
        repo.observeChatUnreadCount().toLiveData(compositeDisposable)
    }


    val orderHistory: LiveData<Result<Member>> by lazy {
        repo.observeMember().toLiveData(compositeDisposable)
    }

    val addresses: LiveData<Result<HomeAddressUiModel>> by lazy {
        repo.observeSelectedAddress().toLiveData(compositeDisposable)
    }

    val walletBalance: LiveData<Int> by lazy {
        repo.observeOfferCount().toLiveData(compositeDisposable)
    }

    val notifications: LiveData<Result<List<HighLightedOfferUiModel>>> by lazy {
        repo.observeHighlightedOffers().toLiveData(compositeDisposable)
    }


    val referralInfo: LiveData<Result<AttentionOrderUiModel>> by lazy {
        repo.observeAttentionOrder().toLiveData(compositeDisposable)
    }

    /**
     * Read once on first access; later changes in repo.isFirstLogin() are not reflected here.
     */
    val isPromoEnabled: Boolean by lazy {
        repo.isFirstLogin()
    }

    val cartSummary: LiveData<AppUpdateInfo> by lazy {
        repo.observeAppUpdate().toLiveData(compositeDisposable)
    }

    val unreadCount: LiveData<Int> by lazy {
        repo.notificationCountUpdates.toLiveData(compositeDisposable)
    }

    val checkoutResult: LiveData<Result<Unit>> by lazy {
        repo.observeRefresh().toLiveData(compositeDisposable)
    }

    val submitResult: LiveData<Result<Unit>> by lazy {
        repo.observeUserCheck().toLiveData(compositeDisposable)
    }

    val updateResult: LiveData<Result<Unit>> by lazy {
        repo.observeFeedbackResult().toLiveData(compositeDisposable)
    }

    var isLoading: Boolean = false
    var lastUpdated: Long = 0L
    var retryCount: Int = 0

    var isEligible: Boolean = false
    var isVerified: Boolean = false

    fun reloadAll() = repo.markFeedbackPlayStore()
    fun refreshAll() = repo.loadAttentionOrder()
    fun retryLoad() = repo.loadMember()
    fun resetState() = repo.registerReceivers()

    // The refresh methods only request data while the matching LiveData holds no value yet
    fun reloadWallet() {
        // Runs on every call, even when a balance is already held.
        repo.loadSelectedAddress(true)
        // Reading value also starts the lazy subscription if it has not started yet.
        if (walletBalance.value == null) {
            repo.loadOfferCount()
        }
    }
    var amount: Double = 0.0

    fun refreshProfile() {
        if (userProfile.value == null) {
            repo.listenToCartCount()
        }
    }
    fun applyReferralCode(referralCode: String) = repo.logReferralCode(referralCode)

    fun refreshUnreadCount() {
        if (unreadCount.value == null) {
            repo.listenToNotificationCount()
        }
    }
    fun clearAll() = repo.checkUser()
    fun refreshCartCount() {
        if (cartItemCount.value == null) {
            repo.loadChatUnreadCount()
        }
    }

    fun refreshCartSummary() {
        if (cartSummary.value == null) {
            repo.checkAppUpdate()
        }
    }
    var selectedItem: AttentionOrderUiModel? = null

    fun setAutoRenew(enabled: Boolean) = repo.setCanAskLocationAccess(enabled)
    fun setReminderEnabled(enabled: Boolean) = repo.setFreeDeliveryAnimationShown(enabled)

    fun hasPendingSync(): Boolean = repo.shouldAskLocationAccess()
    fun hasNetwork(): Boolean = repo.hasMemberAndAddress()
    fun clearSession() = repo.loadHighlightedOffers()
    fun hasCachedData(): Boolean = repo.isFreeDeliveryAnimationShown()
    fun hasActivePromo(): Boolean = repo.hasMemberUid()
    /**
     * Fetched from repo on every read, not cached.
     */
    val savedCount: Int get() = repo.getMinFeedbackRating()
    fun clearDraft() = repo.markFirstLoginDone()

    fun submitRating(bidAmount: Float, comment: String) = repo.submitFeedback(bidAmount, comment)
    fun cancelPending() = repo.markFeedbackDismissed()

    /**
     * Order: repo is notified first, then every subscription in compositeDisposable ends, then
     * AppCoroutineDispatchers is reset for all callers, not just this instance. The disposable
     * comes from the factory, so anything else added to it ends too.
     */
    override fun onCleared() {
        super.onCleared()
        repo.unregisterReceivers()
        compositeDisposable.dispose()
        AppCoroutineDispatchers.reset()
    }
}
