/*
 * Shows one store's product listing for a category and keeps its cart bar and offer strip in step
 * with the view model. onViewCreated reads the category, store id, store name and toolbar colour
 * from the arguments or saved state, passes them to the view model, and then registers observers
 * before it starts the loads, so the first emissions reach the UI. Product, search, share and
 * cart-summary LiveData drive visibility, dialogs and sheets. Adapter click events become
 * analytics calls, view-model calls or sheet navigation. Each cart summary re-renders the value
 * strip by offer layout type and schedules a delayed hide of its Lottie animations.
 */
package com.symelor.stores.brandProducts.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.symelor.sharedui.activities.base.BaseFragment
import com.symelor.stores.R

import java.text.DecimalFormat

import javax.inject.Inject

import unnamed.Analytics
import unnamed.BrandProductsViewModel
import unnamed.BrandProductsViewModelFactory
import unnamed.CartItem
import unnamed.CartListener
import unnamed.CartSheet
import unnamed.FragmentBrandProductsBinding
import unnamed.NetworkException
import unnamed.OfferAdapter
import unnamed.OfferBundle
import unnamed.PriceFormatter
import unnamed.ProductAdapter
import unnamed.ProductDetailSheet
import unnamed.ProductUiModel
import unnamed.ReferSheet
import unnamed.Resource
import unnamed.ShareSheet
import unnamed.ShopDialogRequest
import unnamed.StoreDefaults
import unnamed.StoreSession
import unnamed.SubCategoryUiModel
import unnamed.TrackerProvider
import unnamed.UnknownClickException
import unnamed.adLabel
import unnamed.blb
import unnamed.getBg
import unnamed.getIcon
import unnamed.hide
import app.ui.util.hideKeyboard
import app.ui.util.invisible
import unnamed.navigate
import unnamed.show
import unnamed.vc2
import unnamed.wasShown

class BrandProductsFragment : BaseFragment() {

    /**
     * Returned by screenName, so the screen is reported under this literal rather than the class
     * name.
     */
    private val tag = "BrandProductsFragment"

    /**
     * Set in onAttach only when the host context implements CartListener, and cleared in onDetach.
     */
    private var listener: CartListener? = null

    /**
     * These four lateinit fields are assigned only in readArguments, which runs at the start of
     * onViewCreated; reading them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var storeId: String

    private lateinit var storeName: String

    private lateinit var toolbarColor: String

    private lateinit var categoryId: String

    /**
     * Assigned in onCreateView; every view method below reads it, so none of them may run before
     * the view exists.
     */
    private lateinit var binding: FragmentBrandProductsBinding

    /**
     * Filled by component.inject in onAttach; read by wasShown and by the shimmer flags in
     * renderValueStrip.
     */
    @Inject
    lateinit var sharedPreferences : SharedPreferences

    /**
     * Lazy, so TrackerProvider.component() is first called from onAttach when component is read
     * for injection.
     */
    private val componentLazy = lazy {
        TrackerProvider.component()
    }

    private val component by componentLazy

    /**
     * One adapter per fragment instance; it is attached to rvProductList in setupViews and its
     * click stream is subscribed in bindClickEvents.
     */
    private val adapterLazy = lazy {
        ProductAdapter()
    }

    private val adapter by adapterLazy

    /**
     * Holds the click subscription from bindClickEvents; disposables.e() is called on it in
     * onDestroyView.
     */
    private val disposablesLazy = lazy {
        vc2()
    }

    private val disposables by disposablesLazy

    /**
     * Must be injected before viewModel is first read; the viewModels delegate resolves lazily,
     * and its first use is in setupViews, after onAttach has run.
     */
    @Inject
    lateinit var vmf: BrandProductsViewModelFactory

    @Inject
    lateinit var storeSession: StoreSession

    /**
     * Scoped to this fragment, so the view model and its category, sub-category and counters
     * survive view recreation.
     */
    private val viewModelLazy = viewModels<BrandProductsViewModel> { vmf }

    private val viewModel by viewModelLazy

