/*
 * Builds and maintains the list of UI entities behind the home screen and reacts to cart changes
 * made from it. clearSession resets the section fields and loads the banner and home responses
 * into them. rebuildItems turns those fields into the shared `items` list, and loadOffers adds the
 * offer count before the list is published on the results subject. The carousel handlers mark
 * matching products as in progress, call remote.requestVerification, and then write the new
 * quantity or clear the flag and republish. cartUpdater applies quantities broadcast from
 * elsewhere, which works only between registerReceivers and unregisterReceivers. clearSession also
 * starts a popup chain (pending payment, then pending review, then feedback) on separate LiveData,
 * while the referral code and share image go out on their own subjects.
 */
package app.cart.data6

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.common.res.config.RemoteConfig
import app.network.Result
import app.network.SchedulerProvider
import app.api.errors.NotFoundException
import app.shop.core.data.popup.PopupTimeTracker
import app.extensions.addTo
import app.extensions.doOp as doOnEachSingle
import app.extensions.getEmptyString
import app.extensions.getStringOrEmpty
import app.extensions.failed as postFailure
import app.extensions.loading as postLoading
import app.extensions.success as postSuccess
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.scratchcard.model2.CenterOptionEntity
import app.scratchcard.model2.ImageEntity
import app.scratchcard.model2.SpaceEntity
import app.scratchcard.model2.TitleEntity
import app.offers.bogo.carousel.BoGoCarouselEntity
import e.h.m.m.e.category.ProductCategoryGridEntity
import e.h.m.m.e.category.SingleProductCategoryUiModel
import e.h.m.m.e.exclusive.InitialTabExclusiveOfferCarouselEntity
import monthly.product.model.MonthlySaamanProductCarouselEntity
import monthly.product.model.MonthlySamaanProductUiModel
import app.initialtab.popular.InitialTabPopularProductsCarouselEntity as PopularProductsCarouselEntity
import home.section.previousorder.PreviousOrderProductCarouselEntity
import home.section.previousorder.PreviousOrderProductUiModel
import app.midenex.model.ProductCarouselEntity
import app.midenex.model.ProductUiModel
import analytics.AnalyticsHolder
import app.midenex.carousel.PreviouslyOrderCarouselEntity
import app.midenex.carousel.StoreCarouselEntity
import e.h.m.m.e.topsaving.TopSavingProductCarouselEntity
import app.shop.home.R
import cartmenu.model.CartMenuProductUiModel
import app.home.tabs.AllOfferCountUiModel
import app.home.tabs.InitalTabPaymentTatBreachedUiModel
import app.home.tabs.InitialTabPerksCarouselEntity
import app.home.tabs.InitialTabProductCarouselEntity
import app.home.tabs.InitialTabAllStoreCarouselEntity
import com.google.gson.Gson
import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import com.symelor.data.bannerspaces.ui.BannerSpacesUiModel
import com.symelor.data.bannerspaces.ui.BannerSpacesUiModelBottomEntity
import com.symelor.data.bannerspaces.ui.BannerSpacesUiModelEntity
import com.symelor.data.bannerspaces.ui.BannerSpacesUiModelMiddleEntity
import com.symelor.data.cart.CartUpdateReceiver
import com.symelor.data.delivery.model.DeliveryStoreCategoryNetworkModel
import com.symelor.data.product.ProductCommonNetworkModel
import com.symelor.data.order.network.model.SOAPendingReviewOrderData
import com.symelor.data.source.remote.model.store.HomeStoreNetworkModel
import com.symelor.data.helper.DataHelper
import com.symelor.data.remote.model.HomeResponseNetworkModel
import com.symelor.data.repository.model.Member
import com.symelor.data.remote.model2.MemberResponse
import com.symelor.data.offer2.AllOfferCountNetworkModel
import com.symelor.data.offer.ui.SpecialBogoOfferUiModel
import com.symelor.data.referral.ReferAndEarnUiModel
import com.symelor.data.x.ReferAndEarnNew
import com.symelor.data.topbanner.TopBannerNetworkModel
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * Presenter for the home screens
 */
