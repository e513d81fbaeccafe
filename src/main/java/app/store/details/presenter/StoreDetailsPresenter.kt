/*
 * Drives a store details screen. loadStoreDetails fetches nine sources in one zip, and
 * buildStoreDetailsFor turns them into an ordered list of row entities with a HeaderEntity at
 * index 0. That list is pushed to observers through PublishSubject outcomes. The list lives in the
 * mutable items field, which the quantity, review and delivering methods edit in place and repost,
 * so those methods only act on rows produced by an earlier load. Cart changes go out through
 * setItemQuantity with CartUpdateReceiver updates or local broadcasts, and come back through a
 * lazily built receiver that patches matching rows. Each Rx subscription is added to the injected
 * CompositeDisposable.
 */
package app.store.details.presenter

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.location.Geocoder
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.shop.common.analytics.CartAnalytics
import app.reporting.crash.CrashReporter as CrashLogger
import app.common.res.config.RemoteConfig
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.failed
import app.extensions.getEmptyString
import app.extensions.getStringOrEmpty
import app.extensions.orFalse
import app.extensions.loading as postLoading
import app.extensions.success as postSuccess
import app.extensions.tryAgain as retryAfterDelay
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainCompletable
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.network.Result as Outcome
import app.network.SchedulerProvider
import app.shop.common.network.cache.RateLimiter
import app.api.envelope.PaginationEnvelope
import app.api.errors.NotFoundException
import app.network.model.ResultEnvelope
import home.carousel.offer.ValueOfferCarouselEntity
import app.scratchcard.model2.DividerEntity
import app.scratchcard.model2.ImageEntity
import app.scratchcard.model2.LoadMoreEntity
import app.scratchcard.model2.SectionEntity
import app.scratchcard.model2.SpaceEntity
import app.scratchcard.model2.TitleEntity
import app.scratchcard.model2.ViewAllEntity
import app.offers.bogo.carousel.BoGoCarouselEntity
import app.scratchcard.model2.OfferListEntity
import e.h.m.m.e.coupon.CouponOfferListUiModel
import e.h.m.m.e.exclusive.ExclusiveOfferSingleUiModel
import e.h.m.m.e.exclusive.InitialTabExclusiveOfferCarouselEntity
import app.initialtab.popular.InitialTabPopularProductsCarouselEntity as PopularProductsCarouselEntity
import home.section.previousorder.PreviousOrderProductCarouselEntity
import home.section.previousorder.PreviousOrderProductUiModel
import e.h.m.m.e.topsaving.TopSavingProductCarouselEntity
import e.h.m.m.e.topsaving.TopSavingProductUiModel
import app.shop.store.R
import app.store.detail.HeaderEntity
import app.store.detail.StickerView
import app.store.detail.StoreDetailToolBarData as StoreToolbarData
import app.store.detail.ZipperStore
import com.google.gson.Gson
import com.symelor.core.utils.LatLng as SimpleLatLng
import com.symelor.data.address.model.ShortAddress
import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import com.symelor.data.bannerspaces.ui.BannerSpacesUiModel
import com.symelor.data.bannerspaces.ui.BannerSpacesUiModelEntity
import com.symelor.data.bannerspaces.ui.ShopFrontBottomBannerSpacesUiModelEntity
import com.symelor.data.cart.CartUpdateReceiver
import com.symelor.data.delivery.model.DeliveryStoreCategory
import com.symelor.data.offer.remote.CouponRemoteResponse
import com.symelor.data.product.ExclusiveProductNetworkModel
import com.symelor.data.product.ProductNetworkModel
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.downtime.DeliveryStoreCategoryUiModel
import com.symelor.data.downtime.InitialTabScratchCardInfo
import com.symelor.data.config.EmptyBannerConfig
import com.symelor.data.x.ReferAndEarnNew
import com.symelor.data.helper.DataHelper
import com.symelor.data.repository.model.Member
import com.symelor.data.remote.model2.MemberResponse
import com.symelor.data.offer2.ApplicableOffer
import com.symelor.data.offer2.ProductOffer
import com.symelor.data.offer2.Offer
import com.symelor.data.offer2.OfferCountWrapper
import com.symelor.data.offer2.SpendDiscountOffer
import com.symelor.data.offer2.OfferDiscount
import com.symelor.data.offer.ui.HighLightedOfferUiModel
import com.symelor.data.offer.ui.SpecialBogoOfferUiModel
import com.symelor.data.offer.ui.SpendOfferUiModel
import com.symelor.data.offer.ui.ValueOfferUiModel
import com.symelor.data.store.model.StoreDetails
import com.symelor.data.store.model2.DetailsEntity
import com.symelor.data.store.model2.RatingStatEntity
import com.symelor.data.store.model2.ReviewEntity
import com.symelor.data.store.model2.StoreDetailCategory
import com.symelor.data.store.model2.StoreDetailsImageUiModel
import com.symelor.data.store.model2.toUiModel
import com.symelor.data.store.model4.Review
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function9
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import org.joda.time.LocalTime

/**
 * Takes two SharedPreferences. preferences is read only for the member and selected address keys.
 * sharedPreferences holds the feedback action and the free delivery animation flag.
 */