    companion object {

        /**
         * The bundle keys must match those read in readArguments and written in
         * onSaveInstanceState; a missing value makes readArguments throw.
         */
        fun newInstance(categoryId: String, storeId: String, storeName: String, toolbarColor: String): BaseFragment = BrandProductsFragment().apply {
            arguments = bundleOf(
                "arg-category-id" to categoryId,
                "arg-store-id" to storeId,
                "arg-store-name" to storeName,
                "arg-toolbar-color" to toolbarColor
            )
        }
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so the injected fields are set before anything
        // later in the lifecycle reads them.
        component.inject(this)
        super.onAttach(context)
        if (context is CartListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = FragmentBrandProductsBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come first: setupViews and the observers read storeId, storeName, categoryId and
        // toolbarColor.
        readArguments(savedInstanceState)

        setupViews()

        // Observers are registered before loadStoreDetails and refresh, so Loading and result
        // states emitted by those calls update the UI.
        observeLiveData()

        bindClickEvents()

        // Load store details
        viewModel.loadStoreDetails()

        // Refresh products
        refreshProducts()

        viewModel.loadSearchHistory()
    }

    /**
     * Shared by the initial load, the retry button and swipe-to-refresh, so all three trigger the
     * same viewModel.refresh.
     */
    private fun refreshProducts() {
        viewModel.refresh()
    }

    private fun setupViews() = with (binding) {

        // Only sets the category when the view model has none, so a category already held by the
        // surviving view model is kept across view recreation rather than reset to the argument.
        if (viewModel.getCategoryId().isEmpty()) {
            viewModel.setCategoryId(this@BrandProductsFragment.categoryId)
        }

        // Store id and name are pushed on every view creation.
        viewModel.setStoreId(storeId)
        viewModel.setStoreName(this@BrandProductsFragment.storeName)

        backButton.setOnClickListener {
            navigateBack()
        }

        toolbarCartButton.setOnClickListener {
            // true tags the event as the toolbar button; the bottom cart label below passes false.
            trackCartClick(true)
        }

        bottomCart.clBottomCartLabel.setOnClickListener {
            trackCartClick(false)
        }

        tvStoreName.text = this@BrandProductsFragment.storeName

        retryButton.setOnClickListener {
            refreshProducts()
        }

        // The store-level retry button calls viewModel.refresh directly, with the same effect as
        // refreshProducts.
        btnRetryStore.setOnClickListener {
            viewModel.refresh()
        }

        swipeRefresh.setOnRefreshListener {
            refreshProducts()
        }

        /** Attach the product adapter to the list */
        adapter.attachTo(rvProductList)

        /** Toolbar lottie animation */
        lottieAnim.apply {
            // A failed remote animation load is logged to analytics rather than left unhandled.
            setFailureListener { error ->
                Analytics.tracker().logException(error)
            }
            setAnimationFromUrl(viewModel.animationUrl())
        }

        // The empty view's tRetry element opens the refer flow through trackReferBannerClick; it
        // does not reload products.
        emptyView.findViewById<TextView>(R.id.tRetry)?.setOnClickListener { trackReferBannerClick() }

        // Gradient bg
        val gradientBg = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                Color.parseColor(toolbarColor),
                Color.parseColor("#FFFFFF")
            )
        )
        gradientBg.cornerRadius = 0f
        gradientView.background = gradientBg

