/*
 * Shows a list of top-saving products filtered by a horizontal strip of categories, together with
 * a search feed, a bottom checkout bar and a strip that shows the cart's offers and whether each
 * is unlocked. onViewCreated wires things in a fixed order: arguments go into
 * MaxSavingsOfferViewModel, then LiveData observers bind categories, products and the cart summary
 * to the layout, then categories are fetched. A successful category load selects a category and
 * fetches offers. Search text arrives through a local broadcast receiver and flows through
 * searchSubject into fetchOffers. Each cart summary redraws the offer strip through
 * renderOfferState, which may start animations that a main-thread handler hides 4000 ms later.
 */
package com.symelor.homedelivery.offers.maxSavings.view

import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.freshchat.consumer.sdk.Freshchat
import com.google.firebase.analytics.FirebaseAnalytics
import com.symelor.core.utils.CenterLayoutManager
import com.symelor.sharedui.activities.base.BaseFragment

import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import unnamed.Analytics
import unnamed.CartItem
import unnamed.CartRepository
import com.symelor.homedelivery.offers.maxSavings.view.CartRepositoryFactory
import unnamed.CartSheet
import unnamed.CategoryAdapter
import unnamed.CheckoutSheet
import unnamed.ColorResIds
import unnamed.CompositeDisposable
import unnamed.DrawableLoader
import unnamed.DrawableResIds
import unnamed.FilterSheet
import unnamed.FontCompat
import unnamed.FontResIds
import unnamed.FragmentMaxSavingsOfferBinding
import unnamed.LayoutResIds
import unnamed.LoginSheet
import unnamed.MaxSavingsCategoryOfferUiModel
import unnamed.MaxSavingsListener
import unnamed.MaxSavingsOfferViewModel
import unnamed.MaxSavingsOfferViewModelFactory
import unnamed.OfferAdapter
import unnamed.OfferBundle
import unnamed.PriceFormatter
import unnamed.Resource
import unnamed.ResourceCompat
import unnamed.SchedulerProvider
import unnamed.SearchTextWatcher
import unnamed.SharedStringResIds
import unnamed.SharedViewResIds
import unnamed.ShopDialogRequest
import unnamed.ShopfrontStripUtils
import unnamed.StoreDefaults
import unnamed.StringResIds
import unnamed.TopSavingAdapter
import unnamed.TopSavingProductUiModel
import unnamed.UnsupportedInteractionException
import unnamed.ViewResIds
import unnamed.WindowUtils
import app.extensions.addTo
import unnamed.b5b
import unnamed.hide
import app.ui.util.invisible
import app.extensions.orFalse
import unnamed.show

/**
 * Injected fields must be set before any view callback runs. onAttach calls
 * cartRepository.inject(this) for that reason, and reading an unset lateinit field throws
 * UninitializedPropertyAccessException.
 */
class MaxSavingsOfferFragment : BaseFragment() {
    /**
     * Tag used for the Log.d call made when a category load triggers an offer fetch.
     */
    override val logTag: String = "MaxSavingsOfferFragment"

    /**
     * Assigned in onCreateView, and every view method reads it from then on. Touching it before
     * onCreateView throws.
     */
    private lateinit var binding: FragmentMaxSavingsOfferBinding

    /**
     * The adapter is created lazily and survives view recreation, so setupRecyclerViews reattaches
     * the same instance to each new rvCategories.
     */
    private val categoryAdapter by lazy { CategoryAdapter() }

    /**
     * Holds the product list. Its reload and click streams are subscribed in observeViewModel.
     */
    private val topSavingAdapter by lazy { TopSavingAdapter() }

    /**
     * Both fields start empty and are filled from arguments in loadArguments, or from saved state
     * in onViewStateRestored. Both values are written back in onSaveInstanceState.
     */
    private var categoryData: String = StoreDefaults.empty()
    private var categoryOffer: String = StoreDefaults.empty()

    /**
     * Feeds the viewModels delegate below, so it has to be injected before viewModel is first
     * read.
     */
    @Inject
    lateinit var viewModelFactory: MaxSavingsOfferViewModelFactory

    private val cartRepository: CartRepository by lazy { CartRepositoryFactory.create() }
    /**
     * Scoped to this fragment, so the same MaxSavingsOfferViewModel outlives view recreation.
     * LiveData observed with viewLifecycleOwner is therefore rebound on each new view.
     */
    private val viewModel by viewModels<MaxSavingsOfferViewModel> { viewModelFactory }

    @Inject
    lateinit var scheduler: SchedulerProvider

    /**
     * Read by renderOfferState for animation decisions and the per-offer flag passed to
     * OfferAdapter.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences


    @LayoutRes
    override val layoutResId = LayoutResIds.fragment_max_savings_offer

    /**
     * Read once, in onCreate. With no arguments bundle, the safe call yields null before orFalse
     * is applied.
     */
    private val isMenuToBeInflated by lazy { arguments?.getBoolean(ARG_MENU, false).orFalse() }

    // Notified when the cart holds items
    private var listener: MaxSavingsListener? = null

    /**
     * Written by searchReceiver through g. The chain built in loadArguments reads from it.
     */
    private val searchSubject by lazy { b5b.H<String>() }

    /**
     * Collects the search subscription and the adapter click and reload subscriptions.
     * onDestroyView passes it to e().
     */
    private val disposables = CompositeDisposable()

    /**
     * Bound to the main looper, so hideLottieRunnable runs on the UI thread and may touch views.
     */
    private val lottieHandler = Handler(Looper.getMainLooper())

