/*
 * Drives a store's search screen: it takes a store id, name and category list from its arguments
 * or saved state, passes them to an activity-scoped ShopfrontSearchViewModel, and draws that view
 * model's product, category, search-result, referral and cart streams into two RecyclerViews, a
 * loading animation, an empty view and a retry button. Typed queries pass through a debounced
 * subject into the view model, which starts the search loads. Clicks from both adapters become
 * analytics events, bottom sheets or view-model updates. onViewCreated sets the call order:
 * arguments are restored before views are bound, and observers are registered before init and
 * refresh start loading, while every Rx subscription lives in one CompositeDisposable that is
 * cleared with the view.
 */
package com.symelor.stores.shopfrontSearch.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.symelor.sharedui.activities.base.BaseFragment
import io.sentry.android.core.SentryLogcatAdapter
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import unnamed.Analytics
import unnamed.BottomSheetNavigator
import unnamed.CartSheet
import unnamed.CartTracker
import unnamed.CategoryAdapter
import unnamed.ColorResIds
import unnamed.CompositeDisposable
import unnamed.FragmentShopfrontSearchBinding
import unnamed.IdRes
import unnamed.MonthlySamaanProductUiModel
import unnamed.PreviousOrderRecommendedProductUiModel
import unnamed.ProductAdapter
import unnamed.ProductSectionUiModel
import unnamed.ProductSheet
import unnamed.QuerySubject
import unnamed.RecentSearchNetworkModel
import unnamed.ReferSheet
import unnamed.Resource
import unnamed.ResourceCompat
import unnamed.Scheduler
import unnamed.SearchBogoOfferUiModel
import unnamed.SearchOfferUiModel
import unnamed.SearchProductUiModel
import unnamed.ShareSheet
import unnamed.ShopfrontSearchCategoryUiModel
import unnamed.ShopfrontSearchToolbarBinding
import unnamed.ShopfrontSearchViewModel
import unnamed.StoreDefaults
import unnamed.StringResIds
import unnamed.SubCategoryUiModel
import unnamed.UnknownInteractionException
import unnamed.WindowInsetsControllers
import unnamed.ad
import app.extensions.addTo
import app.ui.util.clearText
import unnamed.onSearchAction
import unnamed.onTextChanged
import unnamed.setGone
import unnamed.setInvisible
import unnamed.setVisible

/**
 * The view model is obtained with activityViewModels, so it lives as long as the host activity.
 * Query text, loading and scrolling flags held there therefore outlast this fragment's view and
 * are seen again by a recreated view.
 */
class ShopfrontSearchFragment : BaseFragment() {
    /**
     * Returned as screenName and used as the log tag when the search stream reports an error.
     */
    private val tag = "ShopfrontSearchFragment"
    /**
     * Created on first use, in onAttach, where this fragment is handed to it before the base
     * class's attach logic runs.
     */
    private val cartTracker by lazy { CartTracker() }
    private val productResultAdapter by lazy { ProductAdapter() }
    private val categoryAdapter by lazy { CategoryAdapter() }
    /**
     * Receives every raw text change and every search action from the field; only
     * observeViewModel's debounced pipeline forwards values to the view model.
     */
    private val searchSubject by lazy { QuerySubject<String>() }
    /**
     * Collects the subscriptions made in observeClicks and observeViewModel. The lazy field lives
     * as long as the fragment, so the same container is cleared in onDestroyView and filled again
     * by the next onViewCreated.
     */
    private val disposables by lazy { CompositeDisposable() }


    /**
     * Assigned by restoreArguments at the start of every onViewCreated; reading any of these
     * lateinit fields before that throws.
     */
    private lateinit var storeId: String
    private lateinit var storeName: String
    private lateinit var categoryList: String

    /**
     * Replaced on each onCreateView, so code running after onDestroyView could still touch the old
     * view's binding.
     */
    private lateinit var binding: FragmentShopfrontSearchBinding
    private lateinit var toolbarBinding: ShopfrontSearchToolbarBinding

    /**
     * Injected; supplies the UI scheduler that the debounced search stream subscribes and observes
     * on.
     */
    @Inject
    lateinit var scheduler: Scheduler

    /**
     * Shared with other fragments of the same activity, which is why setStoreId and setStoreName
     * are pushed into it on every view creation rather than assumed.
     */
    private val viewModel: ShopfrontSearchViewModel by activityViewModels()

    override val screenName: String get() = tag



