/*
 * Renders the home screen by handing a Compose HomeScreen the view model, shared preferences and a
 * set of callbacks that turn UI events into analytics events, navigation requests and view model
 * updates. The view model is built in onAttach from the injected factory, so every callback and
 * observer assumes onAttach has already run. Once the view exists, observeViewModel watches the
 * store and cart results and derives section JSON, section counts, delivery state and a cart
 * payload. It writes these back into the view model and then schedules a possible scratch-card
 * prompt. The address receiver is live from onCreate to onDestroy and the cart receiver from
 * onStart to onStop, while shared preferences hold notified product ids and two flags.
 */
package com.symelor.homenew

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.edit
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.symelor.common.models.offers.ModelClassProduct
import com.symelor.homenew.data.network.model.BannerItem
import com.symelor.sharedui.activities.base.BaseFragment
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.AddressInfo
import unnamed.Analytics
import unnamed.AppTheme
import unnamed.BroadcastHelper
import unnamed.CartPayload
import unnamed.Category
import unnamed.ConfirmRequest
import unnamed.DeliveryState
import unnamed.FilterRequest
import unnamed.FreeSamplesRequest
import unnamed.HomeAdapter
import app.home.Home as HomeScreen
import unnamed.HomeViewModel
import unnamed.HomeViewModelFactory
import unnamed.ListUtils
import unnamed.LoadingRequest
import unnamed.NetworkErrorState
import unnamed.OrderStatus
import unnamed.OutOfStockItem
import unnamed.OutOfStockRequest
import unnamed.PluralStringResIds
import unnamed.ProductViewRequest
import unnamed.ReferEarnRequest
import unnamed.ReferImageRequest
import unnamed.RepeatOrderStoreRequest
import unnamed.Resource
import unnamed.ScratchCardRequest
import unnamed.ShopDialogRequest
import unnamed.ShopRequest
import unnamed.ShopfrontStripUtils
import unnamed.Store
import unnamed.StoreCard
import unnamed.StoreDefaults
import unnamed.StoreRepository
import unnamed.StoreRepositoryFactory
import unnamed.StringUtils
import unnamed.TopBanner
import unnamed.VideoRequest
import app.extensions.getStringOrEmpty
import unnamed.navigate
import unnamed.showToast

/**
 * Deprecation warnings are suppressed for the whole class, which covers the ViewModelProviders.of
 * call in onAttach.
 */
@Suppress("DEPRECATION")
class HomeNewFragment : BaseFragment() {

    /**
     * Read in onAttach to build the view model, so it must be assigned before that point or the
     * lateinit read throws; storeRepository.inject(this) is called just ahead of that read.
     */
    lateinit var vmf: HomeViewModelFactory
    /**
     * Used by the notify and store-action callbacks and by showScratchCard, and passed into
     * HomeScreen, so it must be assigned before the view is created.
     */
    lateinit var sharedPreferences: SharedPreferences

    /**
     * The lambda fields below read this property only when they are invoked, so they can be
     * declared before onAttach assigns it as long as none runs earlier.
     */
    private lateinit var viewModel: HomeViewModel

    override val screenName: String = "HomeNewFragment"

    /**
     * Created on first access, which is the inject call at the start of onAttach.
     */
    private val storeRepository: StoreRepository by lazy { StoreRepositoryFactory.create() }

    private val onToggle: (Boolean) -> Unit = { viewModel.setToggle(it) }

