/*
 * Shows a quick basket screen: a list of stores and products loaded by QuickBasketViewModel, a
 * bottom cart bar, a cart count badge and an offer strip that changes with the number of offers in
 * the cart summary. onViewCreated wires the click handlers, subscribes to the view model's state,
 * error and cart-count LiveData, recolours the screen when the white theme preference is set, and
 * then asks the view model to load the basket. Item events from QuickBasketAdapter arrive through
 * one subscription and are routed by item id to navigation, store removal, quantity changes or
 * product analytics. Each cart summary updates the bottom bar and redraws the offer strip, and its
 * Lottie animations are hidden again four seconds later.
 */
package com.symelor.homedelivery.quickBasket.view

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.symelor.sharedui.activities.base.BaseFragment

import java.io.Serializable
import java.text.DecimalFormat
import java.util.ArrayList

import javax.inject.Inject

import unnamed.Analytics
import unnamed.CartSheet
import unnamed.CartSummary
import unnamed.ClearCartRequest
import unnamed.ColorResIds
import unnamed.CommonStringResIds
import unnamed.Disposable
import unnamed.DrawableLoader
import unnamed.DrawableResIds
import unnamed.FontCompat
import unnamed.FontResIds
import unnamed.LayoutResIds
import unnamed.OfferAdapter
import unnamed.OfferBundle
import unnamed.OfferItem
import unnamed.PriceFormatter
import unnamed.ProductDialog
import unnamed.QuickBasketAdapter
import unnamed.QuickBasketBinding
import unnamed.QuickBasketProductUiModel
import unnamed.QuickBasketStoreTitleUiModel
import unnamed.QuickBasketStoreUiModel
import unnamed.QuickBasketViewModel
import unnamed.QuickBasketViewModelFactory
import unnamed.Resource
import unnamed.ResourceCompat
import unnamed.ServiceLocator
import unnamed.SharedStringResIds
import unnamed.ShopfrontStripUtils
import unnamed.StoreDefaults
import unnamed.StoreDetailScreen
import unnamed.StringResIds
import unnamed.ViewIdResIds
import unnamed.WindowInsetsHelper
import unnamed.hide
import app.ui.util.invisible
import unnamed.navigate
import unnamed.show

/**
 * The store id, basket key and home flag are read once, lazily, from the arguments set by
 * newInstance, and are then reused for every load and store removal.
 */
class QuickBasketFragment : BaseFragment() {
    /**
     * The getter reads tag each time it is called, so it does not matter that tag is declared
     * below it.
     */
    override val screenName: String get() = tag

    private val tag = "QuickBasketFragment"

    /**
     * Assigned in onCreateView; every method that touches views relies on it, including the
     * delayed hideAnimations call posted by scheduleAnimationReset.
     */
    private lateinit var binding: QuickBasketBinding

    @Inject
    lateinit var vmf: QuickBasketViewModelFactory

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * First used in onAttach, where it injects vmf and sharedPreferences into this fragment.
     */
    private val component by lazy {
        ServiceLocator
            .quickBasketComponent()
    }
    /**
     * The delegate builds the view model on first access with vmf, so nothing may read viewModel
     * before onAttach has injected the factory.
     */
    private val viewModel: QuickBasketViewModel by viewModels { vmf }

    /**
     * Created once per fragment instance and kept when the view is recreated; bindListeners
     * attaches it to each newly inflated RecyclerView.
     */
    private val adapter: QuickBasketAdapter by lazy { QuickBasketAdapter() }

    /**
     * Falls back to StoreDefaults.emptyValue() when there are no arguments or when newInstance was
     * given a null store id.
     */
    private val storeId by lazy { arguments?.getString(ARG_STORE_ID) ?: StoreDefaults.emptyValue() }

    private val basketKey by lazy { arguments?.getString(ARG_BASKET_KEY) ?: StoreDefaults.emptyValue() }

    /**
     * The true default applies only when there is no arguments bundle at all; with a bundle that
     * lacks the key, Bundle.getBoolean returns false.
     */
    private val isFromHome by lazy { arguments?.getBoolean(ARG_IS_FROM_HOME) ?: true }

