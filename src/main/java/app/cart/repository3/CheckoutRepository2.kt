/*
 * Keeps a checkout screen's state in one cached CheckoutUiModel and publishes it through
 * PublishSubjects that callers get from the observe methods; related member, referral, payment and
 * showcase results go out the same way. Most cart-changing actions rebuild the model in the same
 * way. Six sources are zipped by _memberWithOffers: the local member, a remote cart call, referral
 * availability, an address, payment-method downtime and coupon offers. The result replaces the
 * cache, and the subject gets a loading state first and then success or failure. removeStore is
 * the full load that first fills the cache, and several rebuilds return early until it has. Every
 * subscription is added to the shared CompositeDisposable, so disposing it stops pending work.
 */
package app.cart.repository3

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import analytics.AnalyticsHolder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.api.errors.InvalidDataException
import app.api.errors.NotFoundException
import app.checkout.model.AddressModel
import app.checkout.model.CheckoutSingleStoreUiModel
import app.checkout.model.CheckoutUiModel
import app.checkout.model.DeliveryMode
import app.common.res.config.RemoteConfig
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.getEmptyString as emptyString
import app.extensions.failed
import app.extensions.getStringOrEmpty
import app.extensions.isEmail
import app.extensions.loading as postLoading
import app.extensions.success as postSuccess
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.extensions.toLocalDate
import app.extensions.performDbOp as subscribeOnDatabase
import app.network.Result
import app.network.SchedulerProvider
import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import com.symelor.data.cart.AddressRepository
import com.symelor.data.cart.remote.StoreItemsWrapper
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.cart.remote.model.CreateOrderDataWrapper as CreateOrderResponse
import com.symelor.data.cart.remote.model.StoreData
import com.symelor.data.cart.remote.model.VerificationOrderDataWrapper as VerificationOrderWrapper
import com.symelor.data.delivery.order.DeliveryOrderDetail
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.downtime.MethodAndValuesUiModel
import com.symelor.data.downtime.RezorPayUiModel
import com.symelor.data.helper.DataHelper
import com.symelor.data.repository.model.Member
import com.symelor.data.remote.model2.MemberResponse
import com.symelor.data.offer.remote.OffersRemoteResponse
import com.symelor.data.payment.model.PaymentOrder
import com.symelor.data.showcase.ShowCaseViewState
import com.symelor.homedelivery.checkout.view.paymentpreference.PaymentPreferenceData
import com.symelor.homedelivery.checkout.view.paymentpreference.PaymentPreferenceHolder
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function5
import io.reactivex.functions.Function6
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.Date

/**
 * The context is used only to obtain the LocalBroadcastManager below.
 */
