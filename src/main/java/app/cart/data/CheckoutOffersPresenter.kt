/*
 * Builds one mixed list of offer rows (scratch-card rows, then coupon rows, with spacer and title
 * entries between them) from a remote data source and publishes it through Rx subjects.
 * updateFilters can first clear the list and the coupon cursor, then calls loadScratchCards. That
 * method fetches scratch cards, appends their section, fetches a coupon page, appends that
 * section, and emits a snapshot on itemsSubject. refreshAll uses the cursor held in
 * offersPagination to append another coupon page to the same list. saveOffer and removeOffer
 * request coupon details, log analytics events, and report loading, a label string or the error on
 * messageSubject.
 */
package app.cart.data

import android.content.SharedPreferences
import analytics.AnalyticsHolder
import app.R
import app.api.envelope.CursorPaginationEnvelopeBase
import app.api.envelope.PaginationEnvelopeBase
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.failed
import app.extensions.getStringOrEmpty
import app.extensions.loading as postLoading
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMain
import app.extensions.success
import app.network.Result
import app.network.SchedulerProvider
import app.network.model.DataEnvelope
import app.scratchcard.model2.NewTitleViewAllEntity
import app.scratchcard.model2.ScratchCardListUiModel
import app.scratchcard.model2.ScratchCardPairEntity
import app.scratchcard.model2.SpaceEntity
import com.symelor.data.offer.remote.ScratchCardRemoteResponse
import com.symelor.data.offer.ui.CouponOfferUiModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * locationSubject defaults to a new PublishSubject and is handed out unchanged by observeCoupons.
 */