    /**
     * Injected; applyWhiteTheme reads the is_white_theme flag from it, treating a missing key as
     * false.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Attaches the cart tracker first, then lets the base class run its own attach logic.
     */
    override fun onAttach(context: Context) {
        cartTracker.attach(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with attachToParent false because the fragment manager adds the returned root
        // to the container itself; attaching here as well would add the view twice.
        binding = FragmentShopfrontSearchBinding.inflate(layoutInflater, container, false)
        toolbarBinding = ShopfrontSearchToolbarBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Clears the subscriptions after the base class tears down the view, so adapter events and the
     * search stream stop acting on a destroyed view's binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Each field is written only if it has been initialized, because state can be saved before
        // onViewCreated ever ran restoreArguments. In that case the key is absent and a later
        // restore from this bundle throws the "not saved" RuntimeException.
        if (::storeId.isInitialized) outState.putString(ARG_STORE_ID, storeId)
        if (::storeName.isInitialized) outState.putString(ARG_STORE_NAME, storeName)
        if (::categoryList.isInitialized) outState.putString(ARG_CATEGORY_LIST, categoryList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run first: bindViews, the click handlers and onCartClicked all read storeId and
        // storeName, which are unset lateinit fields until this returns.
        restoreArguments(savedInstanceState)

        bindViews()

        // Observers are in place before init and loadData below start the loads whose Loading,
        // Success and Error states they render.
        bindLiveData()

        observeClicks()

        // init runs before refresh; the categories Error retry also calls init, so it is the entry
        // point for rebuilding the screen's data.
        viewModel.init()

        loadData()
        // Applied after the views are bound, so the white colors overwrite whatever the layout set
        // for the toolbar, back button, search icon and store name.
        applyWhiteTheme()
    }

    // ------------------------------------------------------------------------
    // INIT HELPERS
    // ------------------------------------------------------------------------

    private fun restoreArguments(savedInstanceState: Bundle?) {
        // A fresh fragment reads the three values from the arguments that newInstance writes. Any
        // missing value throws a RuntimeException, so every caller must supply all three keys.
        if (savedInstanceState == null) {
            storeId = arguments?.getString(ARG_STORE_ID)
                ?: throw RuntimeException("Store id not found")
            storeName = arguments?.getString(ARG_STORE_NAME)
                ?: throw RuntimeException("Store name not found")
            categoryList = arguments?.getString(ARG_CATEGORY_LIST)
                ?: throw RuntimeException("Category list not found")
        } else {
            // A recreated fragment reads only the saved bundle and never falls back to the
            // arguments; a key that onSaveInstanceState skipped makes this throw.
            storeId = savedInstanceState.getString(ARG_STORE_ID)
                ?: throw RuntimeException("Fragment configuration changes not saved")
            storeName = savedInstanceState.getString(ARG_STORE_NAME)
                ?: throw RuntimeException("Fragment configuration changes not saved")
            categoryList = savedInstanceState.getString(ARG_CATEGORY_LIST)
                ?: throw RuntimeException("Fragment configuration changes not saved")
        }
    }

    private fun bindViews() {
        // Store id and name go into the view model before any load is triggered, so the loads
        // started by init and refresh use this store.
        viewModel.setStoreId(storeId)
        viewModel.setStoreName(storeName)

        binding.run {
            backButton.setOnClickListener { navigateBack() }
            // Passing true makes onCartClicked record the toolbar variant of the cart event.
            cartButton.setOnClickListener { onCartClicked(true) }
            storeNameText.text = storeName

            // Runs the same loadData used when the screen first opens, which calls refresh on the
            // view model.
            refreshButton.setOnClickListener { loadData() }

            // Taps on the surrounding search area are forwarded to the text field's own click
            // handling.
            searchView.setOnClickListener { cvSearch.callOnClick() }

            // Every change reaches the debounced subject; a change that leaves the field empty
            // also schedules the delayed refresh check in scheduleClearFocus.
            cvSearch.onTextChanged { query ->
                searchSubject.onNext(query)
                if (query.isEmpty()) scheduleClearFocus()
            }
            clearButton.setOnClickListener { cvSearch.clearText() }

            // Submitting pushes the current text again; if it arrives within the debounce window
            // of the last keystroke, only one value comes out of the stream.
            cvSearch.onSearchAction { searchSubject.onNext(cvSearch.text.toString()) }
            rvCategoryList.itemAnimator = DefaultItemAnimator()
            categoryAdapter.attachTo(rvCategoryList)
            rvProductList.itemAnimator = DefaultItemAnimator()
            productResultAdapter.attachTo(rvProductList)
            // Listens for scroll state changes on the product list only; the category list keeps
            // default behavior.
            rvProductList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Focus is dropped as soon as a drag begins, not when scrolling settles, so
                    // the field stops being focused while the user scrolls results.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) cvSearch.clearFocus()
                }
            })

            // Both the main loading animation and the secondary loader load the same URL that the
            // view model exposes.
            lottieAnim.setAnimationFromUrl(viewModel.animationUrl)
            lottieLoader.setAnimationFromUrl(viewModel.animationUrl)

            // refer action shown inside the empty state
            emptyView.findViewById<TextView>(IdRes.tvRefer)?.setOnClickListener { onReferClicked() }
        }

