/*
 * Builds the offer sections of a cart screen from seven remote calls and publishes them as Result
 * lists through one subject that the screen observes. setLoading posts loading, zips the calls
 * into an ordered list of section entities, and stores that list in cartItems before emitting
 * success. applyFilter and the cart-update receiver then change entries of that same list in place
 * and emit it again. retry registers the two local broadcast receivers and unregisterReceivers
 * removes them, so the two calls come in pairs. Every Rx subscription is added to the shared
 * CompositeDisposable passed in.
 */
package app.cart.offers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.client.app.R
import analytics.AnalyticsHolder
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.getEmptyString as emptyString
import app.extensions.failed
import app.extensions.getStringOrEmpty
import app.extensions.loading as postLoading
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.extensions.success
import app.network.Result
import app.network.SchedulerProvider
import app.api.envelope.PaginationDataEnvelope
import app.api.envelope.PaginationEnvelope
import app.common.res.config.RemoteConfig
import app.scratchcard.model2.OfferListEntity
import app.scratchcard.model2.OfferListEntity2
import app.scratchcard.model2.SpaceEntity
import app.scratchcard.model2.TitleViewAllEntity
import app.offers.bogo.carousel.BoGoCarouselEntity
import e.h.m.m.e.exclusive.InitialTabExclusiveOfferCarouselEntity
import e.h.m.m.e.topsaving.TopSavingProductCarouselEntity
import home.carousel.offer.ValueOfferCarouselEntity as OfferCarouselEntity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import com.symelor.data.bannerspaces.ui.BannerSpacesUiModel
import com.symelor.data.bannerspaces.ui.BannerSpacesUiModelEntity
import com.symelor.data.cart.CartUpdateReceiver
import com.symelor.data.offer.remote.CouponRemoteResponse
import com.symelor.data.offer.remote.ScratchCardRemoteResponse
import com.symelor.data.product.ExclusiveProductNetworkModel
import com.symelor.data.product.TopSavingProduct
import com.symelor.data.cart.remote2.HomeDeliveryStore
import com.symelor.data.offer2.ApplicableOffer
import com.symelor.data.offer2.Offer
import com.symelor.data.offer2.ProductOffer
import com.symelor.data.offer2.SpendDiscountOffer
import com.symelor.data.offer.ui.SpecialBogoOfferUiModel
import com.symelor.data.offer.ui.SpendOfferUiModel
import com.symelor.data.offer.ui.ValueOfferUiModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList

