/*
 * Defines the home screen's state streams and the actions that feed them. Load and check methods
 * return Unit, so callers can only get their outcomes through the exposed subjects. Most
 * network-backed streams wrap values in Result, so a failure arrives on the same stream as the
 * data, while count streams carry plain values. The Boolean queries and setters answer
 * synchronously.
 */
package ixretro.symelor.com.android.ixretro.data.remote

import app.network.Result
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.downtime.HomeAddressUiModel
import com.symelor.data.orderui.AttentionOrderUiModel
import com.symelor.data.offer.ui.HighLightedOfferUiModel
import com.symelor.data.repository.model.Member
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * What the home screen's view model asks of HomePresenter: its streams, its lifecycle hooks and
 * its one-off actions.
 */
interface HomeView {
    /**
     * Typed as a full Subject rather than an Observable, so anyone holding this interface can push
     * values into it as well as subscribe.
     */
    val cartCountSubject: Subject<CartUpdateModel>

    /**
     * A PublishSubject keeps no value for replay, so a subscriber only gets counts emitted after
     * it subscribes; observeOfferCount and observeFeedbackResult behave the same way.
     */
    val notificationCountUpdates: PublishSubject<Int>

    fun observeAttentionOrder(): Subject<Result<AttentionOrderUiModel>>

    fun observeUserCheck(): Subject<Result<Unit>>

    fun observeRefresh(): Subject<Result<Unit>>

    fun observeSelectedAddress(): Subject<Result<HomeAddressUiModel>>

    fun observeMember(): Subject<Result<Member>>

    fun observeOfferCount(): PublishSubject<Int>

    fun observeChatUnreadCount(): Subject<Int>

    fun observeHighlightedOffers(): Subject<Result<List<HighLightedOfferUiModel>>>

    fun observeAppUpdate(): Subject<AppUpdateInfo>

    fun observeFeedbackResult(): PublishSubject<Result<Unit>>

    fun checkUser()
    fun listenToNotificationCount()
    fun markFeedbackPlayStore()
    fun markFeedbackDismissed()
    fun loadChatUnreadCount()
    fun loadHighlightedOffers()

    /**
     * True while both a member id and a selected address id are stored.
     */
    fun hasMemberAndAddress(): Boolean
    fun listenToCartCount()

    fun getMinFeedbackRating(): Int

    fun hasMemberUid(): Boolean

    fun isFirstLogin(): Boolean

    fun shouldAskLocationAccess(): Boolean

    fun isFreeDeliveryAnimationShown(): Boolean

    fun loadAttentionOrder()

    fun registerReceivers()

    fun unregisterReceivers()

    fun checkAppUpdate()

    fun logReferralCode(referralCode: String)

    /**
     * Takes the same pair as HomeRemoteStore.postFeedback.
     */
    fun submitFeedback(rating: Float, comment: String)

    fun setFreeDeliveryAnimationShown(enabled: Boolean)

    fun setCanAskLocationAccess(enabled: Boolean)

    fun loadSelectedAddress(fromLaunch: Boolean)

    fun markFirstLoginDone()

    fun loadMember()

    fun loadOfferCount()
}