    /**
     * A single instance is kept so that removeCallbacks in scheduleLottieHide can cancel the exact
     * runnable posted earlier.
     */
    private val hideLottieRunnable = Runnable { hideLottieAnimations() }

    /**
     * For each broadcast, this clears the category-search flag on the view model first and then
     * forwards the text to searchSubject. The second callback argument is ignored.
     */
    private val searchReceiver by lazy {
        SearchTextWatcher { searchStr, _ ->
            viewModel.setCategorySearch(false)
            searchSubject.g(searchStr)
        }
    }

    /**
     * Called from onViewCreated and undone in onDestroyView, so there is one registration per
     * view. The action string must match the one the sender broadcasts.
     */
    private fun registerSearchReceiver() {
        LocalBroadcastManager.getInstance(safeContext())
            .registerReceiver(searchReceiver, IntentFilter("global-search-edit-text"))
    }

    /**
     * Runs after loadArguments in onViewCreated. The categories use a horizontal
     * CenterLayoutManager, and nested scrolling is turned off for that list.
     */
    private fun setupRecyclerViews() = with(binding) {


        topSavingAdapter.attachTo(rvOfferHome)
        categoryAdapter.attachTo(rvCategories)
        rvCategories.layoutManager = CenterLayoutManager(safeContext(), LinearLayoutManager.HORIZONTAL, false)
        rvCategories.isNestedScrollingEnabled = false
    }

    /**
     * Called from onViewCreated, so every step here runs once per view.
     */
    private fun loadArguments() {
        // A pull-to-refresh refetches offers with the same true flag used elsewhere. The products
        // observer clears the refreshing spinner on every outcome.
        binding.swipeRefresh.setOnRefreshListener { refreshOffers() }
        // With no argument, the fallback "7813" is used. The same fallback appears in
        // onViewStateRestored.
        categoryData = arguments?.getString(ARG_CATEGORY_DATA) ?: "7813"
        categoryOffer = arguments?.getString(ARG_CATEGORY_OFFER) ?: StoreDefaults.empty()
        // The category data reaches the view model before viewModel.start() and before any fetch
        // is issued from onViewCreated.
        viewModel.setCategoryData(categoryData)

        // The stages are chained in this order: f with 800 ms, o and A with the UI scheduler, then
        // k with a test of at least three characters. For example, "mi" fails the length test and
        // "mil" passes it. The error callback is empty.
        searchSubject
            .f(800, TimeUnit.MILLISECONDS)
            .o(scheduler.ui())
            .A(scheduler.ui())
            .k { it.length >= 3 }
            .subscribe(
                {
                    // The query is stored even when the fetch below is skipped, so a later fetch
                    // can read the newest text.
                    viewModel.searchQuery = it

                    // While a load is in flight, no second fetch is started for this text.
                    if (viewModel.isLoading()) return@subscribe

                    viewModel.fetchOffers(true, viewModel.searchQuery)
                },
                {}
            ).addTo(disposables)



        // This label is only visible when the cart has items (see the cart summary observer), so a
        // tap always logs the event and then opens CheckoutSheet.
        binding.cbCheckOutCart.clBottomCartLabel.setOnClickListener {
            Analytics.tracker().logEvent(
                "BottomCartButton_Clicked",
                mapOf(Pair("Page", "See_All_Max_Saving_Offer"))
            )
            CheckoutSheet().navigate(safeContext())
        }

        // Called last in loadArguments, after the search chain and the click listeners are in
        // place.
        viewModel.start()
    }

    /**
     * Scrolls to the last selected category. If nothing is selected, indexOfLast returns -1, which
     * equals RecyclerView.NO_POSITION, and the method returns without scrolling.
     */
    private fun scrollToSelectedCategory(categories: List<MaxSavingsCategoryOfferUiModel>) {

        val selectedIndex = categories.indexOfLast { it.isSelected }

        if (selectedIndex == RecyclerView.NO_POSITION) return

        // B1 receives the index of the last item whose isSelected is true.
        binding.rvCategories.B1(selectedIndex)

    }

    /**
     * A logged-in user gets Freshchat conversations on the application context. Everyone else gets
     * LoginSheet.
     */
    private fun openChat() {
        if (viewModel.isLoggedIn()) {
            Freshchat.showConversations(safeContext().applicationContext)
        } else {
            LoginSheet().navigate(safeContext())
        }
    }