class CartOffersPresenter(
    private val context: Context,
    private val remote: OffersRemoteSource,
    private val remoteConfig: RemoteConfig,
    gson: Gson,
    private val scheduler: SchedulerProvider,
    private val sharedPreferences: SharedPreferences,
    private val compositeDisposable: CompositeDisposable
) : CouponRepository {
    /**
     * Single output stream for loading, success and failure states. Being a PublishSubject, it
     * replays nothing, so an observer that subscribes after an emission only sees later ones.
     */
    private val resultSubject = PublishSubject.create<Result<List<Any>>>()
    /**
     * Stays null until the first getStores call in loadBrandBanners succeeds or fails. Failure
     * stores an empty list, so the sections that depend on it are still built on later loads.
     */
    private var brandBanners: ArrayList<BannerSpacesNetworkModel>? = null
    /**
     * Holds the section list last emitted by setLoading. Offer items inside it are mutated in
     * place by applyFilter and quantityUpdater, which then emit this same list instance again.
     */
    private val cartItems: ArrayList<Any> = arrayListOf()

    /**
     * Reacts only to the "address-change" action. It drops the current sections and runs a full
     * reload.
     */
    private val addressChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context?, intent: Intent?) {
            if (intent?.action != "address-change")
                return
            cartItems.clear()
            setLoading(false)
        }
    }

    // Keeps the quantities shown in the offer widgets in sync with cart changes made elsewhere
    private val quantityUpdater: CartUpdateReceiver by lazy {
        // Walks all three product carousels and sets the broadcast quantity on every item whose
        // product id matches. Top-saving items also match on retailerProductId. The whole list is
        // emitted even when nothing matched.
        CartUpdateReceiver { productID, _, amount ->
            cartItems.filterIsInstance<InitialTabExclusiveOfferCarouselEntity>()
                .flatMap { it.offerList }
                .filter { it.primaryProductId == productID }
                .forEach { it.quantity = amount }
            cartItems.filterIsInstance<BoGoCarouselEntity>()
                .flatMap { it.boGoOfferList }
                .filter { it.primaryProductId == productID }
                .forEach { it.quantity = amount }
            cartItems.filterIsInstance<TopSavingProductCarouselEntity>()
                .flatMap { it.topProductList }
                .filter { it.retailerProductId == productID || it.primaryProductId == productID }
                .forEach { it.quantity = amount }
            resultSubject.success(cartItems)
        }
    }

    /**
     * Changes the cart quantity of one BoGo offer. It flags the offer as in progress, posts the
     * new quantity, and clears the flag on both success and failure.
     */
    override fun applyFilter(item: SpecialBogoOfferUiModel, cartAction: Int, memberId: Int) {
        var matchedOffer: SpecialBogoOfferUiModel? = null
        // map is used here only for its side effects, and its result is discarded. Every entry
        // matching id, storeId and primaryProductId is flagged, and the last one found becomes
        // matchedOffer.
        cartItems.filterIsInstance<BoGoCarouselEntity>()
            .flatMap { it.boGoOfferList }
            .map {
                if (it.id == item.id && it.storeId == item.storeId && it.primaryProductId == item.primaryProductId) {
                    it.inProgress = true
                    matchedOffer = it
                }
                it
            }
        // This emission lets the UI show the in-progress state before the network call starts.
        if (matchedOffer != null) resultSubject.success(cartItems)
        // When no offer in the current sections matches, nothing is posted or logged.
        val offer = matchedOffer ?: return
        // Action 3008 adds one and any other action removes one. For example, quantity 2 becomes 3
        // on 3008 and 1 otherwise. A null quantity counts as 0 when adding (giving 1) and as 1
        // when removing (giving 0).
        val quantity = if (cartAction == 3008) ((offer.quantity ?: 0) + 1) else ((offer.quantity ?: 1) - 1)
        // Analytics for the change are logged through logItemChange with the computed quantity and
        // the raw action code.
        val disposable = remote.postEvent(item.storeId, quantity, item.primaryProductId, memberId)
            .doOnEachSingle { logItemChange(item, quantity, cartAction) }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .map {
                // On success, every matching entry takes the new quantity and leaves the
                // in-progress state.
                cartItems.filterIsInstance<BoGoCarouselEntity>()
                    .flatMap { it.boGoOfferList }
                    .map {
                        if (it.id == item.id && it.storeId == item.storeId && it.primaryProductId == item.primaryProductId) {
                            it.quantity = quantity
                            it.inProgress = false
                        }
                    }
                // Tells other listeners about the change through CartUpdateReceiver, using the
                // same product, store and quantity that were just posted.
                CartUpdateReceiver.sendUpdate(context, item.primaryProductId, item.storeId, quantity)
                cartItems
            }
            .onErrorReturn {
                // On error, failed is emitted first and the list is then returned unchanged apart
                // from the cleared flag. As a result, the subscriber also emits a success with the
                // old quantities.
                resultSubject.failed(it)
                cartItems.filterIsInstance<BoGoCarouselEntity>()
                    .flatMap { it.boGoOfferList }
                    .map {
                        if (it.id == item.id && it.storeId == item.storeId && it.primaryProductId == item.primaryProductId) {
                            it.inProgress = false
                        }
                    }
                cartItems
            }
            .subscribe({
                resultSubject.success(it)
            }, resultSubject::failed)
        disposable.addToComposite(compositeDisposable)
    }

    override val couponState: PublishSubject<Result<List<Any>>>
        get() = resultSubject

    /**
     * Despite its name, retry only registers the address-change and cart-update receivers with
     * LocalBroadcastManager. It does not reload anything.
     */
    override fun retry() {
        LocalBroadcastManager.getInstance(context).apply {
            registerReceiver(addressChangeReceiver, IntentFilter("address-change"))
            registerReceiver(quantityUpdater, IntentFilter("cart-updated-action"))
        }
    }

    /**
     * Undoes retry by removing both receivers.
     */
    override fun unregisterReceivers() {
        LocalBroadcastManager.getInstance(context).apply {
            unregisterReceiver(addressChangeReceiver)
            unregisterReceiver(quantityUpdater)
        }
    }

    /**
     * True only when both the member uid and the selected address id are stored as non-empty
     * strings.
     */
    override val isLoading: Boolean
        get() {
            val hasUid = sharedPreferences.getStringOrEmpty("member_uid").isNotEmpty()
            val addressSet = sharedPreferences.getStringOrEmpty("selected_address_id").isNotEmpty()
            return hasUid && addressSet
        }

    /**
     * The force argument is not read here, so every call does a full reload.
     */
    override fun setLoading(force: Boolean) {
        // Banners are requested in parallel with the zip, not before it. Whether the later
        // sections appear therefore depends on brandBanners already being non-null when the zip
        // combines its results.
        loadBrandBanners()
        resultSubject.postLoading()
        // If any of the seven calls fails, the whole zip fails. Only failed is emitted then, and
        // cartItems keeps its previous contents.
        val disposable = Single.zip(
            remote.getCouponApplicableStoreList(),
            remote.getSpecialBogoOffer(),
            remote.getTopSavingProducts(),
            remote.getSpecialSpendOffers(),
            remote.getCouponHeader(),
            remote.getScratchCard(),
            remote.getCouponOffers()
        ) { _: List<HomeDeliveryStore>,
            bogoOffers: PaginationEnvelope<ProductOffer>,
            topSavingOffer: PaginationEnvelope<TopSavingProduct>,
            specialSpendOffers: PaginationEnvelope<Offer>,
            _exclusiveOffers: PaginationEnvelope<ExclusiveProductNetworkModel>,
            scratchCardDataEnvelope: PaginationDataEnvelope<ScratchCardRemoteResponse>,
            couponResponseEnvelope: PaginationDataEnvelope<CouponRemoteResponse> ->
            val normalOffers = ArrayList<Any>()
            // Sections are appended in a fixed order: scratch cards, exclusive offers, BoGo, brand
            // banners, spend offers, top savings, coupons. Each section is skipped when its
            // results are empty.
            if (scratchCardDataEnvelope.results.isNotEmpty()) {
                normalOffers.add(TitleViewAllEntity(R.string.melvito_scratch_cards, -1, 3011, scratchCardDataEnvelope.hasNextPage.isNotEmpty(), bgColour = R.color.white))
                normalOffers.add(OfferListEntity2.create(scratchCardDataEnvelope.results.toMutableList(), scratchCardDataEnvelope.hasNextPage.isNotEmpty()))
                normalOffers.add(SpaceEntity(R.dimen.big_massive_margin, R.color.white))
                normalOffers.add(SpaceEntity(R.dimen.medium_margin, R.color.grey_divider))
            }
            // Despite its name, _exclusiveOffers holds the getCouponHeader result. The store list
            // from the first call is ignored.
            if (_exclusiveOffers.results.isNotEmpty()) {
                normalOffers.add(SpaceEntity(R.dimen.big_massive_margin, R.color.white))
                normalOffers.add(InitialTabExclusiveOfferCarouselEntity.fromExclusiveOffers(_exclusiveOffers.results.toMutableList()))
                normalOffers.add(SpaceEntity(R.dimen.big_massive_margin, R.color.white))
                normalOffers.add(SpaceEntity(R.dimen.medium_margin, R.color.grey_divider))
            }
            if (bogoOffers.results.isNotEmpty()) {
                normalOffers.add(TitleViewAllEntity(R.string.exiting_bo_go_offer, R.string.buy_these_product_bundles_at_a_discount, 320, bogoOffers.hasNextPage, bgColour = R.color.white))
                val offers = bogoOffers.results.map { SpecialBogoOfferUiModel(it, canAddProduct = true) }
                // The carousel receives the number of offers not yet loaded. For example,
                // totalCount 25 with 10 results passes 15.
                normalOffers.add(BoGoCarouselEntity(offers, (bogoOffers.totalCount - bogoOffers.results.size).toInt(), bogoOffers.hasNextPage))
                normalOffers.add(SpaceEntity(R.dimen.big_massive_margin, R.color.white))
                normalOffers.add(SpaceEntity(R.dimen.medium_margin, R.color.grey_divider))
            }
            // The remaining sections are only added once the brand banners are known
            brandBanners?.let {
                // A non-empty banner list always adds a divider, even when every banner has an
                // empty image and no banner entity is added.
                if (it.size > 0) {
                    val mapped = it.filter { it.image.isNotEmpty() }.map { BannerSpacesUiModel(it) }
                    if (mapped.isNotEmpty())
                        normalOffers.add(BannerSpacesUiModelEntity(mapped))
                    normalOffers.add(SpaceEntity(R.dimen.medium_margin, R.color.grey_divider))
                }
                if (specialSpendOffers.results.isNotEmpty()) {
                    // Only ApplicableOffer and SpendDiscountOffer can be mapped. Any other type
                    // throws, which fails the whole zip and emits failed.
                    val offers = specialSpendOffers.results.map {
                        when (it) {
                            is ApplicableOffer -> SpendOfferUiModel(it, true)
                            is SpendDiscountOffer -> ValueOfferUiModel(it)
                            else -> throw Exception()
                        }
                    }
                    normalOffers.add(SpaceEntity(R.dimen.big_margin, R.color.white))
                    normalOffers.add(OfferCarouselEntity(offers, specialSpendOffers.hasNextPage, true))
                    normalOffers.add(SpaceEntity(R.dimen.big_margin, R.color.white))
                    normalOffers.add(SpaceEntity())
                }
                if (topSavingOffer.results.isNotEmpty()) {
                    normalOffers.add(TitleViewAllEntity(R.string.top_saving_offers_for_you, R.string.max_discount_from_your_fav_shops, 3024, topSavingOffer.hasNextPage, bgColour = R.color.white))
                    normalOffers.add(TopSavingProductCarouselEntity.createFromProducts(topSavingOffer.results, topSavingOffer.hasNextPage))
                    normalOffers.add(SpaceEntity(R.dimen.big_massive_margin, R.color.white))
                    normalOffers.add(SpaceEntity(R.dimen.medium_margin, R.color.grey_divider))
                }
                if (couponResponseEnvelope.results.isNotEmpty()) {
                    normalOffers.add(TitleViewAllEntity(R.string.melvito_coupons, -1, 3033, couponResponseEnvelope.hasNextPage.isNotEmpty(), bgColour = R.color.white))
                    normalOffers.add(OfferListEntity.createFromExclusiveOffers(couponResponseEnvelope.results.toMutableList(), couponResponseEnvelope.hasNextPage.isNotEmpty()))
                    normalOffers.add(SpaceEntity(R.dimen.medium_margin, R.color.white))
                }
                // Bottom spacing is added only when at least one section was built.
                if (normalOffers.isNotEmpty()) {
                    normalOffers.add(SpaceEntity(R.dimen.massive_margin))
                    normalOffers.add(SpaceEntity(R.dimen.massive_margin))
                }
            }
            return@zip normalOffers
        }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .doOnEachSingle {
                // The list is replaced before success is emitted, so the later in-place updates
                // act on what the screen shows.
                cartItems.clear()
                cartItems.addAll(it)
            }
            .subscribe({
                resultSubject.success(it)
            }, resultSubject::failed)
        disposable.addToComposite(compositeDisposable)
    }


    /**
     * Reads the "lottie_offer" string from remote config on each access.
     */
    override val title: String
        get() = remoteConfig.getString("lottie_offer")


    /**
     * Loads the brand banners into a fresh list. On success the old list is cleared before the
     * field is pointed at the new one.
     */
    private fun loadBrandBanners() {
        val disposable = remote.getStores().map {
            brandBanners?.clear()
            val banners = arrayListOf<BannerSpacesNetworkModel>()
            banners.addAll(it.data)
            brandBanners = banners
        }.doOnEachSingle {

        }.subscribeOnBackObserveOnMainSingle(scheduler).subscribe({}, {
            brandBanners = arrayListOf()
        })
        disposable.addToComposite(compositeDisposable)
    }


    /**
     * Sends one Firebase cart event and two CleverTap events for a BoGo quantity change.
     */
    private fun logItemChange(item: SpecialBogoOfferUiModel, quantity: Int, action: Int) {
        val wrapper = AnalyticsHolder.instance
        val itemBundle = Bundle()
        itemBundle.putString(FirebaseAnalytics.Param.ITEM_ID, item.primaryProductId)
        itemBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item.primaryProductName)
        itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "unKnown Category")
        itemBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, emptyString())
        itemBundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, "unKnown Brand")
        itemBundle.putDouble(FirebaseAnalytics.Param.PRICE, item.discountPrice)
        itemBundle.putString(FirebaseAnalytics.Param.CURRENCY, "INR")
        itemBundle.putLong(FirebaseAnalytics.Param.QUANTITY, quantity.toLong())
        val bundle = Bundle()
        bundle.putBundle(FirebaseAnalytics.Param.ITEMS, itemBundle)
        // Action 3009 logs a removal. Every other action, including 3008, logs an addition.
        val event = if (action == 3009) FirebaseAnalytics.Event.REMOVE_FROM_CART else FirebaseAnalytics.Event.ADD_TO_CART
        wrapper.logFirebaseEvent(event, bundle)
        // This offer event is sent for every change, whatever the action.
        AnalyticsHolder.instance.logCleverTapEvent("LL_Offers", mapOf(
                "Page" to "Shop_Offer_Tab",
                "Offer Id" to item.primaryProductId,
                "Category" to "Bogo Offer"))
        val cleverTapEvent = if (action == 3009) "LL_Removed_From_Cart" else "LL_Added_To_Cart"
        val cleverTapProperties = mapOf(
                "Page" to "Shop_Offer_Tab",
                "Product Id" to item.primaryProductId,
                "Product Name" to item.primaryProductName,
                "Category Id" to emptyString(),
                "Category Name" to emptyString(),
                "Sub Category Id" to emptyString(),
                "Sub Category Name" to emptyString(),
                "Brand" to emptyString(),
                "Store Info" to item.storeId,
                "Retail Price" to item.discountPrice,
                "Discount" to item.displayTag,
                "Price" to item.offerType,
                "Currency" to "INR",
                "Quantity" to emptyString(),
                "Image" to item.primaryProductImage)
        // The properties report discountPrice as "Retail Price" and offerType as "Price", with
        // quantity left empty.
        wrapper.logCleverTapEvent(cleverTapEvent, cleverTapProperties)
    }
}
