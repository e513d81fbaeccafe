/*
 * Shows a shop offer list from StoreListViewModel and turns each tap in that list into analytics
 * events and a screen launch. The view model's items LiveData drives the view. Progress shows the
 * loading animation, Success fills StoreListAdapter and picks either the list or the empty view,
 * and Failure shows the retry view. The adapter's interactions stream carries actions with a
 * numeric type and an entity, and one large when block routes them. While the fragment is resumed,
 * a main-thread Runnable checks every second for ActiveCheck items and rebinds the list. vmf must
 * be assigned before the view model is first read in onViewCreated.
 */
package obvenex.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.offer.ui.StoreOfferBinding
import app.offers.links.OfferComponents
import coupon.shop.di.ShopSelectionListener
import app.favourite.adapter.StoreListAdapter
import coupon.shop.model.CouponShopUiModel
import app.favourite.viewmodel.StoreListViewModel
import app.favourite.viewmodel.ViewModelFactory
import analytics.AnalyticsHolder
import app.extensions.getEmptyString as emptyString
import app.extensions.toastDebug
import util.handler.ActiveCheck
import util.handler.HandlerTask
import app.network.Result
import com.symelor.core.utils.copyToClipboard
import com.symelor.data.bannerspaces.ui.BannerSpacesUiModel
import com.symelor.data.offer2.Offer
import com.symelor.data.offer.ui.SpecialBogoOfferUiModel
import com.symelor.data.offer.ui.SpendOfferUiModel
import com.symelor.data.offer.ui.ValueOfferUiModel
import app.nav.auth.Auth
import app.nav.homedelivery.ClearCartBottomSheet
import app.deeplink.order.CouponOffer
import app.deeplink.order.ExclusiveOfferBottomSheet
import app.deeplink.order.OfferHome
import app.deeplink.order.SyviRia
import app.deeplink.order.ScratchCard
import app.deeplink.order.SpecialOffer
import app.deeplink.order.TopSavingProductBottomSheet
import app.navigation.destinations.ReferAndEarnHome
import app.scratchcard.ScratchCardHome
import app.navigation.stores.Details as StoreDetails
import app.navigation.launch.launchForResult
import app.navigation.launch.launchIntent
import app.webview.WebViewContainer
import app.scratchcard.model2.ScratchCardListUiModel
import e.h.m.m.e.coupon.CouponOfferListUiModel
import e.h.m.m.e.exclusive.ExclusiveOfferSingleUiModel
import app.midenex.carousel.TopPickStoreUiModel
import shop.initialTab.InitialTabBanners
import e.h.m.m.e.topsaving.TopSavingProductUiModel
import app.ui.base.BaseFragment
import app.ui.util.gone
import app.ui.util.hasData
import io.reactivex.disposables.Disposable
import org.json.JSONObject

/**
 * Implements HandlerTask by returning handler and refreshTask from getHandler and getRunnable.
 * HandlerTask.HandlerTasks.start and stop can then drive the periodic list check from onResume and
 * onPause without knowing the fragment's fields.
 */
class StoreOfferFragment : BaseFragment(), HandlerTask {
    companion object {
        /**
         * Takes no arguments and sets no Bundle, so every instance starts with the same state and
         * loads its data only through the view model.
         */
        fun newInstance() = StoreOfferFragment()
    }

    /**
     * Assigned in onCreateView. Listeners, observers and adapter callbacks all read it from
     * onViewCreated onward, and reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: StoreOfferBinding
    /**
     * Created on first access, which happens in setupOfferList or the refresh task.
     * requireActivity() throws if the fragment is not attached at that moment. Because the adapter
     * is a fragment field, it outlives a destroyed view and is reused when the view is created
     * again.
     */
    private val rvAdapter: StoreListAdapter by lazy {
        StoreListAdapter(
            requireActivity()
        )
    }

    /**
     * Holds the subscription to rvAdapter.interactions made in setupOfferList. It is replaced on
     * each view creation and disposed in onDestroyView.
     */
    private var offerSubscription: Disposable? = null