internal class CheckoutRepository2(
    context: Context,
    private val local: CheckoutLocalDataSource,
    private val remote: CheckoutRemoteDataSource,
    private val sharedPreferences: SharedPreferences,
    remoteConfig: RemoteConfig,
    private val deliveryLocationProvider: AddressRepository,
    private val schedulerProvider: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable,
    private val dataHelper: DataHelper
) : CheckoutRepository {
    /**
     * Local broadcasts reach only receivers registered in this app's process.
     */
    private val broadcastManager = LocalBroadcastManager.getInstance(context)

    /**
     * The last built checkout model; being lateinit, reading it before it is first assigned throws
     * UninitializedPropertyAccessException, which is why several methods check
     * ::cache.isInitialized first.
     */
    private lateinit var cache: CheckoutUiModel
    /**
     * Carries every checkout model update; PublishSubjects keep no replay, so a subscriber sees
     * only emissions made after it subscribes.
     */
    private val cartSubject = PublishSubject.create<Result<CheckoutUiModel>>()
    private val cartItemsSubject = PublishSubject.create<Result<List<DeliveryOrderDetail>>>()
    private val orderConfirmSubject = PublishSubject.create<Result<CreateOrderResponse>>()
    private val checkoutUiSubject = PublishSubject.create<Result<PaymentPreferenceHolder>>()
    private val paymentOrderSubject = PublishSubject.create<Result<PaymentOrder>>()
    private val verifyOrderSubject = PublishSubject.create<Result<VerificationOrderWrapper>>()
    private val prescriptionSubject = PublishSubject.create<Result<Any>>()
    private val showcaseSubject = PublishSubject.create<Result<ShowCaseKey>>()
    /**
     * Read from shared preferences on first access only, so later writes to that key are not seen
     * by selectedStoreId.
     */
    private val cartId by lazy { sharedPreferences.getStringOrEmpty("cart-iD") }
    /**
     * Each cart call clears this list and adds the new response's store, so it holds zero or one
     * entry; reloadCart treats a non-empty list as a sign that a cart has loaded.
     */
    private val addressIds = mutableListOf<StoreData>()

    /**
     * Created on first use; observeCartSummary exposes it and refreshStores feeds it.
     */
    private val downtimeSubject by lazy { PublishSubject.create<CartUpdateModel>() }
    private val referralSubject = PublishSubject.create<Result<String>>()
    private val brandBannersSubject by lazy { PublishSubject.create<Result<List<BannerSpacesNetworkModel>>>() }

    /**
     * Tells in-process receivers that a product's count in a store changed, with the ids and count
     * as extras.
     */
    private fun broadcastCartUpdate(
        productId: String,
        storeId: String,
        productCount: Int
    ) {
        val broadCastIntent = Intent("cart-updated-action")
        broadCastIntent.putExtra("product-id", productId)
        broadCastIntent.putExtra("store-id", storeId)
        broadCastIntent.putExtra("product-count", productCount)

        broadcastManager.sendBroadcast(broadCastIntent)
    }

    /**
     * Loads banner data from fetchCartSummary into the subject that observeStoreList exposes;
     * removeStore starts it alongside each full reload, independent of that reload's outcome.
     */
    private fun loadBrandBanners() {
        remote.fetchCartSummary()
            .subscribeOnBackObserveOnMainSingle(schedulerProvider)
            .subscribe(
                { response ->
                    brandBannersSubject.postSuccess(response.data)
                }) { throwable: Throwable ->
                brandBannersSubject.failed(throwable)
            }.addToComposite(compositeDisposable)
    }

    /**
     * Cart source for removeCoupon; the remote call chosen depends on the cached
     * scratchCardApplied flag, so the cache must already be set.
     */
    private fun fetchCartAndAddress(): Single<CartItemsDataWrapper> =
        cache.run {
            if (scratchCardApplied) remote.fetchCheckoutSummary() else remote.fetchStoreList()
        }
            .doOnEachSingle {
                addressIds.run {
                    clear()
                    add(it.cartData.store)
                }
            }

    private fun fetchOffers(): Single<List<OffersRemoteResponse>> =
        remote.fetchCouponList()
            .onErrorReturn { listOf<OffersRemoteResponse>() }

    /**
     * Each payment-method result becomes a MethodAndValuesUiModel; on error the model has count 0
     * and an empty list.
     */
    private fun fetchRezorPayDowntime(): Single<RezorPayUiModel> =
        remote.fetchPaymentMethods()
            .map { RezorPayUiModel(it.count, it.results.map { result -> MethodAndValuesUiModel(result) }) }
            .onErrorReturn { RezorPayUiModel(0, listOf()) }

    /**
     * Tries the local address summary first and on any error falls back to the full local address
     * record; only the fallback's error can reach the zip.
     */
    private fun getShortAddressesFor(addressId: String): Single<AddressModel> = local.observeAddressSummary(addressId)
        .map { AddressModel(it) }
        .onErrorResumeNext { onError: Throwable ->
            local.observeAddress(addressId)
                .map { AddressModel(it) }
        }

    /**
     * Saves the fetched member through both dataHelper and the local source, then returns its
     * referral code for clearCart to publish.
     */
    private fun saveMemberAddress(response: MemberResponse): String {
        val member = Member(response)
        dataHelper.saveMember(member)
        local.saveMember(member, response.profileCompletionStatus)
        return member.referralCode
    }

    /**
     * Home delivery shows when it was chosen, the cart's shop delivers home and the member is no guest.
     */
    private fun _memberWithOffers(): Function6<Member, CartItemsDataWrapper, Boolean, AddressModel, RezorPayUiModel, List<OffersRemoteResponse>, CheckoutUiModel> {
        // Runs once all six sources have emitted and before the result is stored, so
        // !::cache.isInitialized is true only while building the first model. For example, the
        // first removeStore with isBrandAvailable true sets that flag to true, and every later
        // rebuild sets it to false; the same first-load flag goes to resolveDeliveryMode.
        return Function6 { member: Member, storeItems: CartItemsDataWrapper, isBrandAvailable: Boolean,
                           shortAddress: AddressModel, rezorPayUiModel: RezorPayUiModel, offerList: List<OffersRemoteResponse> ->
            CheckoutUiModel(
                storeItems,
                member.points,
                member,
                shortAddress,
                isBrandAvailable,
                !::cache.isInitialized && isBrandAvailable,
                CheckoutUiModel.resolveDeliveryMode(
                    !::cache.isInitialized,
                    storeItems.cartData.store.productTransferModes.homeDelivery,
                    member.isDummy,
                    storeItems.cartData.deliveryPreference
                ),
                member.isDummy,
                rezorPayUiModel,
                offerList
            )
        }
    }

    override fun selectStore(storeId: String) {
        if (!::cache.isInitialized) return
        // filterIsInstance builds a new list holding the same store objects, so flipping
        // isShowProducts changes the cached model in place.
        val iterator = cache.checkoutStores.filterIsInstance<CheckoutSingleStoreUiModel>().iterator()

        while (iterator.hasNext()) {
            val it = iterator.next()
            with(it) {
                if (this.storeId == storeId)
                    it.isShowProducts = !isShowProducts
            }
        }

        // Re-emits the changed cache with no network call.
        observeStoreDetails()
            .postSuccess(cache)
    }

    override fun updateDeliveryAddress(productId: String, storeId: String, addressId: String) {
        // Before the first load, or with an empty product or store id, nothing happens and no
        // loading state is posted.
        if (!::cache.isInitialized || productId.isEmpty() || storeId.isEmpty()) return

        observeStoreDetails().postLoading()

        val memberSource = local.observeMember()
        val cartSource = remote.fetchStoreDetail(storeId, productId)
        val referralSource = cache.referralCardAvailableSingle
        // An empty addressId means the address selected in deliveryLocationProvider is used, the
        // same rule as in every rebuild below.
        val addressSource = if (addressId.isNotEmpty()) getShortAddressesFor(addressId) else loadAddressOptionsFor()
        val downtimeSource = fetchRezorPayDowntime()
        val offersSource = fetchOffers()

        // The member, cart, referral or address source failing fails the whole zip. Downtime
        // and offers cannot fail.
        Single.zip(memberSource, cartSource, referralSource, addressSource, downtimeSource, offersSource, _memberWithOffers())
            .doOnEachSingle { cache = it.apply { showReferralDialog = false } }
            .doOnEachSingle {
                // Receivers are told the product's count in that store is now 0.
                broadcastCartUpdate(productId, storeId, 0)
            }
            .subscribeOnBackObserveOnMainSingle(schedulerProvider)
            .subscribe(
                {
                    observeStoreDetails().postSuccess(cache)
                },
                {
                    observeStoreDetails().failed(it)
                })
            .addToComposite(compositeDisposable)
    }

    override fun updateMember(valueOfferId: String, offerType: String, addressId: String) {
        // Same guard pattern: needs a loaded cache and non-empty offer id and type.
        if (!::cache.isInitialized || valueOfferId.isEmpty() || offerType.isEmpty()) return

        observeStoreDetails().postLoading()

        val memberSource = local.observeMember()
        // The cart comes from fetchDeliverySlot with the offer id and type, and its store replaces
        // the one in addressIds.
        val cartSource = remote.fetchDeliverySlot(valueOfferId, offerType)
            .doOnEachSingle {
                addressIds.run {
                    clear()
                    add(it.cartData.store)
                }
            }
        val referralSource = cache.referralCardAvailableSingle
        val addressSource = if (addressId.isNotEmpty()) getShortAddressesFor(addressId) else loadAddressOptionsFor()
        val downtimeSource = fetchRezorPayDowntime()
        val offersSource = fetchOffers()

        Single.zip(memberSource, cartSource, referralSource, addressSource, downtimeSource, offersSource, _memberWithOffers())
            .doOnEachSingle { cache = it.apply { showReferralDialog = false } }
            .doOnEachSingle {
                // Logs one analytics event carrying the value offer id.
                AnalyticsHolder.instance.logEvent("ValueOffer_RemovedAtCheckout", mapOf("Page" to "Checkout", "value offer id" to valueOfferId))
            }
            .subscribeOnBackObserveOnMainSingle(schedulerProvider)
            .subscribe(
                { observeStoreDetails().postSuccess(cache) },
                { observeStoreDetails().failed(it) }
            ).addToComposite(compositeDisposable)
    }

    /**
     * This is a full reload with no cache guard. A failed cart call fails the load. Referral
     * availability is fetched remotely here, not from the cache.
     */
    override fun removeStore(addressId: String) {
        observeStoreDetails().postLoading()
        loadBrandBanners()

        val memberSource = local.observeMember()

        val cartSource = remote.fetchStoreConfig()
            .doOnEachSingle {
                addressIds.run {
                    clear()
                    add(it.cartData.store)
                }
            }

        // Unlike the other rebuilds, which reuse cache.referralCardAvailableSingle, this load
        // works before any cache exists.
        val referralSource = remote.fetchPayAvailability()
        val addressSource = if (addressId.isNotEmpty()) getShortAddressesFor(addressId) else loadAddressOptionsFor()
        val downtimeSource = fetchRezorPayDowntime()
        val offersSource = fetchOffers()

        Single.zip(memberSource, cartSource, referralSource, addressSource, downtimeSource, offersSource, _memberWithOffers())
            .doOnEachSingle { cache = it.apply { showReferralDialog = false } }
            .subscribeOnBackObserveOnMainSingle(schedulerProvider)
            .subscribe({
                // Posts the zipped model, which is the same object just stored as cache.
                observeStoreDetails().postSuccess(it)
                // After each successful full load, works out which showcase hint, if any, to
                // offer.
                loadShowcaseTags()
            }) {
                observeStoreDetails().failed(it)
            }.addToComposite(compositeDisposable)
    }

    override fun refreshStores() {
        // Forwards each local cart summary into downtimeSubject; no schedulers are applied here.
        local.observeCartSummary()
            .subscribe { observeCartSummary().onNext(it) }
            .addToComposite(compositeDisposable)
    }

    override val selectedStoreId: String get() = cartId

    override fun observeStoreDetails(): PublishSubject<Result<CheckoutUiModel>> = cartSubject

    override fun observeErrors(): PublishSubject<Result<Any>> = prescriptionSubject

    override fun setPendingCount(prescriptionId: Int) {
        // Both the loading state and the fetchOrderStatus result are published on the subject that
        // observeErrors returns.
        observeErrors().postLoading(true)

        remote.fetchOrderStatus(prescriptionId)
            .subscribeOnBackObserveOnMainSingle(schedulerProvider)
            .subscribe({
                observeErrors().postSuccess(it)
            }, {
                observeErrors().failed(it)
            }).addToComposite(compositeDisposable)
    }

    override fun observeCartSummary(): Subject<CartUpdateModel> = downtimeSubject

    /**
     * The selectedAddressId is read again when the fallback runs, so a change in between affects
     * only the fallback lookup.
     */
    private fun loadAddressOptionsFor(): Single<AddressModel> =
        local.observeAddressSummary(deliveryLocationProvider.selectedAddressId).map { AddressModel(it) }
            .onErrorResumeNext { onError: Throwable ->
                local.observeAddress(deliveryLocationProvider.selectedAddressId)
                    .map { AddressModel(it) }
            }

    override fun clearCart() {
        // Loading and the resulting referral code go to referralSubject, which
        // observeSelectedStore exposes.
        observeSelectedStore().postLoading()
        // Without local data the referral code is fetched remotely and the member is stored locally.
        val referralCodeSingle = local.observeReferralCode()
            .onErrorResumeNext { throwable: Throwable ->
                when (throwable) {
                    is NotFoundException -> remote.fetchDeliveryMember()
                        .map { saveMemberAddress(it) }
                    else -> Single.error<String>(throwable)
                }
            }

        // Any error other than NotFoundException, or a failure of the remote fallback, ends in the
        // failed state.
        referralCodeSingle.subscribeOnBackObserveOnMainSingle(schedulerProvider)
            .subscribe({ referral ->
                referralSubject.postSuccess(referral)
            }, { throwable ->
                referralSubject.failed(throwable)
            }).addToComposite(compositeDisposable)
    }

    override fun clearSelection() {
        // Store summary results are published on orderConfirmSubject, the subject observeMember
        // returns.
        observeMember().postLoading()

        remote.fetchStoreSummary()
            .subscribeOnBackObserveOnMainSingle(schedulerProvider)
            .subscribe({ holder ->
                observeMember().postSuccess(holder)
            },
                { throwable ->
                    observeMember().failed(throwable)
                }).addToComposite(compositeDisposable)
    }

    override fun applyCoupon(paymentMode: String) {
        // The result is ignored and errors are only printed; nothing is published.
        remote.fetchAddressDetail(paymentMode).subscribeOnBackObserveOnMainSingle(schedulerProvider)
            .subscribe({ }, { it.printStackTrace() }).addToComposite(compositeDisposable)
    }

    override fun reloadCart() {
        // After fetchOffers, a full reload with the selected address starts only if a cart has
        // already been recorded; errors are printed, not published.
        remote.fetchOffers().subscribeOnBackObserveOnMainSingle(schedulerProvider)
            .doOnEachSingle {
                if (addressIds.isNotEmpty()) removeStore(emptyString())
            }
            .onErrorReturn { it.printStackTrace() }
            .subscribe().addToComposite(compositeDisposable)
    }

    override fun observeStoreList(): Subject<Result<List<BannerSpacesNetworkModel>>> = brandBannersSubject

    override fun observeSelectedStore(): PublishSubject<Result<String>> = referralSubject

    override fun observeCoupons(): Subject<Result<PaymentOrder>> = paymentOrderSubject

    override fun selectStoreType(razorpayPaymentId: String) {
        observeDeliveryOptions().postLoading()

        remote.fetchMemberDetail(razorpayPaymentId)
            .retry(10)
            .subscribeOnBackObserveOnMainSingle(schedulerProvider)
            .subscribe(
                { t: VerificationOrderWrapper ->
                    observeDeliveryOptions()
                        .postSuccess(t)
                },
                { t: Throwable ->
                    observeDeliveryOptions()
                        .failed(t)
                }).addToComposite(compositeDisposable)
    }

    override fun observeOffers(): Subject<Result<List<DeliveryOrderDetail>>> = cartItemsSubject

    override fun observeDeliveryOptions(): Subject<Result<VerificationOrderWrapper>> = verifyOrderSubject

    override fun saveAddress(referralCode: String, addressId: String) {
        // Must be called only after a model has loaded, since cache is used here with no
        // isInitialized check.
        cache.run {
            markCouponApplied()
            // The coupon mark is shown at once, before the new cart arrives.
            observeStoreDetails().postSuccess(cache)

            val memberSource = local.observeMember()
            val cartSource = remote.fetchStoreCharges(referralCode)
                .doOnEachSingle {
                    addressIds.run {
                        clear()
                        add(it.cartData.store)
                    }
                }
            val referralSource = referralCardAvailableSingle
            val addressSource = if (addressId.isNotEmpty()) getShortAddressesFor(addressId) else loadAddressOptionsFor()
            val downtimeSource = fetchRezorPayDowntime()
            val offersSource = fetchOffers()

            Single.zip(memberSource, cartSource, referralSource, addressSource, downtimeSource, offersSource, _memberWithOffers())
                .doOnEachSingle {
                    // Unlike the other rebuilds, a successful result here shows the referral
                    // dialog.
                    cache = it.apply { showReferralDialog = true }
                }
                .subscribeOnBackObserveOnMainSingle(schedulerProvider)
                .subscribe(
                    { t: CheckoutUiModel ->
                        observeStoreDetails()
                            .postSuccess(cache)

                    },
                    { throwable: Throwable ->
                        val checkoutConfigurationHolder = cache
                        // On failure the previous model records the error and is posted as a
                        // success, so the screen reads the coupon failure from the model rather
                        // than from a failed Result.
                        checkoutConfigurationHolder.setCouponFailure(throwable)
                        observeStoreDetails()
                            .postSuccess(cache)

                    }).addToComposite(compositeDisposable)
        }
    }

    override fun selectShowCase(showcaseView: ShowCaseKey) {
        // Records the key as shown with the current date, which loadShowcaseTags later compares
        // with today.
        local.saveShowCaseState(ShowCaseViewState(showcaseView.key, true, Date())).subscribeOnDatabase(schedulerProvider)
            .subscribe()
            .addToComposite(compositeDisposable)
    }

    override fun observeShowCaseKeys(): Subject<Result<ShowCaseKey>> = showcaseSubject

    private fun loadShowcaseTags() {
        local.observeShowCaseStates()
            .map { showcaseEvents ->
                val showCaseAlreadyNotified = showcaseEvents.filter { e -> e.viewTag == "checkout-store-non-touch-pick-up" || e.viewTag == "checkout-store-coupon-view" }.any { it.isPopUpShown && (it.popUpShownDate ?: Date()).toLocalDate() == Date().toLocalDate() }
                // Throwing turns nothing to show into the failed outcome on showcaseSubject.
                if (showCaseAlreadyNotified) throw Exception()
                else {
                    var gotKey: ShowCaseKey? = null
                    // check if non touch pick up is needed to show
                    gotKey = showcaseEvents.filter { it.viewTag == "checkout-store-non-touch-pick-up" }.filterNot { it.isPopUpShown }.singleOrNull()?.let {
                        ShowCaseKey.NON_TOUCH_PICK_UP
                    }
                    // check if coupon view is needed to show
                    if (gotKey == null) {
                        // The delivery-mode filter ignores the event itself, so mode NONE rules
                        // out the coupon hint entirely. Example: pickup shown yesterday and coupon
                        // unshown with mode not NONE pass the day check, skip the pickup step and
                        // give COUPON_VIEW.
                        gotKey = showcaseEvents.filter { it.viewTag == "checkout-store-coupon-view" }.filterNot { it.isPopUpShown }.filter { (cache.deliveryMode != DeliveryMode.NONE) }.singleOrNull()?.let {
                            ShowCaseKey.COUPON_VIEW
                        }
                    }

                    // check if scratch card available to show
                    if (gotKey == null) {
                        // A scratch-card event with no date passes the date check, because null
                        // never equals today. A failed offer-count call ends in the failed outcome.
                        gotKey = showcaseEvents.filter { it.viewTag == "checkout-scratch-card-available" }
                            .singleOrNull { event ->
                                event.popUpShownDate?.toLocalDate() != Date().toLocalDate() && cache.deliveryMode != DeliveryMode.NONE && remote.fetchDeliveryInfo().blockingGet().unusedScratchCard != 0
                            }?.let {
                                ShowCaseKey.SCRATCH_CARD_AVAILABLE
                            }
                    }

                    // When no hint qualifies, this also ends in the failed outcome.
                    gotKey ?: throw Exception()
                }
            }
            .subscribeOnBackObserveOnMainSingle(schedulerProvider)
            .subscribe(
                { observeShowCaseKeys().postSuccess(it) },
                { observeShowCaseKeys().failed(it) }
            ).addToComposite(compositeDisposable)
    }

    override fun setScratchCardAvailable(storeType: Boolean, addressId: String) {
        // Before the first load nothing happens and no loading state is posted.
        if (!::cache.isInitialized) return
        observeStoreDetails().postLoading()

        // The flag picks the mode string sent to fetchCustomerDetail.
        val mode = if (storeType) "STORE PICKUP" else "HOME DELIVERY"
        val memberSource = local.observeMember()

        val cartSource = remote.fetchCustomerDetail(mode, addressId)
            .doOnEachSingle {
                addressIds.run {
                    clear()
                    add(it.cartData.store)
                }
            }

        val referralSource = cache.referralCardAvailableSingle
        val addressSource = if (addressId.isNotEmpty()) getShortAddressesFor(addressId) else loadAddressOptionsFor()
        val downtimeSource = fetchRezorPayDowntime()
        val offersSource = this.fetchOffers()

        Single.zip(memberSource, cartSource, referralSource, addressSource, downtimeSource, offersSource, _memberWithOffers())
            .onErrorReturn { cache }
            .map { processedChange ->
                cache = processedChange
                cache.showReferralDialog = false
                // Each time this map runs, loadShowcaseTags starts its own subscription.
                loadShowcaseTags()
                cache
            }
            .subscribeOnBackObserveOnMainSingle(schedulerProvider)
            .subscribe(
                { observeStoreDetails().postSuccess(it) },
                { observeStoreDetails().failed(it) }
            ).addToComposite(compositeDisposable)
    }

    override fun submitCheckout(
            notes: List<PaymentPreferenceData>,
            memberName: String,
            memberLastName: String,
            memberMail: String,
            storeTake: Boolean,
            addressId: String
    ) {
        // Loading goes to checkoutUiSubject, which observeCouponScreen returns; cache must already
        // be loaded for the reads below.
        observeCouponScreen().postLoading()

        // Validation runs only while the model has no member data.
        if (!cache.isMemberDataAvailable) {
            val dataErrorList = mutableListOf<InvalidDataException>()
            if (memberName.isEmpty())
                dataErrorList.add(InvalidDataException("memberName", "cannot be empty"))
            // A blank email passes; only a non-blank invalid one is rejected. Example: name "" and
            // mail "abc" give two errors in one CompositeException.
            if (!memberMail.isBlank() && !memberMail.isEmail())
                dataErrorList.add(InvalidDataException("memberMail", "invalid email"))
            if (dataErrorList.isNotEmpty()) {
                observeCouponScreen().failed(CompositeException(dataErrorList))
                return
            }
        }

        // Nothing runs yet; registration happens only when the address chain below subscribes.
        val member = if (!cache.isMemberDataAvailable)
            remote.fetchMemberAddress(memberName, memberMail, memberLastName)
                .flatMap { local.cacheRemoteModel(it) }
                .doOnSuccess {
                    // Marks the cached model as having member data, so the next call skips
                    // validation and registration.
                    cache.apply {
                        isMemberDataAvailable = true
                        showReferralDialog = false
                    }
                }
        else
            Single.just(Unit)

        // With shop pickup, storeTake and maxStoreDistance above 5000, checkout stops here: 6000
        // posts a holder with false and the farthest store's name and distance, while 5000
        // continues. On this path the member Single is never subscribed, so no member is created.
        if (cache.deliveryMode == DeliveryMode.SHOP_PICK_UP && storeTake && cache.maxStoreDistance > 5000) {

            observeCouponScreen().postSuccess(
                PaymentPreferenceHolder(
                    false,
                    null,
                    0.0,
                    listOf(),
                    cache.maxDistanceStoreName,
                    cache.maxStoreDistanceInMeters
                )
            )
            return
        }

        // The address lookup waits for the member step, so a failed registration fails the whole
        // checkout.
        member.flatMap { if (addressId.isNotEmpty()) getShortAddressesFor(addressId) else loadAddressOptionsFor() }
            .map { shortAddress ->
                PaymentPreferenceHolder(
                    true,
                    shortAddress,
                    cache.billAmount,
                    notes.map { it.apply { isTakeAway = cache.deliveryMode == DeliveryMode.SHOP_PICK_UP } },
                    emptyString(),
                    emptyString()
                )
            }
            .subscribeOnBackObserveOnMainSingle(schedulerProvider)
            .subscribe(
                { holder ->
                    observeStoreDetails().postSuccess(cache)
                    // The checkout model, which may now carry member data, is re-posted before the
                    // holder.
                    observeCouponScreen().postSuccess(holder)
                },
                { observeCouponScreen().failed(it) }
            )
            .addToComposite(compositeDisposable)
    }

    override fun observeCouponScreen(): Subject<Result<PaymentPreferenceHolder>> = checkoutUiSubject

    override fun clearCheckoutData() {
        cache.run {
            // copy builds a new model with both referral flags off, leaving the earlier instance
            // unchanged for anyone still holding it.
            cache = copy(
                showReferralDialog = false,
                referralCardAvailable = false
            )
            observeStoreDetails().postSuccess(cache)
        }
    }

    override fun removeCoupon(addressId: String) {
        if (!::cache.isInitialized) return
        // The coupon mark is shown at once, before the rebuilt cart arrives.
        cache.markCouponApplied()
        observeStoreDetails().postSuccess(cache)

        val memberSource = local.observeMember()
        val cartSource = fetchCartAndAddress()
        val referralSource = cache.referralCardAvailableSingle
        val addressSource = if (addressId.isNotEmpty()) getShortAddressesFor(addressId) else loadAddressOptionsFor()
        val downtimeSource = fetchRezorPayDowntime()
        val offersSource = this.fetchOffers()

        Single.zip(memberSource, cartSource, referralSource, addressSource, downtimeSource, offersSource, _memberWithOffers())
            .doOnEachSingle { cache = it.apply { showReferralDialog = false } }
            .subscribeOnBackObserveOnMainSingle(schedulerProvider)
            .subscribe(
                {
                    observeStoreDetails().postSuccess(cache)
                },
                {
                    // As in saveAddress, a failure is recorded on the previous model and posted as
                    // a success.
                    cache.setCouponFailure(it)
                    observeStoreDetails().postSuccess(cache)
                }

            ).addToComposite(compositeDisposable)
    }

    /**
     * Returns the subject typed for order responses, which clearSelection feeds.
     */
    override fun observeMember(): Subject<Result<CreateOrderResponse>> = orderConfirmSubject
}
