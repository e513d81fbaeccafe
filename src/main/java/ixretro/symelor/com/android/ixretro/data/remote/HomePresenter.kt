/*
 * Backs the home screen. Each load method starts an Rx request against the remote store, the local
 * store or an SDK, maps the result, and pushes it into one of the lazily created subjects, which
 * the screen reads through the observe methods or the two overridden subject properties. Every Rx
 * subscription goes into the shared compositeDisposable, so whoever clears it stops all of them.
 * Several flags are read straight from SharedPreferences: member_uid, selected_address_id, the
 * first-login and free-delivery-animation flags, and the refresh token that gates checkUser(). Two
 * local broadcast receivers, added by registerReceivers() and removed by unregisterReceivers(),
 * re-run the address, offer-count and chat-unread-count loads when their actions arrive.
 */
package ixretro.symelor.com.android.ixretro.data.remote

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.provider.Settings
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.freshchat.consumer.sdk.Freshchat
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.downtime.HomeAddressUiModel
import com.symelor.data.orderui.AttentionOrderUiModel
import com.symelor.data.delivery.order.AllAttentionOrderParentModel
import com.symelor.data.helper.DataHelper
import com.symelor.data.offer2.HighLightedOfferNetworkModel
import com.symelor.data.offer2.OfferCountWrapper
import com.symelor.data.offer.ui.HighLightedOfferUiModel
import com.symelor.data.repository.model.Member
import analytics.AnalyticsHolder
import app.common.res.config.RemoteConfig
import app.network.Result
import app.network.SchedulerProvider
import app.network.analytics.Analytics2
import app.network.model.ResultEnvelope
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.failed
import app.extensions.getStringOrEmpty
import app.extensions.loading as postLoading
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.extensions.success
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.subjects.Subject
import org.json.JSONObject
import ixretro.symelor.com.android.ixretro.R
import java.util.concurrent.TimeUnit

/**
 * Every collaborator comes in through the constructor. compositeDisposable is shared, so disposing
 * it elsewhere also ends every request started here.
 */
