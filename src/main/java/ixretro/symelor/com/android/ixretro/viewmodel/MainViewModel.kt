/*
 * Exposes the HomeView repository's streams to the UI as LiveData and passes user actions straight
 * on to the same repository. Each LiveData is built lazily on first read by converting one
 * repository stream with toLiveData, and each conversion is given the shared CompositeDisposable
 * that onCleared disposes. The listen, load and check methods read a LiveData's value before
 * asking the repository for data, so that read also builds the LiveData first. onCleared
 * unregisters the repository's receivers, disposes the shared disposable and resets the
 * dispatchers.
 */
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
     * Built from a subject the repository exposes as a property, not from an observe call; the
     * first read, whether by an observer or by listenToCartCount, creates it, and every later read
     * returns that same LiveData.
     */
    val cartUpdates: LiveData<CartUpdateModel> by lazy {
        repo.cartCountSubject.toLiveData(compositeDisposable)
    }

    val chatUnreadCount: LiveData<Int> by lazy {
        repo.observeChatUnreadCount().toLiveData(compositeDisposable)
    }


    val member: LiveData<Result<Member>> by lazy {
        repo.observeMember().toLiveData(compositeDisposable)
    }

    val selectedAddress: LiveData<Result<HomeAddressUiModel>> by lazy {
        repo.observeSelectedAddress().toLiveData(compositeDisposable)
    }

    val offerCount: LiveData<Int> by lazy {
        repo.observeOfferCount().toLiveData(compositeDisposable)
    }

    val highlightedOffers: LiveData<Result<List<HighLightedOfferUiModel>>> by lazy {
        repo.observeHighlightedOffers().toLiveData(compositeDisposable)
    }


    val attentionOrder: LiveData<Result<AttentionOrderUiModel>> by lazy {
        repo.observeAttentionOrder().toLiveData(compositeDisposable)
    }

    /**
     * Read once on first access; later changes in repo.isFirstLogin() are not reflected here.
     */
    val isFirstLogin: Boolean by lazy {
        repo.isFirstLogin()
    }

    val appUpdateInfo: LiveData<AppUpdateInfo> by lazy {
        repo.observeAppUpdate().toLiveData(compositeDisposable)
    }

    val notificationCount: LiveData<Int> by lazy {
        repo.notificationCountUpdates.toLiveData(compositeDisposable)
    }

    val refreshResult: LiveData<Result<Unit>> by lazy {
        repo.observeRefresh().toLiveData(compositeDisposable)
    }

    val userCheckResult: LiveData<Result<Unit>> by lazy {
        repo.observeUserCheck().toLiveData(compositeDisposable)
    }

    val feedbackResult: LiveData<Result<Unit>> by lazy {
        repo.observeFeedbackResult().toLiveData(compositeDisposable)
    }

    var isLoading: Boolean = false
    var lastUpdated: Long = 0L
    var retryCount: Int = 0

    var isEligible: Boolean = false
    var isVerified: Boolean = false

    fun markFeedbackPlayStore() = repo.markFeedbackPlayStore()
    fun loadAttentionOrder() = repo.loadAttentionOrder()
    fun loadMember() = repo.loadMember()
    fun registerReceivers() = repo.registerReceivers()

    // The load and listen methods below only request data while the matching LiveData holds no value yet
    fun loadAddressAndOfferCount() {
        // Runs on every call, even when an offer count is already held.
        repo.loadSelectedAddress(true)
        // Reading offerCount builds its LiveData if nothing has read it yet; a null value means no
        // count has arrived, so the load is requested, while any held count, 0 included, skips it.
        if (offerCount.value == null) {
            repo.loadOfferCount()
        }
    }
    var amount: Double = 0.0

    fun listenToCartCount() {
        if (cartUpdates.value == null) {
            repo.listenToCartCount()
        }
    }
    fun applyReferralCode(referralCode: String) = repo.logReferralCode(referralCode)

    fun listenToNotificationCount() {
        if (notificationCount.value == null) {
            repo.listenToNotificationCount()
        }
    }
    fun checkUser() = repo.checkUser()
    fun loadChatUnreadCount() {
        if (chatUnreadCount.value == null) {
            repo.loadChatUnreadCount()
        }
    }

    fun checkAppUpdate() {
        // Once any AppUpdateInfo is held, further calls send no check for the rest of this view
        // model's life.
        if (appUpdateInfo.value == null) {
            repo.checkAppUpdate()
        }
    }
    var selectedItem: AttentionOrderUiModel? = null

    fun setCanAskLocationAccess(enabled: Boolean) = repo.setCanAskLocationAccess(enabled)
    fun setFreeDeliveryAnimationShown(enabled: Boolean) = repo.setFreeDeliveryAnimationShown(enabled)

    fun shouldAskLocationAccess(): Boolean = repo.shouldAskLocationAccess()
    fun hasMemberAndAddress(): Boolean = repo.hasMemberAndAddress()
    fun loadHighlightedOffers() = repo.loadHighlightedOffers()
    fun isFreeDeliveryAnimationShown(): Boolean = repo.isFreeDeliveryAnimationShown()
    fun hasMemberUid(): Boolean = repo.hasMemberUid()
    /**
     * Not cached: each read asks the repository again, unlike isFirstLogin, which keeps its first
     * answer.
     */
    val feedbackMinRating: Int get() = repo.getMinFeedbackRating()
    fun markFirstLoginDone() = repo.markFirstLoginDone()

    fun submitFeedback(rating: Float, comment: String) = repo.submitFeedback(rating, comment)
    fun markFeedbackDismissed() = repo.markFeedbackDismissed()

    /**
     * The factory hands the same CompositeDisposable to every MainViewModel it creates, so
     * disposing it here disposes it for those view models too.
     */
    override fun onCleared() {
        super.onCleared()
        repo.unregisterReceivers()
        compositeDisposable.dispose()
        // reset is called on AppCoroutineDispatchers itself, not on anything passed into this view
        // model.
        AppCoroutineDispatchers.reset()
    }
}