class StoreDetailsPresenter(
    private val context: Context,
    private val geocoder: Geocoder,
    private val sharedPreferences: SharedPreferences,
    private val local: DetailsLocalSource,
    private val remote: DetailsRemoteSource,
    private val scheduler: SchedulerProvider,
    private val remoteConfig: RemoteConfig,
    private val preferences: SharedPreferences,
    private val gson: Gson,
    private val compositeDisposable: CompositeDisposable,
    private val dataHelper: DataHelper
) : DetailsViewModel {

    /**
     * Carries the full row list. A PublishSubject replays nothing, so an observer that subscribes
     * after a post waits for the next one. Several methods post the live items instance rather
     * than a copy, so a holder of that list also sees later in-place edits.
     */
    override val detailsOutcome: PublishSubject<Outcome<List<Any>>> = PublishSubject.create()
    override val bogoCarouselOutcome: PublishSubject<Outcome<BoGoCarouselEntity>> = PublishSubject.create()
    override val highLightedOffersOutcome: Subject<Outcome<List<HighLightedOfferUiModel>>> =
        PublishSubject.create<Outcome<List<HighLightedOfferUiModel>>>()

    /**
     * Fed by loadReferralCode, with the code read from local storage or taken from a fetched
     * member.
     */
    override val referralCodeOutcome: PublishSubject<Outcome<String>> = PublishSubject.create()
    /**
     * Fed by saveStoreAddress once the remote save, the local cache and the cart refresh have all
     * completed.
     */
    override val saveAddressOutcome: PublishSubject<Outcome<Unit>> = PublishSubject.create()
    /**
     * Receives the file Uri of the downloaded share image, or the Picasso failure.
     */
    override val shareImageOutcome: PublishSubject<Outcome<Uri>> = PublishSubject.create()

    /**
     * Stays null until buildStoreDetailsFor runs, then holds the store's serviceable flag from the
     * last load.
     */
    override var isStoreOpen: Boolean? = null

    /**
     * Built from remote config and Gson on the first read of referAndEarn, then reused for the
     * presenter's lifetime.
     */
    private val componentLazy: Lazy<ReferAndEarnNew> = lazy {
        ReferAndEarnNew.create(remoteConfig, gson)
    }
    override val referAndEarn: ReferAndEarnNew
        get() = componentLazy.value

    /**
     * Gets the second value of buildStoreDetailsFor's pair, the serviceable flag, after a load
     * succeeds.
     */
    override val serviceableOutcome: Subject<Outcome<Boolean>> = PublishSubject.create()

    /**
     * Forwards every cart info value from local.observeCartInfo once observeCartCount has been
     * called.
     */
    override val cartCountSubject: Subject<CartUpdateModel> = PublishSubject.create()

    override val indexSubject: PublishSubject<Int> = PublishSubject.create()

    /**
     * Set only by buildStoreDetailsFor when the store is not serviceable. saveStoreAddress reads
     * it, so calling that method before such a load throws UninitializedPropertyAccessException.
     */
    private lateinit var shortAddress: ShortAddress
    /**
     * Picasso holds its Target only weakly, so this field keeps the anonymous target alive until
     * the bitmap callback arrives.
     */
    private var picassoTarget: Target? = null

    /**
     * Replaced with a fresh value built from the store details on every buildStoreDetailsFor call.
     */
    override var storeToolbarData: StoreToolbarData = StoreToolbarData()

    /**
     * Null while the banner request is pending. An empty list means the request failed or returned
     * nothing, and buildStoreDetailsFor treats these two states differently.
     */
    private var brandBanners: List<BannerSpacesNetworkModel>? = null

    /**
     * The row list shared by all methods. loadStoreDetails replaces the whole instance, while the
     * other methods mutate it in place and repost it.
     */
    private var items: MutableList<Any> = mutableListOf()

    /**
     * Handles cart broadcasts with a product id, store id and count. It writes the count into
     * every matching row of the BoGo, top saving, previous order and exclusive offer carousels,
     * matching by product id only, then reposts items.
     */
    private val cartComponentLazy: Lazy<CartUpdateReceiver> = lazy {
        CartUpdateReceiver { productID: String, storeId: String, count: Int ->
            items.filterIsInstance<BoGoCarouselEntity>().flatMap { it.boGoOfferList }
                .forEach { model ->
                    if (model.primaryProductId == productID) {
                        model.quantity = count
                    }
                }

            // The same id may appear in several carousels, so each carousel type is scanned
            // separately rather than stopping at the first hit.
            items.filterIsInstance<TopSavingProductCarouselEntity>().flatMap { it.topProductList }
                .forEach { model ->
                    if (model.primaryProductId == productID) {
                        model.quantity = count
                    }
                }

            items.filterIsInstance<PreviousOrderProductCarouselEntity>().flatMap { it.productList }
                .map { model ->
                    if (model.productId == productID) {
                        model.quantity = count
                    }
                }

            // Recomputes the add-all flag after the counts change. It is true while any product
            // has a quantity below one and is not in progress; for example, counts 0 and 2 with
            // nothing in progress give true.
            items.filterIsInstance<PreviousOrderProductCarouselEntity>()
                .map { carouselEntity ->
                    carouselEntity.addAll =
                        carouselEntity.productList.any { model -> model.quantity < 1 && !model.inProgress }
                }

            // Exclusive offers also drop their progress marker here, which ends the spinner
            // started by updateExclusiveOfferQuantity.
            items.filterIsInstance<InitialTabExclusiveOfferCarouselEntity>().forEach { carouselEntity ->
                carouselEntity.offerList.forEach { model ->
                    if (model.primaryProductId == productID) {
                        model.progress = false
                        model.quantity = count
                    }
                }
            }

            items.filterIsInstance<PopularProductsCarouselEntity>().map { carouselEntity ->
                PopularProductsCarouselEntity(carouselEntity.hasModeProducts,
                    carouselEntity.popularProductList.map { model ->
                        model.copy(inProgress = model.primaryProductId == productID && model.storeId == storeId)
                    })
            }

            items.toList()
            // Posts the live list, so observers see the patched models.
            detailsOutcome.postSuccess(items)
        }
    }

    /**
     * The lazy delegate hands the same instance to registerCartReceiver and
     * unregisterCartReceiver, which unregistering needs to match the registration.
     */
    private val cartUpdateReceiver: CartUpdateReceiver
        get() = cartComponentLazy.value

    /**
     * Sends a local broadcast with the same action string that registerCartReceiver listens on, so
     * this presenter's own receiver can pick it up.
     */
    private fun sendBroadcast(productId: String, storeId: String, count: Int) {
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(Intent("cart-updated-action")
                .putExtra("product-id", productId)
                .putExtra("store-id", storeId)
                .putExtra("product-count", count))
    }

    /**
     * Steps the quantity of one top saving product by one and syncs it to the server. The row
     * shows progress while the request runs, and the outcome is posted either way.
     */
    override fun updateTopSavingProductQuantity(
        storedId: String,
        item: TopSavingProductUiModel,
        action: Int,
        source: Int) {
        // singleOrNull returns null when there are no matches or more than one, so a product
        // listed twice is ignored just like a missing one.
        val realProductModel = items.filterIsInstance<TopSavingProductCarouselEntity>()
            .flatMap { it.topProductList }
            .singleOrNull { model -> model.primaryProductId == item.primaryProductId } ?: return

        // 3026 adds one item, 3027 removes one
        val newQuantity = when (action) {
            3026 -> {
                realProductModel.quantity + 1
            }
            3027 -> {
                val newQuantityCalculated = realProductModel.quantity - 1
                // A decrement from 0 gives -1, so the method returns before any request or UI
                // change; from 2 it sends 1.
                if (newQuantityCalculated < 0) {
                    return
                } else {
                    newQuantityCalculated
                }
            }
            else -> throw IllegalArgumentException("Unknown action param")
        }

        // Marks only the matching product as in progress. The assignment compares ids, so every
        // other top saving product has its progress flag cleared.
        detailsOutcome.postSuccess(items.apply {
            filterIsInstance<TopSavingProductCarouselEntity>().flatMap { it.topProductList }
                .map { model -> model.progress = model.primaryProductId == item.primaryProductId }
        })

        // The request sends the absolute new quantity, not a delta. Analytics and the cart update
        // are chained on the request before the success map.
        remote.setItemQuantity(storedId, item.primaryProductId, newQuantity, source)
            .doOnEachSingle { CartAnalytics.trackQuantityChange(item.primaryProductId, newQuantity, action) }
            .doOnEachSingle { CartUpdateReceiver.sendUpdate(context, item.primaryProductId, storedId, newQuantity) }
            .map {
                // On success the new quantity is written into the shared models and the spinner is
                // cleared.
                items.filterIsInstance<TopSavingProductCarouselEntity>().flatMap { it.topProductList }
                    .map { model ->
                        if (model.primaryProductId == item.primaryProductId) {
                            model.quantity = newQuantity
                            model.progress = false
                        }
                    }
                items
            }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .onErrorReturn { error: Throwable ->
                detailsOutcome.failed(error)
                // onErrorReturn posts the failure, clears only the spinner and keeps the old
                // quantity. It then hands items on, so the subscriber still posts a list.
                items.filterIsInstance<TopSavingProductCarouselEntity>().flatMap { it.topProductList }
                    .map { model ->
                        if (model.primaryProductId == item.primaryProductId) {
                            model.progress = false
                        }
                    }
                items
            }
            .map { it.toList() }
            .subscribe(detailsOutcome::postSuccess, detailsOutcome::failed)
            .addToComposite(compositeDisposable)
    }

    /**
     * Posts loading to both outcomes, starts the banner fetch alongside, then zips all sources
     * into one list.
     */
    override fun loadStoreDetails(
        storeId: String,
        fromHome: Boolean,
        useCart: Boolean) {
        serviceableOutcome.postLoading()
        detailsOutcome.postLoading()
        // Runs separately from the zip, so brandBanners may still be null when
        // buildStoreDetailsFor reads it.
        loadBrandBanners()

        // The last three sources fall back to empty values on error. Errors from the first six
        // fail the whole zip and end in detailsOutcome.failed.
        Single.zip(
            remote.getStoreDetails(storeId, useCart),
            remote.getTopSavingOffers(storeId),
            remote.getDeliveryCategories(storeId),
            remote.getBogoOffers(storeId),
            remote.getValueOffers(storeId),
            remote.getPreviousOrderProducts(storeId),
            remote.getExclusiveProducts(storeId).onErrorReturn { PaginationEnvelope(0L, false, false, emptyList()) },
            remote.getScratchCards().map { listOf(it) }.onErrorReturn { emptyList() },
            remote.getCoupons(storeId).map { it.results }.onErrorReturn { emptyList() },
            zipper())
            .doOnEachSingle { }
            .retryAfterDelay(2L)
            .map {
                // items must be assigned before loadReviewSummary, because that method reads the
                // header from items.first() and writes into items[0].
                val result = buildStoreDetailsFor(it, fromHome)
                items = result.first
                // A store without a rating or review total counts as zero reviews, which skips the
                // summary request.
                loadReviewSummary(storeId, it.storeDetails.rating?.totalReviews?.toInt() ?: 0)
                return@map result
            }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe(
                { result ->
                    detailsOutcome.postSuccess(result.first)
                    // detailsOutcome is posted before serviceableOutcome, so observers of the
                    // second can expect the rows to be in place already.
                    serviceableOutcome.postSuccess(result.second)
                },
                detailsOutcome::failed)
            .addToComposite(compositeDisposable)
    }

    override fun loadReferralCode() {
        referralCodeOutcome.postLoading()
        // Reads the cached referral code first and only goes to the network when it is missing.
        local.getReferralCode()
            .onErrorResumeNext {
                // Only NotFoundException triggers the member fetch. saveMember stores the member
                // and returns its referral code. Any other error is passed on to
                // referralCodeOutcome.failed.
                if (it is NotFoundException) {
                    remote.fetchMember().map(::saveMember)
                } else {
                    Single.error<String>(it)
                }
            }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe(referralCodeOutcome::postSuccess, referralCodeOutcome::failed)
            .addToComposite(compositeDisposable)
    }

    /**
     * Adds one unit of every previous order product whose quantity is below one, updating the UI
     * first and rolling back the flags if any request fails.
     */
    override fun addAllPreviousOrderProducts(storeId: String) {

        // Update UI immediately
        detailsOutcome.postSuccess(items.apply {
            // Hides the add-all action and marks exactly the products that will be requested as in
            // progress.
            filterIsInstance<PreviousOrderProductCarouselEntity>()
                .map { barProductEntity ->
                    barProductEntity.addAll = false
                    barProductEntity
                }
                .flatMap { barProductEntity -> barProductEntity.productList }
                .map { model ->
                    model.inProgress = model.quantity < 1
                }
        })

        // Builds one request per product with quantity below one, each setting the quantity to 1
        // with source 4001. A broadcast for that product is chained on each request.
        val request =
            items.filterIsInstance<PreviousOrderProductCarouselEntity>().flatMap { barProductCarouselEntity -> barProductCarouselEntity.productList }
                .filter { model -> model.quantity < 1 }
                .map { model ->
                    remote
                        .setItemQuantity(storeId, model.productId, 1, 4001)
                        .doOnEachSingle { sendBroadcast(model.productId, storeId, 1) }
                }

        // Zips all requests, so one failure fails the whole batch while the others may already
        // have reached the server.
        Single.zip(request) { Unit }
            .doOnError {
                // On failure, add-all is shown again if any product is still below one, and every
                // previous order spinner is cleared.
                items.filterIsInstance<PreviousOrderProductCarouselEntity>()
                    .map { carouselEntity ->
                        carouselEntity.addAll = carouselEntity.productList.any { barsProductModel -> barsProductModel.quantity < 1 }
                        carouselEntity
                    }
                    .flatMap { barProductCarouselEntity -> barProductCarouselEntity.productList }
                    .map { model -> model.inProgress = false }
            }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe({
                // On success the list is reposted unchanged; new counts arrive through the
                // per-product broadcasts.
                detailsOutcome.postSuccess(items)
            },
                { error ->
                    detailsOutcome.failed(error)
                    // After reporting the error, the rolled-back list is posted so the screen
                    // leaves its in-progress state.
                    detailsOutcome.postSuccess(items)
                })
            .addToComposite(compositeDisposable)
    }

    /**
     * Steps one previous order product by one. It uses the store id carried by the item and the
     * same optimistic and rollback pattern as the other quantity methods.
     */
    override fun updatePreviousOrderProductQuantity(
        item: PreviousOrderProductUiModel,
        action: Int,
        source: Int) {

        // Matches by productId; none or several matches end the call with no effect.
        val realProductModel = (items.filterIsInstance<PreviousOrderProductCarouselEntity>()
            .flatMap { barProductCarouselEntity -> barProductCarouselEntity.productList }
            .singleOrNull { model -> model.productId == item.productId }) ?: return

        // 5003 adds one item, 5004 removes one
        val newQuantity = when (action) {
            5003 -> {
                realProductModel.quantity + 1
            }
            5004 -> {
                val newQuantityCalculated = realProductModel.quantity - 1
                // From quantity 0 a decrement ends the call; from 3 it sends 2.
                if (newQuantityCalculated < 0) {
                    return
                } else {
                    newQuantityCalculated
                }
            }
            else -> throw IllegalArgumentException("Unknown action param")
        }

        // Unlike the top saving flow, only the matching product is flagged and the others keep
        // their state.
        detailsOutcome.postSuccess(items.apply {
            filterIsInstance<PreviousOrderProductCarouselEntity>().flatMap { it.productList }
                .map { model ->
                    if (model.productId == item.productId) {
                        model.inProgress = true
                    }
                }
        })

        remote.setItemQuantity(item.storeId, item.productId, newQuantity, source)
            .doOnEachSingle { CartAnalytics.trackQuantityChange(item.productId, newQuantity, action) }
            .map {
                items.filterIsInstance<PreviousOrderProductCarouselEntity>().flatMap { it.productList }
                    .map { model ->
                        if (model.productId == item.productId) {
                            model.inProgress = false
                            model.quantity = newQuantity
                        }
                    }
                // The cart update is sent only after the quantity is stored in the model, inside
                // the success map.
                CartUpdateReceiver.sendUpdate(context, item.productId, item.storeId, newQuantity)
                items
            }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .onErrorReturn {
                // The failure is posted first. A copy of items then flows on, so the success post
                // that follows does not share the live instance.
                detailsOutcome.failed(it)
                items.filterIsInstance<PreviousOrderProductCarouselEntity>().flatMap { it.productList }
                    .map { model ->
                        if (model.productId == item.productId) {
                            model.inProgress = false
                        }
                    }
                items.toMutableList()
            }
            .map { it.toList() }
            .subscribe(detailsOutcome::postSuccess, detailsOutcome::failed)
            .addToComposite(compositeDisposable)
    }

    /**
     * Flips the header's delivering flag and reposts. The list must be non-empty and hold the
     * HeaderEntity at index 0, or the cast or first() throws.
     */
    override fun toggleDelivering() {
        val header = items.first() as HeaderEntity

        val newHeader = header.copy(isDelivering = header.isDelivering.not())

        // HeaderEntity is replaced with a copy rather than mutated, so observers that compare rows
        // see a new object.
        items[0] = newHeader

        detailsOutcome.postSuccess(items)
    }

    /**
     * Fills brandBanners with a copy of the response data. Success and failure are both handled by
     * setting the field, and nothing is posted from here.
     */
    private fun loadBrandBanners() {
        remote.getBrandBanners()
            .map {
                // The map body only assigns the field; its Unit result is dropped by the empty
                // success handler.
                brandBanners = mutableListOf<BannerSpacesNetworkModel>().apply { addAll(it.data) }
            }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe({ }, { brandBanners = mutableListOf() })
            .addToComposite(compositeDisposable)
    }

    /**
     * Reads the remote config flag that addReviewSection checks before adding any review rows.
     */
    private fun isReviewViewEnabled() = remoteConfig.getBoolean("review-view-flag")

    /**
     * Turns a coordinate into one address line for ShortAddress, falling back to the literal
     * "Address" when no geocoder exists, no result comes back or the lookup throws.
     */
    private fun resolveAddress(latLng: SimpleLatLng): String {
        return try {
            if (Geocoder.isPresent()) {
                // Geocoder.getFromLocation is a blocking lookup and asks for at most one result
                // here.
                geocoder.getFromLocation(
                    latLng.latitude,
                    latLng.longitude,
                    1)
                    .firstOrNull()
                    ?.let { address ->
                        // Lines are joined with a comma separator; lines "A" and "B" give "A, B".
                        // maxAddressLineIndex is -1 when there are no lines, which gives an empty
                        // string.
                        (0..address.maxAddressLineIndex).joinToString(", ") { address.getAddressLine(it) }
                    } ?: "Address"
            } else {
                "Address"
            }
        } catch (e: Exception) {
            // The exception is recorded for crash reporting and then swallowed, so a failed lookup
            // never fails the store load.
            CrashLogger.getInstance().recordException(e)
            "Address"
        }
    }

    /**
     * Clears the header's loading state, adding review stickers when the store has enough reviews
     * to fetch a summary.
     */
    private fun loadReviewSummary(storeId: String, reviewCount: Int) {
        // The header is read once here. Both branches later write copies of this snapshot into
        // items[0].
        val header = items.first() as HeaderEntity

        // With five or fewer reviews no request is made; a count of 5 skips, 6 fetches.
        if (5 >= reviewCount) {
            Completable.create {
                // Wrapped in a Completable so the write and post go through the same scheduler
                // transformer as the network path.
                items[0] = header.copy(inProgress = false)
                it.onComplete()
            }.subscribeOnBackObserveOnMainCompletable(scheduler)
                .subscribe {
                    detailsOutcome.postSuccess(items)
                }
                .addToComposite(compositeDisposable)
            return
        }

        // On success the header shows the sticker row built from the summary's positive stickers,
        // or an empty list when they are null.
        remote.getStoreReviewSummary(storeId)
            .map { storeReviewsSummary ->
                items[0] = header.copy(
                    inProgress = false,
                    showSticker = true,
                    ratingTextColor = R.color.colorPrimary,
                    stickerList = StickerView.toStickerViews(storeReviewsSummary.positiveStickerDetail.orEmpty()))
                items
            }.onErrorReturn {
                // A failed summary fetch only clears the spinner, so errors here never reach
                // detailsOutcome.failed.
                items[0] = header.copy(inProgress = false)
                items
            }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe({ detailsEntity -> detailsOutcome.postSuccess(detailsEntity) }, { detailsOutcome.postSuccess(items) })
            .addToComposite(compositeDisposable)
    }

    /**
     * Drops any earlier target reference and starts a new download, so only the latest target is
     * held strongly.
     */
    override fun shareImage(shareImageUrl: String) {
        if (picassoTarget != null) {
            picassoTarget = null
        }
        loadShareImage(shareImageUrl)
    }

    private fun loadShareImage(url: String) {
        // Posts loading when Picasso prepares the load, then either a failure or the saved file
        // Uri.
        picassoTarget = object : Target {
            override fun onPrepareLoad(placeHolderDraw: Drawable?) {
                shareImageOutcome.postLoading()
            }

            override fun onBitmapFailed(
                e: Exception?,
                errorDraw: Drawable?) {
                // Reports the exception's cause if it has one, else the exception itself, else a
                // new Exception when Picasso passes null.
                shareImageOutcome.failed(e?.cause ?: e ?: Exception())
            }

            override fun onBitmapLoaded(
                bitmap: Bitmap?,
                from: Picasso.LoadedFrom?) {
                // Uses one fixed file name, so each share overwrites the last image. The external
                // cache is used when available, otherwise internal cache.
                val file = File(context.externalCacheDir ?: context.cacheDir, "referAndSave.jpg")
                val fos = FileOutputStream(file)
                // Writes JPEG at quality 90; a null bitmap leaves an empty file, whose Uri is
                // still posted.
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                fos.close()
                val uri = Uri.fromFile(file)
                Single.just(uri)
                    .subscribeOnBackObserveOnMainSingle(scheduler)
                    .subscribe(
                        shareImageOutcome::postSuccess,
                        shareImageOutcome::failed
                    )
                    .addToComposite(compositeDisposable)
            }

        }
        // Loads into the field rather than a local, so the weakly held target survives until its
        // callback.
        Picasso.get()
            .load(url)
            .into(picassoTarget as Target)
    }

    /**
     * Saves the fetched member through DataHelper and the local source, then returns its referral
     * code for the Rx map.
     */
    private fun saveMember(response: MemberResponse): String {
        val member = Member(response)
        dataHelper.saveMember(member)
        local.saveMember(member, response.profileCompletionStatus)
        return member.referralCode
    }

    /**
     * Appends the review block to the given list in place, so callers can ignore the returned
     * value. Nothing is added when the flag is off or the store has no rating.
     */
    private fun addReviewSection(
        storeDetails: StoreDetails,
        model: MutableList<Any>): List<Any> {
        if (!isReviewViewEnabled() || storeDetails.rating == null) {
            return model
        }
        model.add(SpaceEntity())
        model.add(SectionEntity(R.string.store_reviews, sectionType = 0, showAction = false))
        model.add(RatingStatEntity(rating = storeDetails.rating!!))
        // Each review adds two rows, a divider then the review; three reviews add six rows.
        storeDetails.rating!!.reviews.orEmpty().map { buildUserReviewItems(it) }.flatten().toCollection(model)

        // The closing divider, the view-all row with code 303 and the spacer appear only when at
        // least one review exists.
        if (storeDetails.rating!!.reviews.orEmpty().isNotEmpty()) {
            model.add(DividerEntity(marginRes = R.dimen.big_margin))
            model.add(ViewAllEntity(303))
            model.add(SpaceEntity())
        }
        return model
    }

    /**
     * Returns the divider and review pair used both for the initial list and for addUserReview's
     * insert.
     */
    private fun buildUserReviewItems(
        review: Review): List<Any> {
        return listOf(
            DividerEntity(marginRes = R.dimen.big_margin),
            ReviewEntity(review)
        )
    }

    /**
     * Builds the row list in screen order and returns it paired with the serviceable flag. It also
     * sets storeToolbarData, isStoreOpen and, for closed stores, shortAddress.
     */
    private fun buildStoreDetailsFor(
        zipper: ZipperStore,
        fromHome: Boolean): Pair<MutableList<Any>, Boolean> {
        val isDataShown = zipper.storeDetails.isServiceable()

        storeToolbarData = StoreToolbarData(zipper.storeDetails)

        val rHH = mutableListOf<Any>()

        val storeDetails = zipper.storeDetails

        val exclusiveProduct = zipper.exclusiveProductEnvelope

        val deliveryStoreCategoryEnvelope = zipper.deliveryStoreCategory

        // This envelope comes from remote.getValueOffers through ZipperStore.productOffer and
        // feeds the top saving carousel below.
        val spendOfferEnvelope = zipper.productOffer

        // This envelope comes from remote.getTopSavingOffers through ZipperStore.spendOffer and
        // feeds the value offer carousel below.
        val valueOfferEnvelope = zipper.spendOffer

        val bogoOfferEnvelope = zipper.specialBoGoOffer

        val previousOrders = zipper.pastOrderProducts

        val scratchCards = zipper.scratchCardInfoCountList

        val coupons = zipper.couponOffer

        isStoreOpen = storeDetails.isServiceable()

        // A store that is not serviceable needs a coordinate to build the saveable address. A null
        // or blank location throws, which fails the whole load.
        if (!isStoreOpen.orFalse()) {
            val latLng = storeDetails.address?.location
            if (latLng == null || latLng.format().isBlank()) {
                throw IllegalArgumentException("store latLng is invalid")
            }
            // Runs the blocking geocoder lookup during list building, only for stores that are not
            // serviceable.
            val address = resolveAddress(latLng)
            shortAddress = ShortAddress(getEmptyString(),
                address,
                "Other",
                "ACTIVE",
                latLng)
        }

        // The header is always the first row; toggleDelivering and loadReviewSummary depend on
        // index 0.
        rHH.add(HeaderEntity(storeDetails))

        run sections@{
            if (fromHome) {

                // Coupons and scratch cards lead the home layout, each followed by a white spacer
                // only when present.
                if (coupons.isNotEmpty()) {
                    rHH.add(OfferListEntity(coupons.map(::CouponOfferListUiModel), false))

                    rHH.add(SpaceEntity(height = R.dimen.big_margin, backgroundColor = R.color.white))
                }

                if (scratchCards.isNotEmpty()) {

                    // Only the first scratch card entry is shown; the source mapping wraps the
                    // single response in a one-item list.
                    val scratchCard = scratchCards.first()
                    rHH.add(InitialTabScratchCardInfo(scratchCard, false))

                    rHH.add(SpaceEntity(height = R.dimen.big_margin, backgroundColor = R.color.white))
                }

                rHH.add(SpaceEntity(height = R.dimen.small_margin, backgroundColor = R.color.grey_bg))

                if (exclusiveProduct.results.isNotEmpty()) {
                    rHH.add(SpaceEntity(height = R.dimen.big_massive_margin, backgroundColor = R.color.white))
                    rHH.add(InitialTabExclusiveOfferCarouselEntity.fromExclusiveOffers(exclusiveProduct.results.toList()))
                }

                // The banner block appears only when both a member uid and a selected address are
                // stored. If banners have not arrived yet, only this block is left out.
                val banners = brandBanners
                if (rHH.isNotEmpty() && hasMemberAndAddress() && banners != null) {
                    // An empty banner list, whether from no data or a failed request, shows the
                    // placeholder image from EmptyBannerConfig instead.
                    if (banners.size == 0) {

                        rHH.add(SpaceEntity(height = R.dimen.big_massive_margin, backgroundColor = R.color.white))
                        rHH.add(ImageEntity(imageUrl = EmptyBannerConfig.from(remoteConfig, gson).imageUrl,
                            interactionImage = 3025))

                    } else {

                        rHH.add(SpaceEntity(height = R.dimen.big_massive_margin, backgroundColor = R.color.white))

                        // Banners with empty text are dropped. If none remain, no banner row is
                        // added, but the spacer above stays.
                        val bannerSpacesUiModelEntities =
                            banners.filter { it.text.isNotEmpty() }
                                .map(::BannerSpacesUiModel).takeIf { list -> list.isNotEmpty() }
                                ?.let(::BannerSpacesUiModelEntity)

                        bannerSpacesUiModelEntities?.let(rHH::add)

                    }
                }

                if (previousOrders.results.isNotEmpty()) {
                    rHH.add(PreviousOrderProductCarouselEntity.create(previousOrders.results, true, true))
                }

                // Each result must be an ApplicableOffer or a SpendDiscountOffer. Any other type
                // throws and fails the whole load.
                if (valueOfferEnvelope.results.isNotEmpty()) {
                    val valueOffersList = valueOfferEnvelope.results.map { model ->
                        when (model) {
                            is ApplicableOffer -> SpendOfferUiModel(model, false)

                            is SpendDiscountOffer -> ValueOfferUiModel(model, false, false)

                            else -> throw Exception()
                        }
                    }
                    rHH.add(SpaceEntity(height = R.dimen.big_massive_margin, backgroundColor = R.color.white))
                    rHH.add(ValueOfferCarouselEntity(valueOffersList,
                        valueOfferEnvelope.hasNextPage,
                        false))
                }

                if (bogoOfferEnvelope.results.isNotEmpty()) {
                    val specialBogoOfferUiModels = bogoOfferEnvelope.results.map { offer ->
                        SpecialBogoOfferUiModel(offer, inProgress = false, canAddProduct = true)
                    }
                    // The hidden count is total minus shown; a total of 12 with 5 results gives 7.
                    val bogoCarouselEntity = BoGoCarouselEntity(specialBogoOfferUiModels,
                        (bogoOfferEnvelope.totalCount - bogoOfferEnvelope.results.size).toInt(),
                        bogoOfferEnvelope.hasNextPage)
                    rHH.add(SectionEntity(R.string.exiting_bo_go_offer,
                        actionText = R.string.buy_these_product_bundles_at_a_discount,
                        sectionType = 320,
                        backgroundColor = R.color.white,
                        showAction = bogoOfferEnvelope.hasNextPage))

                    rHH.add(bogoCarouselEntity)
                }

                if (spendOfferEnvelope.results.isNotEmpty()) {

                    rHH.add(SectionEntity(R.string.top_saving_offers_for_you,
                        actionText = R.string.max_discount_from_your_fav_shops,
                        sectionType = 3024,
                        backgroundColor = R.color.white,
                        showAction = spendOfferEnvelope.hasNextPage))
                    // Row order here is section title, then carousel; the title's action shows
                    // only when more pages exist.
                    rHH.add(TopSavingProductCarouselEntity.createFromOffers(spendOfferEnvelope.results,
                        spendOfferEnvelope.hasNextPage))
                }

                if (deliveryStoreCategoryEnvelope.results.isNotEmpty()) {
                    rHH.add(SpaceEntity(height = R.dimen.big_massive_margin, backgroundColor = R.color.white))
                    rHH.add(SpaceEntity(height = R.dimen.small_margin, backgroundColor = R.color.grey_bg))
                    rHH.add(SectionEntity(R.string.shop_by_category, sectionType = 0, showAction = false))
                    rHH.add(StoreDetailCategory(
                        deliveryStoreCategoryEnvelope.results.map { model -> DeliveryStoreCategoryUiModel(model) }))
                    rHH.add(SpaceEntity(height = R.dimen.small_margin, backgroundColor = R.color.grey_bg))
                }
            } else {
                // The branch used when not opened from home lists the store's own offers, each
                // after a divider, then a see-all row with code 301.
                if (storeDetails.offers.orEmpty().isNotEmpty()) {
                    rHH.add(SpaceEntity())
                    rHH.add(TitleEntity(R.string.offers_on_product_title,
                        startDrawable = R.drawable.ic_offers_on_product))
                    for (item in storeDetails.offers.orEmpty()) {
                        rHH.add(DividerEntity(marginRes = R.dimen.medium_big_margin))
                        rHH.add(item.toUiModel())
                    }
                    rHH.add(DividerEntity())
                    rHH.add(LoadMoreEntity(R.string.see_all_offers,
                        storeDetails.uid,
                        301))
                    rHH.add(DividerEntity())
                }
            }

            // Null banners are treated as an empty list here, so the remaining sections are still
            // added.
            (brandBanners ?: emptyList()).let { banners ->
                if (banners.size > 0) {
                    // The bottom banner block uses the same text filter as the home block but
                    // wraps the result in the shop front entity, and shows nothing for an empty
                    // list.
                    rHH.add(SpaceEntity(height = R.dimen.big_massive_margin, backgroundColor = R.color.white))
                    val bannerSpacesUiModelEntities =
                        banners.filter { it.text.isNotEmpty() }
                            .map(::BannerSpacesUiModel).takeIf { list -> list.isNotEmpty() }
                            ?.let(::ShopFrontBottomBannerSpacesUiModelEntity)

                    bannerSpacesUiModelEntities?.let(rHH::add)
                }

                // Store details, reviews and images follow for both entry points.
                rHH.add(SectionEntity(R.string.store_details, sectionType = 0, showAction = false))

                // DetailsEntity gets the current local time at build time, so the time-based
                // content is fixed until the next load.
                rHH.add(DetailsEntity(storeDetails, LocalTime.now()))

                addReviewSection(storeDetails, rHH)

                var storeFacadeImage: String? = null
                var videoUrl: String? = null
                var receiptImageUrl: String? = null
                var foodImageUrl: String? = null

                // The first image typed FACADE fills the facade slot. Every other image fills
                // video, receipt and food in turn. Images [A non-facade, B FACADE, C FACADE, D]
                // give video A, facade B, receipt C, food D, and a fifth is ignored.
                storeDetails.images.orEmpty().forEach { image ->
                    when {
                        storeFacadeImage == null && image.imageType == "FACADE" -> {
                            storeFacadeImage = image.image
                        }
                        videoUrl == null -> videoUrl = image.image

                        receiptImageUrl == null -> receiptImageUrl = image.image

                        foodImageUrl == null -> foodImageUrl = image.image
                    }
                }

                // The images section appears when at least one slot holds a non-empty URL.
                if (storeFacadeImage?.isNotEmpty().orFalse() || videoUrl?.isNotEmpty().orFalse() || receiptImageUrl?.isNotEmpty().orFalse() || foodImageUrl?.isNotEmpty().orFalse()) {

                    rHH.add(SectionEntity(R.string.store_images_title, sectionType = 0, showAction = false))
                    rHH.add(StoreDetailsImageUiModel(storeFacadeImage,
                        videoUrl,
                        receiptImageUrl,
                        foodImageUrl))
                    rHH.add(SpaceEntity())
                }

                // A closing white spacer always ends the list.
                rHH.add(SpaceEntity(height = R.dimen.bogo_icon_size, backgroundColor = R.color.white))
            }
        }
        // The second value is the serviceable flag read at the top of this method.
        return Pair(rHH, isDataShown)
    }

    /**
     * Maps the nine zip results positionally into ZipperStore, so the order of these types must
     * match the order of the sources in loadStoreDetails.
     */
    private fun zipper(): Function9<StoreDetails,
        PaginationEnvelope<Offer>,
        PaginationEnvelope<DeliveryStoreCategory>,
        PaginationEnvelope<ProductOffer>,
        PaginationEnvelope<OfferDiscount>,
        ResultEnvelope<ProductNetworkModel>,
        PaginationEnvelope<ExclusiveProductNetworkModel>,
        List<OfferCountWrapper>,
        List<CouponRemoteResponse>,
        ZipperStore> {
        // The lambda's fourth argument from getBogoOffers goes to specialBoGoOffer, and the fifth
        // from getValueOffers goes to productOffer.
        return Function9 { storeDetails, topSavingOffers, categories, bogoOffers, valueOffers, previousOrders, exclusiveProducts, scratchCards, coupons ->
            ZipperStore(
                storeDetails = storeDetails,
                spendOffer = topSavingOffers,
                deliveryStoreCategory = categories,
                specialBoGoOffer = bogoOffers,
                productOffer = valueOffers,
                pastOrderProducts = previousOrders,
                exclusiveProductEnvelope = exclusiveProducts,
                scratchCardInfoCountList = scratchCards,
                couponOffer = coupons)
        }
    }

    /**
     * Changes a popular product's quantity using the count passed by the caller rather than one
     * read from items. Unlike the other quantity methods it builds new carousel objects instead of
     * mutating models.
     */
    override fun updatePopularProductQuantity(
        storedId: String,
        productId: String,
        quantity: Int,
        action: Int,
        source: Int) {
        // 462 adds one item, 463 removes one
        val newQuantity = when (action) {
            // An unknown action keeps the quantity as given, so the request resends the current
            // count.
            462 -> {
                quantity + 1
            }
            463 -> {
                quantity - 1
            }
            else -> quantity
        }
        // Posts a mapped copy in which only the product matching both product id and store id
        // shows progress; items itself stays unchanged.
        detailsOutcome.postSuccess(items.map { item ->
            when (item) {
                is PopularProductsCarouselEntity -> PopularProductsCarouselEntity(item.hasModeProducts,
                    item.popularProductList.map { model ->
                        model.copy(inProgress = model.primaryProductId == productId && model.storeId == storedId)
                    })
                else -> item
            }
        })

        // On success a second copy is built with the new quantity and no spinner. Both a cart
        // update and a local broadcast are sent for this product.
        remote.setItemQuantity(storedId, productId, newQuantity, source)
            .map {
                val popularProductsList = items.map { item ->
                    when (item) {
                        is PopularProductsCarouselEntity -> {
                            val persistedItems = item.popularProductList.map { model ->
                                if (model.primaryProductId == productId && model.storeId == storedId) {
                                    model.copy(inProgress = false, quantity = newQuantity)
                                } else {
                                    model
                                }
                            }
                            PopularProductsCarouselEntity(item.hasModeProducts, persistedItems)
                        }
                        else -> item
                    }
                }

                CartUpdateReceiver.sendUpdate(context, productId, storedId, newQuantity)
                popularProductsList
            }
            .doOnEachSingle { sendBroadcast(productId, storedId, newQuantity) }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe(
                { carts ->
                    items.clear()
                    // The contents of items are replaced rather than the reference, so code
                    // holding the old instance sees the new rows.
                    items.addAll(carts)
                    detailsOutcome.postSuccess(items)
                },
                { error ->
                    detailsOutcome.failed(error)
                    // On failure progress is cleared on every popular product, not only the one
                    // requested, before the list is replaced and posted.
                    val resetPopularProducts = items.map { item ->
                        when (item) {
                            is PopularProductsCarouselEntity -> {
                                val resetItems = item.popularProductList.map { model ->
                                    model.copy(inProgress = false)
                                }
                                PopularProductsCarouselEntity(item.hasModeProducts,
                                    resetItems)
                            }
                            else -> item
                        }
                    }
                    items.clear()
                    items.addAll(resetPopularProducts)
                    detailsOutcome.postSuccess(items)
                })
            .addToComposite(compositeDisposable)
    }

    /**
     * Steps one BoGo offer by one. It uses find, so the first matching offer wins even when the id
     * appears more than once.
     */
    override fun updateBogoQuantity(item: SpecialBogoOfferUiModel, action: Int) {
        val realOfferModel = items.filterIsInstance<BoGoCarouselEntity>()
            .flatMap { it.boGoOfferList }
            .find { model -> model.primaryProductId == item.primaryProductId } ?: return

        // 3008 adds one item, 3009 removes one
        val newQuantity = when (action) {
            3008 -> {
                realOfferModel.quantity + 1
            }
            3009 -> {
                val newQuantityCalculated = realOfferModel.quantity - 1
                if (newQuantityCalculated < 0) {
                    // From 0 a decrement ends the call before any UI change or request.
                    return
                } else {
                    newQuantityCalculated
                }
            }
            else -> throw IllegalArgumentException("Unknown action param")
        }

        // Flags only the matching offer, leaving other offers' progress untouched.
        detailsOutcome.postSuccess(items.apply {
            filterIsInstance<BoGoCarouselEntity>().flatMap { it.boGoOfferList }
                .map { model ->
                    if (model.primaryProductId == item.primaryProductId) {
                        model.inProgress = true
                    }
                    model
                }
        })

        // The request source is chosen from the action: 3008 sends 4001, anything that got this
        // far sends 4002.
        remote.setItemQuantity(item.storeId, item.primaryProductId, newQuantity, if (action == 3008) 4001 else 4002)
            .doOnEachSingle { CartAnalytics.trackQuantityChange(item.primaryProductId, newQuantity, action) }
            .map {
                CartUpdateReceiver.sendUpdate(context, item.primaryProductId, item.storeId, newQuantity)
                items.filterIsInstance<BoGoCarouselEntity>().flatMap { it.boGoOfferList }
                    .map { model ->
                        if (model.primaryProductId == item.primaryProductId) {
                            model.quantity = newQuantity
                            model.inProgress = false
                        }
                        model
                    }
                items
            }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .onErrorReturn { error: Throwable ->
                detailsOutcome.failed(error)
                // The error path clears the spinner but keeps the old quantity, and the subscriber
                // then posts a copy of items.
                items.filterIsInstance<BoGoCarouselEntity>().flatMap { it.boGoOfferList }
                    .map { model ->
                        if (model.primaryProductId == item.primaryProductId) {
                            model.inProgress = false
                        }
                    }
                items
            }
            .map { it.toList() }
            .subscribe(detailsOutcome::postSuccess, detailsOutcome::failed)
            .addToComposite(compositeDisposable)
    }

    /**
     * Both stored values must be non-empty; a missing key counts as empty.
     */
    override fun hasMemberAndAddress(): Boolean =
        preferences.getStringOrEmpty("member_uid").isNotEmpty() &&
            preferences.getStringOrEmpty("selected_address_id").isNotEmpty()

    /**
     * Returns true whenever there is no member, no selected address or no recorded feedback
     * action. Otherwise the answer comes from RateLimiter.shouldFetch with a day count taken from
     * remote config.
     */
    override fun shouldShowFeedback(): Boolean {
        if (hasMemberAndAddress() && sharedPreferences.contains("feedback-action")) {
            // Both the play store and submitted actions use feedback_submitted days; any other
            // stored action uses feedback_dismiss. A stored null reads as feedback-submitted.
            return RateLimiter.shouldFetch("feedback-interaction",
                when (sharedPreferences.getString("feedback-action", "feedback-submitted")) {
                    "feedback-play-store" -> remoteConfig.getLong("feedback_submitted")
                    "feedback-submitted" -> remoteConfig.getLong("feedback_submitted")
                    else -> remoteConfig.getLong("feedback_dismiss")
                }.toInt(),
                TimeUnit.DAYS,
                false)
        } else return true
    }

    /**
     * Applies no scheduler transformer, so values reach cartCountSubject on whatever thread
     * observeCartInfo emits on.
     */
    override fun observeCartCount() {
        local.observeCartInfo()
            .subscribe(cartCountSubject::onNext)
            .addToComposite(compositeDisposable)
    }

    /**
     * Returns the remote config string under the key call_to_order.
     */
    override fun normeVex(): String = remoteConfig.getString("call_to_order")

    /**
     * Unregisters the same lazily built receiver that registerCartReceiver added.
     */
    override fun unregisterCartReceiver() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(cartUpdateReceiver)
    }

    /**
     * Saved with apply, so the write finishes asynchronously while the getter sees the new value
     * in memory.
     */
    override fun setFreeDeliveryAnimationShown(shown: Boolean) =
        sharedPreferences.edit().putBoolean("free_delivery_animation_shown", shown).apply()

    override fun isFreeDeliveryAnimationShown(): Boolean =
        sharedPreferences.getBoolean("free_delivery_animation_shown", false)

    override fun shopFrontLottie(): String = remoteConfig.getString("lottie_shopfront")

    /**
     * Sends the count given by the caller as the new absolute quantity. Success leaves the spinner
     * to the cart receiver, which clears progress for the matching exclusive offer.
     */
    override fun updateExclusiveOfferQuantity(
        item: ExclusiveOfferSingleUiModel,
        storedId: String,
        storeName: String,
        count: Int,
        source: Int) {
        // Shows progress only on the matching offer and clears it on every other exclusive offer.
        detailsOutcome.postSuccess(items.apply {
            filterIsInstance<InitialTabExclusiveOfferCarouselEntity>().forEach { category ->
                category.offerList.forEach { product ->
                    product.progress = product.primaryProductId == item.primaryProductId
                }
            }
        })

        // Analytics here omits the action argument that the other quantity methods pass.
        remote.setItemQuantity(storedId, item.primaryProductId, count, source)
            .doOnEachSingle { CartAnalytics.trackQuantityChange(item.primaryProductId, count) }
            .doOnEachSingle { CartUpdateReceiver.sendUpdate(context, item.primaryProductId, storedId, count) }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe(
                { },
                { error ->
                    detailsOutcome.failed(error)
                    // On failure every exclusive offer's spinner is cleared and the list is
                    // reposted after the error.
                    detailsOutcome.postSuccess(items.apply {
                        filterIsInstance<InitialTabExclusiveOfferCarouselEntity>().forEach { category ->
                            category.offerList.forEach { product ->
                                product.progress = false
                            }
                        }
                    })
                })
            .addToComposite(compositeDisposable)
    }

    /**
     * Cart broadcasts reach this presenter only between this call and unregisterCartReceiver.
     */
    override fun registerCartReceiver() {
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(cartUpdateReceiver,
                IntentFilter("cart-updated-action"))
    }

    /**
     * Adds a just-submitted review under the rating stat row. Nothing happens when the list has no
     * RatingStatEntity, for example when the review view flag is off.
     */
    override fun addUserReview(userReview: Review) {
        val ratingStat = items.firstOrNull { it is RatingStatEntity } as? RatingStatEntity
        ratingStat?.let {
            // The insert position depends on the stat's index; a stat at 7 puts the divider at 8
            // and the review at 9.
            val index = items.indexOf(ratingStat)

            ratingStat.totalRatings = ratingStat.totalRatings + 1L
            // The average only changes when it was zero; from 0 a rating of 4 gives 4, while an
            // existing 3.5 stays 3.5.
            ratingStat.averageRating = if (ratingStat.averageRating == 0f) {
                userReview.rating
            } else {
                ratingStat.averageRating
            }
            ratingStat.isRated = true
            ratingStat.userRating = userReview.rating.toInt()
            items.addAll(index + 1, buildUserReviewItems(userReview))
            detailsOutcome.postSuccess(items)
        }
    }

    /**
     * Saves the address built for a store that is not serviceable, caches it locally, refreshes
     * the cart, and posts the result of that last step.
     */
    override fun saveStoreAddress() {
        saveAddressOutcome.postLoading()

        // The steps run in sequence through flatMap, so a failure at any step skips the later ones
        // and posts to failed.
        remote.saveAddress(shortAddress)
            .flatMap(local::cacheAddress)
            .flatMap { remote.refreshCart() }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe(
                saveAddressOutcome::postSuccess,
                saveAddressOutcome::failed)
            .addToComposite(compositeDisposable)
    }

    /**
     * Fetches the highlighted value offers and maps each result to its UI model; loading, success
     * and failure go to highLightedOffersOutcome.
     */
    override fun loadValueOfferHighlights() {
        highLightedOffersOutcome.postLoading()
        remote.getValueOfferHighlights()
            .map { offers -> offers.results.map(::HighLightedOfferUiModel) }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe(
                { highLightedOffersOutcome.postSuccess(it) },
                { highLightedOffersOutcome.failed(it) })
            .addToComposite(compositeDisposable)
    }
}