class CheckoutOffersPresenter(
    private val remote: CouponRemoteDataSource,
    private val scheduler: SchedulerProvider,
    private val preferences: SharedPreferences,
    private val compositeDisposable: CompositeDisposable,
    private val locationSubject: Subject<Unit> = PublishSubject.create()
) : CouponRepository {

    /**
     * Only its hasNextPage flag is read, in the load condition of updateFilters.
     */
    private val pagingState = PaginationEnvelopeBase()
    /**
     * Coupon cursor: every coupon response is copied into it, and refreshAll reads hasNextPage as
     * a string appended to the request path, where an empty string stops paging.
     */
    private val offersPagination = CursorPaginationEnvelopeBase()
    /**
     * Rows in display order, shared by every loading path. loadScratchCards locks it because its
     * map steps can run off the main thread.
     */
    private val items = mutableListOf<Any>()
    /**
     * As a PublishSubject it replays nothing, so a subscriber that arrives after an emission sees
     * only later loading, success or failure events.
     */
    private val itemsSubject = PublishSubject.create<Result<List<Any>>>()
    private val messageSubject = PublishSubject.create<Result<String>>()

    /**
     * True only when both the stored member id and the selected address id are non-empty strings.
     */
    private val isCheckoutReady: Boolean
        get() = preferences.getStringOrEmpty("member_uid").isNotEmpty()
                && preferences.getStringOrEmpty("selected_address_id").isNotEmpty()

    override fun observeOffers(): Subject<Result<List<Any>>> = itemsSubject

    override fun observeCoupons(): Subject<Unit> = locationSubject

    /**
     * Decides whether to start loadScratchCards and passes through the scratch-card and checkout
     * flags. The rows arrive later on itemsSubject.
     */
    override fun updateFilters(
        reset: Boolean,
        isCheckout: Boolean,
        shouldShowScratchCard: Boolean
    ) {
        if (reset) {
            // Cleared under the same lock that the append steps in loadScratchCards take.
            synchronized(items) { items.clear() }
            offersPagination.reset()
        }

        // && binds tighter than ||, so this loads when the list is empty and checkout is
        // ready, or whenever pagingState reports another page, whatever the list holds.
        if (items.isEmpty() && isCheckoutReady || pagingState.hasNextPage) {
            // The offset is the current row count, spacers and titles included. Right after a
            // reset it is 0.
            loadScratchCards(
                offset = items.size.toLong(),
                shouldShowScratchCard,
                isCheckout
            )
        }
    }

    /**
     * Fetches the coupon page named by the stored cursor and appends it as a coupon section.
     * Nothing happens when the cursor string is empty.
     */
    override fun refreshAll() {
        if (offersPagination.hasNextPage.isEmpty()) return

        offersPagination.hasNextPage.let { page ->
            itemsSubject.postLoading()
            // The cursor string is appended to a fixed base to form the request path. The response
            // is copied back into offersPagination before its results are mapped to
            // CouponOfferUiModel rows.
            remote.fetchUserCoupons("https://backend.example" + page)
                .doOnEachSingle { results -> offersPagination.copyFrom(results) }
                .map { it.results }
                .map { items -> items.map { item -> CouponOfferUiModel(remoteModel = item) } }
                .doOnEachSingle { items ->
                    this.items.apply {
                        // An empty page adds no rows, but success still emits the unchanged list.
                        if (items.isNotEmpty()) {
                            // If rows already exist, a grey medium divider goes before the white
                            // gap; an empty list gets only the white gap.
                            if (isNotEmpty()) {
                                add(
                                    SpaceEntity(
                                        height = R.dimen.medium_margin,
                                        backgroundColor = R.color.grey_divider
                                    )
                                )
                                add(
                                    SpaceEntity(
                                        height = R.dimen.big_margin,
                                        backgroundColor = R.color.white
                                    )
                                )
                            } else {
                                add(
                                    SpaceEntity(
                                        height = R.dimen.big_margin,
                                        backgroundColor = R.color.white
                                    )
                                )
                            }
                            add(
                                NewTitleViewAllEntity(
                                    titleText = R.string.coupons,
                                    bgColour = R.color.white
                                )
                            )
                            add(
                                SpaceEntity(
                                    height = R.dimen.medium_margin,
                                    backgroundColor = R.color.white
                                )
                            )
                            // The coupons sit between the title, with its medium white spacer, and
                            // a closing big white spacer.
                            addAll(items)
                            add(
                                SpaceEntity(
                                    height = R.dimen.big_margin,
                                    backgroundColor = R.color.white
                                )
                            )
                        }
                    }
                }
                .subscribeOnBackObserveOnMain(scheduler)
                .subscribe({ itemsSubject.success(items) }, itemsSubject::failed)
                .addToComposite(compositeDisposable)
        }
    }

    override fun observeCity(): Subject<Result<String>> = messageSubject

    /**
     * Requests coupon details with type "SCRATCH_CARD" and logs analytics from the response. On
     * success messageSubject receives the card's scratchCardTitle; on error it receives the
     * throwable.
     */
    override fun saveOffer(coupon: ScratchCardListUiModel) {
        messageSubject.postLoading()
        // Loading is posted before the request, so observers see loading and then exactly one
        // success or failure for this call.
        remote.fetchCouponDetail(coupon.couponCode, "SCRATCH_CARD")
            .doOnEachSingle {
                // The coupon code and id in the events come from the response's applied coupon,
                // not from the argument.
                val appliedCoupon = it.cartData.appliedCoupon
                AnalyticsHolder.instance
                    .trackEvent(
                        "LL_Coupon_Code_Applied",
                        mapOf(
                            "Page" to "Apply_Coupon_Scratch_Checkout",
                            "Coupon Code" to appliedCoupon.code,
                            "Discount Amount" to it.cartData.totalDiscount,
                            "Cart Value Before Discount" to it.cartData.billBeforeDiscount,
                            "Cart Value After Discount" to it.cartData.totalBill,
                            "Category" to "Scratch Card Offer"
                        )
                    )

                AnalyticsHolder.instance
                    .trackEvent(
                        "LL_Offers",
                        mapOf(
                            "Page" to "Apply_Coupon_Scratch_Checkout",
                            "Offer Id" to appliedCoupon.id,
                            "Category" to "Scratch Card Offer"
                        )
                    )

                // LL_Offers is logged a second time, with the id of the passed-in card instead of
                // the id from the response.
                AnalyticsHolder.instance
                    .trackEvent(
                        "LL_Offers",
                        mapOf(
                            "Page" to "Apply_Coupon_Scratch_Checkout",
                            "Offer Id" to coupon.id,
                            "Category" to "Scratch Card Offer"
                        )
                    )

            }
            .doOnError {
                // The failure event records the requested coupon code and the error message, and
                // the error then still reaches messageSubject::failed.
                AnalyticsHolder.instance
                    .trackEvent(
                        "LL_Coupon_Code_Failed",
                        mapOf(
                            "Page" to "Apply_Coupon_Scratch_Checkout",
                            "Coupon Code" to coupon.couponCode,
                            "Coupon error" to it.message.toString()
                        )
                    )
            }
            .subscribeOnBackObserveOnMain(scheduler)
            .map { coupon.scratchCardTitle }
            .subscribe(messageSubject::success, messageSubject::failed)
            .addToComposite(compositeDisposable)
    }

    /**
     * Same flow as saveOffer, but with type "NORMAL" and "Coupon Offer" as the category. It logs
     * two events and emits the coupon code it was given.
     */
    override fun removeOffer(couponCode: String) {
        messageSubject.postLoading()
        remote.fetchCouponDetail(couponCode, "NORMAL")
            .doOnEachSingle {
                // The logged code, id and bill amounts all come from the response's cart data.
                val appliedCoupon = it.cartData.appliedCoupon
                AnalyticsHolder.instance
                    .trackEvent(
                        "LL_Coupon_Code_Applied",
                        mapOf(
                            "Page" to "Apply_Coupon_Scratch_Checkout",
                            "Coupon Code" to appliedCoupon.code,
                            "Discount Amount" to it.cartData.totalDiscount,
                            "Cart Value Before Discount" to it.cartData.billBeforeDiscount,
                            "Cart Value After Discount" to it.cartData.totalBill,
                            "Category" to "Coupon Offer"
                        )
                    )

                AnalyticsHolder.instance
                    .trackEvent(
                        "LL_Offers",
                        mapOf(
                            "Page" to "Apply_Coupon_Scratch_Checkout",
                            "Offer Id" to appliedCoupon.id,
                            "Category" to "Coupon Offer"
                        )
                    )
            }
            .doOnError {
                AnalyticsHolder.instance
                    .trackEvent(
                        "LL_Coupon_Code_Failed",
                        mapOf(
                            "Page" to "Apply_Coupon_Scratch_Checkout",
                            "Coupon Code" to couponCode,
                            "Coupon error" to it.message.toString()
                        )
                    )
            }
            .subscribeOnBackObserveOnMain(scheduler)
            .map { couponCode }
            .subscribe(messageSubject::success, messageSubject::failed)
            .addToComposite(compositeDisposable)
    }

    /**
     * Appends a scratch-card section, then fetches and appends a coupon page starting at offset,
     * and emits a copy of the whole list. A failure at any step goes to itemsSubject.failed, and
     * nothing later in the chain runs.
     */
    private fun loadScratchCards(offset: Long, shouldShowScratchCard: Boolean, isCheckout: Boolean) {
        itemsSubject.postLoading()
        val singleOfScratchCards = when {
            // The arguments are the literal 30 and 0 plus isCheckout, so every call asks for the
            // same card set whatever the offset.
            shouldShowScratchCard -> remote.fetchStores(
                30,
                0,
                isCheckout
            )
            else -> Single.just(DataEnvelope(emptyList<ScratchCardRemoteResponse>(), false))
        }

        // Scratch cards are listed first, then the coupon page is fetched and appended
        singleOfScratchCards
            .map { items -> synchronized(this.items) {
                // An empty card list adds nothing. Example: three cards outside checkout on an
                // empty list give a big white spacer, the title, a medium white spacer, then the
                // pair entities.
                if (items.data.isNotEmpty()) {
                    // Outside checkout the section opens with a big white gap; in checkout it
                    // starts directly with the title.
                    if (!isCheckout) {
                        this.items.add(
                            SpaceEntity(
                                height = R.dimen.big_margin,
                                backgroundColor = R.color.white
                            )
                        )
                    }
                    // itemCount is the number of cards in the response, not the number of rows
                    // added, and the view-all control is hidden.
                    this.items.add(
                        NewTitleViewAllEntity(
                            titleText = R.string.sratch_cards_text,
                            bgColour = R.color.white,
                            itemCount = items.data.size,
                            interactionViewAll = 3011,
                            isViewAllVisible = false
                        )
                    )
                    this.items.add(
                        SpaceEntity(
                            height = R.dimen.medium_margin,
                            backgroundColor = R.color.white
                        )
                    )
                    // The rows come from createPairsFromOfferModels applied to the card list, each
                    // added in the order it yields.
                    ScratchCardPairEntity
                        .createPairsFromOfferModels(items.data, bgColor = R.color.white)
                        .forEach { entity -> this.items.add(entity) }
                }
            } }.flatMap {
                // Because of flatMap, the coupon request starts only after the card rows are
                // appended, so coupons always follow the cards.
                remote.fetchCoupons(
                    30,
                    offset,
                    isCheckout
                )
            }.doOnEachSingle { results -> offersPagination.copyFrom(results) }
            .map { it.results }
            .map { items -> items.map { item -> CouponOfferUiModel(remoteModel = item) } }
            .doOnEachSingle { items ->
                synchronized(this.items) { this.items.apply {
                    if (items.isNotEmpty()) {
                        // When cards were just added, a grey divider and a white gap separate the
                        // two sections.
                        if (isNotEmpty()) {
                            add(
                                SpaceEntity(
                                    height = R.dimen.medium_margin,
                                    backgroundColor = R.color.grey_divider
                                )
                            )
                            add(
                                SpaceEntity(
                                    height = R.dimen.big_margin,
                                    backgroundColor = R.color.white
                                )
                            )
                        } else {
                            // Example: in checkout, with no cards and three coupons, the list
                            // becomes the title, a medium spacer, three coupons and a big spacer,
                            // which is six rows. Outside checkout a leading big spacer makes it
                            // seven.
                            if (!isCheckout) {
                                add(
                                    SpaceEntity(
                                        height = R.dimen.big_margin,
                                        backgroundColor = R.color.white
                                    )
                                )
                            }
                        }
                        add(
                            NewTitleViewAllEntity(
                                titleText = R.string.coupons,
                                bgColour = R.color.white
                            )
                        )
                        add(
                            SpaceEntity(
                                height = R.dimen.medium_margin,
                                backgroundColor = R.color.white
                            )
                        )
                        // The coupon rows are appended only after their title and its medium white
                        // spacer.
                        addAll(items)
                        // A closing big white spacer ends the coupon section.
                        add(
                            SpaceEntity(
                                height = R.dimen.big_margin,
                                backgroundColor = R.color.white
                            )
                        )
                    }
                } }
            }
            .subscribeOnBackObserveOnMain(scheduler)
            .subscribe({ itemsSubject.success(synchronized(items) { items.toList() }) }, itemsSubject::failed)
            .addToComposite(compositeDisposable)
    }
}