    /**
     * Registered in onCreate and unregistered in onDestroy, so it keeps receiving while the
     * fragment has no view, for example on the back stack.
     */
    private val addressChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The registered filter also matches address-edit, but only address-change goes on to
            // trigger a refresh.
            if (intent?.action != "address-change") return
            // The refresh is posted to the main looper 500 ms later instead of running inside
            // onReceive.
            Handler(Looper.getMainLooper()).postDelayed({ viewModel.refresh() }, 500)
        }
    }

    private val onRefresh: () -> Unit = { viewModel.refresh() }

    /**
     * Hides the category section first, then sends three analytics events that all carry the same
     * category id.
     */
    private val onCategoryClick: (Category) -> Unit = { category ->
        viewModel.setCategoryVisible(false)
        Analytics.tracker.trackEvent("LL_Shops_Category", mapOf<String, Any?>(
            "Page" to "ShopCategory_Page", "Category Type" to "Shop", "Category" to category.id))
        Analytics.tracker.trackEvent("LL_Category_Viewed", mapOf<String, Any?>(
            "Page" to "ShopCategory_Page", "Category Type" to "Shop", "Category Name" to category.name,
            "Category Id" to category.id, "Item Count" to StoreDefaults.emptyString()))
        Analytics.tracker.trackEvent("ShopCategory_Category_Clicked", mapOf<String, Any?>(
            "Page" to "ShopCategory_Page", "Page Section" to "Shop category click",
            "Category Type" to "Shop", "Category-id" to category.id, "Category Name" to category.name))
    }

    private val onBannerClick: (BannerItem) -> Unit = { handleBanner(it) }

    /**
     * Ignores its Boolean argument and always clears the refreshing state.
     */
    private val onRefreshStores: (Boolean) -> Unit = { viewModel.setRefreshing(false) }

    /**
     * Runs in the view lifecycle scope, so a share still in progress is cancelled when the view is
     * destroyed.
     */
    private val onStoreShare: (Store) -> Unit = { store ->
        viewLifecycleOwner.lifecycleScope.launch {
            val addr = viewModel.selectedAddress.value
            // The returned value is compressed as a Bitmap below; null means no image, and the
            // share then goes out as text only.
            val url = viewModel.getReferImage(addr.phone, requireContext())
            if (url != null) {
                // Prefers external cache storage and falls back to the internal cache dir when the
                // external one is unavailable.
                val cacheDir = context?.externalCacheDir ?: context?.cacheDir
                // The file name is fixed, so each share overwrites the image from the previous
                // one.
                val file = File(cacheDir, "referAndSave.jpg")
                val ofile = FileOutputStream(file)
                // Written as JPEG at quality 90, and the stream is closed before the file URI is
                // built.
                url.compress(Bitmap.CompressFormat.JPEG, 90, ofile)
                ofile.close()
                val uri = Uri.fromFile(file)
                ReferImageRequest(
                    buildReferText(store, addr),
                    uri.toString()
                ).navigate(safeContext())
            } else {
                ReferImageRequest(
                    buildReferText(store, addr)
                ).navigate(safeContext())
            }
        }
    }

    /**
     * A non-empty link is treated as a video link and skips the banner analytics; only banners
     * without a link are tracked and opened through their deep link.
     */
    private val onTopBannerClick: (TopBanner) -> Unit = { banner ->
        if (!banner.link.isNullOrEmpty()) {
            openLink(banner.link ?: StoreDefaults.emptyString())
        } else {
            Analytics.tracker.trackEvent("LL_Banner_Clicked", mapOf<String, Any?>(
                "Page" to "Home_Tab", "banner_id" to banner.id, "Banner Name" to banner.name,
                "Banner Type" to banner.type))
            // Deep links starting with https are started straight from the fragment. Any other
            // scheme goes through the context inside a try, so a missing handler is logged instead
            // of propagating.
            if (banner.deepLink.url.startsWith("https")) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(banner.deepLink.url)))
            } else {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(banner.deepLink.url)
                try {
                    context?.startActivity(intent)
                } catch (ex: ActivityNotFoundException) {
                    "not a release build".showToast(context)
                    Analytics.tracker.logException(ex)
                }
            }
        }
    }

    private val onRetry: () -> Unit = { ConfirmRequest().navigate(safeContext()) }

    private val onCartUpdate: () -> Unit = { LoadingRequest().navigate(safeContext()) }

    /**
     * Acts as the receiver registered for cart-updated-action. Its callback parses productId with
     * toInt, so a non-numeric id throws before addToCart is called.
     */
    private val cartReceiver: HomeAdapter by lazy {
        HomeAdapter { productId, storeId, quantity ->
            viewModel.addToCart(productId.toInt(), storeId, quantity)
        }
    }

    /**
     * The first productId argument is ignored; the product's retailerProductId is what gets passed
     * on as the product id.
     */
    private val onProductClick: (String, String, ModelClassProduct.Product, String) -> Unit =
        { productId, storeID, product, pageName ->
            trackProductView(product, pageName, product.retailerProductId.toString(), storeID)
        }

    /**
     * Price fields default to 0 when mrp or sellingPrice is null, so a product with neither
     * reports 0 for price, discount percent and discount amount.
     */
    private val onNotifyClick: (String, String, ModelClassProduct.Product, String) -> Unit =
        { productId, storeID, item, pageName ->
            Analytics.tracker.trackEvent("Notify / Product Out Of Stock", mapOf<String, Any?>(
                "Page" to "Home_Page", "Section" to "Repeat Order", "Library Product Id" to productId,
                "Retailer Product Id" to item.productId.toString(), "store_id" to storeID,
                "Retail Price" to (item.sellingPrice?.toInt() ?: 0),
                "Price" to ShopfrontStripUtils.calculatePrice(item.mrp?.toInt() ?: 0, item.sellingPrice?.toInt() ?: 0),
                "Discount Percent" to ShopfrontStripUtils.calculateDiscountPercent(item.mrp?.toInt() ?: 0, item.sellingPrice?.toInt() ?: 0),
                "Discount Amount" to ShopfrontStripUtils.calculateDiscountAmount(item.mrp?.toInt() ?: 0, item.sellingPrice?.toInt() ?: 0),
                "Currency" to "INR", "variant" to item.unitString.toString()))
            OutOfStockRequest(storeID, productId).navigate(safeContext())
            // Notified products are stored as a comma-separated list
            sharedPreferences.edit {
                // An empty stored value becomes just the id, otherwise the id is appended after a
                // comma: storing 12 and then 34 gives "12,34". An id that is already present is
                // appended again.
                putString("notified_products",
                    if (sharedPreferences.getStringOrEmpty("notified_products").isEmpty()) productId
                    else sharedPreferences.getStringOrEmpty("notified_products") + "," + productId)
            }
            viewModel.notifyOutOfStock(productId.toInt())
        }

    private val onStoreClick: (Int, String, Int, Boolean) -> Unit = { _, storeId, _, _ -> }

    private val onSecondaryAction: (Store, String) -> Unit = { store, action -> handleStoreAction(store, action) }

    private val onViewAllProducts: (Boolean) -> Unit = {
        FreeSamplesRequest(isTransparentBackground = true).navigate(safeContext())
    }

    private val onOpenFilters: (Boolean) -> Unit = {
        FilterRequest(showMainFilter = true).navigate(safeContext())
    }

    /**
     * Items with code 2001 are collected as out-of-stock entries, all tagged with the ids of the
     * one product passed in. Every other item is shown as a long toast.
     */
    private val onNetworkError: (NetworkErrorState, ModelClassProduct.Product) -> Unit = { networkError, product ->
        val oosItems = ArrayList<OutOfStockItem>()
        for (jj in networkError.items) {
            if (jj.code == 2001) {
                val did = product.productId.toString()
                val sid = product.storeId.toString()
                oosItems.add(OutOfStockItem(jj.text, did, sid))
                continue
            }
            // The toast is posted to the UI thread. requireActivity throws if the fragment is
            // detached when this callback runs.
            requireActivity().runOnUiThread {
                Toast.makeText(safeContext(), jj.message, Toast.LENGTH_LONG).show()
            }
        }
        if (oosItems.isNotEmpty()) {
            for (oitem in oosItems) {
                // Each collected item goes to processCartException. Its callback opens the cart
                // dialog only when a cart id comes back and ignores the list argument.
                processCartException(oitem) { storeId: String, cartId: String?, list: List<String>?, clearString: String ->
                    if (cartId != null) {
                        ShopDialogRequest(storeId, cartId, clearString, "Cart").navigate(safeContext())
                    }
                }
            }
        }
    }

    /**
     * Order matters here: injection happens before super.onAttach, and the view model is built
     * after it, using the factory that injection is expected to supply.
     */
    override fun onAttach(context: Context) {
        storeRepository.inject(this)
        super.onAttach(context)
        viewModel = ViewModelProviders.of(this, vmf).get(HomeViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here rather than in onViewCreated keeps address changes flowing even while
        // the view is torn down.
        registerAddressReceiver()
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate. safeContext is called here, so the context must
        // still be reachable at destroy time.
        BroadcastHelper.get(safeContext()).unregister(addressChangeReceiver)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view is detached from a window, which suits fragments on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // Arguments are passed by position, so their order must match the parameter
                    // order of HomeScreen exactly.
                    HomeScreen(
                        viewModel,
                        onProductClick,
                        onNotifyClick,
                        sharedPreferences,
                        onStoreClick,
                        onNetworkError,
                        onSecondaryAction,
                        onViewAllProducts,
                        onOpenFilters,
                        onCategoryClick,
                        onBannerClick,
                        onStoreShare,
                        onRefresh,
                        onRetry,
                        onTopBannerClick,
                        onCartUpdate,
                        onRefreshStores,
                        onToggle
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // In the normal lifecycle onStop has already unregistered the cart receiver by this point,
        // so the helper receives a second unregister for the same receiver.
        unregisterCartReceiver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they are removed with the view and
        // re-added on each new view. The refresh is issued after they are attached.
        observeViewModel()
        viewModel.refresh()
    }

    override fun onStart() {
        super.onStart()
        // The cart receiver is only registered while the fragment is started, so cart broadcasts
        // sent while it is stopped are not seen here.
        registerCartReceiver()
    }

    override fun onStop() {
        unregisterCartReceiver()
        super.onStop()
    }

    private fun observeViewModel() {
        viewModel.itemsLiveData.observe(viewLifecycleOwner) { res ->
            when (res) {
                is Resource.Success -> {
                    // Hidden stores are dropped first, so the three groups below never contain
                    // hidden stores.
                    val activeStores = res.data.filterNot { it.isHidden }
                    val premiumStores = activeStores.filter { !it.isPremiumStore && !ListUtils.isNullOrEmpty(it.storeItems) && it.isPremium }
                    val repeatOnly = activeStores.filter { it.isPremiumStore && it.isPremium }
                    // Because hidden stores are already excluded, this list holds the same stores
                    // as premiumStores.
                    val repeatStores = activeStores.filter { !it.isPremiumStore && !ListUtils.isNullOrEmpty(it.storeItems) && it.isPremium && !it.isHidden }
                    viewModel.setSectionJson(
                        if (activeStores.isNotEmpty()) {
                            // Example: stores A (isPremiumStore and isPremium) and B (not premium)
                            // give repeatOnly=[A] and premiumStores=[], so only [A] is serialized.
                            // A single store matching no rule fails size > 1 and yields the empty
                            // string.
                            if (repeatOnly.isNotEmpty() && repeatOnly.size == 1 && premiumStores.isEmpty()) Gson().toJson(repeatOnly)
                            else if (repeatStores.isNotEmpty() && repeatStores.size == 1 && repeatOnly.isEmpty()) Gson().toJson(repeatStores)
                            else if (activeStores.size > 1) Gson().toJson(activeStores) else StoreDefaults.emptyString()
                        } else StoreDefaults.emptyString())
                    // A count of 1 is used when exactly one store is in one group and the other
                    // group is empty; otherwise it is the active store count. A single plain store
                    // therefore gives JSON "" but a count of 1.
                    viewModel.setSectionCount(if (activeStores.isEmpty()) 0 else if ((repeatOnly.isNotEmpty() && repeatOnly.size == 1 && repeatStores.isEmpty()) || (repeatStores.isNotEmpty() && repeatStores.size == 1 && repeatOnly.isEmpty())) 1 else activeStores.size)
                    // The prompt is posted after 1300 ms. The cart observer posts the same call,
                    // but showScratchCard clears its flag the first time it shows, so one flag
                    // setting produces at most one prompt.
                    Handler(Looper.getMainLooper()).postDelayed({ showScratchCard() }, 1300)
                }
                // Loading and Error results leave the current state untouched.
                Resource.Loading -> { }
                is Resource.Error -> res.error
                else -> {}
            }
        }
        // Cart results also rewrite the section JSON and count through updateItems, so whichever
        // observer fires last decides those values.
        viewModel.cartLiveData.observe(viewLifecycleOwner) { res ->
            when (res) {
                is Resource.Success -> {
                    val cart = res.data
                    // Delivery state, section data and cart payload are all derived from the same
                    // cart snapshot, in this order.
                    updateDeliveryState(cart)
                    updateItems(cart.items.filterNot { it.isHidden })
                    reportOrderStatus(cart)
                    Handler(Looper.getMainLooper()).postDelayed({ showScratchCard() }, 1300)
                }
                is Resource.Error -> { }
                is Resource.Loading -> { }
                is Resource.Idle -> { }
            }
        }
    }

    /**
     * The first matching branch wins. Any visible cart item gives Available whatever the delivery
     * flags say, and inactive delivery with no visible items gives Unknown.
     */
    private fun updateDeliveryState(cart: OrderStatus) {
        viewModel.setDeliveryState(
            when {
                cart.items.any { !it.isHidden } -> DeliveryState.Available.value
                cart.delivery.active && cart.orders.isNotEmpty() -> DeliveryState.Partial.value
                cart.delivery.active && cart.orders.isEmpty() -> DeliveryState.Unavailable.value
                else -> DeliveryState.Unknown.value
            })
    }

    /**
     * Applies the same grouping and selection rules as the store observer, but to the
     * already-unhidden cart items passed in from the cart observer.
     */
    private fun updateItems(available: List<StoreCard>) {
        val premiumStores = available.filter { !it.isPremiumStore && !ListUtils.isNullOrEmpty(it.storeItems) && it.isPremium }
        val repeatOnly = available.filter { it.isPremiumStore && it.isPremium }
        val repeatStores = available.filter { !it.isPremiumStore && !ListUtils.isNullOrEmpty(it.storeItems) && it.isPremium && !it.isHidden }
        viewModel.setSectionJson(
            if (available.isNotEmpty()) {
                if (repeatOnly.isNotEmpty() && repeatOnly.size == 1 && premiumStores.isEmpty()) Gson().toJson(repeatOnly)
                else if (repeatStores.isNotEmpty() && repeatStores.size == 1 && repeatOnly.isEmpty()) Gson().toJson(repeatStores)
                else if (available.size > 1) Gson().toJson(available) else StoreDefaults.emptyString()
            } else StoreDefaults.emptyString())
        viewModel.setSectionCount(if (available.isEmpty()) 0 else if ((repeatOnly.isNotEmpty() && repeatOnly.size == 1 && repeatStores.isEmpty()) || (repeatStores.isNotEmpty() && repeatStores.size == 1 && repeatOnly.isEmpty())) 1 else available.size)
    }

    private fun reportOrderStatus(cart: OrderStatus) {
        val userName = viewModel.getUserName()
        val areaCode = viewModel.selectedAddress.value.code
        // When delivery is active and slots exist but none is selected, slotId is 0. Without
        // active delivery, slotId and orderId are 0.
        val slotId = if (cart.delivery.active && cart.delivery.slots.isNotEmpty()) cart.delivery.slots.lastOrNull { it.isSelected }?.slotId ?: 0 else 0
        // Only the first order's id is reported, even when the cart has several orders.
        val orderId = if (cart.delivery.active && cart.orders.isNotEmpty()) cart.orders.first().id else 0
        val payload = CartPayload(userName, areaCode, slotId, orderId)
        viewModel.setCartJson(Gson().toJson(payload))
    }

    /**
     * Both branches navigate to the product view; only clicks from the previously-ordered strip
     * also send the select_content and product-viewed analytics.
     */
    private fun trackProductView(product: ModelClassProduct.Product, pageName: String, productId: String, storeId: String) {
        if (pageName == "prev_ordered_prod_click") {
            val param = Bundle().apply {
                putString("item_id", product.retailerProductId.toString())
                putString("item_name", product.name)
                putString("item_category", "unKnown Category")
                putString("item_variant", product.unitString)
                putString("item_brand", "unKnown Brand")
                // The price key is left out entirely when sellingPrice is null instead of being
                // sent as 0.
                product.sellingPrice?.let { putDouble("price", it.toDouble()) }
                putString("currency", "INR")
                // The index is always 1 because the list carries exactly one item bundle.
                putLong("index", 1L)
            }
            val list = ArrayList<Bundle>()
            list.add(param)
            Analytics.tracker.logEvent("select_content", Bundle().apply {
                putParcelableArrayList("items", list)
                putString("item_list_name", "Checkout")
            })
            Analytics.tracker.trackEvent("LL_Product_Viewed", mapOf<String, Any?>("Page" to "Home_Tab", "Product Id" to productId, "Section" to "Repeat Order", "Product Name" to product.name.toString(),
                    "Retail Price" to product.sellingPrice.toString(), "Discount name" to product.displayTag.toString(), "Price" to product.mrp.toString(),
                    "Currency" to "INR", "Unit" to product.unitString.toString(), "Image" to product.imageUrl.toString()))
            ProductViewRequest(storeId, productId).navigate(safeContext())
        } else {
            ProductViewRequest(storeId, productId).navigate(safeContext())
        }
    }

    private fun registerAddressReceiver() {
        val intentFilter = IntentFilter().apply {
            addAction("address-edit")
            addAction("address-change")
        }
        // These filters are created but never registered
        IntentFilter().addAction("update-network-changes")
        IntentFilter().addAction("com.freshchat.consumer.sdk.MessageCountChanged")
        // The receiver is registered with a copy of the filter built above, which matches
        // address-edit and address-change.
        BroadcastHelper.get(safeContext()).register(addressChangeReceiver, IntentFilter(intentFilter))
    }

    private fun registerCartReceiver() {
        // Only called from onStart, where the fragment is attached, so requireActivity returns
        // instead of throwing.
        BroadcastHelper.get(requireActivity()).register(cartReceiver, IntentFilter("cart-updated-action"))
    }

    private fun unregisterCartReceiver() {
        BroadcastHelper.get(requireActivity()).unregister(cartReceiver)
    }

    companion object {
        fun newInstance(): BaseFragment = HomeNewFragment()
    }

    /**
     * Dispatches on unifiedHomeBannerType. Types other than QuickCheckout, SuperSaving and Banner
     * do nothing, not even analytics.
     */
    private fun handleBanner(banner: BannerItem) {
        when (banner.unifiedHomeBannerType) {
            "QuickCheckout" -> {
                Analytics.tracker.trackEvent("LL_Banner_Clicked", mapOf<String, Any?>("Page" to "Home_Tab",
                    "Location" to "Home_Page", "Banner Name" to if (banner.name?.startsWith("Smart Basket") == true) "LLEasy_Shops" else banner.name.toString(), "Section" to "Section below Middle Banners"))
                val intent = Intent(Intent.ACTION_VIEW)
                val deepLinkValue = banner.appDeepLink
                // A null or empty app deep link ends the click after the analytics event, without
                // navigating.
                if (deepLinkValue != null && deepLinkValue.length > 0) {
                    intent.data = Uri.parse(banner.appDeepLink)
                    try { safeContext().startActivity(intent) }
                    catch (ex: ActivityNotFoundException) {
                        "not a release build".showToast(safeContext()); Analytics.tracker.logException(ex)
                    }
                }
            }
            "SuperSaving" -> {
                // The two type checks are independent ifs, so each type triggers only its own
                // branch, and any other type does nothing.
                if (banner.type == "REFER_AND_EARN") {
                    // The trace opened here wraps only the two analytics calls and is stopped
                    // before navigation starts.
                    Analytics.tracker.startTrace("account_refer_earn")
                    Analytics.tracker.trackEvent("Refer clicked", mapOf<String, Any?>("Page" to "Home_Tab",
                        "Banner Placement" to "Refer Banner", "Refer Type" to "Customer App Refer"))
                    Analytics.tracker.trackEvent("LL_Banner_Clicked", mapOf<String, Any?>("Page" to "Home_Tab",
                        "Banner Name" to "Customer App Refer", "Banner Category" to "Refer Banner", "Offer" to StoreDefaults.emptyString()))
                    Analytics.tracker.stopTrace("account_refer_earn")
                    ReferEarnRequest().navigate(safeContext())
                }
                if (banner.type == "FREE_SAMPLE") {
                    val filterId = banner.filters.id.toString()
                    FreeSamplesRequest(filterId = filterId, bannerType = "Free Samples").navigate(safeContext())
                }
            }
            "Banner" -> {
                Analytics.tracker.trackEvent("LL_Banner_Clicked", mapOf<String, Any?>("Page" to "Home_Tab",
                    "Location" to "home_page_top", "banner_id" to banner.bannerId,
                    "Banner Name" to if (banner.isFreeSampleBanner) "Free Sample" else banner.title, "Banner Type" to banner.type.toString()))
                // A video link takes priority over the free-sample and deep-link handling.
                if (!banner.videoLink.isNullOrEmpty()) {
                    banner.videoLink?.let { openLink(it) }
                } else {
                    if (banner.isFreeSampleBanner) {
                        val filterId = banner.filters.id.toString()
                        FreeSamplesRequest(filterId = filterId, bannerType = "Free Samples").navigate(safeContext())
                    } else {
                        val appLink = banner.deepLink.app
                        // Only an https app link is started directly from the fragment. A null or
                        // other-scheme link goes through the context inside a try that catches a
                        // missing handler.
                        if (appLink != null && appLink.startsWith("https")) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(banner.deepLink.app))
                            startActivity(intent)
                        } else {
                            val intent = Intent(Intent.ACTION_VIEW); intent.data = Uri.parse(banner.deepLink.app)
                            try { safeContext().startActivity(intent) } catch (ex: ActivityNotFoundException) {
                                "not a release build".showToast(safeContext()); Analytics.tracker.logException(ex)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun openLink(link: String) {
        // resolveVideoId returns the string "error" when no id can be found. The raw link then
        // opens in the in-app video screen; otherwise the resolved id is opened externally.
        val videoId = viewModel.resolveVideoId(link)
        if (videoId == "error") VideoRequest(link).navigate(safeContext())
        else openYoutube(videoId)
    }

    private fun openYoutube(link: String) {
        val intent1 = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$link"))
        val intent2 = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=$link"))
        // The app scheme is tried first and, if no activity handles it, the web watch URL is
        // started instead.
        try { startActivity(intent1) } catch (ex: ActivityNotFoundException) { startActivity(intent2) }
    }

    /**
     * Fills the #1, #2 and #3 placeholders in order and turns literal backslash-n sequences into
     * line breaks. For example, "Shop #1#2 id #3" with store "Fresh", id "7" and referral disabled
     * becomes "Shop Fresh id 7".
     */
    private fun buildReferText(store: Store, addr: AddressInfo): String {
        val template = viewModel.getReferTemplate()
        var result = template.replace("#1", store.name)
        // #2 becomes a formatted referral message using the address name and the user name only
        // when referral is enabled, otherwise the empty default.
        result = result.replace("#2", if (ShopfrontStripUtils.isReferralEnabled(safeContext())) getString(PluralStringResIds.referMessage, addr.name, viewModel.getUserName()) else StoreDefaults.emptyString())
        result = result.replace("#3", store.id); return result.replace("\\n", System.lineSeparator())
    }

    /**
     * The pageName tells which home section the click came from. Each known section sends its own
     * analytics before opening the shop, and unknown values open the shop without analytics.
     */
    private fun handleStoreAction(store: Store, pageName: String) {
        when (pageName) {
            "total_stores" -> {
                store.storeType?.label
                Analytics.tracker.trackEvent("Shop card clicked", mapOf<String, Any?>(
                    "Page" to "ShopCategory_Page",
                    "Store Card Type" to "Category Shop",
                    "Store id" to store.id,
                    "Store Name" to store.name,
                    "Shop Category Type" to store.storeType.toString(),
                    "Page Section" to store.storeType?.label.toString(),
                    "Section" to store.storeType?.label.toString(),
                    "Store_Position" to 2,
                    "Store Tag" to ShopfrontStripUtils.buildStoreTag(store.isPremium, store.isFeatured, store.isFreeDelivery,
                        store.isTopRated, store.isFastDelivery, store.isNewStore, store.hasOffers)))
                Analytics.tracker.trackJsonEvent("Shop Launch", JSONObject().apply {
                    put("Page Name", "ShopCategory_Page")
                    put("Section Name", "Shop Category Card")
                    put("Store Id", store.id)
                    put("Store Name", store.name)
                })
                Analytics.tracker.trackEvent("LL_Shop", mapOf<String, Any?>("Page" to "ShopCategory_Page", "Shop Name" to store.name))
                ShopRequest(store.id).navigate(safeContext())
            }
            "repeat_order_products" -> {
                Analytics.tracker.trackEvent(
                    if (store.isPremium) "Premium store products visit shop clicked" else "Previous order products visit shop clicked",
                    mapOf<String, Any?>("Section" to if (store.isPremium) "Premium Store" else "Repeat Order",
                        "Page" to "Home_Tab", "Store Card Type" to "All Shop Near you",
                        "Store Name" to store.name, "Store id" to store.id))
                Analytics.tracker.trackEvent("Launch_ShopFront",
                    mapOf<String, Any?>("Page" to "Home_Tab", "Store id" to store.id, "Store Name" to store.name))
                Analytics.tracker.trackJsonEvent("Shop Launch", JSONObject().apply {
                    put("Page Name", "Home_Tab")
                    put("Section Name", "All Shop")
                    put("Store Id", store.id)
                    put("Store Name", store.name)
                })
                Analytics.tracker.trackEvent("LL_Shop", mapOf<String, Any?>("Page" to "Home_Tab",
                    "Section" to if (store.isPremium) "Premium Store" else "Repeat Order", "Shop Name" to store.name))
                // The flag is written before navigation, so it is already stored when the shop
                // screen opens.
                sharedPreferences.edit { putBoolean("scroll-to-repeat-section", true) }
                ShopRequest(store.id).navigate(safeContext())
            }
            "repeat_order_stores" -> {
                // Stores with repeat products open the repeat-order list instead, and the early
                // return skips the shop-launch analytics and navigation below.
                if (store.hasRepeatProducts) {
                    Analytics.tracker.trackEvent("Previously ordered card Clicked", mapOf<String, Any?>(
                        "Page" to "Home_Tab", "see all type" to "Repeat Order Product", "Store_Position" to "2"))
                    RepeatOrderStoreRequest(store.id, store.name, store.imageUrl, store.address,
                        StringUtils.hasText(store.timing.openTime) && !StringUtils.hasText(store.timing.closeTime),
                        store.categoryId, true).navigate(safeContext())
                    return
                }
                Analytics.tracker.trackEvent("Shop card clicked", mapOf<String, Any?>(
                    "Page" to "Home_Tab", "Store Card Type" to "Repeat Order Product",
                    "Section Name" to "Your_Favorite_Store", "Store Name" to store.name,
                    "Store id" to store.id, "Store type" to store.storeType.toString(),
                    "Store_Position" to "1"))
                Analytics.tracker.trackEvent("Launch_ShopFront", mapOf<String, Any?>(
                    "Page" to "Home_Tab", "Store id" to store.id, "Store Name" to store.name,
                    "Store type" to store.storeType.toString(), "Store_Position" to "1"))
                Analytics.tracker.trackJsonEvent("Shop Launch", JSONObject().apply {
                    put("Page Name", "Home_Tab")
                    put("Section Name", "Your_Favorite_Store")
                    put("Store Id", store.id)
                    put("Store Name", store.name)
                })
                Analytics.tracker.trackEvent("LL_Shop", mapOf<String, Any?>("Page" to "Home_Tab", "Shop Name" to store.name))
                ShopRequest(store.id).navigate(safeContext())
            }
            else -> ShopRequest(store.id).navigate(safeContext())
        }
    }

    /**
     * Shows the scratch card only while the home_scratch_card_view flag is set, and clears the
     * flag after navigating, so each setting of the flag leads to one prompt.
     */
    private fun showScratchCard() {
        val shouldShow = sharedPreferences.getBoolean("home_scratch_card_view", false)
        if (!shouldShow) return
        val vm = viewModel
        val scratchCardId = vm.getScratchCardId()
        val scratchEnabled = vm.isScratchEnabled()
        val cashbackAmount = vm.getCashbackAmount().toString()
        val scratchTitle = vm.getScratchTitle()
        val shareLink = vm.getShareLink()
        // All values are read from the view model at the moment this runs, which is 1300 ms after
        // the result that scheduled it.
        ScratchCardRequest(scratchCardId, cashbackAmount, scratchEnabled, scratchTitle, shareLink).navigate(safeContext())
        sharedPreferences.edit { putBoolean("home_scratch_card_view", false) }
    }
}