        // Colours the status bar with the same toolbarColor used at the top of the gradient.
        applyStatusBarColor(true)
    }

    @SuppressLint("StringFormatMatches")
    private fun observeLiveData() {
        // Loading toggles between the Lottie animation and the list; Success and Error also stop
        // the swipe spinner and bottom progress.
        viewModel.productListState().observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Loading -> {
                    // On a refresh the animation shows and the list becomes INVISIBLE, which keeps
                    // its layout space; on other loads the animation is gone and the list stays
                    // visible.
                    binding.lottieAnim.visibility = if (resource.isRefresh) View.VISIBLE else View.GONE
                    binding.rvProductList.visibility = if (!resource.isRefresh) View.VISIBLE else View.INVISIBLE
                    binding.emptyView.hide()
                    binding.btnRetryStore.hide()
                }
                is Resource.Success -> {
                    binding.lottieAnim.hide()
                    binding.progressBottom.hide()
                    binding.swipeRefresh.isRefreshing = false
                    // An empty result hides the list and shows the empty view; a non-empty result
                    // is submitted to the adapter. The list keeps its old items when data is empty
                    // because submitItems is skipped.
                    binding.rvProductList.visibility = if (resource.data.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                    binding.emptyView.visibility = if (resource.data.isEmpty()) View.VISIBLE else View.GONE
                    activity?.hideKeyboard()
                    if(resource.data.isNotEmpty()) {
                        adapter.submitItems(resource.data)
                    } else {
                        binding.emptyView.show()
                    }
                    binding.btnRetryStore.hide()
                }
                is Resource.Error -> {
                    binding.lottieAnim.hide()
                    binding.progressBottom.hide()
                    binding.swipeRefresh.isRefreshing = false
                    // On error the list and empty view are hidden and only the store retry button
                    // remains.
                    binding.rvProductList.invisible()
                    binding.emptyView.hide()
                    binding.btnRetryStore.show()

                    // The handler navigates only when key is non-null; with a null key the dialog
                    // callback does nothing. The third handler argument is ignored.
                    showErrorDialog(
                        resource.error,
                        handlerStoreIdClear = { storeId, key, _, clearString ->
                            key?.let {
                                ShopDialogRequest(storeId, key, clearString, "BrandProduct_Listing")
                                    .navigate(fragmentContext())
                            }
                        }
                    )
                }
            }
        }

        // A successful search state carries the term; it is stored first because performSearch
        // runs on the view model's current term.
        viewModel.searchState().observe(viewLifecycleOwner) { resource ->
            when(resource) {
                is Resource.Loading -> {}
                is Resource.Success -> {
                    viewModel.setSearchTerm(resource.data)
                    viewModel.performSearch()
                }
                is Resource.Error -> {
                    // The predicate reports whether any nested exception is a NetworkException,
                    // which lets showError treat network failures separately.
                    showError(resource.error) { ex ->
                        ex.exceptions.any { it is NetworkException }
                    }
                }
            }
        }

        viewModel.shareState().observe(viewLifecycleOwner) { resource ->
            when(resource) {
                is Resource.Success -> {
                    // The sheet opens only while a share is pending, and the flag is cleared
                    // first, so a repeated emission does not open a second sheet.
                    if (viewModel.isSharePending()) {
                        viewModel.setSharePending(false)

                        val shareMessage = getString(
                            R.string.brand_products_share_message,
                            viewModel.shareUserName(),
                            viewModel.shareOffer().offerName,
                            viewModel.referralCode(),
                            viewModel.referralMessage(),
                            viewModel.shareOffer().offerAmount,
                        )

                        // On success the resource data is passed as a string alongside the
                        // message; on error the same message is shared without it.
                        ShareSheet(shareMessage, resource.data.toString())
                            .navigate(fragmentContext())
                    }
                }
                is Resource.Error -> {
                    if (viewModel.isSharePending()) {
                        viewModel.setSharePending(false)

                        val shareMessage = getString(
                            R.string.brand_products_share_message,
                            viewModel.shareUserName(),
                            viewModel.shareOffer().offerName,
                            viewModel.referralCode(),
                            viewModel.referralMessage(),
                            viewModel.shareOffer().offerAmount,
                        )

                        ShareSheet(shareMessage)
                            .navigate(fragmentContext())
                    }
                }
            }
        }

        // Badge handler: a zero count hides the badge; otherwise DecimalFormat("00") pads to two
        // digits, e.g. 3 gives "03", 12 gives "12" and 123 gives "123".
        viewModel.cartSummary().observe(viewLifecycleOwner) { summary ->
            val itemCount = summary.itemCount
            if (itemCount == 0L) {
                binding.tvCartCount.hide()
                return@observe
            }
            binding.tvCartCount.show()
            binding.tvCartCount.text = DecimalFormat("00").format(summary.itemCount)
        }

        // A second observer on the same summary updates the cart total, the bottom cart bar and
        // the value strip, and sets the badge again.
        viewModel.cartSummary().observe(viewLifecycleOwner) { summary ->
            viewModel.setCartTotal(summary.total)

            // The label is the cart_label string followed directly by the formatted free-delivery
            // amount, with no separator added here.
            binding.bottomCart.tvCartLabel.text = getString(R.string.cart_label) + PriceFormatter.format(summary.freeDeliveryAmount)

            // True only when there is no discount, at least one item and a total of exactly 0.0.
            viewModel.setFreeDeliveryShown(summary.discountPercent == 0.0 && summary.itemCount > 0 && summary.total == 0.0)
            binding.lottieFreeDelivery.hide()

            // The counter resets when count and total agree: both positive, or both zero.
            // Otherwise it grows by one; for example, itemCount 2 with total 0.0 gives cartCount()
            // + 1.
            if ((summary.total > 0.0 && summary.itemCount > 0L) || (summary.itemCount == 0L && summary.total == 0.0)) {
                viewModel.setCartCount(0)
                viewModel.setValueStripVisible(false)
            } else {
                viewModel.setCartCount(viewModel.cartCount() + 1)
            }

            // The count is converted with toInt() to match the integer placeholder in
            // items_count_format.
            binding.bottomCart.tvItemsCount.text = getString(R.string.items_count_format, summary.itemCount.toInt())
            binding.bottomCart.tvTotalAmount.text = getString(R.string.saved_amount_template, PriceFormatter.format(summary.savedAmount))
            // The saved row is hidden only when savedAmount is exactly 0.0, and the whole bottom
            // bar is hidden when the cart is empty.
            binding.bottomCart.relTotalAmtSaved.visibility = if (summary.savedAmount == 0.0) View.GONE else View.VISIBLE
            binding.bottomCart.clBottomCartLabel.visibility = if (summary.itemCount == 0L) View.GONE else View.VISIBLE

            binding.tvCartCount.text = DecimalFormat("00").format(summary.itemCount)
            binding.tvCartCount.visibility = if (summary.itemCount > 0) View.VISIBLE else View.GONE

            // The total is truncated to a whole number for the strip; 149.99 becomes 149.
            renderValueStrip(summary.offers, summary.total.toLong())
        }
    }

    /**
     * Maps each click type code from the adapter to an action; any payload cast that does not
     * match its code throws ClassCastException inside the subscriber.
     */
    private fun bindClickEvents() {
        val subscription = adapter.clickEvents().subscribe { uiEvent ->
            when (uiEvent.type) {
                // Sub category click
                6031 -> {
                    val subCategoryUiModel = uiEvent.payload as SubCategoryUiModel
                    Analytics.tracker().logEvent(
                        "Sub Category clicked",
                        mapOf(
                            "Page" to "BrandProduct_Listing",
                            "Category-id" to subCategoryUiModel.categoryId,
                            "Sub Category Name" to subCategoryUiModel.name,
                            "Sub Category Id" to subCategoryUiModel.id
                        )
                    )

                    // Re-selecting the current sub-category does nothing. Id "-1" is replaced by
                    // StoreDefaults.defaultId() before the refresh.
                    if (viewModel.selectedSubCategoryId() != subCategoryUiModel.id) {
                        viewModel.selectSubCategory(if (subCategoryUiModel.id == "-1") StoreDefaults.defaultId() else subCategoryUiModel.id)
                        viewModel.refresh()
                    }
                }
                // Add or remove item
                13001, 13002 -> {
                    val productUiModel = uiEvent.payload as ProductUiModel
                    // Both codes go to the same view-model call, which receives the code to tell
                    // add and remove apart, together with the store name.
                    viewModel.onProductClick(productUiModel, uiEvent.type, storeName)
                }
                // Product variant click
                13006 -> {
                    // The payload is an untyped Pair; both parts are converted with toString
                    // before selectVariant, so a null part becomes "null".
                    val selectedVariant = uiEvent.payload as Pair<*, *>
                    Analytics.tracker().logEvent("Server_Driver_product_variant_click",
                        mapOf("Page" to "RecentSearch"))
                    viewModel.selectVariant(selectedVariant.first.toString(), selectedVariant.second.toString())
                }

                // Product click
                13007 -> {
                    val productUiModel = uiEvent.payload as ProductUiModel

                    // The same payload is cast a second time; adProduct and productUiModel refer
                    // to the same object.
                    val adProduct = uiEvent.payload as ProductUiModel
                    val product = adProduct.product

                    // Single-item bundle for the select_content event; category and brand are
                    // fixed placeholder strings and index is always 1.
                    val adBundle = Bundle().apply {
                        putString("item_id", product.id)
                        putString("item_name", adProduct.name)
                        putString("item_category", "unKnown Category")
                        putString("item_variant", product.unit)
                        putString("item_brand", "unKnown Brand")
                        putDouble("price", product.price)
                        putString("currency", "INR")
                        putLong("index", 1)
                    }
                    val adItems = ArrayList<Bundle>()
                    adItems.add(adBundle)

                    val adParams = Bundle().apply {
                        putParcelableArrayList("items", adItems)
                        putString("item_list_name", "BrandProduct_Listing")
                    }

                    Analytics.tracker().logBundle("select_content", adParams)

                    Analytics.tracker().logEvent(
                        "LL_Product_Viewed",
                        mapOf(
                            "Page" to "BrandProduct_Listing",
                            "Product Id" to product.id,
                            "Product Name" to adProduct.name,
                            "Retail Price" to product.price,
                            "Discount name" to product.discountName,
                            "Price" to product.finalPrice,
                            "Currency" to "INR",
                            "Unit" to product.unit,
                            "Image" to adProduct.imageUrl,
                            "ItemPosition" to (adProduct.position + 1).toString(),
                            "Ad" to product.isAd.adLabel()
                        )
                    )

                    // The detail sheet gets both the UI model id and the underlying product id.
                    ProductDetailSheet(productUiModel.id, productUiModel.product.id)
                        .navigate(fragmentContext())
                }
                // Refer banner click
                603 -> {
                    ReferSheet()
                        .navigate(fragmentContext())
                }
                else -> throw UnknownClickException("un-known click interaction")
            }
        }
        blb.i(subscription, disposables)
    }

    override val screenName: String get() {
        return tag
    }

    /**
     * Both branches set the same colour from toolbarColor; the parameter does not change the
     * result.
     */
    @Suppress("DEPRECATION")
    private fun applyStatusBarColor(changeText: Boolean) {
        val activity = requireActivity()
        val window = activity.window

        when (changeText) {
            true -> window?.statusBarColor = Color.parseColor(toolbarColor)
            false -> window.statusBarColor = Color.parseColor(toolbarColor)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    private fun trackCartClick(toolbar: Boolean) {
        // true gives the toolbar event name; false gives the bottom-bar name. Either way the cart
        // sheet opens afterwards.
        val event = when (toolbar) {
            true -> "ToolBar_CartClicked"
            else -> "BottomCartButton_Clicked"
        }

        Analytics.tracker().logEvent(
            event,
            mapOf(
                "Page" to "BrandProduct_Listing",
                "Store id" to storeId,
                "Store Name" to storeName
            )
        )

        CartSheet().navigate(fragmentContext())
    }

    /**
     * A fresh start reads the fragment arguments, while recreation reads the saved bundle written
     * by onSaveInstanceState under the same keys. A missing key in either case throws
     * RuntimeException.
     */
    private fun readArguments(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            categoryId = arguments?.getString("arg-category-id") ?: throw RuntimeException("Category id not found")
            storeId = arguments?.getString("arg-store-id") ?: throw RuntimeException("Store id not found")
            storeName = arguments?.getString("arg-store-name") ?: throw RuntimeException("Store name not found")
            toolbarColor = arguments?.getString("arg-toolbar-color") ?: throw RuntimeException("Toolbar color not found")
        } else { // During fragment recreation
            categoryId = savedInstanceState.getString("arg-category-id") ?: throw RuntimeException("Fragment configuration changes not saved")
            storeId = savedInstanceState.getString("arg-store-id") ?: throw RuntimeException("Fragment configuration changes not saved")
            storeName = savedInstanceState.getString("arg-store-name") ?: throw RuntimeException("Fragment configuration changes not saved")
            toolbarColor = savedInstanceState.getString("arg-toolbar-color") ?: throw RuntimeException("Fragment configuration changes not saved")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called on every view teardown; bindClickEvents adds a new subscription on the next
        // onViewCreated.
        disposables.e()
    }

    override fun onSaveInstanceState(
        outState: Bundle
    ) {
        super.onSaveInstanceState(outState)
        // The isInitialized checks cover a save that happens before onViewCreated has assigned the
        // fields, since reading an unset lateinit would throw.
        if (this::categoryId.isInitialized) {
            outState.putString("arg-category-id", categoryId)
        }
        if (this::storeId.isInitialized) {
            outState.putString("arg-store-id", storeId)
        }
        if (this::storeName.isInitialized) {
            outState.putString("arg-store-name", storeName)
        }
        if (this::toolbarColor.isInitialized) {
            outState.putString("arg-toolbar-color", toolbarColor)
        }
    }

    /**
     * 1 plays the first item's rays and 2 the second item's; any other value, such as the 0 passed
     * for multiple offers, plays only the free-delivery animation, which restarts from progress 0
     * on every call.
     */
    private fun playBgRays(shimmer: Int) = binding.run {
        if (shimmer == 1) {
            layoutValueStrip.lottieBgRaysOne.show()
            layoutValueStrip.lottieBgRaysOne.v()
        }
        else if (shimmer == 2) {
            layoutValueStrip.lottieBgRaysTwo.show()
            layoutValueStrip.lottieBgRaysTwo.v()
        }

        if (lottieFreeDelivery.q()) {
            lottieFreeDelivery.j()
        }
        lottieFreeDelivery.progress = 0f
        lottieFreeDelivery.show()
        lottieFreeDelivery.v()
    }

    /**
     * Chooses a layout from offerBundle.layoutType: 0 hides the strip, 1 shows a single offer
     * (unlocked or locked), 2 shows two offers, and any other value shows a list of offers. Layout
     * 1 reads items[0], and layout 2 reads items[0] and items[1].
     */
    private fun renderValueStrip(offerBundle: OfferBundle, cartValue: Long) {
        if (offerBundle.layoutType == 0) {
            binding.layoutValueStrip.cvValueUnlockingStrip.hide()
        }
        else if (offerBundle.layoutType == 1 && offerBundle.items[0].unlocked) {
            binding.layoutValueStrip.run {
                cvValueUnlockingStrip.show()
                valueStrip.hide()
                frameLayoutRecyclerView.hide()
                addItems.show()

                // API 23 and below use the deprecated setBackgroundDrawable; newer versions assign
                // the background property.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    @Suppress("DEPRECATION")
                    cvValueUnlockingStrip.setBackgroundDrawable(AppCompatResources.getDrawable(fragmentContext(), R.drawable.green_linear_gradient))
                } else {
                    cvValueUnlockingStrip.background = ContextCompat.getDrawable(fragmentContext(), R.drawable.green_linear_gradient)
                }

                // Fills the template with the truncated cart value formatted by PriceFormatter and
                // the offer name in upper case.
                tvUnlockLabel.text = getString(R.string.unlock_strip_template, PriceFormatter.format(cartValue), offerBundle.items[0].name.uppercase())
            }
        }
        else if (offerBundle.layoutType == 1 && !offerBundle.items[0].unlocked) {
            // A single locked offer shows the item row and hides the divider, the second item, the
            // offer list and the add-items prompt.
            binding.layoutValueStrip.run {
                valueStrip.show()
                verticalLine.hide()
                valueStripItemTwo.hide()
                frameLayoutRecyclerView.hide()
                addItems.hide()
                cvValueUnlockingStrip.show()

                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    @Suppress("DEPRECATION")
                    cvValueUnlockingStrip.setBackgroundDrawable(AppCompatResources.getDrawable(fragmentContext(), R.drawable.white_with_border))
                    @Suppress("DEPRECATION")
                    ivItemOneBg.setBackgroundDrawable(AppCompatResources.getDrawable(fragmentContext(), getBg(offerBundle.items[0].offerType, offerBundle.items[0].unlocked)))
                    @Suppress("DEPRECATION")
                    ivItemOneIcon.setBackgroundDrawable(AppCompatResources.getDrawable(fragmentContext(), getIcon(offerBundle.items[0].unlocked)))
                } else {
                    cvValueUnlockingStrip.background = ContextCompat.getDrawable(fragmentContext(), R.drawable.white_with_border)
                    ivItemOneBg.setImageDrawable(ContextCompat.getDrawable(fragmentContext(), getBg(offerBundle.items[0].offerType, offerBundle.items[0].unlocked)))
                    ivItemOneIcon.setImageDrawable(ContextCompat.getDrawable(fragmentContext(), getIcon(offerBundle.items[0].unlocked)))
                }
                tvItemOneValue.text = getString(R.string.free_delivery_text)
                tvItemOneValue.setTextColor(ContextCompat.getColor(fragmentContext(), R.color.text_dark))
                tvItemOneName.setTextColor(ContextCompat.getColor(fragmentContext(), R.color.text_dark))

                // ResourcesCompat.getFont can throw when the font cannot be loaded; the exception
                // is logged and the previous typeface stays.
                try {
                    val boldTypeface = Typeface.create(ResourcesCompat.getFont(fragmentContext(), R.font.bold), Typeface.NORMAL)
                    tvItemOneName.typeface = boldTypeface
                } catch (e: Exception) {
                    Analytics.tracker().logException(e)
                }

                tvItemOneName.text = offerBundle.items[0].name.uppercase()


                // The rays play only if wasShown returns true for this offer; otherwise they are
                // made invisible.
                if (sharedPreferences.wasShown(offerBundle.items[0])) {
                    playBgRays(1)
                } else {
                    lottieBgRaysOne.invisible()
                }
            }
        }
        else if (offerBundle.layoutType == 2) { // Two offers
            binding.layoutValueStrip.run {
                frameLayoutRecyclerView.hide()
                addItems.hide()
                verticalLine.show()
                valueStripItemTwo.show()
                valueStrip.show()
                cvValueUnlockingStrip.show()

                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    @Suppress("DEPRECATION")
                    cvValueUnlockingStrip.setBackgroundDrawable(AppCompatResources.getDrawable(fragmentContext(), R.drawable.white_with_border))
                    @Suppress("DEPRECATION")
                    ivItemOneBg.setBackgroundDrawable(AppCompatResources.getDrawable(fragmentContext(), getBg(offerBundle.items[0].offerType, offerBundle.items[0].unlocked)))
                    @Suppress("DEPRECATION")
                    ivItemOneIcon.setBackgroundDrawable(AppCompatResources.getDrawable(fragmentContext(), getIcon(offerBundle.items[0].unlocked)))
                    @Suppress("DEPRECATION")
                    ivItemTwoBg.setBackgroundDrawable(AppCompatResources.getDrawable(fragmentContext(), getBg(offerBundle.items[1].offerType, offerBundle.items[1].unlocked)))
                    @Suppress("DEPRECATION")
                    ivItemTwoIcon.setBackgroundDrawable(AppCompatResources.getDrawable(fragmentContext(), getIcon(offerBundle.items[1].unlocked)))
                } else {
                    cvValueUnlockingStrip.background = ContextCompat.getDrawable(fragmentContext(), R.drawable.white_with_border)
                    ivItemOneBg.setImageDrawable(ContextCompat.getDrawable(fragmentContext(), getBg(offerBundle.items[0].offerType, offerBundle.items[0].unlocked)))
                    ivItemOneIcon.setImageDrawable(ContextCompat.getDrawable(fragmentContext(), getIcon(offerBundle.items[0].unlocked)))
                    ivItemTwoBg.setImageDrawable(ContextCompat.getDrawable(fragmentContext(), getBg(offerBundle.items[1].offerType, offerBundle.items[1].unlocked)))
                    ivItemTwoIcon.setImageDrawable(ContextCompat.getDrawable(fragmentContext(), getIcon(offerBundle.items[1].unlocked)))
                }

                // In the two-offer layout each item shows its amount through price_template and
                // its name through item_name, rather than the upper-cased name of the single-offer
                // layout.
                tvItemOneValue.text = getString(R.string.price_template, offerBundle.items[0].amount.toString())
                tvItemOneName.text = getString(R.string.item_name, offerBundle.items[0].name)
                try {
                    val mediumTypeface = Typeface.create(ResourcesCompat.getFont(fragmentContext(), R.font.medium), Typeface.NORMAL)
                    tvItemOneName.typeface = mediumTypeface
                } catch (e: Exception) {
                    Analytics.tracker().logException(e)
                }

                tvItemTwoValue.text = getString(R.string.price_template, offerBundle.items[1].amount.toString())
                tvItemTwoName.text = getString(R.string.item_name, offerBundle.items[1].name)

                // An unlocked first item uses the highlight and accent colours with no rays; a
                // locked one uses the dark text colour.
                if (offerBundle.items[0].unlocked) {
                    val binding = this@BrandProductsFragment.binding
                    binding.layoutValueStrip.lottieBgRaysOne.invisible()
                    binding.layoutValueStrip.tvItemOneValue.setTextColor(ContextCompat.getColor(fragmentContext(), R.color.text_highlight))
                    binding.layoutValueStrip.tvItemOneName.setTextColor(ContextCompat.getColor(fragmentContext(), R.color.text_accent))
                } else {
                    val binding = this@BrandProductsFragment.binding
                    binding.layoutValueStrip.tvItemOneValue.setTextColor(ContextCompat.getColor(fragmentContext(), R.color.text_dark))
                    binding.layoutValueStrip.tvItemOneName.setTextColor(ContextCompat.getColor(fragmentContext(), R.color.text_dark))

                    // Shimmer the first item when it is locked but the second item is unlocked
                    if (offerBundle.items[1].unlocked) {
                        // The first item can shimmer only when it is locked while the second is
                        // unlocked, and only if wasShown is true for it.
                        if(sharedPreferences.wasShown(offerBundle.items[0])) {
                            playBgRays(1)
                        } else {
                            binding.layoutValueStrip.lottieBgRaysOne.invisible()
                        }
                    } else {
                        binding.layoutValueStrip.lottieBgRaysOne.invisible()
                    }
                }

                // The second item follows the same colour rules, but shimmers whenever it is
                // locked and wasShown is true, whatever the first item's state.
                if (offerBundle.items[1].unlocked) {
                    val binding = this@BrandProductsFragment.binding
                    binding.layoutValueStrip.lottieBgRaysTwo.invisible()
                    binding.layoutValueStrip.tvItemTwoValue.setTextColor(ContextCompat.getColor(fragmentContext(), R.color.text_highlight))
                    binding.layoutValueStrip.tvItemTwoName.setTextColor(ContextCompat.getColor(fragmentContext(), R.color.text_accent))
                } else {
                    val binding = this@BrandProductsFragment.binding
                    binding.layoutValueStrip.tvItemTwoValue.setTextColor(ContextCompat.getColor(fragmentContext(), R.color.text_dark))
                    binding.layoutValueStrip.tvItemTwoName.setTextColor(ContextCompat.getColor(fragmentContext(), R.color.text_dark))

                    // Shimmer the second item while it is locked
                    if (sharedPreferences.wasShown(offerBundle.items[1])) {
                        playBgRays(2)
                    } else {
                        binding.layoutValueStrip.lottieBgRaysTwo.invisible()
                    }
                }
            }
        }
        else { // Multiple offers
            // The upcoming offer is the last locked item in list order; for unlocked flags [true,
            // false, false, true] it is index 2. When every item is unlocked, CartItem.DEFAULT is
            // used.
            val upcomingOffer: CartItem
            if (offerBundle.items.any { !it.unlocked }) {
                val highestLockedIndex = offerBundle.items.indexOfLast { !it.unlocked }
                upcomingOffer = if (highestLockedIndex != -1) offerBundle.items[highestLockedIndex] else CartItem.DEFAULT
            } else {
                upcomingOffer = CartItem.DEFAULT
            }

            // The shimmer flag is read from preferences and defaults to true. Value offers use a
            // key of "VALUE_OFFER" plus the id, e.g. id 7 gives "VALUE_OFFER7"; other offers use
            // their offerType as the key.
            val adapter = OfferAdapter(
                offers = offerBundle.items,
                playShimmer =
                    if (upcomingOffer.offerType == "VALUE_OFFER") {
                        sharedPreferences.getBoolean("VALUE_OFFER" + "${upcomingOffer.id}", true)
                    } else {
                        sharedPreferences.getBoolean(upcomingOffer.offerType, true)
                    }
            )

            binding.layoutValueStrip.run {
                rvOffers.adapter = adapter
                // Below 5 the layout type is used as the grid span count, e.g. 3 gives three
                // columns; 5 and above use a single horizontal row.
                rvOffers.layoutManager = if (offerBundle.layoutType < 5) {
                    GridLayoutManager(context, offerBundle.layoutType, GridLayoutManager.VERTICAL, false)
                } else {
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                }
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    @Suppress("DEPRECATION")
                    cvValueUnlockingStrip.setBackgroundDrawable(AppCompatResources.getDrawable(fragmentContext(), R.drawable.white_with_border))
                } else {
                    cvValueUnlockingStrip.background = ContextCompat.getDrawable(fragmentContext(), R.drawable.white_with_border)
                }
                valueStrip.hide()
                addItems.hide()
                frameLayoutRecyclerView.show()
                cvValueUnlockingStrip.show()
            }

            // Passes 0, so only the free-delivery animation plays; neither ray view is started
            // here.
            if(sharedPreferences.wasShown(upcomingOffer)) {
                playBgRays(0)
            }
        }

        // Runs after every layout branch, including the hidden-strip case, so each cart summary
        // emission schedules its own hide.
        scheduleHideAnimations()
    }

    /**
     * Stops and hides the free-delivery animation and makes both ray views invisible, whichever
     * branch started them.
     */
    private fun hideLottieAnimations() = binding.run {
        lottieFreeDelivery.j()
        lottieFreeDelivery.hide()
        layoutValueStrip.lottieBgRaysOne.invisible()
        layoutValueStrip.lottieBgRaysTwo.invisible()
    }

    /**
     * Posts to the main looper with a 4000 ms delay; each call adds a separate callback, so three
     * renders within four seconds lead to three hides.
     */
    private fun scheduleHideAnimations() = Handler(Looper.getMainLooper()).postDelayed({
        hideLottieAnimations()
    }, 4000)

    /**
     * Logs a refer click and a banner click, both with page "Home_Tab", then opens the refer
     * sheet; it is wired to the empty view's tRetry element.
     */
    private fun trackReferBannerClick() {
        Analytics.tracker().logEvent(
            "Refer clicked",
            mapOf(
                "Page" to "Home_Tab",
                "Banner Placement" to "Shop Refer Banner",
                "Refer Type" to "Shop Refer In Platfrom"
            )
        )

        Analytics.tracker().logEvent(
            "LL_Banner_Clicked",
            mapOf(
                "Page" to "Home_Tab",
                "Banner Name" to "Shop Refer In Platfrom",
                "Banner Category" to "Shop Refer Banner",
                "Offer" to StoreDefaults.defaultId()
            )
        )

        ReferSheet()
            .navigate(fragmentContext())
    }
}