    override val layoutResId: Int get() = LayoutResIds.quick_basket

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so vmf and sharedPreferences are already set
        // before anything can reach the view model or the preferences.
        component.inject(this)
        super.onAttach(context)
    }

    /**
     * Holds the adapter click subscription made in bindListeners. It is disposed in onDestroyView,
     * so one subscription belongs to each created view.
     */
    private var subscription: Disposable? = null

    /**
     * A value of 1 or 2 picks the rays view for the first or second offer slot. Any other value,
     * such as the 0 passed for the multi-offer strip, plays only the free-delivery animation.
     */
    private fun playRaysAnimation(item: Int) {
        if (item == 1) {
            binding.bannerComponent.lottieBgRaysOne.show()
            binding.bannerComponent.lottieBgRaysOne.playAnimation()
        } else if (item == 2) {
            binding.bannerComponent.lottieBgRaysTwo.show()
            binding.bannerComponent.lottieBgRaysTwo.playAnimation()
        }
        // Cancelling and rewinding to progress 0 makes a repeated call start the free-delivery
        // animation from its first frame instead of resuming it.
        if (binding.lottieFreeDelivery.isAnimating) {
            binding.lottieFreeDelivery.cancelAnimation()
        }
        binding.lottieFreeDelivery.progress = 0f
        binding.lottieFreeDelivery.show()
        binding.lottieFreeDelivery.playAnimation()
    }

    private fun scheduleAnimationReset() {
        // Posts hideAnimations to the main thread after 4000 ms. Each call posts its own callback,
        // so several quick summaries lead to several hides.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                hideAnimations()
            }, 4000
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The cart entry uses a custom action view, so the click listener goes on that view. The
        // ?. call skips it when there is no action view.
        val cartMenuItem = menu.findItem(ViewIdResIds.idCart)
        val actionView = cartMenuItem.getActionView()
        actionView?.setOnClickListener { showCart() }
    }

    private fun observeCartCount() {
        // observeState also observes getCartCount. This observer only drives the count badge.
        // viewModel.observeCartCount is called after the observer is attached.
        viewModel.getCartCount().observe(viewLifecycleOwner, Observer(::onCartCountSuccess))
        viewModel.observeCartCount()
    }

    private fun observeState() {
        // All three observers use viewLifecycleOwner, so they stop with the view and are added
        // again when the next view is created.
        viewModel.getState().observe(viewLifecycleOwner, Observer(::handleState))
        viewModel.getErrorState().observe(viewLifecycleOwner, Observer(::onError))
        viewModel.getCartCount().observe(viewLifecycleOwner, Observer(::onCartSummaryUpdated))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The base-class result is ignored and the generated binding supplies the view. It is
        // inflated unattached because the fragment manager adds it to the container.
        binding = QuickBasketBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        subscription?.dispose()
    }

    /**
     * The empty-state button calls addAll with the same arguments as refreshCart, but without
     * calling refresh first.
     */
    private fun bindListeners() {
        binding.emptyParentLayout.btnAddItems.setOnClickListener { viewModel.addAll(
                storeId,
                basketKey,
                true,
                isFromHome)
        }
        binding.ivBack.setOnClickListener { requireActivity().onBackPressed() }
        binding.layoutQuickBasketCheckout.setOnClickListener { showCart() }
        binding.bottomPlacedOrderCart.clBottomCartLabel.setOnClickListener { bottomCartClicked() }
        // Events are dispatched on event.itemId, and the item is cast to the model type that id
        // carries. An item that does not match its id throws ClassCastException, and unmatched ids
        // are ignored.
        subscription = adapter.onItemClick().subscribe { event ->
            when (event.itemId) {
                // store title
                3030 -> openStoreDetail(event.item as QuickBasketStoreTitleUiModel)
                // remove store
                16001 -> removeStore(event.item as QuickBasketStoreUiModel)
                // decrease product quantity
                16002 -> {
                    val product = event.item as QuickBasketProductUiModel
                    // Decrease and increase log the same event name and parameters; only the
                    // boolean passed to changeProductQuantity differs.
                    Analytics.getInstance().logEvent("quick_basket_product_alter",
                        mapOf("Page" to "Quick_Basket_Product_List",
                            "Product_id" to product.productId,
                            "Store id" to product.storeId))
                    viewModel.changeProductQuantity(product, false)
                }
                // increase product quantity
                16003 -> {
                    val product = event.item as QuickBasketProductUiModel
                    Analytics.getInstance().logEvent("quick_basket_product_alter",
                        mapOf("Page" to "Quick_Basket_Product_List",
                            "Product_id" to product.productId,
                            "Store id" to product.storeId))
                    viewModel.changeProductQuantity(product, true)
                }
                // open product
                16004 -> {
                    val product = event.item as QuickBasketProductUiModel

                    val productInfo = event.item as QuickBasketProductUiModel
                    // Builds a single-item payload for select_content: one Bundle inside the items
                    // ParcelableArrayList, with index fixed at 1 and price taken from retailPrice.
                    val itemValue = Bundle()
                    itemValue.putString("item_id", productInfo.productId.toString())
                    itemValue.putString("item_name", productInfo.name)
                    itemValue.putString("item_category", "unKnown Category")
                    itemValue.putString("item_variant", productInfo.unit)
                    itemValue.putString("item_brand", "unKnown Brand")
                    itemValue.putDouble("price",
                        productInfo.retailPrice.toDouble())
                    itemValue.putString("currency", "INR")
                    itemValue.putLong("index", 1)
                    val items = ArrayList<Bundle>()
                    items.add(itemValue)
                    val params = Bundle()
                    params.putParcelableArrayList("items", items)
                    params.putString("item_list_name",
                        "Quick_Basket_Product_List")
                    Analytics.getInstance()
                        .logFirebaseEvent("select_content", params)
                    // This second event records both retailPrice and price. The ad flag is logged
                    // as the label returned by ShopfrontStripUtils.adFlagLabel.
                    Analytics.getInstance().logEvent("LL_Product_Viewed",
                        mapOf("Page" to "Quick_Basket_Product_List",
                            "Product Id" to productInfo.productId,
                            "Product Name" to productInfo.name,
                            "Retail Price" to productInfo.retailPrice,
                            "Discount name" to productInfo.discountName,
                            "Price" to productInfo.price,
                            "Currency" to "INR",
                            "Unit" to productInfo.unit,
                            "Image" to productInfo.image,
                            "Ad" to ShopfrontStripUtils.adFlagLabel(productInfo.ad)))

                    // The product dialog is opened by storeId and productCode, while the analytics
                    // above log productId.
                    ProductDialog(product.storeId,
                        product.productCode).navigate(fragmentContext())
                }
            }
        }
        // Setting the adapter here ties the long-lived adapter to the RecyclerView of the current
        // view.
        binding.rvQuickBasket.adapter = adapter
    }

    /**
     * Called from onViewCreated only after the observers are attached, so the states the load
     * emits reach handleState and the summary handlers.
     */
    private fun refreshCart() {
        with(viewModel) {
            refresh()
            addAll(storeId, basketKey, true, isFromHome)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header title shows basketKey itself.
        binding.tvStoreName.text = basketKey
        // Listeners and observers are set up before refreshCart starts the load, and the theme is
        // applied before it.
        bindListeners()
        observeState()
        observeCartCount()
        applyWhiteTheme()
        refreshCart()
    }

    private fun applyWhiteTheme() {
        // When the key is absent or false nothing is changed, so the layout's own colours stay in
        // place.
        val isWhiteThemeEnabled: Boolean = sharedPreferences.getBoolean("is_white_theme", false)
        if (isWhiteThemeEnabled) {
            val activity = requireActivity()
            // Light status bars give the status bar icons a dark tint, so they stay visible on the
            // white bar set below.
            WindowInsetsHelper.getInsetsController(activity.window, activity.window.decorView)
                .setLightStatusBars(true)
            activity.window.statusBarColor = ResourceCompat.getColor(fragmentContext(), ColorResIds.white)
            activity.window.navigationBarColor = ResourceCompat.getColor(fragmentContext(), ColorResIds.white)

            binding.clParent.setBackgroundColor(ResourceCompat.getColor(fragmentContext(),
                ColorResIds.white))
            binding.ivBack.imageTintList = ColorStateList.valueOf(ResourceCompat.getColor(fragmentContext(),
                ColorResIds.black))
            binding.tvStoreName.setTextColor(ResourceCompat.getColor(fragmentContext(),
                ColorResIds.black_2b2b2b))
            binding.ivCart.imageTintList =
                ColorStateList.valueOf(ResourceCompat.getColor(fragmentContext(), ColorResIds.black))
        }
    }

    /**
     * Every branch sets the progress bar, the list and the empty layout, so what is visible
     * depends only on the latest state.
     */
    private fun handleState(state: Resource<List<Any>>) {
        when (state) {
            is Resource.Loading -> {
                binding.pbQuickBasket.show()
                binding.rvQuickBasket.hide()
                binding.emptyParentLayout.root.hide()
            }
            is Resource.Success -> {
                binding.pbQuickBasket.hide()
                binding.emptyParentLayout.root.hide()
                binding.rvQuickBasket.show()
                val result = state.result
                // An empty Success is shown as an empty cart, with the list hidden and the
                // placeholder text set. submitList is skipped, so the adapter keeps its earlier
                // items while hidden.
                if (result.isNotEmpty()) {
                    adapter.submitList(result)
                } else {
                    binding.rvQuickBasket.hide()
                    binding.emptyParentLayout.root.show()
                    binding.emptyParentLayout.tvDetails.text = getString(SharedStringResIds.empty_cart_placeholder)
                }
            }
            is Resource.Error -> {
                binding.pbQuickBasket.hide()
                binding.rvQuickBasket.hide()
                binding.emptyParentLayout.root.show()
                // The empty layout stays visible under the error from showError. HomeTabNavigator
                // receives the listener callback.
                showError(state.errorResource, listener = HomeTabNavigator(this))
            }
        }
    }

    /**
     * Implements the four-argument function type that showError takes as its listener. It keeps
     * the fragment to get a context for navigation.
     */
    private class HomeTabNavigator(private val fragment: QuickBasketFragment) :
        (String, String?, List<String>?, String) -> Unit {
        override fun invoke(storeId: String, msg: String?, list: List<String>?, clearString: String) {
            val primaryServicesList = list
            // A non-empty list takes priority: ClearCartRequest gets an empty message, the list as
            // a Serializable and a trailing true. Otherwise a non-null msg is passed through. With
            // a null msg and a null or empty list, nothing opens.
            if (!primaryServicesList.isNullOrEmpty()) {
                ClearCartRequest(storeId,
                    StoreDefaults.emptyValue(),
                    clearString,
                    "Home_Tab",
                    primaryServicesList as Serializable,
                    true).navigate(fragment.fragmentContext())
            } else if (msg != null) {
                ClearCartRequest(storeId,
                    msg,
                    clearString,
                    "Home_Tab").navigate(fragment.fragmentContext())
            }
        }

    }

    /**
     * Reacts only to a Success value from the error LiveData, by opening the cart sheet; Loading
     * and Error values are ignored.
     */
    private fun onError(state: Resource<Any?>) {
        if (state is Resource.Success) {
            CartSheet().navigate(fragmentContext())
        }
    }

    /**
     * Logs the click, then opens the same cart sheet as the toolbar and checkout bar.
     */
    private fun bottomCartClicked() {
        Analytics.getInstance()
            .logEvent("BottomCartButton_Clicked", mapOf("Page" to "Quick_Basket_Product_List"))
        showCart()
    }

    private fun showCart() {
        CartSheet().navigate(fragmentContext())
    }

    /**
     * cartValue goes to the view model as the last seen container width. It is also passed to
     * bindValueStrip, truncated to Long, for the unlocked amount text.
     */
    private fun onCartSummaryUpdated(it: CartSummary) {
        viewModel.updateLastSeenContainerWidth(it.cartValue)
        // True only when there are items but both the payable amount and the cart value are zero.
        // For example, itemCount 2 with payable 0.0 and cartValue 0.0 gives true, while cartValue
        // 50.0 gives false.
        viewModel.updateClearBasketStatus((it.payableAmount == 0.0 && it.itemCount > 0
                && it.cartValue == 0.0))
        // The free-delivery animation is hidden first; bindValueStrip may show it again through
        // playRaysAnimation.
        binding.lottieFreeDelivery.hide()
        // && binds tighter than ||, so the count resets when the cart has both items and value, or
        // is fully empty. Any other mix, such as itemCount 3 with cartValue 0.0, raises the stored
        // play count by one, for example from 0 to 1.
        if (it.cartValue > 0 && it.itemCount > 0 || (it.itemCount == 0.toLong() && it.cartValue == 0.0)) {
            viewModel.setAnimationPlayCount(0)
            viewModel.updateAnimationPlayStatus(false)
        } else {
            val playCount = viewModel.getAnimationPlayCount() + 1
            viewModel.setAnimationPlayCount(playCount)
        }
        binding.bottomPlacedOrderCart.tvMessage.text =
            getString(StringResIds.saved) + PriceFormatter.formatNumberWithoutCurrenySymbol(it.savedAmount)
        binding.bottomPlacedOrderCart.tvTotalItem.text =
            getString(StringResIds.total_quantity, it.itemCount.toInt())
        // The bottom bar disappears for an empty cart, and the totals block disappears when
        // totalAmount is exactly 0.0.
        binding.bottomPlacedOrderCart.clBottomCartLabel.visibility = if (it.itemCount == (0).toLong()) View.GONE else View.VISIBLE
        binding.bottomPlacedOrderCart.tvTotalAmount.text =
            context?.getString(CommonStringResIds.price_with_symbol, PriceFormatter.formatNumberWithoutCurrenySymbol(it.totalAmount))
        binding.bottomPlacedOrderCart.relTotalAmtSaved.visibility =
            if (it.totalAmount == 0.0) View.GONE else View.VISIBLE
        // The offer strip is rebuilt on every summary, and each rebuild also schedules a new
        // animation reset.
        bindValueStrip(it.offerBundle, it.cartValue.toLong())
    }

    /**
     * Picks a layout by valueBundle.count: 0 hides the strip, 1 shows either an unlocked badge or
     * one locked offer, 2 shows two offers side by side, and any other count shows every offer in
     * a RecyclerView. Offers are read by position, so offers must hold at least count entries.
     */
    private fun bindValueStrip(valueBundle: OfferBundle, containerwidth: Long) {
        if (valueBundle.count == 0) {
            binding.bannerComponent.cvValueUnlockingStrip.hide()
        } else {
            if (valueBundle.count == 1 && valueBundle.offers[0].isUnlocked) {

                binding.bannerComponent.apply {

                    cvValueUnlockingStrip.show()
                    valueStrip.hide()
                    frameLayoutRecyclerView.hide()
                    addItems.show()
                    // Up to Android M the deprecated setBackgroundDrawable is used with
                    // DrawableLoader; later versions assign background through ResourceCompat.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        cvValueUnlockingStrip.setBackgroundDrawable(
                            DrawableLoader.getDrawable(fragmentContext(), DrawableResIds.unlocked_badge))
                    } else {
                        cvValueUnlockingStrip.background =
                            ResourceCompat.getDrawable(fragmentContext(), DrawableResIds.unlocked_badge)
                    }
                    // containerwidth is the cart value truncated to Long, so 499.9 is shown as
                    // 499.
                    tvUnlockAt.text =
                        getString(StringResIds.unlocked_at,
                            PriceFormatter.formatNumberWithoutCurrenySymbol(containerwidth),
                            valueBundle.offers[0].title.uppercase())
                }
            } else if (valueBundle.count == 1 && !valueBundle.offers[0].isUnlocked) {
                binding.bannerComponent.apply {
                    valueStrip.show()
                    verticalLine.hide()
                    valueStripItemTwo.hide()
                    frameLayoutRecyclerView.hide()
                    addItems.hide()
                    cvValueUnlockingStrip.show()

                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        cvValueUnlockingStrip.setBackgroundDrawable(
                            DrawableLoader.getDrawable(fragmentContext(), DrawableResIds.background_quick_basket_header))
                        imgLeft.setBackgroundDrawable(DrawableLoader.getDrawable(fragmentContext(),
                            ShopfrontStripUtils.backgroundOfferDrawable(valueBundle.offers[0].type,
                                valueBundle.offers[0].isUnlocked)))
                        imgRight.setBackgroundDrawable(DrawableLoader.getDrawable(fragmentContext(),
                            ShopfrontStripUtils.imageOfferDrawable(valueBundle.offers[0].isUnlocked)))
                    } else {
                        cvValueUnlockingStrip.background =
                            ResourceCompat.getDrawable(fragmentContext(), DrawableResIds.background_quick_basket_header)
                        imgLeft.setImageDrawable(ResourceCompat.getDrawable(fragmentContext(),
                            ShopfrontStripUtils.backgroundOfferDrawable(valueBundle.offers[0].type,
                                valueBundle.offers[0].isUnlocked)))
                        imgRight.setImageDrawable(ResourceCompat.getDrawable(fragmentContext(),
                            ShopfrontStripUtils.imageOfferDrawable(valueBundle.offers[0].isUnlocked)))

                    }

                    // A single locked offer shows a tick character in dark text, with its title in
                    // the medium font.
                    tvSaveWith.text = getString(StringResIds.char_tick)
                    tvSaveWith.setTextColor(ResourceCompat.getColor(fragmentContext(),
                        ColorResIds.black_2b2b2b))
                    tvDeliveryCharges.setTextColor(ResourceCompat.getColor(fragmentContext(),
                        ColorResIds.black_2b2b2b))
                    // If the font lookup throws, the exception is logged and the current typeface
                    // stays, so the strip still renders.
                    try {
                        val typeface = Typeface.create(FontCompat.getFont(fragmentContext(), FontResIds.main_medium), Typeface.NORMAL)
                        tvDeliveryCharges.typeface = typeface
                    } catch (e: Exception) {
                        Analytics.getInstance()
                            .logException(e)
                    }
                    tvDeliveryCharges.text = valueBundle.offers[0].title.uppercase()
                    // The rays play only when isGoToHomeAnimation allows it for this offer;
                    // otherwise the rays view is made invisible.
                    if (ShopfrontStripUtils.isGoToHomeAnimation(sharedPreferences, valueBundle.offers[0])
                    ) {
                        playRaysAnimation(1)
                    } else {
                        binding.bannerComponent.lottieBgRaysOne.invisible()
                    }
                }
            } else if (valueBundle.count == 2) {
                binding.bannerComponent.apply {
                    frameLayoutRecyclerView.hide()
                    addItems.hide()
                    verticalLine.show()
                    valueStripItemTwo.show()
                    valueStrip.show()
                    cvValueUnlockingStrip.show()

                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        cvValueUnlockingStrip.setBackgroundDrawable(
                            DrawableLoader.getDrawable(fragmentContext(), DrawableResIds.background_quick_basket_header))
                        imgLeft.setBackgroundDrawable(DrawableLoader.getDrawable(fragmentContext(),
                            ShopfrontStripUtils.backgroundOfferDrawable(valueBundle.offers[0].type,
                                valueBundle.offers[0].isUnlocked)))
                        imgRight.setBackgroundDrawable(DrawableLoader.getDrawable(fragmentContext(),
                            ShopfrontStripUtils.imageOfferDrawable(valueBundle.offers[0].isUnlocked)))
                        imgFirstValueStrip.setBackgroundDrawable(DrawableLoader.getDrawable(fragmentContext(),
                            ShopfrontStripUtils.backgroundOfferDrawable(valueBundle.offers[1].type,
                                valueBundle.offers[1].isUnlocked)))
                        imgSecondValueStrip.setBackgroundDrawable(DrawableLoader.getDrawable(fragmentContext(),
                            ShopfrontStripUtils.imageOfferDrawable(valueBundle.offers[1].isUnlocked)))
                    } else {
                        cvValueUnlockingStrip.background =
                            ResourceCompat.getDrawable(fragmentContext(), DrawableResIds.background_quick_basket_header)
                        imgLeft.setImageDrawable(ResourceCompat.getDrawable(fragmentContext(),
                            ShopfrontStripUtils.backgroundOfferDrawable(valueBundle.offers[0].type,
                                valueBundle.offers[0].isUnlocked)))
                        imgRight.setImageDrawable(ResourceCompat.getDrawable(fragmentContext(),
                            ShopfrontStripUtils.imageOfferDrawable(valueBundle.offers[0].isUnlocked)))
                        imgFirstValueStrip.setImageDrawable(ResourceCompat.getDrawable(fragmentContext(),
                            ShopfrontStripUtils.backgroundOfferDrawable(valueBundle.offers[1].type,
                                valueBundle.offers[1].isUnlocked)))
                        imgSecondValueStrip.setImageDrawable(ResourceCompat.getDrawable(fragmentContext(),
                            ShopfrontStripUtils.imageOfferDrawable(valueBundle.offers[1].isUnlocked)))

                    }

                    // Each slot shows the threshold and title of its own offer. The colour blocks
                    // below then mark an unlocked slot with green and dark text.
                    tvSaveWith.text = getString(StringResIds.unlock_at_big_savings_new,
                        valueBundle.offers[0].threshold.toString())
                    tvDeliveryCharges.text =
                        getString(StringResIds.offer_name_label,
                            valueBundle.offers[0].title)
                    try {
                        val typeface = Typeface.create(FontCompat.getFont(fragmentContext(), FontResIds.main_bold), Typeface.NORMAL)
                        tvDeliveryCharges.typeface = typeface
                    } catch (e: Exception) {
                        Analytics.getInstance()
                            .logException(e)
                    }
                    tvInfinityTxt.text =
                        getString(StringResIds.unlock_at_big_savings_new, valueBundle.offers[1].threshold.toString())
                    tvDeliveryFree.text = getString(StringResIds.offer_name_label,
                        valueBundle.offers[1].title)
                    // Rays one can play only when offer 0 is locked and offer 1 is unlocked, and
                    // the check still uses offer 0. For example, offer 0 locked, offer 1 unlocked
                    // and the flag true plays rays one.
                    if (valueBundle.offers[0].isUnlocked) {
                        binding.bannerComponent.lottieBgRaysOne.invisible()
                        tvSaveWith.setTextColor(ResourceCompat.getColor(fragmentContext(),
                            ColorResIds.green_1DA527))
                        tvDeliveryCharges.setTextColor(ResourceCompat.getColor(fragmentContext(), ColorResIds.black_364153))
                    } else {
                        tvSaveWith.setTextColor(ResourceCompat.getColor(fragmentContext(), ColorResIds.black_2b2b2b))
                        tvDeliveryCharges.setTextColor(ResourceCompat.getColor(fragmentContext(), ColorResIds.black_2b2b2b))
                        if (valueBundle.offers[1].isUnlocked) {
                            if (ShopfrontStripUtils.isGoToHomeAnimation(sharedPreferences,
                                    valueBundle.offers[0])
                            ) {
                                playRaysAnimation(1)
                            } else {
                                binding.bannerComponent.lottieBgRaysOne.invisible()
                            }
                        } else {
                            binding.bannerComponent.lottieBgRaysOne.invisible()
                        }
                    }
                    // Rays two play only while offer 1 is still locked and its own
                    // isGoToHomeAnimation check passes.
                    if (valueBundle.offers[1].isUnlocked) {
                        binding.bannerComponent.lottieBgRaysTwo.invisible()
                        tvInfinityTxt.setTextColor(ResourceCompat.getColor(fragmentContext(),
                            ColorResIds.green_1DA527))
                        tvDeliveryFree.setTextColor(ResourceCompat.getColor(fragmentContext(),
                            ColorResIds.black_364153))
                    } else {
                        tvInfinityTxt.setTextColor(ResourceCompat.getColor(fragmentContext(),
                            ColorResIds.black_2b2b2b))
                        tvDeliveryFree.setTextColor(ResourceCompat.getColor(fragmentContext(),
                            ColorResIds.black_2b2b2b))
                        if (ShopfrontStripUtils.isGoToHomeAnimation(sharedPreferences,
                                valueBundle.offers[1])
                        ) {
                            playRaysAnimation(2)
                        } else {
                            binding.bannerComponent.lottieBgRaysTwo.invisible()
                        }
                    }
                }
            } else {
                // the last offer that is still locked, if any
                val cartlist = valueBundle.offers.filter { !it.isUnlocked }
                // When every offer is unlocked, OfferItem.empty() is the item used for the
                // preference lookup and the animation check.
                val viewItem = if (cartlist.isEmpty()) OfferItem.empty()
                else {
                    cartlist.last()
                }
                // The adapter flag comes from preferences. For a VALUE_OFFER item the key is
                // VALUE_OFFER followed by its offerId, so offerId 42 gives VALUE_OFFER42. Other
                // types use the type itself as the key. A missing key gives true.
                val offerAdapter = OfferAdapter(valueBundle.offers,
                    if (viewItem.type == "VALUE_OFFER") sharedPreferences.getBoolean("VALUE_OFFER" + viewItem.offerId,
                        true) else sharedPreferences.getBoolean(viewItem.type,
                        true))
                binding.bannerComponent.apply {
                    rvOfferItems.adapter = offerAdapter
                    // Counts below five use a grid with count columns, so three offers give three
                    // columns. Five or more scroll in a horizontal list.
                    rvOfferItems.layoutManager = when {
                        valueBundle.count < 5 -> GridLayoutManager(context,
                            valueBundle.count,
                            GridLayoutManager.VERTICAL,
                            false)
                        else -> LinearLayoutManager(context,
                            LinearLayoutManager.HORIZONTAL,
                            false)
                    }
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        cvValueUnlockingStrip.setBackgroundDrawable(
                            DrawableLoader.getDrawable(fragmentContext(), DrawableResIds.background_quick_basket_header))
                    } else {
                        cvValueUnlockingStrip.background =
                            ResourceCompat.getDrawable(fragmentContext(), DrawableResIds.background_quick_basket_header)
                    }
                    valueStrip.hide()
                    addItems.hide()
                    frameLayoutRecyclerView.show()
                    cvValueUnlockingStrip.show()
                    // playRaysAnimation(0) starts neither rays view; it only plays the
                    // free-delivery animation.
                    if (ShopfrontStripUtils.isGoToHomeAnimation(sharedPreferences,
                            viewItem)
                    ) {
                        playRaysAnimation(0)
                    }
                }
            }
        }
        // Runs for every count, including 0, so anything started above is hidden after four
        // seconds.
        scheduleAnimationReset()
    }

    /**
     * Cancels the free-delivery animation before hiding it. The rays views are made invisible, but
     * their animations are not cancelled here.
     */
    private fun hideAnimations() {
        binding.lottieFreeDelivery.cancelAnimation()
        binding.lottieFreeDelivery.hide()
        binding.bannerComponent.lottieBgRaysOne.invisible()
        binding.bannerComponent.lottieBgRaysTwo.invisible()
    }

    private fun onCartCountSuccess(state: CartSummary) {

        if (state.itemCount == 0.toLong()) {
            binding.tvCartCount.hide()
        } else {
            binding.tvCartCount.show()
            // The "00" pattern pads to two digits: 7 becomes 07, while 12 and 150 stay as they
            // are.
            binding.tvCartCount.text = DecimalFormat("00").format(state.itemCount)
        }
    }

    private fun openStoreDetail(store: QuickBasketStoreTitleUiModel) {
        // Opens the store detail screen for the store id carried by the title row.
        StoreDetailScreen(store.storeId).navigate(fragmentContext())
    }

    private fun removeStore(store: QuickBasketStoreUiModel) {
        // The removal also passes basketKey, so the view model knows which basket the store
        // belongs to.
        viewModel.removeStore(store.storeId, basketKey)
    }


    companion object {

        private const val ARG_STORE_ID = "arg-store-id"

        private const val ARG_BASKET_KEY = "arg-basket-key"

        private const val ARG_IS_FROM_HOME = "arg-is-from-home"

        /**
         * Stores the arguments that storeId, basketKey and isFromHome read lazily. A null storeId
         * is stored as null and read back as StoreDefaults.emptyValue().
         */
        fun newInstance(storeId: String?, basketKey: String, isFromHome: Boolean):
                BaseFragment = QuickBasketFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_STORE_ID, storeId)
                putString(ARG_BASKET_KEY, basketKey)
                putBoolean(ARG_IS_FROM_HOME, isFromHome)
            }
        }
    }
}