    /**
     * Bound to the main looper, so refreshTask runs on the UI thread, where notifyDataSetChanged
     * has to be called.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Read lazily by the viewModels delegate below. It must be set before onViewCreated calls
     * viewModel.reload(), or the delegate throws UninitializedPropertyAccessException.
     */
    lateinit var vmf: ViewModelFactory

    /**
     * Reposts itself every 1000 ms through getHandler(), so once it is started it keeps looping
     * until HandlerTasks.stop removes it. For example, five seconds in the resumed state give
     * about five calls to refreshAdapterIfNeeded.
     */
    private val refreshTask = object : Runnable {
        override fun run() {
            refreshAdapterIfNeeded()
            getHandler().postDelayed(this, 1000)
        }
    }

    /**
     * The first access happens in onAttach, which creates the component through
     * OfferComponents.getShopOfferComponent().
     */
    private val componentProvider: ShopSelectionListener by lazy { OfferComponents.getShopOfferComponent() }

    override val screenName = "ShopOfferFragment"

    override fun getHandler(): Handler = handler
    override fun getRunnable(): Runnable = refreshTask

    /**
     * Scoped to this fragment and built with vmf on first access. The same instance therefore
     * survives view recreation, as long as the fragment itself is kept.
     */
    private val viewModel: StoreListViewModel by viewModels { vmf }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The return value of super is ignored. Inflation passes attachToParent false because the
        // fragment manager adds the returned root to the container itself.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = StoreOfferBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Listeners are attached before any load, so retry and swipe work at once. viewModel.reload()
     * and loadOffers() both run on every view creation, and the observer is registered before
     * loadOffers asks for data with retry false.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        viewModel.reload()
        setupOfferList()
        observeState()
        loadOffers()
    }

    /**
     * componentProvider.onShopSelected(this) runs before super.onAttach, so the component receives
     * the fragment before the base class handles the attach.
     */
    override fun onAttach(context: Context) {
        componentProvider.onShopSelected(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        // Starts the repeating refreshTask only while the fragment is resumed. The matching stop
        // is in onPause.
        HandlerTask.HandlerTasks.start(this)
    }

    override fun onPause() {
        super.onPause()
        // Stops the one-second loop. Without this call, refreshTask would keep posting itself
        // while the fragment is off screen.
        HandlerTask.HandlerTasks.stop(this)
    }

    private fun setupListeners() {
        // The retry button and the swipe gesture both call loadOffers with retry true. An initial
        // load differs from a user-requested reload only through this flag.
        binding.incRetry.btnRetry.setOnClickListener { loadOffers(retry = true) }
        binding.srlStoreOffer.setOnRefreshListener { loadOffers(retry = true) }
        // Passes viewModel.title as the URL from which the loading animation is fetched. This is
        // the animation shown during Progress.
        binding.lottieAnim.setAnimationFromUrl(viewModel.title)
    }

    /**
     * Observing with viewLifecycleOwner removes the observer when the view is destroyed, so no
     * result reaches a binding whose view is gone.
     */
    private fun observeState() {
        viewModel.items.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is Result.Progress -> {
                    // The animation shows only when isLoading is true, and retry, list and empty
                    // view are always hidden. A Progress with isLoading false therefore leaves all
                    // four views hidden.
                    binding.lottieAnim.visibility =
                        if (result.isLoading) View.VISIBLE else View.GONE
                    binding.incRetry.root.gone()
                    binding.srlStoreOffer.gone()
                    binding.ecvStoreOffer.gone()
                }

                is Result.Success -> {
                    // The data is handed to the adapter before visibility is set. Exactly one of
                    // list and empty view ends up visible. For example, zero items show
                    // ecvStoreOffer, and three items show srlStoreOffer.
                    rvAdapter.updateUiModels(result.data)
                    // Clears the swipe indicator that a pull-to-refresh may have started. Failure
                    // does the same below.
                    binding.srlStoreOffer.isRefreshing = false
                    binding.lottieAnim.gone()
                    binding.incRetry.root.gone()
                    binding.srlStoreOffer.isVisible = result.data.isNotEmpty()
                    binding.ecvStoreOffer.isVisible = result.data.isEmpty()
                }

                is Result.Failure -> {
                    binding.srlStoreOffer.isRefreshing = false
                    binding.lottieAnim.gone()
                    // showError runs before the retry view is shown, and the list and empty view
                    // are hidden so only the retry view remains.
                    showError(result.error)
                    binding.incRetry.root.visibility = View.VISIBLE
                    binding.srlStoreOffer.gone()
                    binding.ecvStoreOffer.gone()
                    // The lambda opens ClearCartBottomSheet with the storeId, productId and
                    // clearString that handleError supplies. It runs only if handleError calls it
                    // for this error.
                    handleError(result.error) { storeId, productId, clearString ->
                        ClearCartBottomSheet(
                            storeId,
                            productId,
                            clearString
                        ).launchIntent(fragmentContext)
                    }
                }
            }
        })
    }

    /**
     * Each branch casts action.entity to the model expected for its type, so an entity of another
     * type throws ClassCastException inside the subscriber. A type with no branch falls through
     * the when with no effect.
     */
    private fun setupOfferList() {
        binding.rvStoreOffer.adapter = rvAdapter
        // action.type is the interaction code sent by the adapter items
        offerSubscription = rvAdapter.interactions.subscribe { action ->
            when (action.type) {
                // Opens OfferHome directly, without any analytics event.
                90 -> OfferHome().launchIntent(fragmentContext)

                320 -> {
                    //Analytics
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "See All Clicked",
                        mapOf("Page" to "Shop_Offer_Tab", "see all type" to "Bogo Offer")
                    )
                    // Passes the literal "SPECIAL_BOGO_OFFER" as offerType.
                    SpecialOffer(offerType = "SPECIAL_BOGO_OFFER").launchIntent(fragmentContext)
                }

                89 -> {
                    // Store card: logs Launch_ShopFront and LL_Shop, then opens StoreDetails.
                    val uiModel = (action.entity as CouponShopUiModel)

                    //Analytics
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "Launch_ShopFront",
                        mapOf(
                            "Page" to "Shop_Offer_Tab",
                            "Store id" to uiModel.storeId,
                            "Store Name" to uiModel.storeName,
                            "Store type" to uiModel.storeType
                        )
                    )
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "LL_Shop",
                        mapOf(
                            "Page" to "Shop_Offer_Tab",
                            "Shop Name" to uiModel.storeName
                        )
                    )

                    // This is the only StoreDetails launch here that takes the third argument from
                    // the model, uiModel.isOnHomeDelivery. The spend, value and BOGO branches pass
                    // true.
                    StoreDetails(
                        uiModel.storeId,
                        uiModel.storeName,
                        uiModel.isOnHomeDelivery,
                        false
                    ).launchIntent(fragmentContext)
                }
                3018 -> {
                    // Spend offer: logs four events, namely Offer clicked, Launch_ShopFront, Shop
                    // Launch and LL_Shop, in that order, then opens the store. The Shop Launch
                    // section is "Value Offer", as in branch 3014.
                    val uiModel = (action.entity as SpendOfferUiModel)

                    //Analytics
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "Offer clicked",
                        mapOf(
                            "Page" to "Shop_Offer_Tab",
                            "Offer Id" to uiModel.id,
                            "Offer Name" to uiModel.offerName,
                            "Offer Type" to uiModel.offerType,
                            "Store id" to uiModel.storeId,
                            "Store Name" to uiModel.storeName
                        )
                    )
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "Launch_ShopFront",
                        mapOf(
                            "Page" to "Shop_Offer_Tab",
                            "Store id" to uiModel.storeId,
                            "Store Name" to uiModel.storeName,
                            "Store type" to uiModel.storeTypeName
                        )
                    )

                    //shop launch event
                    AnalyticsHolder.instance.logSingularEvent(
                        "Shop Launch",
                        JSONObject().apply {
                            put("Page Name", "Shop_Offer_Tab")
                            put("Section Name", "Value Offer")
                            put("Store Id", uiModel.storeId)
                            put("Store Name", uiModel.storeName)
                        }
                    )

                    AnalyticsHolder.instance.logCleverTapEvent(
                        "LL_Shop",
                        mapOf(
                            "Page" to "Shop_Offer_Tab",
                            "Shop Name" to uiModel.storeName
                        )
                    )

                    StoreDetails(
                        uiModel.storeId,
                        uiModel.storeName,
                        true,
                        false
                    ).launchIntent(fragmentContext)
                }
                // Opens the offer list filtered by Offer.getSpecialOfferTypes(). Code 320
                // passes the literal "SPECIAL_BOGO_OFFER" instead.
                91 -> {
                    //Analytics
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "See All Clicked",
                        mapOf(
                            "Page" to "Shop_Offer_Tab",
                            "see all type" to "Value Offer"
                        )
                    )
                    SpecialOffer(offerType = Offer.getSpecialOfferTypes()).launchIntent(fragmentContext)
                }
                3014 ->{
                    // Value offer: logs the same four events as branch 3018 with the same keys,
                    // read from ValueOfferUiModel, and launches StoreDetails with the same flags.
                    val uiModel = (action.entity as ValueOfferUiModel)

                    //Analytics
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "Offer clicked",
                        mapOf(
                            "Page" to "Shop_Offer_Tab",
                            "Offer Id" to uiModel.id,
                            "Offer Name" to uiModel.offerName,
                            "Offer Type" to uiModel.offerType,
                            "Store id" to uiModel.storeId,
                            "Store Name" to uiModel.storeName
                        )
                    )
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "Launch_ShopFront",
                        mapOf(
                            "Page" to "Shop_Offer_Tab",
                            "Store id" to uiModel.storeId,
                            "Store Name" to uiModel.storeName,
                            "Store type" to uiModel.storeTypeName
                        )
                    )
                    //shop launch event
                    AnalyticsHolder.instance.logSingularEvent(
                        "Shop Launch",
                        JSONObject().apply {
                            put("Page Name", "Shop_Offer_Tab")
                            put("Section Name", "Value Offer")
                            put("Store Id", uiModel.storeId)
                            put("Store Name", uiModel.storeName)
                        }
                    )
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "LL_Shop",
                        mapOf(
                            "Page" to "Shop_Offer_Tab",
                            "Shop Name" to uiModel.storeName
                        )
                    )
                    StoreDetails(
                        uiModel.storeId,
                        uiModel.storeName,
                        true,
                        false
                    ).launchIntent(fragmentContext)
                }
                7004 ->{
                    val uiModel=(action.entity as BannerSpacesUiModel)
                    // The event is logged first, so it is recorded even if opening the link fails
                    // below.
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "LL_Banner_Clicked",
                        mapOf(
                            "Page" to "Shop_Offer_Tab",
                            "Location" to "Bottom Banner",
                            "banner_id" to uiModel.bannerId,
                            "Banner Name" to uiModel.title,
                            "Banner Type" to uiModel.type
                        )
                    )
                    // The test is a case-sensitive prefix check. A value starting with "https"
                    // opens in the in-app WebViewContainer with an empty title. A value such as
                    // "http:" or "HTTPS:" does not match, so it goes to the external ACTION_VIEW
                    // intent.
                    if (uiModel.imageUrl.startsWith("https")) {
                        WebViewContainer(
                            url = uiModel.imageUrl,
                            title = emptyString()
                        ).launchIntent(fragmentContext)
                    } else {
                        val openURL = Intent(Intent.ACTION_VIEW)
                        openURL.data = Uri.parse(uiModel.imageUrl)
                        // If no installed app can handle the URI, ActivityNotFoundException is
                        // caught here. A debug-only toast is shown and the exception is logged, so
                        // the tap simply does nothing for the user.
                        try {

                            fragmentContext.startActivity(openURL)
                        } catch (e: ActivityNotFoundException) {
                            "not a release build".toastDebug(fragmentContext)
                            AnalyticsHolder.instance.logException(e)
                        }

                    }
                }
                33321 -> {
                    // Logs the same See All event and opens the same SpecialOffer screen as branch
                    // 91.
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "See All Clicked",
                        mapOf(
                            "Page" to "Shop_Offer_Tab",
                            "see all type" to "Value Offer"
                        )
                    )
                    SpecialOffer(offerType = Offer.getSpecialOfferTypes()).launchIntent(fragmentContext)
                }
                3015 -> {
                    // BOGO offer: the Offer Id key is filled from primaryProductId. Five events
                    // are sent, including a separate bogo offer clicked event, before the store
                    // opens.
                    val uiModel = (action.entity as SpecialBogoOfferUiModel)
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "Offer clicked",
                        mapOf(
                            "Page" to "Shop_Offer_Tab",
                            "Offer Id" to uiModel.primaryProductId,
                            "Offer Name" to uiModel.offerName,
                            "Offer Type" to uiModel.offerType,
                            "Store id" to uiModel.storeId,
                            "Store Name" to uiModel.storeName
                        )
                    )
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "Launch_ShopFront",
                        mapOf(
                            "Page" to "Shop_Offer_Tab",
                            "Store id" to uiModel.storeId,
                            "Store Name" to uiModel.storeName,
                            "Store type" to uiModel.storeTypeName
                        )
                    )

                    //shop launch event
                    AnalyticsHolder.instance.logSingularEvent(
                        "Shop Launch",
                        JSONObject().apply {
                            put("Page Name", "Shop_Offer_Tab")
                            put("Section Name", "Bogo Offer")
                            put("Store Id", uiModel.storeId)
                            put("Store Name", uiModel.storeName)
                        }
                    )

                    AnalyticsHolder.instance.logCleverTapEvent(
                        "LL_Shop",
                        mapOf(
                            "Page" to "Shop_Offer_Tab",
                            "Shop Name" to uiModel.storeName
                        )
                    )
                    //bogo on shop event
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "bogo offer clicked",
                        mapOf(
                            "Page" to "Shop_Offer_Tab",
                            "Shop Name" to uiModel.storeName
                        )
                    )

                    StoreDetails(
                        uiModel.storeId,
                        uiModel.storeName,
                        true,
                        false
                    ).launchIntent(fragmentContext)
                }
                // Nothing happens, not even analytics, when deepLink is empty. This branch calls
                // the fragment's own startActivity outside any try block. If no activity resolves
                // the link, ActivityNotFoundException leaves the subscriber.
                3007 -> {
                    val uiModel = (action.entity as CouponOfferListUiModel)
                    val intent = Intent(Intent.ACTION_VIEW)
                    if (uiModel.deepLink.isNotEmpty()) {
                        intent.data = Uri.parse(uiModel.deepLink)
                        startActivity(intent)
                    }
                }
                3033 -> {
                    // Opens the coupon list with fromCheckout set to false.
                    CouponOffer(
                        fromCheckout = false
                    ).launchIntent(fragmentContext)
                }
                3011 -> {
                    ScratchCardHome().launchIntent(fragmentContext)
                }

                3010 -> {
                    // Uses launchForResult with this fragment as the caller, so the result returns
                    // to onActivityResult below rather than to the activity.
                    val uiModel = action.entity as ScratchCardListUiModel
                    //logevent
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "Offer clicked",
                        mapOf(
                            "Page" to "Acme_Coupon_Tab",
                            "Offer Id" to uiModel.id,
                            "Offer Name" to uiModel.scratchCardTitle,
                            "Offer Type" to "Scratch Card Offer",
                            "scratch Card isScratched" to uiModel.isScratched
                        )
                    )
                    // 1005: scratch card request code, handled in onActivityResult
                    ScratchCard(scratchCardId = uiModel.id).launchForResult(
                        this,
                        1005
                    )
                }
                3031 -> {
                    val uiModel = action.entity as CouponOfferListUiModel
                    //logevent
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "Coupon_Code_Copied",
                        mapOf(
                            "Page" to "Acme_Coupon_Tab",
                            "Coupon_Id" to uiModel.couponId,
                            "Coupon_Code" to uiModel.couponCode
                        )
                    )
                    // Copies the coupon code with the label "Copied" after the event is logged.
                    copyToClipboard(fragmentContext, uiModel.couponCode, "Copied")
                }
                // Both types share one branch. The add-to-cart event is logged before the
                // canLoadMore gate, so it is recorded even when Auth opens instead.
                3008, 3009 -> {
                    val uiModel = (action.entity as SpecialBogoOfferUiModel)
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "BogoOffer_AddToCart",
                        mapOf(
                            "Store_id" to uiModel.storeId,
                            "Store_Name" to uiModel.storeName,
                            "Offer_Name" to uiModel.offerName,
                            "saved_amount" to uiModel.displayTag,
                            "total_amount" to uiModel.primaryProductMRP
                        )
                    )
                    // When canLoadMore() returns false, Auth is launched and the view model is not
                    // told about the click. Otherwise action.type is passed twice, so
                    // onItemClicked can tell 3008 from 3009.
                    if (!viewModel.canLoadMore()) {
                        Auth().launchIntent(fragmentContext)
                    } else
                        viewModel.onItemClicked(
                            uiModel,
                            action.type,
                            action.type
                        )
                }
                3024 -> {
                    //logevent
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "See All Clicked",
                        mapOf(
                            "Page" to "Shop_Offer_Tab",
                            "see all type" to "Top Saving Offer"
                        )
                    )
                    // Opens the same OfferHome screen as type 90, but only after logging a See All
                    // event.
                    OfferHome().launchIntent(fragmentContext)
                }
                3023 -> {
                    // The gate runs before the cast, so the entity is cast to
                    // ExclusiveOfferSingleUiModel only when the bottom sheet will really open.
                    if (!viewModel.canLoadMore()) {
                        Auth().launchIntent(fragmentContext)
                    } else {
                        val uiModel = action.entity as ExclusiveOfferSingleUiModel
                        ExclusiveOfferBottomSheet(uiModel.primaryProductId).launchIntent(fragmentContext)
                    }
                }
                3025 -> {
                    //logevent
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "Refer clicked",
                        mapOf(
                            "Page" to "Shop_Offer_Tab",
                            "Banner Placement" to "Refer Banner",
                            "Refer Type" to "Customer App Refer"
                        )
                    )
                    // Both events are logged before the gate below, so they are sent even when
                    // Auth opens instead of ReferAndEarnHome.
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "LL_Banner_Clicked",
                        mapOf(
                            "Page" to "Shop_Offer_Tab",
                            "Banner Name" to "Customer App Refer",
                            "Banner Category" to "Refer Banner",
                            "Offer" to emptyString()
                        )
                    )
                    if (!viewModel.canLoadMore()) {
                        Auth().launchIntent(fragmentContext)
                    } else
                        ReferAndEarnHome().launchIntent(fragmentContext)
                }
                3026, 3027 -> {
                    // Unlike 3008 and 3025, the gate comes before the event here. When
                    // canLoadMore() returns false, nothing is logged and only Auth opens.
                    if (!viewModel.canLoadMore()) {
                        Auth().launchIntent(fragmentContext)

                    } else {
                        val uiModel =
                            (action.entity as TopSavingProductUiModel)
                        AnalyticsHolder.instance.logCleverTapEvent(
                            "TopSavingProduct_Clicked",
                            mapOf(
                                "Page" to "Shop_Offer_Tab",
                                "Product_Name" to uiModel.primaryProductName,
                                "Product_id" to uiModel.primaryProductId,
                                "Product Price" to uiModel.primaryProductSP
                            )
                        )
                        // Opens the product bottom sheet for primaryProductId within shopId.
                        TopSavingProductBottomSheet(
                            uiModel.primaryProductId,
                            uiModel.shopId
                        ).launchIntent(fragmentContext)
                    }
                }
                7002 -> {
                    // The nullable banner fields go through orEmpty, so every event gets a string
                    // value, even if that string is empty.
                    val uiModel = (action.entity as InitialTabBanners)
                    AnalyticsHolder.instance.logFBEvent(
                        "initial_banner_click",
                        mapOf(
                            "banner_id" to uiModel.id.orEmpty(),
                            "banner_title" to uiModel.title.orEmpty(),
                            "storeCodes" to uiModel.storeCodes.orEmpty()
                        )
                    )
                    AnalyticsHolder.instance.logEvent(
                        "initial_banner_click",
                        mapOf(
                            "banner_id" to uiModel.id.orEmpty(),
                            "banner_title" to uiModel.title.orEmpty(),
                            "storeCodes" to uiModel.storeCodes.orEmpty()
                        )
                    )
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "Banner clicked",
                        mapOf(
                            "Page" to "Shop_Offer_Tab",
                            "Banner Placement" to "Carousel Banner",
                            "banner_id" to uiModel.id.orEmpty(),
                            "banner_title" to uiModel.title.orEmpty(),
                            "storeCodes" to uiModel.storeCodes.orEmpty()
                        )
                    )
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "LL_Banner_Clicked",
                        mapOf(
                            "Page" to "Shop_Offer_Tab",
                            "Banner Name" to uiModel.title.orEmpty(),
                            "Banner Category" to "Carousel Banner",
                            "Offer" to emptyString()
                        )
                    )
                    // deeplink is parsed and started with no try block. An unresolvable URI
                    // therefore throws ActivityNotFoundException out of the subscriber.
                    val openURL = Intent(Intent.ACTION_VIEW)
                    openURL.data = Uri.parse(uiModel.deeplink)
                    fragmentContext.startActivity(openURL)

                }
                7001 -> {
                    val uiModel = (action.entity as InitialTabBanners)
                    // Store_id is filled from uiModel.id and Store_Name from shopName. The map is
                    // mutable so that the offer name can be added afterwards.
                    val offerMap = mutableMapOf<String, String>(
                        "Store_id" to uiModel.id.orEmpty(),
                        "Store_Name" to uiModel.shopName.orEmpty()
                    )
                    // Offer_Name is added only for a non-blank title. For example, a title of null
                    // or "  " leaves the map with two keys, while the Banner clicked maps still
                    // carry title.orEmpty().
                    if (uiModel.title.isNullOrBlank().not()) {
                        offerMap["Offer_Name"] = uiModel.title.orEmpty()
                    }
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "Banner clicked",
                        mapOf(
                            "Page" to "Shop_Offer_Tab",
                            "Banner Placement" to "Shop Coupon Banner",
                            "banner_id" to uiModel.id.orEmpty(),
                            "banner_title" to uiModel.title.orEmpty(),
                            "storeCodes" to uiModel.storeCodes.orEmpty()
                        )
                    )
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "LL_Banner_Clicked",
                        mapOf(
                            "Page" to "Shop_Offer_Tab",
                            "Banner Name" to uiModel.title.orEmpty(),
                            "Banner Category" to "Shop Coupon Banner",
                            "Offer" to emptyString()
                        )
                    )
                    AnalyticsHolder.instance.logFBEvent(
                        "initial_coupon_banner",
                        offerMap
                    )
                    AnalyticsHolder.instance.logEvent(
                        "initial_coupon_banner",
                        offerMap
                    )
                    val openURL = Intent(Intent.ACTION_VIEW)
                    // deeplinkUri is used as it is, with no parse step. As in 7002, the start is
                    // not wrapped in a try block.
                    openURL.data = uiModel.deeplinkUri
                    fragmentContext.startActivity(openURL)
                }
                87 -> {
                    // This is the only call to refresh with two arguments. It is triggered by an
                    // adapter action rather than by the retry controls.
                    viewModel.refresh(true, true)
                }
                6002 -> {
                    // The store fields are nullable here and go through orEmpty in the event maps
                    // and in StoreDetails, which gets only three arguments.
                    val uiModel = (action.entity as TopPickStoreUiModel)

                    //Analytics
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "Shop card clicked",
                        mapOf(
                            "Page" to "Shop_Offer_Tab",
                            "Store Card Type" to "Best Deals Shop",
                            "Store id" to uiModel.storeId.orEmpty(),
                            "Store Name" to uiModel.storeName.orEmpty(),
                            "Store type" to uiModel.storeType.orEmpty()
                        )
                    )
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "Launch_ShopFront",
                        mapOf(
                            "Page" to "Shop_Offer_Tab",
                            "Store id" to uiModel.storeId.orEmpty(),
                            "Store Name" to uiModel.storeName.orEmpty(),
                            "Store type" to uiModel.storeType.orEmpty()
                        )
                    )
                    //shop launch event
                    AnalyticsHolder.instance.logSingularEvent(
                        "Shop Launch",
                        JSONObject().apply {
                            put("Page Name", "Shop_Offer_Tab")
                            put("Section Name", "Best Deals Shop")
                            // These puts pass the nullable values unwrapped. org.json's put
                            // removes the key for a null value, so a null storeId leaves Store Id
                            // out of the Shop Launch payload.
                            put("Store Id", uiModel.storeId)
                            put("Store Name", uiModel.storeName)
                        }
                    )
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "LL_Shop",
                        mapOf(
                            "Page" to "Shop_Offer_Tab",
                            "Shop Name" to uiModel.storeName.orEmpty()
                        )
                    )
                    StoreDetails(uiModel.storeId.orEmpty(), uiModel.storeName.orEmpty(), true)
                        .launchIntent(fragmentContext)
                }
                3034 -> {
                    //logevent
                    val shopData = action.entity as TopSavingProductUiModel
                    // Nothing is logged or opened when shopId is empty, because SyviRia
                    // needs a shop to open.
                    if (shopData.shopId.isNotEmpty()) {
                        val shopData = action.entity as TopSavingProductUiModel

                        /** Firebase event */
                        val bundleData = Bundle()
                        // The item bundle describes one product at index 1. Category and brand are
                        // fixed texts, and the currency is INR.
                        bundleData.putString("item_id", shopData.primaryProductId)
                        bundleData.putString("item_name", shopData.primaryProductName)
                        bundleData.putString("item_category", "unKnown Category")
                        bundleData.putString("item_variant", shopData.unitString)
                        bundleData.putString("item_brand", "unKnown Brand")
                        bundleData.putDouble("price", shopData.primaryProductSP)
                        bundleData.putString("currency", "INR")
                        bundleData.putLong("index", 1)
                        // The outer bundle carries the single item bundle in an "items" parcelable
                        // list and names the list "Product_List" for the select_content event.
                        val bundle = Bundle()
                        val bundleList = ArrayList<Bundle>()
                        bundleList.add(bundleData)
                        bundle.putParcelableArrayList("items", bundleList)
                        bundle.putString("item_list_name", "Product_List")

                        AnalyticsHolder.instance.logFirebaseEvent(
                            "select_content",
                            bundle
                        )

                        // Price and MRP are logged under Retail Price and Price, and displayTag
                        // under Discount.
                        AnalyticsHolder.instance.logCleverTapEvent(
                            "LL_Product_Viewed",
                            mapOf(
                                "Page" to "Product_List",
                                "Product Id" to shopData.primaryProductId,
                                "Product Name" to shopData.primaryProductName,
                                "Retail Price" to shopData.primaryProductSP,
                                "Discount" to shopData.displayTag,
                                "Price" to shopData.primaryProductMRP,
                                "Currency" to "INR",
                                "Quantity" to shopData.unitString,
                                "Image" to shopData.primaryProductImage
                            )
                        )

                        // Opens SyviRia for the product inside its shop, after both events are
                        // logged.
                        SyviRia(
                            storeId = shopData.shopId,
                            productId = shopData.primaryProductId
                        ).launchIntent(fragmentContext)
                    }

                }
            }
        }
    }

   /**
    * retry is false only for the initial load from onViewCreated. The retry button, the swipe
    * gesture and a successful scratch card result pass true.
    */
   private fun loadOffers(retry: Boolean = false) {
        viewModel.refresh(retry)
    }

    /**
     * Called every second by refreshTask. items!! is reached only after hasData() returns true. If
     * any item is an ActiveCheck, the whole list is rebound. For example, items [store,
     * ActiveCheck, banner] give index 1 and a rebind, and a list with no ActiveCheck gives -1 and
     * no work.
     */
    fun refreshAdapterIfNeeded() {
        val activePosition: Int = if (rvAdapter.hasData()) {
            rvAdapter.items!!.indexOfFirst { it is ActiveCheck }
        } else -1
        if (activePosition != -1) {
            rvAdapter.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a scratch card result with RESULT_OK reloads, with retry true. A cancelled result
        // and other request codes go straight to super.
        if (requestCode == 1005 && resultCode == Activity.RESULT_OK) {
            loadOffers(true)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // setupOfferList subscribes again on every new view to the same rvAdapter, which lives as
        // long as the fragment. Disposing here means an earlier view's subscription does not also
        // handle later actions.
        offerSubscription?.dispose()
    }
}