class HomePresenter(
    private val context: Context,
    private val remote: RemoteDataSource,
    private val local: MemberRepository,
    private val scheduler: SchedulerProvider,
    private val remoteConfig: RemoteConfig,
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson,
    private val compositeDisposable: CompositeDisposable,
    private val dataHelper: DataHelper
) : HomeViewContract {

    /**
     * Carries every home-list state to the view: loading from clearSession, the built list, and
     * failures from each update flow. It is a PublishSubject, so it keeps nothing for subscribers
     * that attach after an emission.
     */
    private val listSubject: io.reactivex.subjects.Subject<Result<List<Any>>> by lazy {
        PublishSubject.create<Result<List<Any>>>()
    }
    /**
     * Shared, mutable section list that rebuildItems and every quantity handler edit in place.
     * Most posts pass this same ArrayList instance rather than a copy. updateItem and the map
     * steps pass a toList() copy instead.
     */
    private val items = ArrayList<Any>()
    private val messageLiveData = MutableLiveData<Result<Any>>()
    private val pendingOrderLiveData = MutableLiveData<Result<InitalTabPaymentTatBreachedUiModel>>()
    private val reviewsLiveData = MutableLiveData<Result<SOAPendingReviewOrderData>>()
    private val referralCodeSubject: PublishSubject<Result<String>> =
        PublishSubject.create()
    private val shareImageSubject: PublishSubject<Result<Uri>> =
        PublishSubject.create()

    /**
     * Last home response from getBonusList. It is null from clearSession until that call succeeds,
     * and also when the response has no data; in that case clearSession posts an empty list and
     * skips offers.
     */
    private var userStat: HomeResponseNetworkModel? = null

    /**
     * Raw sections copied out of userStat in clearSession. Null means not loaded yet, and
     * rebuildItems stops at the first null it meets. The names do not match the response fields:
     * recentOrders holds topBanners, cartItems holds brandBanners, topShops holds storeGroups, and
     * repeatItems holds repeatOrderStores.
     */
    private var recentOrders: List<TopBannerNetworkModel>? = null
    private var cartItems: List<BannerSpacesNetworkModel>? = null
    private var categories: List<DeliveryStoreCategoryNetworkModel>? = null
    private var topShops: List<DeliveryStoreCategoryNetworkModel>? = null
    private var repeatItems: List<HomeStoreNetworkModel>? = null
    private var bestRatedShops: List<HomeStoreNetworkModel>? = null
    private var monthlyGroups: List<List<ProductCommonNetworkModel>>? = null
    private var allShops: List<HomeStoreNetworkModel>? = null

    /**
     * Filled only by loadOffers, and set to an empty list when that call fails so rebuildItems can
     * get past the offer section. clearSession does not reset it, and neither does it reset
     * topShops, so a rebuild during a reload still sees the previous offers.
     */
    private var offers: List<AllOfferCountNetworkModel>? = null

    /**
     * Set from the banner response's isNew flag. When the banner call fails it is set to the
     * inverse of isEnabled() instead.
     */
    private var needsLogin = false
    /**
     * Built once on first access from remote config. Its referralShareImageUrl goes into the offer
     * count row, with an empty string when it is null.
     */
    val primarySummary by lazy {
        ReferAndEarnNew.create(
            remoteConfig,
            gson
        )
    }
    /**
     * A second lazy instance built the same way as primarySummary and exposed through
     * HomeViewContract. The two are separate objects.
     */
    override val secondarySummary: ReferAndEarnNew by lazy {
        ReferAndEarnNew.create(
            remoteConfig,
            gson
        )
    }

    /**
     * Fallback used by refresh when no referral code is stored locally. It turns the profile
     * response into a Member and saves it through both dataHelper and the local repository,
     * together with the profile completion status. It then returns that member's referral code, so
     * later refresh calls can find it locally.
     */
    private fun formatEntry(memberResponse: MemberResponse): String {
        val member = Member(memberResponse)
        dataHelper.saveMember(member)
        local.saveDataBonus(member, memberResponse.profileCompletionStatus)
        return member.referralCode
    }

    /**
     * Reloads the whole home screen through clearSession when an "address-change" broadcast
     * arrives. The action check repeats the filter used in registerReceivers, so any other intent
     * is ignored.
     */
    private val addressChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action != "address-change")
                return
            clearSession()
        }
    }

    /**
     * Asks PopupTimeTracker whether the payment popup is due under its own preference key. The
     * interval comes from remote config in hours, and the Long is narrowed to Int before it is
     * passed on.
     */
    private fun shouldShowPaymentPopup(): Boolean {
        return PopupTimeTracker.isPopupDue(
            "order_payment_pending_last_popup_time",
            remoteConfig.getLong("order_tat_breached").toInt(),
            TimeUnit.HOURS,
            true
        )
    }

    /**
     * Same check as shouldShowPaymentPopup, but for reviews. It uses a separate key and remote
     * config value, so each popup keeps its own timer.
     */
    private fun shouldShowReviewPopup(): Boolean {
        return PopupTimeTracker.isPopupDue(
            "order_review_pending_last_popup_time",
            remoteConfig.getLong("review_tat_breached").toInt(),
            TimeUnit.HOURS,
            true
        )
    }

    /**
     * Keeps the current Picasso target in a field so it stays reachable while the load runs,
     * because Picasso holds targets only weakly.
     */
    private var picassoTarget: Target? = null
    /**
     * Downloads the share image and reports every stage on the image subject: loading before the
     * fetch, then either a file Uri or a failure. Each call writes the same referAndSave.jpg, so a
     * later image overwrites the earlier one.
     */
    private fun loadShareImage(url: String) {
        picassoTarget = object : Target {
            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                // Unwraps the cause when there is one and falls back to the exception itself. If
                // both are null it uses a new IllegalStateException, so subscribers always receive
                // a non-null Throwable.
                observeImage().postFailure(e?.cause ?: e ?: IllegalStateException())
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                observeImage().postLoading()
            }

            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom) {
                // Prefers the external cache directory and uses the internal cache when external
                // storage is unavailable.
                val imagePath =
                    File(context.externalCacheDir ?: context.cacheDir, "referAndSave.jpg")
                val fOut = FileOutputStream(imagePath)
                // Writes a JPEG at quality 90. With a null bitmap nothing is written, but the file
                // was already created or truncated by the stream and its Uri is still emitted.
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, fOut)
                fOut.close()
                // Wraps the ready Uri in a Single so the emission passes through the scheduler
                // helper and the disposable can be cleared with the others.
                Single.just(Uri.fromFile(imagePath))
                    .subscribeOnBackObserveOnMainSingle(scheduler)
                    .subscribe(
                        { observeImage().postSuccess(it) },
                        { observeImage().postFailure(it) }
                    ).addTo(compositeDisposable)

            }
        }
        // The `!!` reads the target assigned just above.
        Picasso.get().load(url).into(picassoTarget!!)
    }

    /**
     * Changes the quantity of the selected variant of a monthly saaman product.
     * 13001 adds one, 13002 removes one.
     */
    override fun updateLocation(
        item: MonthlySamaanProductUiModel,
        position: Int,
        storeId: Int
    ) {
        // Finds the first monthly product, across all monthly carousels, whose selected variant
        // matches the tapped one. Only its current quantity is used to work out the new one.
        val searchedItem = items.filterIsInstance<MonthlySaamanProductCarouselEntity>()
            .flatMap { it.productList }
            .firstOrNull { it.selectedVariant.productId == item.selectedVariant.productId }

        // The `return` inside the when leaves updateLocation itself. Removing from a quantity of 0
        // therefore sends no request and sets no progress flag. For example, quantity 2 with 13002
        // gives 1, while quantity 0 with 13002 stops here. Any code other than 13001 or 13002
        // throws.
        searchedItem?.selectedVariant?.let {
            val newQuantity: Int = when (position) {
                13001 -> it.quantity + 1
                13002 -> if ((it.quantity - 1) < 0) return else it.quantity - 1
                else -> throw IllegalArgumentException("Unknown action param")
            }

            // The same variant can appear in several carousels, so every match shows progress. The
            // list is posted before the request so the spinner appears at once.
            items.filterIsInstance<MonthlySaamanProductCarouselEntity>()
                .flatMap { carousel -> carousel.productList }
                .filter { product -> product.selectedVariant.productId == item.selectedVariant.productId }
                .forEach { product -> product.selectedVariant.progress = true }
            observeResults().postSuccess(items)

            // Sends the item's storeId, the new quantity, the variant's product id and the storeId
            // argument to the remote call.
            remote.requestVerification(
                item.storeId,
                newQuantity,
                item.selectedVariant.productId,
                storeId
            )
                .doOnEachSingle(CartVariantEventLogger(item, newQuantity, position))
                .map {
                    // On success, every matching variant gets the new quantity and loses its
                    // progress flag. The changed items are then copied by the following map.
                    items.filterIsInstance<MonthlySaamanProductCarouselEntity>()
                        .flatMap { carousel -> carousel.productList }
                        .filter { product -> product.selectedVariant.productId == item.selectedVariant.productId }
                        .forEach { product ->
                            product.selectedVariant.progress = false
                            product.selectedVariant.quantity = newQuantity
                        }
                    items
                }
                .doOnError {
                    // On failure, only the progress flag is cleared, so the old quantity stays
                    // visible.
                    items.filterIsInstance<MonthlySaamanProductCarouselEntity>()
                        .flatMap { carousel -> carousel.productList }
                        .filter { product -> product.selectedVariant.productId == item.selectedVariant.productId }
                        .forEach { product -> product.selectedVariant.progress = false }
                }
                .map { list -> list.toList() }
                .subscribeOnBackObserveOnMainSingle(scheduler)
                .subscribe(
                    {
                        // Success posts nothing to the results subject. It only broadcasts the new
                        // quantity through CartUpdateReceiver for the product and store.
                        CartUpdateReceiver.sendUpdate(
                            context,
                            item.selectedVariant.productId,
                            item.storeId,
                            newQuantity
                        )
                    },
                    { error ->
                        observeResults().postFailure(error)
                        // After the failure, the unchanged list is posted again so observers can
                        // redraw the rows without spinners.
                        observeResults().postSuccess(items)
                    }
                ).addTo(compositeDisposable)
        }
    }

    override fun applyFilter(item: PreviousOrderProductUiModel, action: Int, index: Int) {
        val allItems = items.filterIsInstance<PreviousOrderProductCarouselEntity>()

        // Matches on both productId and libraryProductId. singleOrNull gives null when no entry
        // matches and also when two or more match, and in both cases the method does nothing.
        val searchedItem = allItems.flatMap { it.productList }
            .singleOrNull {
                it.productId == item.productId && it.libraryProductId == item.libraryProductId
            }

        searchedItem?.let {
            // 5003 adds one, 5004 removes one
            val newQuantity: Int = when (action) {
                5003 -> it.quantity + 1
                // Removing from 0 leaves applyFilter without a request. For example, quantity 3
                // with 5004 becomes 2.
                5004 -> if ((it.quantity - 1) < 0) return else it.quantity - 1
                else -> throw IllegalArgumentException("Unknown action param")
            }

            // Every matching previous-order product shows progress before the call. The list is
            // posted immediately, as in the other quantity flows.
            items.filterIsInstance<PreviousOrderProductCarouselEntity>()
                .flatMap { carousel -> carousel.productList }
                .filter { product ->
                    product.productId == item.productId && product.libraryProductId == item.libraryProductId
                }.forEach { product ->
                    product.inProgress = true
                }
            observeResults().postSuccess(items)

            // The arguments here are the library product id, the new quantity, the product id and
            // the index argument.
            remote.requestVerification(
                item.libraryProductId,
                newQuantity,
                item.productId,
                index
            )
                .doOnEachSingle(CartProductEventLogger(item, newQuantity, action))
                .map {
                    // Writes the new quantity and clears progress on all matches. Unlike the
                    // monthly and offer flows, success posts this copied list directly and sends
                    // no cart broadcast.
                    items.filterIsInstance<PreviousOrderProductCarouselEntity>()
                        .flatMap { carousel -> carousel.productList }
                        .filter { product ->
                            product.productId == item.productId && product.libraryProductId == item.libraryProductId
                        }.forEach { product ->
                            product.inProgress = false
                            product.quantity = newQuantity
                        }
                    items
                }
                .doOnError {
                    // On failure, progress is cleared but the quantity is not changed.
                    items.filterIsInstance<PreviousOrderProductCarouselEntity>()
                        .flatMap { carousel -> carousel.productList }
                        .filter { product ->
                            product.productId == item.productId && product.libraryProductId == item.libraryProductId
                        }.forEach { product ->
                            product.inProgress = false
                        }
                }
                .map { list -> list.toList() }
                .subscribeOnBackObserveOnMainSingle(scheduler)
                .subscribe(
                    { list -> observeResults().postSuccess(list) },
                    { error ->
                        observeResults().postFailure(error)
                        // The unchanged list is reposted after the failure so observers drop the
                        // spinners.
                        observeResults().postSuccess(items)
                    }
                ).addTo(compositeDisposable)
        }
    }

    override fun openDetail(product: CartMenuProductUiModel) {

    }

    override fun updateItem(
        item: SpecialBogoOfferUiModel,
        position: Int,
        storeId: Int
    ) {
        // Gathers the offers of every BoGo carousel. An offer is matched on id, storeId and
        // primaryProductId together.
        val allItems =
            items.filterIsInstance<BoGoCarouselEntity>().flatMap { it.boGoOfferList }

        // Only the first match supplies the current quantity. For example, quantity 1 with 3009
        // sends a request with quantity 0.
        val searchedItem = allItems.firstOrNull {
            it.id == item.id
                    && it.storeId == item.storeId
                    && it.primaryProductId == item.primaryProductId
        }

        searchedItem?.let {
            // 3008 adds one, 3009 removes one
            val newQuantity: Int = when (position) {
                3008 -> it.quantity + 1
                // Unknown codes resend the current quantity instead of throwing as the other flows
                // do. Removing from 0 stops without a request.
                3009 -> if ((it.quantity - 1) < 0) return else it.quantity - 1
                else -> it.quantity
            }

            // Progress is set on every matching offer before the request starts.
            allItems.filter { offer ->
                offer.id == item.id
                        && offer.storeId == item.storeId
                        && offer.primaryProductId == item.primaryProductId
            }.forEach { offer -> offer.inProgress = true }
            // Publishes the progress state before the network call.
            observeResults().postSuccess(items)

            // The remote call gets the offer's store id, the new quantity, its primary product id
            // and the storeId argument.
            remote.requestVerification(
                item.storeId,
                newQuantity,
                item.primaryProductId,
                storeId
            )
                .doOnEachSingle(OfferCartEventLogger(item, newQuantity, position))
                .map {
                    // Reads items again at success time, so the update also reaches offers that a
                    // rebuild created while the call was running.
                    items.filterIsInstance<BoGoCarouselEntity>()
                        .flatMap { carousel -> carousel.boGoOfferList }
                        .filter { offer ->
                            offer.id == item.id
                                    && offer.storeId == item.storeId
                                    && offer.primaryProductId == item.primaryProductId
                        }.forEach { offer ->
                            offer.inProgress = false
                            offer.quantity = newQuantity
                        }
                    // Returns a copy of the list, although the success branch below does not post
                    // it.
                    items.toList()
                }
                .doOnError {
                    // On failure only the progress flag is cleared, and the old quantity stays.
                    items.filterIsInstance<BoGoCarouselEntity>()
                        .flatMap { carousel -> carousel.boGoOfferList }
                        .filter { offer ->
                            offer.id == item.id
                                    && offer.storeId == item.storeId
                                    && offer.primaryProductId == item.primaryProductId
                        }.forEach { offer ->
                            offer.inProgress = false
                        }
                }
                .subscribeOnBackObserveOnMainSingle(scheduler)
                .subscribe(
                    {
                        // On success, nothing is posted here; the change is only broadcast through
                        // CartUpdateReceiver.
                        CartUpdateReceiver.sendUpdate(
                            context,
                            item.primaryProductId,
                            item.storeId,
                            newQuantity
                        )
                    },
                    { error ->
                        observeResults().postFailure(error)
                        // After the failure, the unchanged list is posted again.
                        observeResults().postSuccess(items)
                    }
                ).addTo(compositeDisposable)
        }
    }

    /** Logs one product added by "add all" as the other cart changes of the home tab are logged. */
    private fun logCartChange(product: ProductUiModel) {
        // "Store Info" gets the shop id and "Quantity" gets the product's unit string, not a
        // count. "Currency" is fixed to INR.
        AnalyticsHolder.wrapper.logCleverTapEvent(
            "LL_Added_To_Cart",
            mapOf(
                "Page" to "Home_Tab",
                "Product Id" to product.productId,
                "Product Name" to product.productName,
                "Store Info" to product.shopId,
                "Price" to product.productSp,
                "Currency" to "INR",
                "Quantity" to product.unitString,
                "Image" to product.productImage
            )
        )
    }

    /**
     * Reloads the home screen from scratch. It posts loading, drops the built list and the loaded
     * sections, then chains the banner and home requests. In parallel it starts the delivery
     * status call and the popup chain, so the popup order does not wait for the list.
     */
    override fun clearSession() {
        observeResults().postLoading()
        items.clear()
        userStat = null
        recentOrders = null
        cartItems = null
        categories = null
        repeatItems = null
        bestRatedShops = null
        monthlyGroups = null
        allShops = null

        // Errors from getBannerList are replaced by the onErrorReturn value, so getBonusList runs
        // in either case. Both branches produce Unit, so the banner result affects only
        // needsLogin.
        remote.getBannerList()
            .map {
                needsLogin = it.isNew
            }.onErrorReturn {
                needsLogin = !isEnabled()
            }.flatMap {
                remote.getBonusList()
            }.map {
                // Stores the raw response first, then copies each section with toMutableList. A
                // section the response lacks stays null, and rebuildItems stops there.
                userStat = it.data
                userStat?.apply {
                    recentOrders = topBanners?.toMutableList()
                    cartItems = brandBanners?.toMutableList()
                    monthlyGroups = monthlySaaman?.toMutableList()
                    bestRatedShops = featureStores?.toMutableList()
                    repeatItems = repeatOrderStores?.toMutableList()
                    topShops = storeGroups?.toMutableList()
                    categories = category?.toMutableList()
                    allShops = allStores?.toMutableList()

                }
                // The map yields Unit because the subscriber reads the fields, not the value.
                return@map Unit
            }.subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe(
                {
                    // This rebuild is not posted here. Observers get the list from loadOffers, or
                    // an empty list when the response had no data.
                    refreshItems()
                    if (userStat == null) {
                        observeResults().postSuccess(emptyList())
                        return@subscribe
                    }
                    loadOffers()
                },
                {
                    // Only failures of getBonusList or of the mapping reach here, because banner
                    // errors were already replaced.
                    observeResults().postFailure(it)
                }
            ).addTo(compositeDisposable)

        remote.getHomeDeliveryStatus()
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe(
                {

                },
                {

                }
            ).addTo(compositeDisposable)
        // Payment takes priority. When its popup is not due, the chain goes straight to reviews,
        // and at most one of the three popups is emitted per session.
        if (shouldShowPaymentPopup()) {
            loadPendingOrder()
        } else {
            loadPendingReviews()
        }

    }

    private fun loadPendingOrder() {
        // A pending payment shows only when totalCount is above 0, and only the first result is
        // wrapped. An empty result or an error both fall through to the review check.
        remote.getMemberPoints().subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe(
                {
                    if (it.totalCount > 0) {
                        val pendingOrder =
                            InitalTabPaymentTatBreachedUiModel(it.results.first())
                        // setValue, unlike postValue, has to run on the main thread.
                        observePendingOrder().setValue(Result.Companion.success(pendingOrder))
                    } else {
                        loadPendingReviews()
                    }
                },
                {
                    loadPendingReviews()
                }
            ).addTo(compositeDisposable)
    }

    private fun loadPendingReviews() {
        // When the review popup is due, the first pending review from getStoreList is emitted. An
        // empty list, an error, or a popup that is not due all move on to showFeedbackPrompt.
        if (shouldShowReviewPopup()) {
            remote.getStoreList()
                .subscribeOnBackObserveOnMainSingle(scheduler)
                .subscribe(
                    {
                        if (it.data.isNotEmpty()) {
                            observeReviews().setValue(
                                Result.Companion.success(
                                    it.data.first()
                                )
                            )
                        } else {
                            showFeedbackPrompt()
                        }
                    },
                    {
                        showFeedbackPrompt()
                    }
                ).addTo(compositeDisposable)
        } else {
            showFeedbackPrompt()
        }
    }

    private fun showFeedbackPrompt() {
        // Emits only when the "show_feedback" flag is true, and resets it before emitting. The
        // prompt therefore fires once until something sets the flag again.
        if (sharedPreferences.getBoolean("show_feedback", false)) {
            sharedPreferences.edit {
                putBoolean("show_feedback", false)
            }
            // The payload is an empty Any(), because observers only need the signal.
            observeMessage().setValue(Result.Companion.success(Any()))
        }
    }

    private fun loadOffers() {
        // Wraps the single offer count model in a one-element list and stores it. The chained
        // callback then rebuilds items before the success branch posts them.
        remote.getOffers()
            .map {
                listOf(it)
            }
            .map {
                offers = ArrayList(it)
            }.doOnEachSingle {
                refreshItems()
            }.subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe(
                {
                    observeResults().postSuccess(items)
                },
                {
                    // On failure, offers becomes empty so the next rebuild gets past the offer
                    // section. If the earlier rebuild produced no items, nothing is posted and
                    // observers stay on the loading state from clearSession.
                    offers = ArrayList()
                    if (items.isEmpty()) {
                        return@subscribe
                    }

                    refreshItems()
                    observeResults().postSuccess(items)
                }
            ).addTo(compositeDisposable)
    }


    private fun refreshItems() {
        rebuildItems()
    }

    /**
     * Synchronized on the presenter. It clears items and rebuilds them in a fixed order. Each `?:
     * return` ends the build at the first section still null and keeps whatever was added before
     * it.
     */
    @Synchronized
    private fun rebuildItems() {
        items.clear()

        val allSliderItems: MutableList<BannerSpacesUiModel> = mutableListOf()
        // The top slider lists brandBanners first and topBanners after them. Both must be loaded
        // before anything is added.
        val sliderBanners = cartItems ?: return
        sliderBanners.forEach {
            allSliderItems.add(BannerSpacesUiModel(it))
        }
        val sliderClickableBanners = recentOrders ?: return
        sliderClickableBanners.forEach { allSliderItems.add(BannerSpacesUiModel(it)) }
        // The top slider entity always comes first. The same allSliderItems list is reused later
        // for the middle slider.
        items.add(BannerSpacesUiModelEntity(allSliderItems))
        // While offers is null, the build stops after the top slider. This happens after the first
        // clearSession rebuild, before loadOffers has run.
        val offerList = offers ?: return
        if (offerList.isNotEmpty()) {
            items.apply {
                add(TitleEntity(R.string.offers_for_you))
                add(
                    AllOfferCountUiModel(
                        offerList.first(),
                        primarySummary.referralShareImageUrl.orEmpty()
                    )
                )
                // The offer title, count row and divider appear only when the list has entries.
                // Only its first entry is shown.
                add(SpaceEntity(R.dimen.small_margin, R.color.grey_divider))
            }
        }

        // The first store group's id becomes the id argument of both store carousels. It is an
        // empty string when there are no groups.
        val topShopList = topShops ?: return
        val topShop = topShopList.firstOrNull()

        val listOfRepeat = repeatItems ?: return
        if (listOfRepeat.isNotEmpty()) {
            items.apply {
                add(
                    PreviouslyOrderCarouselEntity.create(
                        context.getString(R.string.want_to_repeat),
                        storeList = listOfRepeat
                    )
                )
                // Each visible section ends with a white spacer followed by a divider.
                add(SpaceEntity(R.dimen.all_card_top_space, R.color.white))
                add(SpaceEntity(R.dimen.small_margin, R.color.grey_divider))
            }
        }
        val bestShop = bestRatedShops ?: return
        if (bestShop.isNotEmpty()) {
            items.apply {
                add(
                    StoreCarouselEntity.create(
                        context.getString(R.string.best_rated_shops),
                        topShop?.id ?: getEmptyString(),
                        true,
                        bestShop
                    )
                )
                add(SpaceEntity(R.dimen.all_card_top_space, R.color.white))
                add(SpaceEntity(R.dimen.small_margin, R.color.grey_divider))
            }

        }

        // Each inner group becomes one monthly product model. The first group's first product
        // supplies the carousel's category id, or an empty string when it has no category.
        val monthlySamaan = monthlyGroups ?: return
        if (monthlySamaan.isNotEmpty()) {
            items.apply {
                val list = monthlySamaan.map {
                    MonthlySamaanProductUiModel(it)
                }

                add(
                    MonthlySaamanProductCarouselEntity(
                        context.getString(R.string.monthly_saaman),
                        monthlySamaan.first().first().category?.categoryId ?: getEmptyString(),
                        true,
                        false,
                        productList = list
                    )
                )
                add(SpaceEntity(R.dimen.big_margin, R.color.white))
                add(SpaceEntity(R.dimen.small_margin, R.color.grey_divider))
            }

        }

        // The middle slider shows the same banners as the top one.
        items.add(
            BannerSpacesUiModelMiddleEntity(
                allSliderItems
            )
        )

        items.add(
            SpaceEntity(
                R.dimen.small_margin,
                R.color.grey_divider
            )
        )

        // ADD SHOP BY CATEGORY
        val categoryList = categories ?: return
        // Each category becomes one grid cell under a white "shop by category" title.
        if (categoryList.isNotEmpty()) {
            items.add(
                TitleEntity(
                    titleText = R.string.shop_by_category,
                    bgColour = R.color.white
                )
            )
            val shopByCategoryList = categoryList.map { SingleProductCategoryUiModel(it) }
            items.add(ProductCategoryGridEntity(shopByCategoryList))
            items.add(SpaceEntity(R.dimen.all_card_top_space, R.color.white))
            items.add(SpaceEntity(R.dimen.small_margin, R.color.grey_bg))
        }

        // ADD ALL SHOPS
        val shops = allShops ?: return
        // All shops reuse the top store group id and get a copy of the shop list.
        if (shops.isNotEmpty()) {
            items.add(
                InitialTabAllStoreCarouselEntity.fromActiveStores(
                    context.getString(R.string.all_shops),
                    topShop?.id ?: getEmptyString(),
                    shops.toList()
                )
            )
            items.add(SpaceEntity(R.dimen.big_margin, R.color.white))
            items.add(SpaceEntity(R.dimen.small_margin, R.color.grey_bg))
        }

        // ADD BANNERS IF APPLICABLE
        if (items.isNotEmpty() && isEnabled()) {
            // Runs only for a signed-in member with a selected address. With no brand banners, it
            // adds one image whose imageUrl is the remote-config ReferAndEarnUiModel bodyText.
            // Otherwise it adds the brand banners whose text is not empty, and the divider is
            // added even when none of them pass.
            val banners = cartItems ?: return
            if (banners.isEmpty()) {
                items.add(
                    ImageEntity(
                        imageUrl = ReferAndEarnUiModel.fromRemoteConfig(
                            remoteConfig,
                            gson
                        ).bodyText,
                        interactionImage = 318
                    )
                )
                items.add(
                    SpaceEntity(
                        R.dimen.small_margin,
                        R.color.grey_divider
                    )
                )
            } else {
                // Add promotional banners instead
                val bannerUi = banners.filter { it.text.isNotEmpty() }.map {
                    BannerSpacesUiModel(it)
                }
                if (bannerUi.isNotEmpty())
                    items.add(BannerSpacesUiModelBottomEntity(bannerUi))
                items.add(
                    SpaceEntity(
                        R.dimen.small_margin,
                        R.color.grey_divider
                    )
                )
            }
        }

        // ADD SHORT INFO SECTION
        if (items.isNotEmpty()) {
            // The perks carousel and the FAQ option close the list whenever anything was added
            // before them.
            items.add(InitialTabPerksCarouselEntity())
            items.add(
                SpaceEntity(
                    R.dimen.small_margin,
                    R.color.grey_divider
                )
            )
            items.add(
                CenterOptionEntity(
                    titleText = R.string.explore_faqs,
                    interaction = 3330,
                    textColour = R.color.colorPrimary
                )
            )
            items.add(
                SpaceEntity(
                    R.dimen.small_margin,
                    R.color.grey_divider
                )
            )
        }
        // If no list is available, clear all items even when banners are present
        if (monthlySamaan.isEmpty() && bestShop.isEmpty() && categoryList.isEmpty() && shops.isEmpty()) {
            // For example, when banners and offers loaded but the monthly, best-rated, category
            // and all-shop lists are all empty, the list is cleared. loadOffers then posts an
            // empty list.
            items.clear()
        }
    }

    override fun saveValues(pastSelectedId: String, newSelectedId: String) {
        // Switches variants on every monthly product whose selected variant is pastSelectedId. The
        // toList() snapshot copies only the outer list, so the change still shows in items, which
        // are posted without a network call.
        items.toList().filterIsInstance<MonthlySaamanProductCarouselEntity>()
            .flatMap { it.productList }
            .filter { it.selectedVariant.productId == pastSelectedId }
            .forEach { it.selectVariant(newSelectedId) }

        observeResults().postSuccess(items)
    }

    override fun getToken(): String = remoteConfig.getString("lottie_home")

    override fun selectItem(categoryId: String) {
        // apply() writes the category id asynchronously, so a read right afterwards may miss it on
        // disk but not in memory.
        sharedPreferences.edit().putString("category_id_home", categoryId).apply()
    }

    /**
     * Handles "add all". It clears every add-all mark, shows progress only on products with
     * quantity below 1, posts that state, and then adds one of each such product. The item
     * argument is passed as the last request parameter.
     */
    override fun setPage(item: Int) {
        // Remove add all marks of products
        items.toList().filterIsInstance<ProductCarouselEntity>()
            .onEach { it.temporaryAddAllMark = false }
            .flatMap { it.productList.orEmpty() }
            .onEach { it.progress = it.quantity < 1 }
        observeResults().postSuccess(items)

        // Add one of every product that is not in the cart yet
        val request = items.filterIsInstance<ProductCarouselEntity>()
            .flatMap { it.productList.orEmpty() }
            .filter { it.quantity < 1 }
            .map { product ->
                remote.requestVerification(product.shopId, 1, product.productId, item)
                    .doOnEachSingle { logCartChange(product) }
            }

        // zip waits for every add request and fails when any single one fails. A product that
        // appears in two carousels is requested twice. No quantities are written here.
        Single.zip(request) { Unit }
            .doOnError {
                // On failure the add-all mark comes back on each carousel that still has a product
                // below quantity 1, and progress is cleared everywhere.
                items.filterIsInstance<ProductCarouselEntity>()
                    .onEach { carousel ->
                        carousel.temporaryAddAllMark = carousel.productList.orEmpty().any { product -> product.quantity < 1 }
                    }
                    .flatMap { carousel -> carousel.productList.orEmpty() }
                    .forEach { product -> product.progress = false }
            }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe(
                {
                    observeResults().postSuccess(items)
                },
                {
                    observeResults().postFailure(it)
                    observeResults().postSuccess(items)
                }
            ).addTo(compositeDisposable)
    }

    override fun setName(shareImageUrl: String) {
        // Drops the previous target reference before a new load replaces it.
        picassoTarget?.let {
            picassoTarget = null
        }
        loadShareImage(shareImageUrl)
    }

    override fun refresh() {
        observeReferralCode().postLoading()

        // Reads the stored referral code first. Only a NotFoundException falls back to the member
        // profile, which formatEntry stores so later calls find it locally; other errors go to the
        // referral subject as failures.
        local.getReferralCode()
            .onErrorResumeNext(Function<Throwable, SingleSource<out String>> {
                if (it is NotFoundException) {
                    return@Function remote.getMemberProfile()
                        .map(this::formatEntry)
                }
                return@Function Single.error(it)
            })
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe(
                {
                    observeReferralCode().postSuccess(it)
                },
                {
                    observeReferralCode().postFailure(it)
                }
            ).addTo(compositeDisposable)
    }

    override fun unregisterReceivers() {
        LocalBroadcastManager.getInstance(context).apply {
            // Must pair with registerReceivers. After this call, broadcast quantity and address
            // changes no longer reach items.
            unregisterReceiver(cartUpdater)
            unregisterReceiver(addressChangeReceiver)
        }
    }

    override fun registerReceivers() {
        LocalBroadcastManager.getInstance(context).apply {
            // This is the first access of cartUpdater, so the lazy receiver is created here.
            registerReceiver(addressChangeReceiver, IntentFilter("address-change"))
            registerReceiver(cartUpdater, IntentFilter("cart-updated-action"))
        }
    }

    override fun showDialog(product: CartMenuProductUiModel) {
    }

    override fun submitRequest(storedId: String, productId: String, index: Int, storeId: Int) {
    }

    /**
     * The popup signals use LiveData, while the list, referral code and share image use subjects
     * that replay nothing to late subscribers.
     */
    override fun observeMessage(): MutableLiveData<Result<Any>> = messageLiveData

    override fun observePendingOrder(): MutableLiveData<Result<InitalTabPaymentTatBreachedUiModel>> = pendingOrderLiveData

    override fun observeReviews(): MutableLiveData<Result<SOAPendingReviewOrderData>> = reviewsLiveData

    override fun observeReferralCode(): PublishSubject<Result<String>> = referralCodeSubject

    override fun observeImage(): PublishSubject<Result<Uri>> = shareImageSubject

    override fun observeResults(): io.reactivex.subjects.Subject<Result<List<Any>>> = listSubject

    /**
     * True only when both a member uid and a selected address id are stored. It gates the bottom
     * banner section and supplies the fallback value of needsLogin.
     */
    override fun isEnabled() = sharedPreferences.getStringOrEmpty("member_uid").isNotEmpty()
            && sharedPreferences.getStringOrEmpty("selected_address_id").isNotEmpty()

    private val cartUpdater by lazy {
        // Applies the broadcast quantity to every carousel kind. InitialTabProductCarouselEntity,
        // ProductCarouselEntity, monthly and previous-order products match on productId. Offer,
        // popular, top-saving and exclusive entries match on primaryProductId.
        CartUpdateReceiver { productID, _, quantity ->
            items.filterIsInstance<InitialTabProductCarouselEntity>().flatMap {
                    // Only CartMenuProductUiModel entries of these carousels are updated. Other
                    // entry types are skipped.
                    it.productList.orEmpty().filterIsInstance<CartMenuProductUiModel>()
                }.filter {
                    it.productId == productID
                }.forEach {
                    it.quantity = quantity
                }
            items.filterIsInstance<BoGoCarouselEntity>().flatMap { it.boGoOfferList }.filter {
                    it.primaryProductId == productID
                }.forEach {
                    it.quantity = quantity
                }
            items.filterIsInstance<PopularProductsCarouselEntity>().flatMap {
                    it.popularProductList
                }.filter {
                    it.primaryProductId == productID
                }.forEach {
                    it.quantity = quantity
                }
            items.filterIsInstance<TopSavingProductCarouselEntity>().flatMap {
                    it.topProductList
                }.filter {
                    it.primaryProductId == productID
                }.forEach {
                    it.quantity = quantity
                }
            items.filterIsInstance<ProductCarouselEntity>().flatMap {
                    it.productList.orEmpty()
                }.filter {
                    it.productId == productID
                }.forEach {
                    it.quantity = quantity
                }
            items.filterIsInstance<MonthlySaamanProductCarouselEntity>().flatMap {
                    it.productList
                }.filter {
                    it.selectedVariant.productId == productID
                }.forEach {
                    it.selectedVariant.quantity = quantity
                }

            // If any product is left with quantity less than 1 and is not in progress, mark it Add All
            items.filterIsInstance<ProductCarouselEntity>().forEach {
                // Recomputed after the quantities change. A carousel keeps its add-all mark while
                // any product is below quantity 1 and not in progress.
                it.temporaryAddAllMark = it.productList.orEmpty().any { product -> product.quantity < 1 && !product.progress }
            }

            items.filterIsInstance<InitialTabExclusiveOfferCarouselEntity>().flatMap { it.offerList }
                .filter { it.primaryProductId == productID }
                .forEach {
                    it.quantity = quantity
                }

            items.filterIsInstance<PreviousOrderProductCarouselEntity>().flatMap { it.productList }
                .filter { it.productId == productID }
                .forEach {
                    it.quantity = quantity
                }

            // Posts the whole list once, even when no entry matched the broadcast product.
            observeResults().postSuccess(items)
        }
    }

}
