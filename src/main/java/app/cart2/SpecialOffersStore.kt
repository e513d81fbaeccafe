package app.cart2

import android.content.Context
import android.content.SharedPreferences
import app.extensions.addTo
import app.extensions.failed
import app.extensions.getStringOrEmpty
import app.extensions.loading
import app.extensions.performOnBackOutOnMain
import app.extensions.success
import app.network.Result
import app.network.SchedulerProvider
import com.freshchat.consumer.sdk.Freshchat
import com.symelor.data.cart.CartUpdateReceiver
import com.symelor.data.offer.ui.OfferModel
import com.symelor.data.offer.ui.SpecialBogoOfferUiModel
import com.symelor.data.offer.ui.SpendOfferUiModel
import com.symelor.data.offer.ui.ValueOfferUiModel
import com.symelor.data.offer2.ApplicableOffer
import com.symelor.data.offer2.Offer
import com.symelor.data.offer2.ProductOffer
import com.symelor.data.offer2.SpendDiscountOffer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The special offers of the special offers screen (BOGO, spend and value offers, of one store or
 * all), page by page, with the cart, chat and notification counts its toolbar shows. The
 * DeliveryRepository names are the screen's: updateLocation loads a page, selectLocation adds or
 * removes a BOGO offer's product.
 */
class SpecialOffersStore(
    private val context: Context,
    private val local: DeliveryLocalStore,
    private val remote: DeliveryRemoteService,
    private val preferences: SharedPreferences,
    private val schedulerProvider: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable
) : DeliveryRepository {

    private val offersSubject: Subject<Result<List<OfferModel>>> = BehaviorSubject.create()
    private val cartCountSubject: Subject<Long> = BehaviorSubject.create()
    private val chatCountSubject: Subject<Int> = BehaviorSubject.create()
    private val notificationCountSubject = PublishSubject.create<Int>()

    /** The rows loaded so far; a refresh empties them, a next page appends. */
    private val offers = mutableListOf<OfferModel>()
    private var storeId: String? = null
    private var offerType: String = Offer.getSpecialOfferTypes()
    private var hasNextPage = true
    private var pageLoading = false

    override fun observeUnreadNotificationCount(): PublishSubject<Int> = notificationCountSubject

    override fun observeCartCount(): Subject<Long> = cartCountSubject

    override fun observeItemCount(): Subject<Int> = chatCountSubject

    override fun observeAddresses(): Subject<Result<List<OfferModel>>> = offersSubject

    /** Loads the first page again (refresh) or the next page of the given store and offer type. */
    override fun updateLocation(selected: Boolean, laterRef: String?, selectedAddressId: String) {
        // Called as (refresh, storeId, offerType) by OffersViewModel.
        loadPage(refresh = selected, storeId = laterRef, offerType = selectedAddressId)
    }

    private fun loadPage(refresh: Boolean, storeId: String?, offerType: String?) {
        if (!refresh && (pageLoading || !hasNextPage)) return
        this.storeId = storeId
        this.offerType = offerType ?: Offer.getSpecialOfferTypes()
        val offset = if (refresh) 0L else offers.size.toLong()
        pageLoading = true
        if (refresh) offersSubject.loading()
        remote.fetchOffers(PAGE_SIZE, offset, storeId, this.offerType)
            .performOnBackOutOnMain(schedulerProvider)
            .subscribe({ page ->
                pageLoading = false
                hasNextPage = page.hasNextPage
                if (refresh) offers.clear()
                offers.addAll(page.results.mapNotNull { toUiModel(it) })
                offersSubject.success(offers.toList())
            }, {
                pageLoading = false
                offersSubject.failed(it)
            })
            .addTo(compositeDisposable)
    }

    private fun toUiModel(offer: Offer): OfferModel? = when (offer) {
        is ProductOffer -> SpecialBogoOfferUiModel(offer, canAddProduct = true)
        is ApplicableOffer -> SpendOfferUiModel(offer, true)
        is SpendDiscountOffer -> ValueOfferUiModel(offer)
        else -> null
    }

    /**
     * Adds one of the offer's product (type 3008) or takes one away (3009); the row shows the new
     * quantity once the cart has taken it.
     */
    override fun selectLocation(offer: SpecialBogoOfferUiModel, position: Int) {
        val quantity = if (position == 3008) offer.quantity + 1 else offer.quantity - 1
        offer.inProgress = true
        remote.updateCartItem(offer.storeId, offer.primaryProductId, quantity, position)
            .performOnBackOutOnMain(schedulerProvider)
            .subscribe({
                offer.quantity = quantity
                offer.inProgress = false
                CartUpdateReceiver.sendUpdate(context, offer.primaryProductId, offer.storeId, quantity)
                cartCountSubject.onNext(preferences.getLong(CART_COUNT_KEY, 0))
                offersSubject.success(offers.toList())
            }, {
                offer.inProgress = false
                offersSubject.failed(it)
            })
            .addTo(compositeDisposable)
    }

    /** The cart count badge: the stored count now, and again whenever it changes. */
    override fun refreshOffers() {
        local.observeCartCount().subscribe(cartCountSubject::onNext).addTo(compositeDisposable)
    }

    /** The chat badge: the support chat's unread count. */
    override fun refreshAddresses() {
        Freshchat.getInstance(context).getUnreadCountAsync { _, count -> chatCountSubject.onNext(count) }
    }

    /** The notification badge: the stored unread count now, and again whenever it changes. */
    override fun requestLocation() {
        local.observeUnreadNotificationCount().subscribe(notificationCountSubject::onNext)
            .addTo(compositeDisposable)
    }

    /** Starts the cart count stream, which the badge and the BOGO rows follow. */
    override fun loadDeliveryLocation() {
        refreshOffers()
    }

    /** Loads the first page again with the last store and offer type. */
    override fun clearLocation() {
        loadPage(refresh = true, storeId = storeId, offerType = offerType)
    }

    /** Cart, chat and notification actions need a member with a delivery address. */
    override fun hasDeliveryLocation(): Boolean =
        preferences.getStringOrEmpty("member_uid").isNotEmpty() &&
            preferences.getStringOrEmpty("selected_address_id").isNotEmpty()

    override fun release() {
        compositeDisposable.clear()
    }

    private companion object {
        const val PAGE_SIZE = 10L
        const val CART_COUNT_KEY = "cart-count"
    }
}