class HomePresenter(
  private val context: Context,
  private val sharedPreferences: SharedPreferences,
  private val scheduler: SchedulerProvider,
  private val remote: HomeRemoteStore,
  private val local: HomeLocalStore,
  private val dataHelper: DataHelper,
  private val remoteConfig: RemoteConfig,
  private val appUpdateManager: AppUpdateManager,
  private val compositeDisposable: CompositeDisposable
) : HomeView {
  /**
   * Each subject is created on first access through its factory object below. Each one is a
   * PublishSubject, so a value posted before the screen subscribes is not replayed to it later.
   */
  private val refreshSubject: PublishSubject<Result<Unit>> by lazy(RefreshSubjectFactory)
  private val userCheckSubject: PublishSubject<Result<Unit>> by lazy(UserCheckSubjectFactory)
  private val feedbackSubject: PublishSubject<Result<Unit>> by lazy(FeedbackSubjectFactory)
  private val addressSubject: PublishSubject<Result<HomeAddressUiModel>> by lazy(AddressSubjectFactory)
  private val memberSubject: PublishSubject<Result<Member>> by lazy(MemberSubjectFactory)
  private val anchorSubject: PublishSubject<Result<AttentionOrderUiModel>> by lazy(AnchorSubjectFactory)
  /**
   * Declared as the wider Subject type, but CartCountSubjectFactory builds a PublishSubject. Only
   * listenToCartCount() feeds it here.
   */
  override val cartCountSubject: Subject<CartUpdateModel> by lazy(CartCountSubjectFactory)
  /**
   * Fed by listenToNotificationCount() from the local unread-count stream. It is separate from the
   * chat SDK count held in unreadCountSubject.
   */
  override val notificationCountUpdates: PublishSubject<Int> by lazy(NotificationCountSubjectFactory)
  /**
   * Fed only by loadChatUnreadCount(), which the message-count receiver also triggers.
   */
  private val unreadCountSubject: PublishSubject<Int> by lazy(UnreadCountSubjectFactory)
  private val offersSubject: PublishSubject<Result<List<HighLightedOfferUiModel>>> by lazy(OffersSubjectFactory)
  private val offerCountSubject: PublishSubject<Int> by lazy(OfferCountSubjectFactory)
  /**
   * Receives AppUpdateInfo only from checkAppUpdate(), and only when Analytics2.isDue lets that
   * call go ahead.
   */
  private val appUpdateSubject: PublishSubject<AppUpdateInfo> by lazy(AppUpdateSubjectFactory)
  /**
   * Read once, on first getMinFeedbackRating(). Later remote config changes are not picked up by
   * this instance, and the Long is narrowed to Int.
   */
  private val feedbackMinRating: Int by lazy {
    remoteConfig.getLong("feedback_min_rating").toInt()
  }

  /**
   * Set once at construction; setCanAskLocationAccess() resets the key and then overrides this
   * value directly.
   */
  private var canAskLocationAccess = Analytics2.isDue("can-ask-location-access")

  /**
   * Returns an empty string when no token is stored. checkUser() treats any non-empty value as a
   * reason to skip the token fetch.
   */
  private fun getRefreshToken() =
    sharedPreferences.getStringOrEmpty("Refresh_Aauthentication_token")

  /**
   * The CleverTap event and the location are always set, and the Singular event is added only when
   * onLaunch is true. loadSelectedAddress() runs this on each address before the address reaches
   * the subject, so tracking happens even when nothing observes addressSubject.
   */
  private fun trackAddressSelected(address: HomeAddressUiModel, onLaunch: Boolean) {
    AnalyticsHolder.instance.also {
      it.logCleverTapEvent(
        "App launch Or address changed",
        mapOf("Customers' Location" to address.describe())
      )
      it.setLocation(address.location.latitude, address.location.longitude)
      if (onLaunch) {
        val addressObject = JSONObject()
        addressObject.put("Address Data", address.describe())
        it.logSingularEvent("Address Selected On Launch", addressObject)
      }
    }
  }

  /**
   * Each factory object is handed to lazy() and makes a new PublishSubject. Because the lazy
   * properties belong to each instance, two presenters never share a subject.
   */
  internal object AddressSubjectFactory : () -> PublishSubject<Result<HomeAddressUiModel>> {
    override fun invoke() = PublishSubject.create<Result<HomeAddressUiModel>>()
  }

  internal object MemberSubjectFactory : () -> PublishSubject<Result<Member>> {
    override fun invoke() = PublishSubject.create<Result<Member>>()
  }

  internal object AnchorSubjectFactory : () -> PublishSubject<Result<AttentionOrderUiModel>> {
    override fun invoke() = PublishSubject.create<Result<AttentionOrderUiModel>>()
  }

  internal object CartCountSubjectFactory : () -> PublishSubject<CartUpdateModel> {
    override fun invoke() = PublishSubject.create<CartUpdateModel>()
  }

  internal object NotificationCountSubjectFactory : () -> PublishSubject<Int> {
    override fun invoke() = PublishSubject.create<Int>()
  }

  internal object OffersSubjectFactory : () -> PublishSubject<Result<List<HighLightedOfferUiModel>>> {
    override fun invoke() = PublishSubject.create<Result<List<HighLightedOfferUiModel>>>()
  }

  internal object AppUpdateSubjectFactory : () -> PublishSubject<AppUpdateInfo> {
    override fun invoke() = PublishSubject.create<AppUpdateInfo>()
  }

  internal object UnreadCountSubjectFactory : () -> PublishSubject<Int> {
    override fun invoke() = PublishSubject.create<Int>()
  }

  internal object OfferCountSubjectFactory : () -> PublishSubject<Int> {
    override fun invoke() = PublishSubject.create<Int>()
  }

  internal object RefreshSubjectFactory : () -> PublishSubject<Result<Unit>> {
    override fun invoke() = PublishSubject.create<Result<Unit>>()
  }

  internal object UserCheckSubjectFactory : () -> PublishSubject<Result<Unit>> {
    override fun invoke() = PublishSubject.create<Result<Unit>>()
  }

  internal object FeedbackSubjectFactory : () -> PublishSubject<Result<Unit>> {
    override fun invoke() = PublishSubject.create<Result<Unit>>()
  }

  /**
   * Forwards each cart summary unchanged. It has only an onNext path, so listenToCartCount()
   * subscribes without an error handler.
   */
  internal class CartCountSubscriber(
    private val subject: Subject<CartUpdateModel>
  ) : (CartUpdateModel) -> Unit {
    override fun invoke(cartCount: CartUpdateModel) {
      subject.onNext(cartCount)
    }
  }

  /**
   * checkUser() gives both user-check consumers the same observeUserCheck() subject, so the
   * success and the failure of one request land in userCheckSubject.
   */
  internal class UserCheckErrorConsumer(
    private val subject: Subject<Result<Unit>>
  ) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
      subject.failed(error)
    }
  }

  internal class UserCheckSuccessConsumer(
    private val subject: Subject<Result<Unit>>
  ) : (Unit) -> Unit {
    override fun invoke(success: Unit) {
      subject.success(success)
    }
  }

  /**
   * Emits the count produced by OfferCountMapper into offerCountSubject without changing it.
   */
  internal class OfferCountSubscriber(
    private val subject: PublishSubject<Int>
  ) : (Int) -> Unit {
    override fun invoke(count: Int) {
      subject.onNext(count)
    }
  }

  internal class FeedbackErrorConsumer(
    private val subject: PublishSubject<Result<Unit>>
  ) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
      subject.failed(error)
    }
  }

  /**
   * This runs only after local.markFeedbackSubmitted() has returned inside submitFeedback()'s map.
   * A success result therefore means that call did not throw.
   */
  internal class FeedbackSuccessConsumer(
    private val subject: PublishSubject<Result<Unit>>
  ) : (Unit) -> Unit {
    override fun invoke(success: Unit) {
      subject.success(success)
    }
  }

  internal class NotificationCountSubscriber(
    private val subject: PublishSubject<Int>
  ) : (Int) -> Unit {
    override fun invoke(count: Int) {
      subject.onNext(count)
    }
  }

  /**
   * loadSelectedAddress() passes observeSelectedAddress() to both address consumers, so the
   * loading, success and error states all share addressSubject.
   */
  internal class AddressSuccessConsumer(
    private val subject: Subject<Result<HomeAddressUiModel>>
  ) : (HomeAddressUiModel) -> Unit {
    override fun invoke(address: HomeAddressUiModel) {
      subject.success(address)
    }
  }

  internal class AddressErrorConsumer(
    private val subject: Subject<Result<HomeAddressUiModel>>
  ) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
      subject.failed(error)
    }
  }

  /**
   * All three no-op objects accept any value and drop it. loadOfferCount() uses this one as its
   * error handler, so a failed count request emits nothing and observers keep the last count.
   */
  internal object NoOpConsumer : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
  }

  internal object NoOpFeedbackConsumer : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
  }

  /**
   * logReferralCode() uses NoOpFeedbackConsumer for success and this object for errors, so the
   * referral call has no observable outcome.
   */
  internal object NoOpReferralConsumer : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
  }

  /**
   * totalUnusedCount becomes the single Int that is emitted to offerCountSubject.
   */
  internal object OfferCountMapper : Function<OfferCountWrapper, Int> {
    override fun apply(networkModel: OfferCountWrapper) = networkModel.totalUnusedCount
  }

  internal object OfferListMapper :
    Function<ResultEnvelope<HighLightedOfferNetworkModel>, List<HighLightedOfferUiModel>> {
    /**
     * Keeps the order of the results and wraps each network item one-to-one. An empty results list
     * gives an empty list, which is posted as success rather than as failure.
     */
    override fun apply(networkModel: ResultEnvelope<HighLightedOfferNetworkModel>) =
      networkModel.results.map { HighLightedOfferUiModel(it) }
  }

  // Picks the first order that needs attention, checking the groups in priority order.
  internal object OrderAnchorMapper : Function<AllAttentionOrderParentModel, AttentionOrderUiModel?> {
    /**
     * Priority runs modified, then pending payment, then disputable delivered, then in progress,
     * and a null or empty group is skipped. Example: no modified orders and two pending-payment
     * orders give the first pending one with ic_payment on yellow_bg, even when in-progress orders
     * exist. If all four groups are null or empty, the result is null.
     */
    override fun apply(networkModel: AllAttentionOrderParentModel): AttentionOrderUiModel? {
      return networkModel.modifiedOrders?.firstOrNull()?.let {
        AttentionOrderUiModel(
          it,
          R.drawable.ic_modified,
          R.color.yellow_bg
        )
      } ?: networkModel.pendingPaymentOrders?.firstOrNull()?.let {
        AttentionOrderUiModel(
          it,
          R.drawable.ic_payment,
          R.color.yellow_bg
        )
      }
      ?: networkModel.disputableDeliveredOrders?.firstOrNull()?.let {
        // Only this group passes the extra true argument, and it uses ic_cart on green_bg.
        AttentionOrderUiModel(
          it,
          R.drawable.ic_cart,
          R.color.green_bg,
          true
        )
      }
      ?: networkModel.inProgressOrders?.firstOrNull()?.let {
        AttentionOrderUiModel(
          it,
          R.drawable.ic_track_scooter,
          R.color.green_bg
        )
      }
    }
  }

  /**
   * This is typed as an RxJava Consumer, unlike the Kotlin function consumers above.
   * loadAttentionOrder() is its only user here.
   */
  internal object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
      // Errors are deliberately ignored.
    }
  }

  override fun isFirstLogin() = isUserFirstLogin()

  override fun observeUserCheck(): Subject<Result<Unit>> = userCheckSubject

  override fun setCanAskLocationAccess(enabled: Boolean) {
    Analytics2.reset("can-ask-location-access")
    canAskLocationAccess = enabled
  }

  override fun loadSelectedAddress(fromLaunch: Boolean) {
    // observeSelectedAddress() returns the address stream, so loading, success and error for the
    // address all go to addressSubject.
    observeSelectedAddress().postLoading()
    // fromLaunch only decides whether trackAddressSelected() adds the on-launch Singular event.
    // Both receiver paths pass false.
    local.selectedAddress().doOnEachSingle {
      trackAddressSelected(it, fromLaunch)
    }.subscribeOnBackObserveOnMainSingle(scheduler)
      .subscribe(
        AddressSuccessConsumer(observeSelectedAddress()),
        AddressErrorConsumer(observeSelectedAddress())
      ).addToComposite(compositeDisposable)
  }

  /**
   * Defaults to true when the flag has never been written; setFreeDeliveryAnimationShown() is the
   * only writer here.
   */
  override fun isFreeDeliveryAnimationShown() =
    sharedPreferences.getBoolean("free_delivery_animation_shown", true)

  /**
   * Both feedback marks go straight to the local store and post nothing to feedbackSubject.
   */
  override fun markFeedbackDismissed() {
    local.markFeedbackDismissed()
  }

  override fun markFeedbackPlayStore() {
    local.markFeedbackPlayStore()
  }

  override fun getMinFeedbackRating() = feedbackMinRating

  /**
   * The SDK callback pushes the count straight into unreadCountSubject. No scheduler is applied
   * here and no disposable is kept, so clearing compositeDisposable cannot cancel this callback.
   */
  override fun loadChatUnreadCount() {
    Freshchat.getInstance(context).getUnreadCountAsync { _, unreadCount ->
      unreadCountSubject.onNext(unreadCount)
    }
  }

  /**
   * Each call adds another subscription to the same subject, so calling this twice forwards every
   * count twice until compositeDisposable is cleared. The same holds for listenToCartCount().
   */
  override fun listenToNotificationCount() {
    local.observeUnreadCount()
      .subscribe(NotificationCountSubscriber(notificationCountUpdates))
      .addToComposite(compositeDisposable)
  }

  override fun observeChatUnreadCount(): Subject<Int> = unreadCountSubject

  override fun observeAttentionOrder(): Subject<Result<AttentionOrderUiModel>> = anchorSubject

  /**
   * Only a successful lookup reaches appUpdateSubject. No failure listener is attached, so a
   * failed lookup emits nothing.
   */
  override fun checkAppUpdate() {
    if (!Analytics2.isDue("forced_update", 4, TimeUnit.HOURS)) return
    appUpdateManager.appUpdateInfo.addOnSuccessListener {
      appUpdateSubject.onNext(it)
    }
  }

  /**
   * Delegates to unregister(), which removes both receivers from LocalBroadcastManager.
   */
  override fun unregisterReceivers() = unregister()

  override fun loadAttentionOrder() {
    // A null anchor emits nothing, and errors are swallowed, so observers of observeAttentionOrder()
    // keep their last value and never see a failure from this call.
    remote.fetchActiveOrders()
      .map(OrderAnchorMapper)
      .subscribeOnBackObserveOnMainSingle(scheduler)
      .subscribe({ it?.let { orderUiModel -> observeAttentionOrder().success(orderUiModel) } },
                 IgnoreErrorConsumer)
      .addToComposite(compositeDisposable)
  }

  override fun registerReceivers() = register()

  /**
   * An empty stored member_uid gives false, the same result as a missing one.
   */
  override fun hasMemberUid(): Boolean {
    return sharedPreferences.getStringOrEmpty("member_uid").isNotEmpty()
  }

  /**
   * Unlike loadHighlightedOffers(), this posts no loading state, and its errors are dropped, so
   * observers only ever receive counts.
   */
  override fun loadOfferCount() {
    remote.fetchOfferCount()
      .map(OfferCountMapper)
      .subscribeOnBackObserveOnMainSingle(scheduler)
      .subscribe(
        OfferCountSubscriber(offerCountSubject),
        NoOpConsumer
      )
      .addToComposite(compositeDisposable)
  }

  override fun observeRefresh(): Subject<Result<Unit>> = refreshSubject

  override fun listenToCartCount() {
    local.observeCartSummary()
      .subscribe(CartCountSubscriber(cartCountSubject))
      .addToComposite(compositeDisposable)
  }

  /**
   * Posts loading first, then either the mapped list or the error, all to the same subject.
   * Nothing merges overlapping calls, so two quick calls can post interleaved states.
   */
  override fun loadHighlightedOffers() {
    observeHighlightedOffers().postLoading()
    remote.fetchHighlightedOffers()
      .map(OfferListMapper)
      .subscribeOnBackObserveOnMainSingle(scheduler)
      .subscribe({ observeHighlightedOffers().success(it) },
                 { observeHighlightedOffers().failed(it) })
      .addToComposite(compositeDisposable)
  }

  override fun observeSelectedAddress(): Subject<Result<HomeAddressUiModel>> = addressSubject

  override fun observeMember(): Subject<Result<Member>> = memberSubject

  override fun observeOfferCount(): PublishSubject<Int> = offerCountSubject

  /**
   * Example: with an empty refresh token the request goes ahead, and postLoading gets true here,
   * while the other loads use its default.
   */
  override fun checkUser() {
    if (getRefreshToken().isNotEmpty()) return
    observeUserCheck().postLoading(true)
    // Tokens are written to both the local store and dataHelper inside map, so they are saved
    // before success reaches observeUserCheck(). If either save throws, the error consumer runs
    // instead.
    remote.fetchAuthTokens().map {
      // getUserId() is read when the response arrives, so the tokens are filed under whatever
      // member_uid is stored at that moment, which may be empty.
      local.saveTokens(getUserId(), it.data.refreshToken, it.data.accessToken)
      dataHelper.saveAuthTokens(it.data.refreshToken, it.data.accessToken)
    }.subscribeOnBackObserveOnMainSingle(scheduler).subscribe(
      UserCheckSuccessConsumer(observeUserCheck()),
      UserCheckErrorConsumer(observeUserCheck())
    ).addToComposite(compositeDisposable)
  }

  override fun observeHighlightedOffers(): Subject<Result<List<HighLightedOfferUiModel>>> =
    offersSubject

  /**
   * True only when member_uid and selected_address_id are both non-empty. hasMemberUid() checks
   * only the first key.
   */
  override fun hasMemberAndAddress(): Boolean {
    return sharedPreferences.getStringOrEmpty("member_uid").isNotEmpty() &&
      sharedPreferences.getStringOrEmpty("selected_address_id").isNotEmpty()
  }

  /**
   * Gives an empty string when no member_uid is stored. loadMember() and checkUser() pass this
   * value on without checking it.
   */
  fun getUserId(): String {
    return sharedPreferences.getStringOrEmpty("member_uid")
  }

  /**
   * The local mark runs inside map after the post succeeds. When the post fails, the mark is
   * skipped and the error goes to observeFeedbackResult().
   */
  override fun submitFeedback(rating: Float, comment: String) {
    observeFeedbackResult().postLoading()
    remote.postFeedback(
      rating,
      comment
    ).map { local.markFeedbackSubmitted() }
      .subscribeOnBackObserveOnMainSingle(scheduler)
      .subscribe(
        FeedbackSuccessConsumer(observeFeedbackResult()),
        FeedbackErrorConsumer(observeFeedbackResult())
      ).addToComposite(compositeDisposable)
  }

  /**
   * apply() updates the in-memory preferences at once and writes to disk asynchronously, so
   * isFreeDeliveryAnimationShown() sees the new value straight away.
   */
  override fun setFreeDeliveryAnimationShown(enabled: Boolean) {
    sharedPreferences.edit().putBoolean("free_delivery_animation_shown", enabled).apply()
  }

  /**
   * Defaults to true until markFirstLoginDone() stores false, and isFirstLogin() returns this same
   * flag.
   */
  fun isUserFirstLogin() = sharedPreferences.getBoolean("user_first_login", true)

  override fun observeAppUpdate(): Subject<AppUpdateInfo> = appUpdateSubject

  /**
   * No loading state is posted. The member or the error goes to memberSubject, and an empty user
   * id is passed through unchanged.
   */
  override fun loadMember() {
    local.getMember(
      userId = getUserId()
    ).subscribeOnBackObserveOnMainSingle(scheduler)
      .subscribe(
        MemberSuccessConsumer(observeMember()),
        MemberErrorConsumer(observeMember())
      ).addToComposite(compositeDisposable)
  }

  internal class MemberSuccessConsumer(
    private val subject: Subject<Result<Member>>
  ) : (Member) -> Unit {
    override fun invoke(member: Member) {
      subject.success(member)
    }
  }

  internal class MemberErrorConsumer(
    private val subject: Subject<Result<Member>>
  ) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
      subject.failed(error)
    }
  }

  override fun observeFeedbackResult(): PublishSubject<Result<Unit>> = feedbackSubject
  /**
   * After this, isUserFirstLogin() and isFirstLogin() both return false.
   */
  override fun markFirstLoginDone() {
    sharedPreferences.edit()?.putBoolean("user_first_login", false)?.apply()
  }

  /**
   * Sends the device's Settings.Secure.ANDROID_ID together with the code. The lint warning for
   * reading hardware ids is suppressed for that read.
   */
  @SuppressLint("HardwareIds")
  override fun logReferralCode(referralCode: String) {
    remote.logReferralCode(
      Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID),
      referralCode
    ).subscribeOnBackObserveOnMainSingle(scheduler)
      .subscribe(NoOpFeedbackConsumer, NoOpReferralConsumer)
      .addToComposite(compositeDisposable)
  }

  /**
   * Returns either the value read at construction or the last argument given to
   * setCanAskLocationAccess().
   */
  override fun shouldAskLocationAccess(): Boolean = canAskLocationAccess

  /**
   * Held in a field so that register() and unregister() use the same instance.
   * LocalBroadcastManager removes a receiver by instance, so a new object could not be
   * unregistered.
   */
  private val messageCountReceiver: BroadcastReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      // Other actions are ignored. A count change re-fetches the unread count through
      // loadChatUnreadCount() instead of reading it from the intent.
      if (intent?.action != "com.freshchat.consumer.sdk.MessageCountChanged") return
      loadChatUnreadCount()
    }
  }

  /**
   * A null intent does nothing, and a null action becomes an empty string that matches no branch.
   * address-change reloads both the address and the offer count, while address-edit reloads only
   * the address. Both pass false, so the on-launch event is not logged.
   */
  private val addressChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      if (intent == null) return
      when (intent.action ?: "") {
        "address-change" -> {
          loadSelectedAddress(false)
          loadOfferCount()
        }
        "address-edit" -> loadSelectedAddress(false)
      }
    }
  }

  /**
   * Both calls use the receiver fields, the same instances that register() added.
   */
  private fun unregister() {
    LocalBroadcastManager.getInstance(context)
      .apply {
        unregisterReceiver(messageCountReceiver)
        unregisterReceiver(addressChangeReceiver)
      }
  }

  /**
   * registerReceivers() calls this and unregisterReceivers() calls unregister(). Both receivers are
   * always added and removed together.
   */
  private fun register() {
    val addressChangeIntentFilter = IntentFilter().apply {
      addAction("address-edit")
      addAction("address-change")
    }
    val messageCountChangeIntentFilter = IntentFilter().apply {
      addAction("com.freshchat.consumer.sdk.MessageCountChanged")
    }

    LocalBroadcastManager.getInstance(context)
      .apply {
        // Each filter is copied through the IntentFilter copy constructor before registering, so
        // the copy holds the same actions as the filter built above.
        registerReceiver(
          messageCountReceiver,
          IntentFilter(messageCountChangeIntentFilter)
        )
        registerReceiver(
          addressChangeReceiver,
          IntentFilter(addressChangeIntentFilter)
        )
      }
  }
}