    /**
     * Every LiveData observer here uses viewLifecycleOwner, so a new view gets fresh observers.
     * The Rx subscriptions go into disposables.
     */
    private fun observeViewModel() {
        // Each cart summary updates the discount and free-delivery state, the change counter, the
        // bottom bar texts, the listener callback and the offer strip, in that order.
        viewModel.getCartSummary().observe(viewLifecycleOwner) {
            viewModel.setDiscount(it.discount)
            // Free delivery needs all three conditions. For example, a delivery charge of 0.0, 2
            // items and a 0.0 discount gives true. The same cart with a 10.0 discount gives false.
            viewModel.setFreeDelivery(it.deliveryCharge == 0.0 && it.itemCount > 0 && it.discount == 0.0)
            binding.lottieFreeDelivery.hide()
            // The counter resets, and the celebration flag clears, when a discount applies to a
            // non-empty cart or when the cart is empty with no discount. In every other case it
            // increments. For example, 3 items with a 0.0 discount increments the counter, and 3
            // items with a 5.0 discount resets it to 0.
            if ((it.discount > 0 && it.itemCount > 0) || (it.itemCount == 0L && it.discount == 0.0)) {
                viewModel.cartChangeCount = 0
                viewModel.setCelebrationShown(false)
            } else {
                viewModel.cartChangeCount++
            }
            // The payable label string is concatenated with the formatted amount instead of being
            // passed as a format argument.
            binding.cbCheckOutCart.tvCheckoutPrice.text =
                getString(StringResIds.payable_price) + PriceFormatter.format(it.payableAmount)
            binding.cbCheckOutCart.tvCheckoutProducts.text = getString(StringResIds.items_string, it.itemCount.toInt())
            // The checkout bar is shown only for a non-empty cart. The saved-amount row below is
            // shown only when totalSaved is non-zero.
            binding.cbCheckOutCart.clBottomCartLabel.isVisible = (it.itemCount != 0L)
            binding.cbCheckOutCart.tvTotalProducts.text =
                context?.getString(SharedStringResIds.product_mrp_string, PriceFormatter.format(it.totalSaved))
            binding.cbCheckOutCart.relTotalAmtSaved.isVisible = (it.totalSaved != 0.0)
            // The host listener hears only about non-empty carts. An emptied cart produces no
            // callback.
            if (it.itemCount > 0)
                listener?.onCartUpdated()

            // Converting the discount to Long truncates it. For example, 49.9 reaches
            // renderOfferState as 49.
            renderOfferState(it.offerBundle, it.discount.toLong())
        }

        // While loading, the progress bar and the category container swap visibility. A success
        // with data selects a category and triggers the first offer fetch.
        viewModel.getCategories().observe(viewLifecycleOwner) { state ->
            when (state) {
                is Resource.Loading -> {
                    // isInvisible keeps the container's space in the layout while it is hidden.
                    // When isLoading is false, both views flip back.
                    binding.pbCategorySearch.isVisible = state.isLoading
                    binding.clCategory.isInvisible = state.isLoading
                }
                is Resource.Success -> {
                    binding.pbCategorySearch.hide()
                    binding.clCategory.show()
                    // An empty list leaves the adapter's previous items in place and fetches no
                    // offers.
                    if (state.data.isNotEmpty()) {
                        categoryAdapter.setItems(state.data)
                        state.data.indexOfLast { it.isSelected }
                        // If no category is marked selected, this returns early: no scroll
                        // happens, no id is set and no offers are fetched. The id comes from the
                        // first selected item, while scrollToSelectedCategory scrolls to the last
                        // one.
                        val selectedCategory = state.data.firstOrNull { it.isSelected } ?: return@observe
                        scrollToSelectedCategory(state.data)
                        viewModel.setSelectedCategoryId(selectedCategory.id)
                        Log.d(logTag, "registerListeners: invoke getOffer")
                        // This fetch is the one that follows category loading. loadOffers only
                        // asks for categories.
                        viewModel.fetchOffers(true)
                    }
                }
                is Resource.Error -> {
                    binding.pbCategorySearch.hide()
                    showError(state.message)
                }
            }
        }

        // The products observer drives which of shimmer, empty content and list is visible.
        viewModel.getProducts().observe(viewLifecycleOwner) { state ->
            when (state) {
                is Resource.Loading -> {
                    // A Loading state whose isLoading is false is ignored and changes no views.
                    // When true, the swipe spinner is cleared so that only the shimmer shows.
                    if (state.isLoading) {
                        binding.swipeRefresh.isRefreshing = false
                        binding.progressShimmer.show()
                        binding.emptyContent.hide()
                        binding.rvOfferHome.hide()
                    }
                }
                is Resource.Success -> {
                    binding.swipeRefresh.isRefreshing = false
                    binding.progressShimmer.hide()

                    // An empty success shows the empty-content view. The adapter keeps its
                    // previous items but stays hidden.
                    if (state.data.isEmpty()) {
                        binding.emptyContent.show()
                        binding.rvOfferHome.hide()
                    } else {
                        binding.rvOfferHome.show()
                        binding.emptyContent.hide()
                        topSavingAdapter.setItems(state.data)
                    }

                    // The keyboard is hidden after every successful load. It is skipped when the
                    // fragment has no activity.
                    this@MaxSavingsOfferFragment.activity?.also {
                        WindowUtils.hideKeyboard(it)
                    }
                }
                is Resource.Error -> {
                    binding.rvOfferHome.hide()
                    binding.swipeRefresh.isRefreshing = false
                    binding.progressShimmer.hide()
                    binding.emptyContent.show()
                    // The store-change callback opens ShopDialogRequest only when its second
                    // argument is non-null. The third argument is ignored.
                    showError(state.message, onStoreChange = { storeId, s, _, clearString ->
                        if (s != null) {
                            ShopDialogRequest(storeId, s, clearString, "See_All_Max_Saving_Offer")
                                .navigate(safeContext())
                        }
                    })
                }
            }
        }

        // A reload request from the adapter goes straight to viewModel.reload(), without touching
        // the search query.
        topSavingAdapter.getReloadEvents().subscribe {
            viewModel.reload()
        }.addTo(disposables)

        // The click type selects the action. Any type not listed is ignored here.
        topSavingAdapter.getClickEvents().subscribe {
            when (it.type) {
                // Both types share one path and pass the type on to updateCart. The cast throws
                // ClassCastException if data is not a TopSavingProductUiModel.
                3038, 3039 -> {
                    val addToCartProduct = it.data as TopSavingProductUiModel

                    Analytics.tracker().logEvent(
                        "TopSavingProduct_Clicked",
                        mapOf(
                            Pair("Page", "See_All_Max_Saving_Offer"),
                            Pair("Product_Name", addToCartProduct.productName),
                            Pair("Product_id", addToCartProduct.productId),
                            Pair("Product Price", addToCartProduct.retailPrice)
                        )
                    )

                    viewModel.updateCart(addToCartProduct, it.type)
                }
                // This path logs two analytics events and then opens CartSheet for the product's
                // store and id.
                3040 -> {
                    val product = it.data as TopSavingProductUiModel

                    val firebaseProduct = it.data as TopSavingProductUiModel

                    // A single-item bundle in the Firebase item format. Category and brand are
                    // fixed placeholder strings, the currency is always "INR" and the index is
                    // always 1.
                    val newFirebaseProduct = Bundle().apply {
                        putString(FirebaseAnalytics.Param.ITEM_ID, firebaseProduct.productId)
                        putString(FirebaseAnalytics.Param.ITEM_NAME, firebaseProduct.productName)
                        putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "unKnown Category")
                        putString(FirebaseAnalytics.Param.ITEM_VARIANT, firebaseProduct.unit)
                        putString(FirebaseAnalytics.Param.ITEM_BRAND, "unKnown Brand")
                        putDouble(FirebaseAnalytics.Param.PRICE, firebaseProduct.retailPrice)
                        putString(FirebaseAnalytics.Param.CURRENCY, "INR")
                        putLong(FirebaseAnalytics.Param.INDEX, 1)
                    }

                    val product_param: ArrayList<Bundle> = ArrayList()
                    product_param.add(newFirebaseProduct)

                    val bundle = Bundle()
                    bundle.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, product_param)
                    bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "See_All_Max_Saving_Offer")
                    // SELECT_CONTENT carries the one-item ITEMS list and the list name of this
                    // page.
                    Analytics.tracker().logBundleEvent(
                        FirebaseAnalytics.Event.SELECT_CONTENT, bundle
                    )

                    // The Ad value comes from ShopfrontStripUtils.toAdLabel applied to isAd.
                    Analytics.tracker().logEvent(
                        "LL_Product_Viewed",
                        mapOf(
                            Pair("Page", "See_All_Max_Saving_Offer"),
                            Pair("Product Id", firebaseProduct.productId),
                            Pair("Product Name", firebaseProduct.productName),
                            Pair("Retail Price", firebaseProduct.retailPrice),
                            Pair("Discount name", firebaseProduct.discountName),
                            Pair("Price", firebaseProduct.price),
                            Pair("Currency", "INR"),
                            Pair("Unit", firebaseProduct.unit),
                            Pair("Image", firebaseProduct.imageUrl),
                            Pair("Ad", ShopfrontStripUtils.toAdLabel(firebaseProduct.isAd))
                        )
                    )

                    // The product is opened by store id and product id. Both casts above read the
                    // same it.data.
                    CartSheet(
                        product.storeId,
                        product.productId
                    ).navigate(safeContext())
                }
                else -> {}
            }
        }.addTo(disposables)
        // Each category tap logs an event, records the new id and then calls onCategorySelected,
        // in that order, so the view model sees the new id when reacting.
        categoryAdapter.getClickEvents().subscribe {
            when (it.type) {
                // A local val named categoryOffer shadows the fragment field of the same name
                // inside this branch.
                3042 -> {
                    val categoryOffer = it.data as MaxSavingsCategoryOfferUiModel
                    Analytics.tracker().logEvent(
                        "LL_Category_Viewed",
                        mapOf(
                            Pair("Page", "See_All_Max_Saving_Offer"),
                            Pair("Category Type", "Product"),
                            Pair("Category Name", categoryOffer.name),
                            Pair("Category Id", categoryOffer.id)
                        )
                    )

                    viewModel.setSelectedCategoryId(categoryOffer.id)

                    viewModel.onCategorySelected()
                }
                else -> {
                    // Any other click type throws UnsupportedInteractionException from inside the
                    // subscriber.
                    throw UnsupportedInteractionException("un-known click interaction")
                }
            }
        }.addTo(disposables)
    }

    /**
     * Shared by the swipe-refresh listener. The true flag matches the other offer fetches in this
     * class.
     */
    private fun refreshOffers() {
        viewModel.fetchOffers(true)
    }


    /**
     * Redraws the offer strip from offerBundle.offerCount: zero hides it, one has unlocked and
     * locked variants, two shows side-by-side items, and any other count falls to the adapter
     * branch. The one- and two-offer branches read offers[0] and offers[1], so offers must hold at
     * least offerCount entries.
     */
    private fun renderOfferState(
        offerBundle: OfferBundle, discount: Long
    ) {
        when {
            // hide the strip when there is no offer for the user
            (offerBundle.offerCount == STATE_NO_OFFER) -> {
                binding.couponLayout.cvValueUnlockingStrip.hide()
            }

            (offerBundle.offerCount == STATE_ONE_OFFER && offerBundle.offers[0].isUnlocked) -> {
                // With a single unlocked offer, only the add-items view is shown inside the strip,
                // over the gradient_coupon background. tvDiscount gets the truncated discount and
                // the offer title.
                with(binding.couponLayout) {
                    cvValueUnlockingStrip.show()
                    valueStrip.hide()
                    frameLayoutRecyclerView.hide()
                    addItems.show()
                    // set background according to sdk
                    if (Build.VERSION.SDK_INT <= 23) {
                        cvValueUnlockingStrip.setBackgroundDrawable(
                            DrawableLoader.getDrawable(safeContext(), DrawableResIds.gradient_coupon)
                        )
                    } else
                        cvValueUnlockingStrip.background =
                            ResourceCompat.getDrawable(safeContext(), DrawableResIds.gradient_coupon)

                    // Locale.ROOT keeps the upper-casing independent of the device language, so
                    // letters such as i are not mapped by locale rules.
                    tvDiscount.text = getString(
                        StringResIds.offer_your_description,
                        PriceFormatter.format(discount),
                        offerBundle.offers[0].title
                            .uppercase(Locale.ROOT)
                    )
                }
            }

            (offerBundle.offerCount == STATE_ONE_OFFER && !offerBundle.offers[0].isUnlocked) -> {
                // With a single locked offer, the strip shows the first value item only and hides
                // the divider, the second item, the recycler and add-items.
                with(binding.couponLayout) {
                    valueStrip.show()
                    verticalLine.hide()
                    valueStripItemTwo.hide()
                    frameLayoutRecyclerView.hide()
                    addItems.hide()
                    cvValueUnlockingStrip.show()
                    // On API 23 and lower, the discount and tick icons are set as view
                    // backgrounds. On later versions they are set as image drawables. Both paths
                    // pick the same icon resources.
                    if (Build.VERSION.SDK_INT <= 23) {
                        cvValueUnlockingStrip.setBackgroundDrawable(
                            DrawableLoader.getDrawable(safeContext(), DrawableResIds.gradient_coupon_background)
                        )
                        ivDiscount.setBackgroundDrawable(
                            DrawableLoader.getDrawable(
                                safeContext(),
                                ShopfrontStripUtils.discountIcon(offerBundle.offers[0].offerType, offerBundle.offers[0].isUnlocked)
                            )
                        )
                        ivTick.setBackgroundDrawable(
                            DrawableLoader.getDrawable(safeContext(), ShopfrontStripUtils.tickIcon(offerBundle.offers[0].isUnlocked))
                        )

                    } else {
                        cvValueUnlockingStrip.background =
                            ResourceCompat.getDrawable(safeContext(), DrawableResIds.gradient_coupon_background)
                        ivDiscount.setImageDrawable(
                            ResourceCompat.getDrawable(
                                safeContext(),
                                ShopfrontStripUtils.discountIcon(offerBundle.offers[0].offerType, offerBundle.offers[0].isUnlocked)
                            )
                        )
                        ivTick.setImageDrawable(
                            ResourceCompat.getDrawable(safeContext(), ShopfrontStripUtils.tickIcon(offerBundle.offers[0].isUnlocked))
                        )
                    }

                    // The locked single offer uses the unlock_pay_less_3 text, and both texts take
                    // the length_step_actual color.
                    tvDiscountPrice.text = getString(StringResIds.unlock_pay_less_3)
                    tvDiscountPrice.setTextColor(ResourceCompat.getColor(safeContext(), ColorResIds.length_step_actual))
                    tvTypeOneAmount.setTextColor(ResourceCompat.getColor(safeContext(), ColorResIds.length_step_actual))
                    // If the bold font cannot be loaded, the exception is logged and the text
                    // keeps its previous typeface.
                    try {
                        // Report font loading failures
                        tvTypeOneAmount.typeface = Typeface.create(FontCompat.getFont(safeContext(), FontResIds.quicksand_bold), Typeface.NORMAL)
                    } catch (e: Exception) {
                        Analytics.tracker().logException(e)
                    }
                    tvTypeOneAmount.text =
                        offerBundle.offers[0].title.uppercase(Locale.ROOT)

                    // shouldPlayAnimation reads sharedPreferences for this offer. When it returns
                    // false, the first rays view is made invisible instead.
                    if (ShopfrontStripUtils.shouldPlayAnimation(sharedPreferences, offerBundle.offers[0])) {
                        playRaysAnimation(FIRST_LOTTIE)
                    }
                    else
                        lottieBgRaysOne.invisible()
                }
            }

            (offerBundle.offerCount == STATE_TWO_OFFER) -> {
                // With two offers, both value items and the divider are shown. The icons use each
                // offer's own type and unlock state.
                with(binding.couponLayout) {
                    frameLayoutRecyclerView.hide()
                    addItems.hide()
                    verticalLine.show()
                    valueStripItemTwo.show()
                    valueStrip.show()
                    cvValueUnlockingStrip.show()
                    if (Build.VERSION.SDK_INT <= 23) {
                        cvValueUnlockingStrip.setBackgroundDrawable(
                            DrawableLoader.getDrawable(safeContext(), DrawableResIds.gradient_coupon_background)
                        )
                        ivDiscount.setBackgroundDrawable(
                            DrawableLoader.getDrawable(
                                safeContext(),
                                ShopfrontStripUtils.discountIcon(offerBundle.offers[0].offerType, offerBundle.offers[0].isUnlocked)
                            )
                        )
                        ivTick.setBackgroundDrawable(
                            DrawableLoader.getDrawable(safeContext(), ShopfrontStripUtils.tickIcon(offerBundle.offers[0].isUnlocked))
                        )

                        ivTypeOneDiscount.setBackgroundDrawable(
                            DrawableLoader.getDrawable(
                                safeContext(),
                                ShopfrontStripUtils.discountIcon(offerBundle.offers[1].offerType, offerBundle.offers[1].isUnlocked)
                            )
                        )
                        ivTypeOneTick.setBackgroundDrawable(
                            DrawableLoader.getDrawable(safeContext(), ShopfrontStripUtils.tickIcon(offerBundle.offers[1].isUnlocked))
                        )

                    } else {
                        cvValueUnlockingStrip.background =
                            ResourceCompat.getDrawable(safeContext(), DrawableResIds.gradient_coupon_background)
                        ivDiscount.setImageDrawable(
                            ResourceCompat.getDrawable(
                                safeContext(),
                                ShopfrontStripUtils.discountIcon(offerBundle.offers[0].offerType, offerBundle.offers[0].isUnlocked)
                            )
                        )
                        ivTick.setImageDrawable(
                            ResourceCompat.getDrawable(safeContext(), ShopfrontStripUtils.tickIcon(offerBundle.offers[0].isUnlocked))
                        )

                        ivTypeOneDiscount.setImageDrawable(
                            ResourceCompat.getDrawable(
                                safeContext(),
                                ShopfrontStripUtils.discountIcon(offerBundle.offers[1].offerType, offerBundle.offers[1].isUnlocked)
                            )
                        )
                        ivTypeOneTick.setImageDrawable(
                            ResourceCompat.getDrawable(safeContext(), ShopfrontStripUtils.tickIcon(offerBundle.offers[1].isUnlocked))
                        )
                    }
                    // The first item's lines show offer 0's minimum amount and title. The second
                    // item's lines below show the same for offer 1.
                    tvDiscountPrice.text =
                        getString(StringResIds.unlock_pay_less_1, offerBundle.offers[0].minAmount.toString())
                    tvTypeOneAmount.text =
                        getString(StringResIds.amount, offerBundle.offers[0].title)

                    // This branch uses the regular weight, while the single locked offer uses
                    // bold. A load failure is logged and the previous typeface is kept.
                    try {
                        // Report font loading failures
                        tvTypeOneAmount.typeface = Typeface.create(FontCompat.getFont(safeContext(), FontResIds.quicksand_regular), Typeface.NORMAL)
                    } catch (e: Exception) {
                        Analytics.tracker().logException(e)
                    }

                    tvTypeTwoAmountOff.text =
                        getString(StringResIds.unlock_pay_less_1, offerBundle.offers[1].minAmount.toString())
                    tvTypeTwoAmount.text =
                        getString(StringResIds.amount, offerBundle.offers[1].title)

                    // An unlocked first offer gets white and disable colors and no rays. A locked
                    // first offer gets length_step_actual colors.
                    if (offerBundle.offers[0].isUnlocked) {
                        binding.couponLayout.lottieBgRaysOne.invisible()
                        binding.couponLayout.tvDiscountPrice.setTextColor(
                            ResourceCompat.getColor(
                                safeContext(),
                                ColorResIds.white
                            )
                        )
                        binding.couponLayout.tvTypeOneAmount.setTextColor(
                            ResourceCompat.getColor(
                                safeContext(),
                                ColorResIds.disable
                            )
                        )
                    } else {
                        binding.couponLayout.tvDiscountPrice.setTextColor(
                            ResourceCompat.getColor(
                                safeContext(),
                                ColorResIds.length_step_actual
                            )
                        )
                        binding.couponLayout.tvTypeOneAmount.setTextColor(
                            ResourceCompat.getColor(
                                safeContext(),
                                ColorResIds.length_step_actual
                            )
                        )
                        // The first rays can play only when offer 0 is locked, offer 1 is unlocked
                        // and shouldPlayAnimation allows offer 0. For example, locked then
                        // unlocked can animate, while locked then locked keeps the first rays
                        // hidden.
                        if (offerBundle.offers[1].isUnlocked) {
                            if (ShopfrontStripUtils.shouldPlayAnimation(sharedPreferences, offerBundle.offers[0])) {
                                playRaysAnimation(FIRST_LOTTIE)
                            }
                            else
                                binding.couponLayout.lottieBgRaysOne.invisible()
                        } else {
                            binding.couponLayout.lottieBgRaysOne.invisible()
                        }
                    }
                    // The second item follows the same color rule based on offer 1's unlock state.
                    // Its rays can play only while offer 1 is locked and shouldPlayAnimation
                    // allows it.
                    if (offerBundle.offers[1].isUnlocked) {
                        binding.couponLayout.lottieBgRaysTwo.invisible()
                        binding.couponLayout.tvTypeTwoAmountOff.setTextColor(
                            ResourceCompat.getColor(
                                safeContext(),
                                ColorResIds.white
                            )
                        )
                        binding.couponLayout.tvTypeTwoAmount.setTextColor(
                            ResourceCompat.getColor(
                                safeContext(),
                                ColorResIds.disable
                            )
                        )
                    } else {
                        binding.couponLayout.tvTypeTwoAmountOff.setTextColor(
                            ResourceCompat.getColor(
                                safeContext(),
                                ColorResIds.length_step_actual
                            )
                        )
                        binding.couponLayout.tvTypeTwoAmount.setTextColor(
                            ResourceCompat.getColor(
                                safeContext(),
                                ColorResIds.length_step_actual
                            )
                        )
                        if (ShopfrontStripUtils.shouldPlayAnimation(sharedPreferences, offerBundle.offers[1])) {
                            playRaysAnimation(SECOND_LOTTIE)
                        }
                        else
                            binding.couponLayout.lottieBgRaysTwo.invisible()
                    }
                }
            }

            else -> with(binding.couponLayout) {
                // Reached for offer counts of three or more. The chosen offer is the last locked
                // one. For example, with [A unlocked, B locked, C locked] it is C, and with all
                // offers unlocked it stays CartItem.HIDE_OFFER.
                var offer = CartItem.HIDE_OFFER
                if (offerBundle.offers.any { !it.isUnlocked }) {
                    if (offerBundle.offers.indexOfLast { !it.isUnlocked } != -1) {
                        offer = offerBundle.offers[offerBundle.offers.indexOfLast { !it.isUnlocked }]
                    }
                }
                // The adapter's second argument is a preference flag that defaults to true. For
                // VALUE_OFFER it is keyed by "VALUE_OFFER" plus the offer id, and for other types
                // by the type string.
                val couponAdapter =
                    OfferAdapter(
                        offerBundle.offers,
                        if (offer.offerType == "VALUE_OFFER") sharedPreferences.getBoolean("VALUE_OFFER${offer.offerId}", true) else sharedPreferences.getBoolean(offer.offerType, true)
                    )
                rvCoupon.adapter = couponAdapter
                // Fewer than five offers are laid out as a one-row grid with one column per offer,
                // so 3 offers give 3 columns. Five or more switch to a horizontal list.
                rvCoupon.layoutManager =
                    if (offerBundle.offerCount < 5) GridLayoutManager(
                        context,
                        offerBundle.offerCount,
                        RecyclerView.VERTICAL,
                        false
                    ) else LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

                if (Build.VERSION.SDK_INT <= 23) {
                    cvValueUnlockingStrip.setBackgroundDrawable(
                        DrawableLoader.getDrawable(
                            safeContext(),
                            DrawableResIds.gradient_coupon_background
                        )
                    )
                } else
                    cvValueUnlockingStrip.background = ResourceCompat.getDrawable(
                        safeContext(),
                        DrawableResIds.gradient_coupon_background
                    )

                // Only the recycler container is shown here. The single value strip and add-items
                // are hidden.
                valueStrip.hide()
                addItems.hide()
                frameLayoutRecyclerView.show()
                cvValueUnlockingStrip.show()
                // DEFAULT_LOTTIE matches no case in playRaysAnimation, so only the free-delivery
                // animation can start from this branch.
                if (ShopfrontStripUtils.shouldPlayAnimation(sharedPreferences, offer)) {
                    playRaysAnimation(DEFAULT_LOTTIE)
                }
            }
        }
        // This runs after every branch, even when no animation started. Each call replaces any
        // pending 4000 ms hide, so only the hide of the latest render runs.
        scheduleLottieHide()
    }

    /**
     * FIRST_LOTTIE and SECOND_LOTTIE each show their rays view and call v() on it. Every call,
     * DEFAULT_LOTTIE included, then restarts the free-delivery view.
     */
    private fun playRaysAnimation(lottieType: Int) {
        when (lottieType) {
            FIRST_LOTTIE -> {
                binding.couponLayout.lottieBgRaysOne.show()
                binding.couponLayout.lottieBgRaysOne.v()
            }
            SECOND_LOTTIE -> {
                binding.couponLayout.lottieBgRaysTwo.show()
                binding.couponLayout.lottieBgRaysTwo.v()
            }
        }

        // When q() is true on the free-delivery view, j() is called on it before the restart.
        if (binding.lottieFreeDelivery.q())
            binding.lottieFreeDelivery.j()
        // Progress is reset to 0 before the view is shown and v() is called, so each call starts
        // from the first frame.
        binding.lottieFreeDelivery.progress = 0f
        binding.lottieFreeDelivery.show()
        binding.lottieFreeDelivery.v()
    }

    /**
     * Removing before posting leaves at most one pending hide. For example, renders at 0 ms and at
     * 3000 ms lead to a single hide at 7000 ms.
     */
    private fun scheduleLottieHide() {
        lottieHandler.removeCallbacks(hideLottieRunnable)
        lottieHandler.postDelayed(hideLottieRunnable, 4000)
    }

    /**
     * Runs on the main looper 4000 ms after the latest renderOfferState. It calls j() on the
     * free-delivery view, hides it, and makes both rays views invisible.
     */
    private fun hideLottieAnimations() {
        binding.lottieFreeDelivery.j()
        binding.lottieFreeDelivery.hide()
        binding.couponLayout.lottieBgRaysOne.invisible()
        binding.couponLayout.lottieBgRaysTwo.invisible()
    }

    /**
     * Fetches categories only. Offers follow from the category observer once a selected category
     * arrives.
     */
    private fun loadOffers() = viewModel.fetchCategories()

    /**
     * A null action view is skipped. Clicks on the cart action view call openChat.
     */
    private fun bindCartMenu(cartActionView: View?) {
        cartActionView ?: return
        cartActionView.setOnClickListener { openChat() }

        // Removing observers owned by this fragment first keeps repeated menu creation from
        // stacking observers on the same LiveData. The fragment itself is the owner here, not
        // viewLifecycleOwner.
        viewModel.getCartCount().removeObservers(this)
        viewModel.getCartCount().observe(this) { updateCounter(cartActionView, it) }
        // The count is requested after the observer is attached, so the badge updates when the
        // count arrives.
        viewModel.fetchCartCount()
    }

    /**
     * Logged-in users get FilterSheet, and others get LoginSheet. Observers are cleared and
     * re-added on each call, as in bindCartMenu.
     */
    private fun bindFilterMenu(filterActionView: View?) {
        filterActionView ?: return
        filterActionView.setOnClickListener {
            if (viewModel.isLoggedIn()) {
                FilterSheet().navigate(safeContext())
            } else {
                LoginSheet().navigate(safeContext())
            }
        }

        viewModel.getFilterCount().removeObservers(this)
        viewModel.getFilterCount().observe(this) { updateVisibility(filterActionView, it) }
        viewModel.fetchFilterCount()
    }

    /**
     * The badge shows for any count other than 0, null included. If setting visibility throws, the
     * badge is hidden and the exception is logged.
     */
    private fun updateVisibility(actionView: View, numberOfFilters: Int?) {
        try {
            actionView.findViewById<View>(ViewResIds.total_filter)?.isVisible = numberOfFilters != 0
        } catch (e: Exception) {
            actionView.findViewById<View>(ViewResIds.total_filter)?.hide()
            Analytics.tracker().logException(e)
        }
    }

    /**
     * Null or non-zero counts show the badge, and only 0 hides it.
     */
    private fun updateCounter(cartActionView: View, itemCount: Int?) {
        // A null count shows the badge with null text.
        if (itemCount == null || itemCount != 0) {
            cartActionView.findViewById<View>(SharedViewResIds.total_items_cart)?.show()
            // DecimalFormat("00") pads to at least two digits. For example, 7 becomes "07", while
            // 123 stays "123".
            cartActionView.findViewById<TextView>(SharedViewResIds.total_items_cart)?.text =
                itemCount?.let { DecimalFormat("00").format(it) }
            return
        }
        cartActionView.findViewById<View>(SharedViewResIds.total_items_cart)?.hide()
    }

    /**
     * The options menu is requested only when the ARG_MENU argument was true. Otherwise
     * onCreateOptionsMenu is not called for this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(isMenuToBeInflated)
    }

    /**
     * Clears the host reference so no callback reaches a detached activity.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Injection runs before super.onAttach and before any view callback reads the injected fields.
     */
    override fun onAttach(context: Context) {
        cartRepository.inject(this)
        super.onAttach(context)
        // The host receives cart callbacks only if it implements MaxSavingsListener. Otherwise
        // listener stays null and the callback is skipped.
        if (context is MaxSavingsListener) listener = context
    }


    /**
     * Binds the cart and filter action views and hides the notification item. Each lookup
     * tolerates a missing item.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // singleOrNull gives null when no item, or more than one item, has the cart id.
        // bindCartMenu then returns at once.
        val cartItem = menu.children.singleOrNull { it.itemId == ViewResIds.action_cart }
        bindCartMenu(cartItem?.actionView)

        val notificationItem = menu.findItem(ViewResIds.action_notification)
        notificationItem?.isVisible = false

        val filterItem = menu.findItem(ViewResIds.action_filter)
        bindFilterMenu(filterItem?.actionView)
    }

    /**
     * Inflated without attaching to the container. The fragment framework adds the returned root
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMaxSavingsOfferBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Clearing the layout manager first releases it from the list before the view is torn down.
     * After that, the subscriptions and the broadcast receiver registered in onViewCreated are
     * released.
     */
    override fun onDestroyView() {
        binding.rvCategories.layoutManager = null
        super.onDestroyView()
        disposables.e()
        // Pairs with registerSearchReceiver, so a recreated view registers again without
        // duplicates.
        LocalBroadcastManager.getInstance(safeContext())
            .unregisterReceiver(searchReceiver)
    }

    /**
     * Stores both strings under the same keys used for the arguments. onViewStateRestored reads
     * them back with the same fallbacks.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(ARG_CATEGORY_DATA, categoryData)
        outState.putString(ARG_CATEGORY_OFFER, categoryOffer)
    }

    /**
     * Order matters: loadArguments sets category data and starts the view model, observers attach
     * before categories are fetched, and the search receiver registers after the search chain
     * exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadArguments()
        setupRecyclerViews()
        observeViewModel()
        viewModel.observeCart()
        // Only categories are requested here. The first offer fetch follows from the category
        // success branch.
        loadOffers()
        registerSearchReceiver()
        // Requested last, after the cart summary observer is attached in observeViewModel.
        viewModel.fetchCartSummary()
    }

    /**
     * This runs after onViewCreated, so loadArguments has already passed the argument value to the
     * view model. Restoring here only refreshes the fields.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Missing keys fall back to "7813" and StoreDefaults.empty(), matching loadArguments.
        savedInstanceState?.also {
            categoryData = it.getString(ARG_CATEGORY_DATA) ?: "7813"
            categoryOffer = it.getString(ARG_CATEGORY_OFFER) ?: StoreDefaults.empty()
        }
    }

    /**
     * The argument keys are shared by newInstance, loadArguments and the saved-state methods.
     */
    companion object {
        const val ARG_MENU = "isMenuToBeInflated"
        const val ARG_CATEGORY_DATA = "category-data"
        const val ARG_CATEGORY_OFFER = "category-offer"

        /**
         * Compared against OfferBundle.offerCount in renderOfferState. Any count other than these
         * three uses the adapter branch.
         */
        private const val STATE_NO_OFFER = 0
        private const val STATE_ONE_OFFER = 1
        private const val STATE_TWO_OFFER = 2

        /**
         * Passed to playRaysAnimation. Only FIRST_LOTTIE and SECOND_LOTTIE match a case there.
         */
        private const val DEFAULT_LOTTIE = 0
        private const val FIRST_LOTTIE = 1
        private const val SECOND_LOTTIE = 2

        /**
         * Packs all three values into the arguments bundle, so they are available from onCreate
         * onward and survive fragment recreation.
         */
        fun newInstance(
            categoryData: String,
            categoryOffer: String,
            isMenuToBeInflated: Boolean
        ): MaxSavingsOfferFragment {
            return MaxSavingsOfferFragment().apply {
                arguments = bundleOf(
                    ARG_MENU to isMenuToBeInflated,
                    ARG_CATEGORY_DATA to categoryData,
                    ARG_CATEGORY_OFFER to categoryOffer
                )
            }
        }
    }
}