        // Starts with more results available; a products Success sets this back to false.
        viewModel.setHasMore(true)
    }

    private fun applyWhiteTheme() {
        // Nothing changes when the flag is false or absent, so the layout's default colors stay in
        // place.
        if (sharedPreferences.getBoolean("is_white_theme", false)) {
            val activity: Activity = requireActivity()
            activity.apply {
                // Light status bars switch the status bar icons to a dark style so they stay
                // visible against the white bar set on the next line.
                WindowInsetsControllers.create(window, window.decorView).setLightStatusBars(true)
                window.statusBarColor = ResourceCompat.getColor(fragmentContext, ColorResIds.white)
                window.navigationBarColor = ResourceCompat.getColor(fragmentContext, ColorResIds.white)
            }
            binding.run {
                toolbarContainer.setBackgroundColor(ResourceCompat.getColor(fragmentContext, ColorResIds.white))
                backButton.imageTintList = ColorStateList.valueOf(
                    ResourceCompat.getColor(fragmentContext, ColorResIds.icon)
                )
                searchIcon.imageTintList = ColorStateList.valueOf(
                    ResourceCompat.getColor(fragmentContext, ColorResIds.icon)
                )
                storeNameText.setTextColor(
                    ResourceCompat.getColor(fragmentContext, ColorResIds.text)
                )
            }
        }
    }

    // ------------------------------------------------------------------------
    // LIVEDATA OBSERVATION
    // ------------------------------------------------------------------------
    @SuppressLint("StringFormatMatches")
    private fun bindLiveData() {
        // Starts the debounced search subscription before any LiveData observer is attached.
        observeViewModel()

        // Renders product loads started by clicks and retries; these lists never touch the
        // category list, only rvProductList and the shared empty, retry and animation views.
        viewModel.productsLiveData.observe(viewLifecycleOwner) { res ->
            binding.run {
                when (res) {

                    is Resource.Loading -> {
                        // A Loading with isLoading true shows the animation and hides the list
                        // with INVISIBLE, which keeps its layout space; isLoading false reverses
                        // both.
                        lottieAnim.setVisibility(if (res.isLoading) View.VISIBLE else View.GONE)
                        rvProductList.setVisibility(if (!res.isLoading) View.VISIBLE else View.INVISIBLE)

                        emptyView.setGone()
                        btnRetryStore.setGone()
                    }

                    is Resource.Success -> {
                        lottieAnim.setGone()

                        // With 0 items the list is invisible and the empty view visible; with 3
                        // items the list is visible and the empty view gone.
                        rvProductList.setVisibility(
                            if (res.data.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                        )

                        emptyView.setVisibility(
                            if (res.data.isEmpty()) View.VISIBLE else View.GONE
                        )

                        // Category and sub-category product lists are never treated as search
                        // results, so the flag is cleared on every product Success.
                        viewModel.setShowingSearchResults(false)

                        if (res.data.isNotEmpty()) {
                            productResultAdapter.submit(res.data)
                            // Scrolls only if a click armed the scrolling flag; see
                            // scrollProductListToTop.
                            scrollProductListToTop()
                        } else {
                            emptyView.setVisible()
                        }

                        btnRetryStore.setGone()

                        // Success clears both hasMore and loading; the Error branch below clears
                        // loading only, leaving hasMore as it was.
                        viewModel.setHasMore(false)
                        viewModel.setLoading(false)
                    }

                    is Resource.Error -> {
                        lottieAnim.setGone()
                        rvProductList.setInvisible()
                        emptyView.setGone()
                        btnRetryStore.setVisible()
                        // Retry repeats only the product load, not the whole screen
                        // initialisation.
                        showErrorMessage(res.error, retryAction = { viewModel.loadProducts() })
                        viewModel.setLoading(false)
                    }

                    else -> {}
                }
            }
        }

        // Renders the category strip and also rebuilds the view model's flat product list from the
        // sections in the result.
        viewModel.categoriesLiveData.observe(viewLifecycleOwner) { res ->
            binding.run {
                when (res) {

                    is Resource.Loading -> {
                        // Shares the animation, empty view and retry button with the other two
                        // streams, so whichever stream emits last decides their visibility.
                        lottieAnim.setVisibility(if (res.isLoading) View.VISIBLE else View.GONE)
                        rvCategoryList.setVisibility(if (!res.isLoading) View.VISIBLE else View.INVISIBLE)

                        emptyView.setGone()
                        btnRetryStore.setGone()
                    }

                    is Resource.Success -> {
                        lottieAnim.setGone()

                        rvCategoryList.setVisibility(
                            if (res.data.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                        )

                        emptyView.setVisibility(
                            if (res.data.isEmpty()) View.VISIBLE else View.GONE
                        )

                        // allProducts is emptied and refilled with every item of every
                        // ProductSectionUiModel, flattened in order; for sections of 2 and 3 items
                        // it ends with 5 entries, and entries of other types add nothing.
                        viewModel.allProducts.apply {
                            clear()
                            addAll(res.data.filterIsInstance<ProductSectionUiModel>().flatMap { it.items })
                        }

                        viewModel.setShowingSearchResults(false)

                        if (res.data.isNotEmpty()) {
                            // An empty result leaves the adapter holding its previous data; only
                            // the empty view changes.
                            categoryAdapter.submit(res.data)
                        } else {
                            emptyView.setVisible()
                        }

                        btnRetryStore.setGone()
                    }

                    is Resource.Error -> {
                        lottieAnim.setGone()
                        rvCategoryList.setInvisible()
                        emptyView.setGone()
                        btnRetryStore.setVisible()
                        // Category failures retry through init rather than a single targeted
                        // reload.
                        showErrorMessage(res.error, retryAction = { viewModel.init() })
                    }

                    else -> {}
                }
            }
        }

        // Renders search results in the product list and hides the category strip once results
        // arrive.
        viewModel.searchResultsLiveData.observe(viewLifecycleOwner) { res ->
            binding.run {
                when (res) {

                    is Resource.Loading -> {
                        lottieAnim.setVisibility(if (res.isLoading) View.VISIBLE else View.GONE)
                        rvProductList.setVisibility(if (!res.isLoading) View.VISIBLE else View.INVISIBLE)

                        emptyView.setGone()
                        btnRetryStore.setGone()
                    }

                    is Resource.Success -> {
                        lottieAnim.setGone()
                        // The category strip is hidden on any search Success, including an empty
                        // one.
                        rvCategoryList.setGone()

                        rvProductList.setVisibility(
                            if (res.data.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                        )

                        emptyView.setVisibility(
                            if (res.data.isEmpty()) View.VISIBLE else View.GONE
                        )

                        // Rebuilt from ProductSectionUiModel items exactly as in the categories
                        // observer, so the latest of the two Success emissions determines
                        // allProducts.
                        viewModel.allProducts.apply {
                            clear()
                            addAll(res.data.filterIsInstance<ProductSectionUiModel>().flatMap { it.items })
                        }

                        // True when the result holds at least one SearchProductUiModel or
                        // SearchOfferUiModel; a result made only of product sections gives false.
                        viewModel.setShowingSearchResults(
                            res.data.filterIsInstance<SearchProductUiModel>().isNotEmpty() ||
                                res.data.filterIsInstance<SearchOfferUiModel>().isNotEmpty()
                        )

                        if (res.data.isNotEmpty()) {
                            productResultAdapter.submit(res.data)
                        } else {
                            emptyView.setVisible()
                        }

                        btnRetryStore.setGone()
                    }

                    is Resource.Error -> {
                        lottieAnim.setGone()
                        rvProductList.setInvisible()
                        emptyView.setGone()
                        btnRetryStore.setVisible()
                        // Retry repeats the search load with whatever query the view model
                        // currently holds.
                        showErrorMessage(res.error, retryAction = { viewModel.loadSearchResults() })
                    }

                    else -> {}
                }
            }
        }

        // A fetched referral code is stored and immediately used to generate the referral link,
        // whose result arrives in the observer below.
        viewModel.referralCodeLiveData.observe(viewLifecycleOwner) { res ->
            when (res) {
                is Resource.Success -> {
                    // The code is stored before the link is generated so the share message can
                    // later read it from referralConfig.
                    viewModel.setReferralCode(res.data)
                    viewModel.generateReferralLink()
                }

                is Resource.Error -> showError(res.error) {}

                else -> {}
            }
        }

        viewModel.referralLinkLiveData.observe(viewLifecycleOwner) { res ->
            when (res) {
                is Resource.Success -> {
                    // The sheet opens only when a share was requested; the flag is reset before
                    // showing, so a later emission of the same link does not reopen it.
                    if (viewModel.isReferralShareRequested()) {
                        viewModel.setReferralShareRequested(false)
                        // Five values fill the share message; the StringFormatMatches suppression
                        // on bindLiveData applies to this formatting call.
                        val message = getString(
                            StringResIds.shareReferralMessage,
                            viewModel.shareTitle,
                            viewModel.referralConfig.reward,
                            viewModel.shareStoreName,
                            viewModel.shareStoreLink,
                            viewModel.referralConfig.code
                        )
                        // The link is passed as a separate argument to the share sheet, alongside
                        // the message.
                        val link = res.data.toString()
                        BottomSheetNavigator.show(
                            sheet = ShareSheet(message, link),
                            context = fragmentContext
                        )
                    }
                }

                is Resource.Error -> {
                    // On failure the same message is shared without any link, so a share request
                    // still ends in a sheet.
                    if (viewModel.isReferralShareRequested()) {
                        viewModel.setReferralShareRequested(false)
                        val message = getString(
                            StringResIds.shareReferralMessage,
                            viewModel.shareTitle,
                            viewModel.referralConfig.reward,
                            viewModel.shareStoreName,
                            viewModel.shareStoreLink,
                            viewModel.referralConfig.code
                        )
                        BottomSheetNavigator.show(
                            sheet = ShareSheet(message),
                            context = fragmentContext
                        )
                    }
                }

                else -> {}
            }
        }

        // Hides the badge when the cart is empty, otherwise shows the count padded to two digits:
        // 5 shows "05", 12 shows "12", 123 shows "123".
        viewModel.cartLiveData.observe(viewLifecycleOwner) { cart ->
            binding.run {
                // Compared with 0L because itemCount is a Long; the early return leaves the badge
                // text unchanged while hidden.
                if (cart.itemCount == 0L) {
                    tvCartCount.setGone()
                    return@observe
                }
                tvCartCount.setVisible()
                tvCartCount.text = DecimalFormat("00").format(cart.itemCount)
            }
        }

        viewModel.cartLiveData.observe(viewLifecycleOwner) { binding }
    }


    // ------------------------------------------------------------------------
    // SCROLLING LOGIC
    // ------------------------------------------------------------------------
    private fun scrollProductListToTop() {
        // The flag is cleared before scrolling, so later product Success emissions do not jump to
        // the top again until a click arms it.
        if (viewModel.isScrolling()) {
            viewModel.setScrolling(false)
            // The safe call skips the scroll when the list has no layout manager.
            binding.rvProductList.layoutManager?.scrollToPosition(0)
        }
    }

    // ------------------------------------------------------------------------
    // OBSERVE USER ACTIONS
    // ------------------------------------------------------------------------
    private fun observeClicks() {
        // Each event type expects one payload class and casts event.data to it, so a payload of
        // another class throws ClassCastException. Types with no case throw
        // UnknownInteractionException inside the subscriber.
        productResultAdapter.events()
            .subscribe { event ->
                when (event.type) {
                    // Opens the same refer sheet as onReferClicked, but without recording its
                    // analytics events.
                    603 -> BottomSheetNavigator.show(
                        sheet = ReferSheet(),
                        context = fragmentContext
                    )

                    3015 -> {
                        // Builds a one-item analytics list (item bundle inside a list bundle) for
                        // select_content, tracks a product view, then opens the product sheet.
                        val ui = event.data as SearchBogoOfferUiModel
                        val bunde = Bundle().apply {
                            putString("item_id", ui.productId)
                            putString("item_name", ui.name)
                            putString("item_category", "unKnown Category")
                            putString("item_variant", "No Variant")
                            putString("item_brand", "unKnown Brand")
                            putDouble("price", ui.retailPrice)
                            putString("currency", "INR")
                        }

                        val bundles = arrayListOf<Bundle>()
                        bundles.add(bunde)

                        val bund = Bundle().apply {
                            putParcelableArrayList("items", bundles)
                            putString("item_list_name", "Store_Category_Product_List")
                        }

                        Analytics.get().logEvent("select_content", bund)
                        Analytics.get().track(
                            eventName = "LL_Product_Viewed",
                            props = mapOf(
                                "Page" to "Store_Category_Product_List",
                                "Product Id" to ui.id,
                                "Product Name" to ui.name,
                                "Retail Price" to ui.retailPrice,
                                "Discount name" to ui.discountName,
                                "Price" to ui.price,
                                "Currency" to "INR",
                                "Unit" to StoreDefaults.get(),
                                "Image" to ui.imageUrl
                            )
                        )

                        // The sheet is opened with skuId, while the analytics above report
                        // productId and id.
                        BottomSheetNavigator.show(
                            sheet = ProductSheet(
                                storeId = ui.storeId,
                                productId = ui.skuId
                            ),
                            context = fragmentContext
                        )
                    }

                    5007 -> {
                        val ui = event.data as PreviousOrderRecommendedProductUiModel
                        val bunde = Bundle().apply {
                            putString("item_id", ui.productId)
                            putString("item_name", ui.name)
                            putString("item_category", "unKnown Category")
                            putString("item_variant", ui.unit)
                            putString("item_brand", "unKnown Brand")
                            putDouble("price", ui.retailPrice)
                            putString("currency", "INR")
                            // Index is always 1 for this item list, whatever the item's place in
                            // the adapter.
                            putLong("index", 1)
                        }

                        val bundles = arrayListOf<Bundle>()
                        bundles.add(bunde)

                        val bund = Bundle().apply {
                            putParcelableArrayList("items", bundles)
                            putString("item_list_name", "Store_Category_Product_List")
                        }

                        Analytics.get().logEvent("select_content", bund)
                        Analytics.get().track(
                            eventName = "LL_Product_Viewed",
                            props = mapOf(
                                "Page" to "Store_Category_Product_List",
                                "Product Id" to ui.productId,
                                "Product Name" to ui.name,
                                "Retail Price" to ui.retailPrice,
                                "Discount name" to ui.discountName,
                                "Price" to ui.price,
                                "Currency" to "INR",
                                "Unit" to ui.unit,
                                "Image" to ui.imageUrl,
                                "Ad" to ad(ui.isAd)
                            )
                        )

                        // Unlike the offer case, the product sheet here is opened with productId.
                        BottomSheetNavigator.show(
                            sheet = ProductSheet(
                                storeId = ui.storeId,
                                productId = ui.productId
                            ),
                            context = fragmentContext
                        )
                    }

                    6031 -> {
                        val ui = event.data as SubCategoryUiModel

                        Analytics.get().track(
                            eventName = "Sub Category clicked",
                            props = mapOf(
                                "Page" to "Store_Category_Product_List",
                                "Category-id" to ui.parentId,
                                "Sub Category Name" to ui.name,
                                "Sub Category Id" to ui.id
                            )
                        )

                        // An id of "-1" is replaced by StoreDefaults.get() before it reaches the
                        // view model; any other id is passed through.
                        viewModel.selectSubCategory(
                            if (ui.id == "-1") StoreDefaults.get() else ui.id
                        )

                        // Arms scrolling before the load, so the products Success that follows
                        // scrolls the list to the top.
                        viewModel.setScrolling(true)
                        viewModel.loadProducts()
                    }

                    6035 -> {
                        val ui = event.data as ShopfrontSearchCategoryUiModel

                        Analytics.get().track(
                            eventName = "Category Clicked",
                            props = mapOf(
                                "Page" to "Store_Category_Product_List",
                                "Category-id" to ui.id,
                                "Category Name" to ui.name,
                                "Section" to "Horizontal Scroll Category"
                            )
                        )

                        // Sets the source to the category id and loads its products; this path
                        // does not arm scrolling.
                        viewModel.setSource(ui.id)
                        viewModel.loadCategoryProducts()
                    }

                    3008, 3009 -> {
                        val ui = event.data as SearchBogoOfferUiModel

                        Analytics.get().track(
                            eventName = "RetailerPage_BogoOfferAdded",
                            props = mapOf(
                                "Store_id" to ui.storeId,
                                "Store_Name" to ui.storeName,
                                "Product_id" to ui.productId,
                                "quantity" to ui.quantity
                            )
                        )

                        // The event type is passed along so the view model can tell 3008 from
                        // 3009; the handler is otherwise shared.
                        viewModel.addBogoOffer(ui, event.type)
                    }

                    5003 -> {
                        val ui = event.data as PreviousOrderRecommendedProductUiModel
                        // Cases 5003 and 5004 differ only in the constant passed as the last
                        // argument, 4001 or 4002.
                        viewModel.updatePreviousOrderProduct(ui, event.type, 4001)
                    }

                    5004 -> {
                        val ui = event.data as PreviousOrderRecommendedProductUiModel
                        viewModel.updatePreviousOrderProduct(ui, event.type, 4002)
                    }

                    13001, 13002 -> {
                        val ui = event.data as MonthlySamaanProductUiModel
                        // Both 13001 and 13002 go to addProduct, with the event type telling them
                        // apart.
                        viewModel.addProduct(ui, event.type, StoreDefaults.get())
                    }

                    15001 -> {
                        val search = event.data as RecentSearchNetworkModel.PreviousSearches

                        Analytics.get().track(
                            eventName = "LL_Search",
                            props = mapOf(
                                "Page" to "Store_Category_Product_List",
                                "Search Detail" to search.searchTerm,
                                "Section" to "previous search"
                            )
                        )

                        // The analytics event is sent before the chosen previous search is placed
                        // in the field.
                        binding.cvSearch.setText(search.searchTerm)
                    }

                    15002 -> {
                        val search = event.data as RecentSearchNetworkModel.TrendingSearches

                        Analytics.get().track(
                            eventName = "LL_Search",
                            props = mapOf(
                                "Page" to "Store_Category_Product_List",
                                "Search Detail" to search.searchTerm,
                                "Section" to "trending search"
                            )
                        )

                        binding.cvSearch.setText(search.searchTerm)
                    }

                    13006 -> {
                        // Both sides of the pair are turned into strings with toString, so a null
                        // side is passed as "null".
                        val pair = event.data as Pair<*, *>

                        Analytics.get().track(
                            eventName = "Server_Driver_product_variant_click",
                            props = mapOf("Page" to "Store_Category_Product_List")
                        )

                        viewModel.selectVariant(pair.first.toString(), pair.second.toString())
                    }

                    13007 -> {
                        val ui = event.data as MonthlySamaanProductUiModel
                        val bunde = Bundle().apply {
                            putString("item_id", ui.product.id)
                            putString("item_name", ui.name)
                            putString("item_category", "unKnown Category")
                            putString("item_variant", ui.product.variant)
                            putString("item_brand", "unKnown Brand")
                            putDouble("price", ui.product.price)
                            putString("currency", "INR")
                            putLong("index", 1)
                        }

                        val bundles = arrayListOf<Bundle>()
                        bundles.add(bunde)

                        val bund = Bundle().apply {
                            putParcelableArrayList("items", bundles)
                            putString("item_list_name", "Store_Category_Product_List")
                        }


                        Analytics.get().logEvent("select_content", bund)

                        Analytics.get().track(
                            eventName = "LL_Product_Viewed",
                            props = mapOf(
                                "Page" to "Store_Category_Product_List",
                                "Product Id" to ui.product.id,
                                "Product Name" to ui.name,
                                "Retail Price" to ui.product.price,
                                "Discount name" to ui.product.discount,
                                "Price" to ui.product.salePrice,
                                "Currency" to "INR",
                                "Unit" to ui.product.variant,
                                "Image" to ui.imageUrl,
                                "ItemPosition" to (ui.position + 1).toString(),
                                "Ad" to ad(ui.product.adFlag)
                            )
                        )

                        BottomSheetNavigator.show(
                            sheet = ProductSheet(
                                storeId = ui.storeId,
                                productId = ui.product.id
                            ),
                            context = fragmentContext
                        )
                    }

                    13008 -> {
                        val ui = event.data as MonthlySamaanProductUiModel
                        // Cases 13008 and 13009 differ only in the constant passed as the last
                        // argument, 4001 or 4002.
                        viewModel.updateProductQuantity(ui, event.type, 4001)
                    }

                    13009 -> {
                        val ui = event.data as MonthlySamaanProductUiModel
                        viewModel.updateProductQuantity(ui, event.type, 4002)
                    }

                    13010 -> {
                        val ui = event.data as MonthlySamaanProductUiModel
                        val bunde = Bundle().apply {
                            putString("item_id", ui.product.id)
                            putString("item_name", ui.name)
                            putString("item_category", "unKnown Category")
                            putString("item_variant", ui.product.variant)
                            putString("item_brand", "unKnown Brand")
                            putDouble("price", ui.product.price)
                            putString("currency", "INR")
                            putLong("index", 1)
                        }

                        val bundles = arrayListOf<Bundle>()
                        bundles.add(bunde)

                        val bund = Bundle().apply {
                            putParcelableArrayList("items", bundles)
                            putString("item_list_name", "Store_Category_Product_List")
                        }


                        Analytics.get().logEvent("select_content", bund)
                        Analytics.get().track(
                            eventName = "LL_Product_Viewed",
                            props = mapOf(
                                "Page" to "Store_Category_Product_List",
                                "Section" to "Top Products",
                                "Product Id" to ui.product.id,
                                "Product Name" to ui.name,
                                "Retail Price" to ui.product.price,
                                "Discount name" to ui.product.discount,
                                "Price" to ui.product.salePrice,
                                "Currency" to "INR",
                                "Unit" to ui.product.variant,
                                "Image" to ui.imageUrl,
                                "ItemPosition" to (ui.position + 1),
                                "Ad" to ad(ui.product.adFlag)
                            )
                        )

                        BottomSheetNavigator.show(
                            sheet = ProductSheet(
                                storeId = ui.storeId,
                                productId = ui.product.id
                            ),
                            context = fragmentContext
                        )
                    }

                    else -> throw UnknownInteractionException("un-known click interaction")
                }
            }
            .addTo(disposables)

        // The category adapter's handler has no else branch, so event types other than 6031 and
        // 6035 are ignored instead of throwing.
        categoryAdapter.events()
            .subscribe { event ->
                when (event.type) {
                    6031 -> {
                        val ui = event.data as SubCategoryUiModel

                        Analytics.get().track(
                            eventName = "Sub Category clicked",
                            props = mapOf(
                                "Page" to "Store_Category_Product_List",
                                "Category-id" to ui.parentId,
                                "Sub Category Name" to ui.name,
                                "Sub Category Id" to ui.id
                            )
                        )

                        viewModel.selectSubCategory(
                            if (ui.id == "-1") StoreDefaults.get() else ui.id
                        )
                        // This path also records the sub-category name, again replacing it with
                        // StoreDefaults.get() when the id is "-1".
                        viewModel.setSubCategoryName(
                            if (ui.id == "-1") StoreDefaults.get() else ui.name
                        )

                        viewModel.setScrolling(true)
                        viewModel.loadProducts()
                    }

                    6035 -> {
                        val ui = event.data as ShopfrontSearchCategoryUiModel

                        Analytics.get().track(
                            eventName = "Category Clicked",
                            props = mapOf(
                                "Page" to "Store_Category_Product_List",
                                "Category-id" to ui.id,
                                "Category Name" to ui.name,
                                "Section" to "Horizontal Scroll Category"
                            )
                        )

                        viewModel.setSource(ui.id)
                        // Unlike the product adapter's 6035 case, this one arms scrolling before
                        // loading the category.
                        viewModel.setScrolling(true)
                        viewModel.loadCategoryProducts()
                    }
                }
            }
            .addTo(disposables)
    }

    // ------------------------------------------------------------------------
    // SEARCH EVENT OBSERVATION
    // ------------------------------------------------------------------------
    private fun observeViewModel() {
        // A value comes out only after 500 ms without a newer one, so typing "shoes" quickly
        // yields one emission. The filter drops strings made only of whitespace, such as "   ",
        // but lets the empty string through.
        searchSubject
            .debounce(SEARCH_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
            .subscribeOn(scheduler.ui())
            .observeOn(scheduler.ui())
            .filter { query -> query.isEmpty() || query.isNotBlank() }
            .subscribe(
                { query ->
                    viewModel.apply {
                        // Every accepted query is stored and resets the source to the default, but
                        // only a non-empty query starts a search load.
                        setQuery(query)
                        setSource(StoreDefaults.get())
                        if (query.isNotEmpty()) loadSearchResults()

                        // re-checks the query once typing has settled
                        Handler(Looper.getMainLooper()).postDelayed({
                            // Three seconds after the query is accepted it is checked again; a
                            // query of 3 or more characters such as "abc" calls
                            // onBackPressedSearch, while "ab" does nothing.
                            if (searchQuery.isNotEmpty() && searchQuery.length > 2) onBackPressedSearch()
                        }, QUERY_CHECK_DELAY_MS)
                    }
                },
                { error -> SentryLogcatAdapter.e(screenName, "error", error) }
            )
            .addTo(disposables)
    }

    /**
     * Called when the field becomes empty; the refresh happens 2.5 s later only if the query is
     * still empty and no load is in progress.
     */
    private fun scheduleClearFocus() {
        Handler(Looper.getMainLooper()).postDelayed({
            if (viewModel.searchQuery.isEmpty() && !viewModel.isLoading()) {
                // Loading is set before refresh, so a second check scheduled within the same
                // window sees the flag and skips; a products Success clears it again.
                viewModel.setLoading(true)
                viewModel.refresh()
            }
        }, CLEAR_FOCUS_DELAY_MS)
    }

    // ------------------------------------------------------------------------
    // NAVIGATION / UI EVENTS
    // ------------------------------------------------------------------------
    private fun onCartClicked(isToolbar: Boolean) {
        // true maps to the toolbar event name and false to the bottom button event name; both open
        // the same cart sheet.
        val eventName = if (isToolbar) "ToolBar_CartClicked" else "BottomCartButton_Clicked"

        Analytics.get().track(
            eventName = eventName, props = mapOf(
                "Page" to "Store_Category_Product_List",
                "Store id" to storeId,
                "Store Name" to storeName
            )
        )
        BottomSheetNavigator.show(
            sheet = CartSheet(),
            context = fragmentContext
        )

    }

    /**
     * Records two analytics events for the refer banner before opening the refer sheet.
     */
    private fun onReferClicked() {
        Analytics.get().track(
            eventName = "Refer clicked", props = mapOf(
                "Page" to "Store_Category_Product_List",
                "Banner Placement" to "Shop Refer Banner",
                "Refer Type" to "Shop Refer In Platfrom"
            )
        )
        Analytics.get().track(
            eventName = "LL_Banner_Clicked", props = mapOf(
                "Page" to "Store_Category_Product_List",
                "Banner Name" to "Shop Refer In Platfrom",
                "Banner Category" to "Shop Refer Banner",
                "Offer" to StoreDefaults.get()
            )
        )
        BottomSheetNavigator.show(
            sheet = ReferSheet(),
            context = fragmentContext
        )
    }

    /**
     * Shared by the first display and the refresh button.
     */
    private fun loadData() {
        viewModel.refresh()
    }

    private fun onBackPressedSearch() {
        // A search runs only when the stored query differs from the last one searched, so repeated
        // checks on an unchanged query do nothing.
        if (viewModel.lastQuery != viewModel.searchQuery) viewModel.search()
    }

    companion object {
        private const val ARG_STORE_ID = "arg-store-id"
        private const val ARG_STORE_NAME = "arg-store-name"
        private const val ARG_CATEGORY_LIST = "arg-category-list"

        /**
         * Quiet time the search subject waits before emitting a query.
         */
        private const val SEARCH_DEBOUNCE_MS = 500L
        /**
         * Delay before scheduleClearFocus checks whether an emptied query should refresh the
         * screen.
         */
        private const val CLEAR_FOCUS_DELAY_MS = 2500L
        /**
         * Delay before the query is checked again and possibly searched through
         * onBackPressedSearch.
         */
        private const val QUERY_CHECK_DELAY_MS = 3000L

        /**
         * Writes the three keys that restoreArguments requires on a fresh start. Note that the
         * parameter order is category list, store id, store name.
         */
        fun newInstance(categoryList: String, storeId: String, storeName: String): BaseFragment {
            val fragment = ShopfrontSearchFragment()
            fragment.arguments = bundleOf(
                ARG_STORE_ID to storeId,
                ARG_STORE_NAME to storeName,
                ARG_CATEGORY_LIST to categoryList,
            )
            return fragment
        }
    }
}
