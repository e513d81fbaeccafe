/*
 * Shows one store category as a horizontal category strip above a product list, with state kept in
 * a view model scoped to the hosting activity. When the view is created, five string values are
 * read from the arguments on a fresh start or from saved state after recreation. They are passed
 * to the view model, the adapters and click handlers are wired, the LiveData streams are observed,
 * and then config, page and store loads are triggered. Click events from both adapters carry an
 * integer type that picks analytics calls, a bottom sheet, or a view-model update. The view
 * model's flags (sub-category selected, share requested, loading) link those clicks to how later
 * emissions are rendered.
 */
package com.symelor.stores.shopfrontcategory.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import com.google.firebase.analytics.FirebaseAnalytics
import com.symelor.sharedui.activities.base.BaseFragment
import java.text.DecimalFormat
import javax.inject.Inject
import unnamed.Analytics
import unnamed.BottomSheetNavigator
import unnamed.CartSheet
import unnamed.CategoryAdapter
import unnamed.CategoryListener
import unnamed.CategorySection
import unnamed.ClearCartSheet
import unnamed.ColorResIds
import unnamed.IdRes
import unnamed.MonthlySamaanProductUiModel
import unnamed.NetworkException
import unnamed.PreviousOrderRecommendedProductUiModel
import unnamed.ProductAdapter
import unnamed.RecentSearchNetworkModel
import unnamed.ReferSheet
import unnamed.Resource
import unnamed.SearchBogoOfferUiModel
import unnamed.ShareLinkRequest
import unnamed.ShareStoreSheet
import unnamed.ShopDialogRequest
import unnamed.ShopfrontCategoryBinding
import unnamed.ShopfrontCategoryViewModel
import unnamed.ShopfrontCoordinator
import unnamed.ShopfrontHeaderBinding
import unnamed.ShopfrontHelper
import unnamed.ShopfrontSearchCategoryUiModel
import unnamed.ShopfrontStripUtils
import unnamed.StoreDefaults
import unnamed.StringResIds
import unnamed.SubCategoryUiModel
import unnamed.TrackerInjector
import unnamed.TrackerProvider
import unnamed.UnknownInteractionException
import app.extensions.addTo
import unnamed.dfg
import app.ui.util.gone
import app.ui.util.invisible
import unnamed.vc2
import app.ui.util.visible

/**
 * Needs the host context to run injection in onAttach, and expects all five ARG_ keys to be
 * present, so it should be created through newInstance.
 */
internal class ShopfrontCategoryFragment : BaseFragment() {

    /**
     * Reported to BaseFragment as this screen's name; the value is used exactly as written.
     */
    override val screenName: String = "ShopfrontSearchFragment"
    private val injector: TrackerInjector by lazy {
        TrackerProvider.trackerInjector()
    }
    /**
     * Holds both adapter click subscriptions made in bindProductEvents; onDestroyView calls e() on
     * it after super.
     */
    private val disposables by lazy { vc2() }
    /**
     * The adapters are held by the fragment rather than the view, so each onViewCreated reattaches
     * the same instances to the newly inflated RecyclerViews.
     */
    private val categoryAdapter by lazy { CategoryAdapter() }
    private val productAdapter by lazy { ProductAdapter() }

    /**
     * Set in onCreateView and used by every view-touching method, so none of them may run before
     * the view exists.
     */
    private lateinit var binding: ShopfrontCategoryBinding
    private lateinit var headerBinding: ShopfrontHeaderBinding
    @Inject
    lateinit var helper: ShopfrontHelper
    /**
     * These five fields are set only by readArguments in onViewCreated; onSaveInstanceState checks
     * isInitialized because it can run before they are set.
     */
    private lateinit var categoryId: String
    private lateinit var categoryName: String
    private lateinit var storeId: String
    private lateinit var storeName: String
    private lateinit var categoryList: String
    @Inject
    lateinit var coordinator: ShopfrontCoordinator
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Non-null only while attached and only when the host context implements CategoryListener.
     */
    private var listener: CategoryListener? = null

    /**
     * Activity-scoped, so selections, flags and the category list outlive this fragment's view and
     * are shared with anything else using the same activity's view model.
     */
    private val viewModel: ShopfrontCategoryViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach so that the helper, coordinator and
        // sharedPreferences are set before any base-class lifecycle code could reach them.
        injector.inject(this)
        super.onAttach(context)
        // A host that does not implement CategoryListener leaves listener null, and the attach
        // still succeeds.
        if (context is CategoryListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without attaching to the container because the system adds the returned root
        // itself.
        binding = ShopfrontCategoryBinding.inflate(layoutInflater, container, false)
        headerBinding = ShopfrontHeaderBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, while the adapters survive and are subscribed again on the
        // next onViewCreated.
        disposables.e()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Writes under the same keys newInstance uses, so readArguments can read either bundle with
     * one set of constants; a field that was never set is skipped, not written as null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (this::categoryId.isInitialized) {
            outState.putString(ARG_ID, categoryId)
        }
        if (this::categoryName.isInitialized) {
            outState.putString(ARG_NAME, categoryName)
        }
        if (this::storeId.isInitialized) {
            outState.putString(ARG_STORE_ID, storeId)
        }
        if (this::storeName.isInitialized) {
            outState.putString(ARG_STORE_NAME, storeName)
        }
        if (this::categoryList.isInitialized) {
            outState.putString(ARG_CATEGORY_LIST, categoryList)
        }
    }


    /**
     * Order matters: readArguments sets the fields that setupViews pushes into the view model,
     * observers are registered before loads start, and the theme is applied last on the bound
     * views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments(savedInstanceState)
        setupViews()
        observeState()
        bindProductEvents()
        viewModel.loadConfig()
        reloadPage()
        viewModel.loadStoreData()
        applyWhiteTheme()
    }

    private fun applyWhiteTheme() {
        // Missing preference counts as false, in which case nothing here changes and the layout's
        // own colours stay.
        val isWhiteTheme = sharedPreferences.getBoolean("is_white_theme", false)

        if (isWhiteTheme) {

            requireActivity().apply {
                dfg.a(window, window.decorView).d(true)
                // Status and navigation bar colours belong to the activity window, so they affect
                // the whole screen and not only this fragment's views.
                window.statusBarColor =
                    ContextCompat.getColor(fragmentContext, ColorResIds.BACKGROUND_WHITE)
                window.navigationBarColor =
                    ContextCompat.getColor(fragmentContext, ColorResIds.BACKGROUND_WHITE)
            }


            binding.headerContainer.setBackgroundColor(
                ContextCompat.getColor(
                    fragmentContext,
                    ColorResIds.BACKGROUND_WHITE
                )
            )


            // Back and share icons get the same tint so they stay visible against the white header
            // background.
            binding.backButton.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(fragmentContext, ColorResIds.ICON_TINT))
            binding.shareImage.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(fragmentContext, ColorResIds.ICON_TINT))


            binding.storeNameText.setTextColor(
                ContextCompat.getColor(
                    fragmentContext,
                    ColorResIds.TEXT_DARK
                )
            )
        }
    }


    /**
     * Scrolls only once per selection: the flag is cleared here, so later product updates with no
     * new selection keep the user's scroll position.
     */
    private fun scrollToTop() {
        if (viewModel.isSubCategorySelected()) {
            viewModel.setSubCategorySelected(false)
            // Null-safe, because a RecyclerView without a layout manager yet simply skips the
            // scroll.
            binding.rvProductList.layoutManager?.scrollToPosition(0)
        }
    }


    private fun reloadPage() {
        viewModel.reload()
    }

    /**
     * A null bundle means a first creation, so values come from arguments; otherwise only saved
     * state is read, and arguments are ignored even if present.
     */
    private fun readArguments(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            // Any missing key throws a RuntimeException and crashes the fragment; newInstance
            // always sets all five keys, so the first path passes for fragments built that way.
            categoryId =
                arguments?.getString(ARG_ID) ?: throw RuntimeException("Category id not found")
            categoryName =
                arguments?.getString(ARG_NAME) ?: throw RuntimeException("Category name not found")
            storeId = arguments?.getString(ARG_STORE_ID) ?: throw RuntimeException("Store id not found")
            storeName = arguments?.getString(ARG_STORE_NAME) ?: throw RuntimeException("Store name not found")
            categoryList = arguments?.getString(ARG_CATEGORY_LIST) ?: throw RuntimeException("Category list not found")
        } else {
            // On recreation every key must have been saved, or the same RuntimeException follows
            // with a common message.
            categoryId = savedInstanceState.getString(ARG_ID)
                ?: throw RuntimeException("Fragment configuration changes not saved")
            categoryName = savedInstanceState.getString(ARG_NAME)
                ?: throw RuntimeException("Fragment configuration changes not saved")
            storeId = savedInstanceState.getString(ARG_STORE_ID)
                ?: throw RuntimeException("Fragment configuration changes not saved")
            storeName = savedInstanceState.getString(ARG_STORE_NAME)
                ?: throw RuntimeException("Fragment configuration changes not saved")
            categoryList = savedInstanceState.getString(ARG_CATEGORY_LIST)
                ?: throw RuntimeException("Fragment configuration changes not saved")
        }
    }


    /**
     * isToolbar only picks the analytics event name; both paths open the same CartSheet.
     */
    private fun onCartClicked(isToolbar: Boolean) {

        // storeId and storeName must already be set by readArguments, or reading these lateinit
        // fields throws.
        Analytics.tracker().trackEvent(
            if (isToolbar) "ToolBar_CartClicked" else "BottomCartButton_Clicked",
            mapOf(
                "Page" to "Store_Category_Product_List",
                "Store id" to storeId,
                "Store Name" to storeName
            )
        )

        BottomSheetNavigator.show(CartSheet(), fragmentContext)
    }

    /**
     * Sends two separate tracking events, the refer click and a generic banner click, before
     * opening the refer sheet; it is wired to the empty view's button in setupViews.
     */
    private fun onReferBannerClicked() {
        Analytics.tracker().trackEvent(
            "Refer clicked",
            mapOf(
                "Page" to "Store_Category_Product_List",
                "Banner Placement" to "Shop Refer Banner",
                "Refer Type" to "Shop Refer In Platfrom"
            )
        )
        Analytics.tracker().trackEvent(
            "LL_Banner_Clicked",
            mapOf(
                "Page" to "Store_Category_Product_List",
                "Banner Name" to "Shop Refer In Platfrom",
                "Banner Category" to "Shop Refer Banner",
                "Offer" to StoreDefaults.defaultValue()
            )
        )
        BottomSheetNavigator.show(ReferSheet(), fragmentContext)
    }

    /**
     * Any type not listed in the product stream throws UnknownInteractionException inside the
     * subscriber, while the category stream ignores unknown types; each branch casts it.data, so a
     * payload that does not match its type throws ClassCastException.
     */
    private fun bindProductEvents() {
        // The payload in data depends on the interaction type
        productAdapter.clickEvents
            .subscribe {
                when (it.type) {
                    // Opens the refer sheet directly, without the tracking events that
                    // onReferBannerClicked sends.
                    603 -> {
                        BottomSheetNavigator.show(ReferSheet(), fragmentContext)
                    }

                    3015 -> {
                        // Logs a Firebase select_content event, then a custom product-viewed
                        // event, then opens the product dialog keyed by store and SKU; the
                        // Firebase item id is productId while the custom event uses offer.id.
                        val offer = it.data as SearchBogoOfferUiModel

                        val itemDetails = Bundle()
                        itemDetails.run {
                            putString(FirebaseAnalytics.Param.ITEM_ID, offer.productId)
                            putString(FirebaseAnalytics.Param.ITEM_NAME, offer.name)
                            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "unKnown Category")
                            putString(FirebaseAnalytics.Param.ITEM_VARIANT, "No Variant")
                            putString(FirebaseAnalytics.Param.ITEM_BRAND, "unKnown Brand")
                            putDouble(FirebaseAnalytics.Param.PRICE, offer.retailPrice)
                            putString(FirebaseAnalytics.Param.CURRENCY, "INR")
                        }

                        val productItems = arrayListOf(itemDetails)

                        // Inside run, this is the outer bundle passed to logEvent; the per-item
                        // bundle sits in a one-element ITEMS list under it.
                        Bundle().run {
                            putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, productItems)
                            putString(
                                FirebaseAnalytics.Param.ITEM_LIST_NAME,
                                "Store_Category_Product_List"
                            )
                            Analytics.tracker().logEvent(
                                FirebaseAnalytics.Event.SELECT_CONTENT, this
                            )
                        }
                        Analytics.tracker().trackEvent(
                            "LL_Product_Viewed",
                            mapOf(
                                "Page" to "Store_Category_Product_List",
                                "Product Id" to offer.id,
                                "Product Name" to offer.name,
                                "Retail Price" to offer.retailPrice,
                                "Discount name" to offer.discountName,
                                "Price" to offer.price,
                                "Currency" to "INR",
                                "Unit" to StoreDefaults.defaultValue(),
                                "Image" to offer.image
                            )
                        )
                        BottomSheetNavigator.show(
                            ShopDialogRequest(offer.storeId, offer.skuId),
                            fragmentContext
                        )
                    }

                    5007 -> {
                        // Same three steps as the offer branch, plus a fixed INDEX of 1 and an Ad
                        // label from isAd; the dialog is keyed by product.id, not a SKU.
                        val product = it.data as PreviousOrderRecommendedProductUiModel

                        val itemDetails = Bundle()
                        itemDetails.run {
                            putString(FirebaseAnalytics.Param.ITEM_ID, product.id)
                            putString(FirebaseAnalytics.Param.ITEM_NAME, product.name)
                            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "unKnown Category")
                            putString(FirebaseAnalytics.Param.ITEM_VARIANT, product.unit)
                            putString(FirebaseAnalytics.Param.ITEM_BRAND, "unKnown Brand")
                            putDouble(FirebaseAnalytics.Param.PRICE, product.retailPrice)
                            putString(FirebaseAnalytics.Param.CURRENCY, "INR")
                            putLong(FirebaseAnalytics.Param.INDEX, 1)
                        }

                        val productItems = arrayListOf(itemDetails)

                        Bundle().run {
                            putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, productItems)
                            putString(
                                FirebaseAnalytics.Param.ITEM_LIST_NAME,
                                "Store_Category_Product_List"
                            )
                            Analytics.tracker().logEvent(
                                FirebaseAnalytics.Event.SELECT_CONTENT, this
                            )
                        }
                        Analytics.tracker().trackEvent(
                            "LL_Product_Viewed",
                            mapOf(
                                "Page" to "Store_Category_Product_List",
                                "Product Id" to product.id,
                                "Product Name" to product.name,
                                "Retail Price" to product.retailPrice,
                                "Discount name" to product.discountName,
                                "Price" to product.price,
                                "Currency" to "INR",
                                "Unit" to product.unit,
                                "Image" to product.image,
                                "Ad" to ShopfrontStripUtils.adLabel(product.isAd)
                            )
                        )
                        BottomSheetNavigator.show(
                            ShopDialogRequest(product.storeId, product.id),
                            fragmentContext
                        )
                    }

                    6031 -> {
                        // An id of "-1" is stored as StoreDefaults.defaultValue() instead of the
                        // raw id; unlike the category-strip handler for the same type, this one
                        // leaves the sub-category name unchanged.
                        val subCategory = it.data as SubCategoryUiModel
                        Analytics.tracker().trackEvent(
                            "Sub Category clicked",
                            mapOf(
                                "Page" to "Store_Category_Product_List",
                                "Category-id" to subCategory.categoryId,
                                "Sub Category Name" to subCategory.name,
                                "Sub Category Id" to subCategory.id
                            )
                        )
                        viewModel.setSubCategoryId(
                            if (subCategory.id == "-1") StoreDefaults.defaultValue() else subCategory.id
                        )
                        // Set before loading, so the next successful product emission goes through
                        // scrollToTop and jumps to the first row.
                        viewModel.setSubCategorySelected(true)
                        viewModel.loadSubCategoryProducts()
                    }

                    6035 -> {
                        // The payload is cast twice, once for the id and once for the name; this
                        // branch does not set the sub-category-selected flag, so the product list
                        // keeps its scroll position after loading.
                        val subCategoryId =
                            (it.data as ShopfrontSearchCategoryUiModel).id
                        Analytics.tracker().trackEvent(
                            "Category Clicked",
                            mapOf(
                                "Page" to "Store_Category_Product_List",
                                "Category-id" to subCategoryId,
                                "Category Name" to (it.data as ShopfrontSearchCategoryUiModel).name,
                                "Section" to "Horizontal Scroll Category"
                            )

                        )

                        viewModel.selectCategory(subCategoryId)
                        viewModel.loadCategoryProducts()
                    }

                    13010 -> {
                        // Reports ItemPosition as the zero-based position plus one, as an Int:
                        // position 0 is sent as 1; only this branch adds the "Top Products"
                        // section.
                        val product = it.data as MonthlySamaanProductUiModel

                        val itemDetails = Bundle()
                        itemDetails.run {
                            putString(FirebaseAnalytics.Param.ITEM_ID, product.details.id)
                            putString(FirebaseAnalytics.Param.ITEM_NAME, product.name)
                            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "unKnown Category")
                            putString(FirebaseAnalytics.Param.ITEM_VARIANT, product.details.unit)
                            putString(FirebaseAnalytics.Param.ITEM_BRAND, "unKnown Brand")
                            putDouble(FirebaseAnalytics.Param.PRICE, product.details.retailPrice)
                            putString(FirebaseAnalytics.Param.CURRENCY, "INR")
                            putLong(FirebaseAnalytics.Param.INDEX, 1)
                        }

                        val productItems = arrayListOf(itemDetails)

                        Bundle().run {
                            putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, productItems)
                            putString(
                                FirebaseAnalytics.Param.ITEM_LIST_NAME,
                                "Store_Category_Product_List"
                            )
                            Analytics.tracker().logEvent(
                                FirebaseAnalytics.Event.SELECT_CONTENT, this
                            )
                        }
                        Analytics.tracker().trackEvent(
                            "LL_Product_Viewed",
                            mapOf(
                                "Page" to "Store_Category_Product_List",
                                "Section" to "Top Products",
                                "Product Id" to product.details.id,
                                "Product Name" to product.name,
                                "Retail Price" to product.details.retailPrice,
                                "Discount name" to product.details.discountName,
                                "Price" to product.details.price,
                                "Currency" to "INR",
                                "Unit" to product.details.unit,
                                "Image" to product.image,
                                "ItemPosition" to product.position + 1,
                                "Ad" to ShopfrontStripUtils.adLabel(product.details.isAd)
                            )
                        )
                        BottomSheetNavigator.show(
                            ShopDialogRequest(product.storeId, product.details.id),
                            fragmentContext
                        )
                    }

                    // Both types share one handler and pass it.type on, so addBogoOffer receives
                    // which of the two was clicked.
                    3008, 3009 -> {
                        val offer = it.data as SearchBogoOfferUiModel
                        Analytics.tracker().trackEvent(
                            "RetailerPage_BogoOfferAdded",
                            mapOf(
                                "Store_id" to offer.storeId,
                                "Store_Name" to offer.storeName,
                                "Product_id" to offer.productId,
                                "quantity" to offer.quantity
                            )
                        )
                        viewModel.addBogoOffer(offer, it.type)
                    }

                    5003 -> {
                        // 5003 and 5004 differ only in the constant passed as the third argument,
                        // 4001 or 4002.
                        val product = it.data as PreviousOrderRecommendedProductUiModel
                        viewModel.updatePreviousOrderProduct(product, it.type, 4001)
                    }

                    5004 -> {
                        val product = it.data as PreviousOrderRecommendedProductUiModel
                        viewModel.updatePreviousOrderProduct(product, it.type, 4002)
                    }

                    13001, 13002 -> {
                        // Passes categoryName from the arguments, not the name of any category
                        // later picked in the strip.
                        viewModel.onProductClicked(it.data as MonthlySamaanProductUiModel, it.type, categoryName)
                    }

                    13006 -> {
                        // The payload is a Pair of unknown element types; each side goes through
                        // toString, so a null element arrives as the text "null".
                        val data = it.data as Pair<*, *>

                        Analytics.tracker().trackEvent(
                            "Server_Driver_product_variant_click",
                            mapOf("Page" to "Store_Category_Product_List")
                        )
                        viewModel.onVariantSelected(
                            data.first.toString(),
                            data.second.toString()
                        )
                    }

                    13007 -> {
                        // Same as the 13010 branch but without a Section entry, and ItemPosition
                        // is sent as a String: position 2 becomes "3".
                        val product = it.data as MonthlySamaanProductUiModel

                        val itemDetails = Bundle()
                        itemDetails.run {
                            putString(FirebaseAnalytics.Param.ITEM_ID, product.details.id)
                            putString(FirebaseAnalytics.Param.ITEM_NAME, product.name)
                            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "unKnown Category")
                            putString(FirebaseAnalytics.Param.ITEM_VARIANT, product.details.unit)
                            putString(FirebaseAnalytics.Param.ITEM_BRAND, "unKnown Brand")
                            putDouble(FirebaseAnalytics.Param.PRICE, product.details.retailPrice)
                            putString(FirebaseAnalytics.Param.CURRENCY, "INR")
                            putLong(FirebaseAnalytics.Param.INDEX, 1)
                        }

                        val productItems = arrayListOf(itemDetails)

                        Bundle().run {
                            putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, productItems)
                            putString(
                                FirebaseAnalytics.Param.ITEM_LIST_NAME,
                                "Store_Category_Product_List"
                            )
                            Analytics.tracker().logEvent(
                                FirebaseAnalytics.Event.SELECT_CONTENT, this
                            )
                        }
                        Analytics.tracker().trackEvent(
                            "LL_Product_Viewed",
                            mapOf(
                                "Page" to "Store_Category_Product_List",
                                "Product Id" to product.details.id,
                                "Product Name" to product.name,
                                "Retail Price" to product.details.retailPrice,
                                "Discount name" to product.details.discountName,
                                "Price" to product.details.price,
                                "Currency" to "INR",
                                "Unit" to product.details.unit,
                                "Image" to product.image,
                                "ItemPosition" to (product.position + 1).toString(),
                                "Ad" to ShopfrontStripUtils.adLabel(product.details.isAd)
                            )
                        )
                        BottomSheetNavigator.show(
                            ShopDialogRequest(product.storeId, product.details.id),
                            fragmentContext
                        )
                    }

                    15001 -> {
                        // The two search types only send a tracking event, tagged previous or
                        // trending; neither navigates nor updates the view model.
                        val search = it.data as RecentSearchNetworkModel.PreviousSearches
                        Analytics.tracker().trackEvent(
                            "LL_Search",
                            mapOf(
                                "Page" to "Store_Category_Product_List",
                                "Search Detail" to search.query,
                                "Section" to "previous search"
                            )
                        )
                    }

                    15002 -> {
                        val search = it.data as RecentSearchNetworkModel.TrendingSearches
                        Analytics.tracker().trackEvent(
                            "LL_Search",
                            mapOf(
                                "Page" to "Store_Category_Product_List",
                                "Search Detail" to search.query,
                                "Section" to "trending search"
                            )
                        )
                    }

                    else -> throw UnknownInteractionException("un-known click interaction")
                }
            }
            .addTo(disposables)

        // This stream only handles the two category types; any other type falls through the when
        // and is silently ignored.
        categoryAdapter.clickEvents
            .subscribe {
                when (it.type) {
                    6031 -> {
                        val subCategory = it.data as SubCategoryUiModel
                        Analytics.tracker().trackEvent(
                            "Sub Category clicked",
                            mapOf(
                                "Page" to "Store_Category_Product_List",
                                "Category-id" to subCategory.categoryId,
                                "Sub Category Name" to subCategory.name,
                                "Sub Category Id" to subCategory.id
                            )
                        )
                        // The "-1" id turns both id and name into StoreDefaults.defaultValue(), so
                        // that entry never stores its display name.
                        viewModel.setSubCategoryId(
                            if (subCategory.id == "-1") StoreDefaults.defaultValue() else subCategory.id
                        )
                        viewModel.setSubCategoryName(
                            if (subCategory.id == "-1") StoreDefaults.defaultValue() else subCategory.name
                        )
                        viewModel.setSubCategorySelected(true)
                        viewModel.loadSubCategoryProducts()
                    }

                    6035 -> {
                        val category = it.data as ShopfrontSearchCategoryUiModel
                        Analytics.tracker().trackEvent(
                            "Category Clicked",
                            mapOf(
                                "Page" to "Store_Category_Product_List",
                                "Category-id" to category.id,
                                "Category Name" to category.name,
                                "Section" to "Horizontal Scroll Category"
                            )
                        )
                        // Unlike the product-stream handler for this type, this sets the
                        // sub-category flag, so the loaded products scroll back to the top.
                        viewModel.selectCategory(category.id)
                        viewModel.setSubCategorySelected(true)
                        viewModel.loadCategoryProducts()
                    }
                }
            }
            .addTo(disposables)
    }



    /**
     * Suppressed because the share text format is filled with five arguments whose types lint
     * cannot match against the string resource.
     */
    @SuppressLint("StringFormatMatches")
    private fun observeState() {
        // A Loading payload of true shows the loader and hides the list with INVISIBLE so its
        // layout space is kept; false shows the list again.
        viewModel.productsLiveData().observe(viewLifecycleOwner) { dw ->
            when (dw) {
                is Resource.Loading -> {
                    binding.lottieAnim.visibility = if (dw.data) View.VISIBLE else View.GONE
                    binding.rvProductList.visibility =
                        if (!dw.data) View.VISIBLE else View.INVISIBLE
                    binding.emptyView.gone()

                    binding.btnRetryStore.gone()
                }

                is Resource.Success -> {
                    binding.lottieAnim.gone()
                    binding.rvProductList.visibility =
                        if (dw.data.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                    binding.emptyView.visibility =
                        if (dw.data.isEmpty()) View.VISIBLE else View.GONE


                    // An empty result leaves the adapter's previous items as they were and shows
                    // the empty view, with the list hidden.
                    if (dw.data.isNotEmpty()) {
                        productAdapter.submitItems(dw.data)
                        scrollToTop()
                    } else {
                        binding.emptyView.visible()
                    }
                    binding.btnRetryStore.gone()

                    // Cleared only on success; setupViews sets it to true at the start, so an
                    // error leaves the loading flag set.
                    viewModel.setLoading(false)
                }

                is Resource.Error -> {
                    binding.lottieAnim.gone()
                    binding.rvProductList.invisible()
                    binding.emptyView.gone()
                    binding.btnRetryStore.visible()
                    // The error is handed to handleStoreError, and a ClearCartSheet opens only
                    // when the callback gives a non-null message; the third callback value is
                    // unused here.
                    handleStoreError(dw.data) { storeId, message, _, clearString ->
                        if (message != null) {
                            BottomSheetNavigator.show(
                                ClearCartSheet(
                                    storeId,
                                    message,
                                    clearString,
                                    "Store_Category_Product_List"
                                ),
                                fragmentContext
                            )
                        }
                    }
                }
            }
        }

        // Shares the loader, empty view and retry button with the product observer, so whichever
        // stream emits last decides their visibility.
        viewModel.categoriesLiveData().observe(viewLifecycleOwner) { dw ->
            when (dw) {
                is Resource.Loading -> {
                    binding.lottieAnim.visibility = if (dw.data) View.VISIBLE else View.GONE
                    binding.rvCategoryList.visibility =
                        if (!dw.data) View.VISIBLE else View.INVISIBLE
                    binding.emptyView.gone()

                    binding.btnRetryStore.gone()
                }

                is Resource.Success -> {
                    binding.lottieAnim.gone()
                    binding.rvCategoryList.visibility =
                        if (dw.data.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                    binding.emptyView.visibility =
                        if (dw.data.isEmpty()) View.VISIBLE else View.GONE

                    // Replaces the view model's category list with the items of every
                    // CategorySection, flattened: sections with 3 and 2 items give a list of 5,
                    // and other section types add nothing.
                    viewModel.getCategoryList().run {
                        clear()
                        addAll(
                            dw.data.filterIsInstance<CategorySection>()
                                .flatMap { it.items }
                        )
                    }

                    if (dw.data.isNotEmpty())
                        categoryAdapter.submitItems(dw.data)
                    else binding.emptyView.visible()
                    binding.btnRetryStore.gone()
                }

                is Resource.Error -> {
                    binding.lottieAnim.gone()
                    binding.rvCategoryList.invisible()
                    binding.emptyView.gone()
                    binding.btnRetryStore.visible()
                    handleStoreError(dw.data) { storeId, message, _, clearString ->
                        if (message != null) {
                            BottomSheetNavigator.show(
                                ClearCartSheet(
                                    storeId,
                                    message,
                                    clearString,
                                    "Store_Category_Product_List"
                                ),
                                fragmentContext
                            )
                        }
                    }
                }
            }
        }

        viewModel.searchLiveData().observe(viewLifecycleOwner) { dw ->
            when (dw) {
                is Resource.Loading -> {

                }

                is Resource.Success -> {
                    // The search result text is stored first, because onSearchApplied is called
                    // only after setSearchText.
                    viewModel.setSearchText(dw.data)
                    viewModel.onSearchApplied()
                }

                is Resource.Error -> {
                    // The predicate is true when any exception in the error is a NetworkException.
                    handleError(dw.data) {
                        it.exceptions.any { err -> err is NetworkException }
                    }
                }
            }
        }

        viewModel.shareLinkLiveData().observe(viewLifecycleOwner) { dw ->
            when (dw) {
                is Resource.Loading -> {

                }
                is Resource.Success -> {
                    // The flag is cleared before the sheet opens, so an emission with no pending
                    // request, or the same value delivered again to a new observer, does not
                    // reopen the sheet.
                    if (viewModel.isShareRequested()) {
                        viewModel.setShareRequested(false)
                        // Five format arguments fill the share template in order: title, link,
                        // category name, store URL, referrer name.
                        val textContent = getString(
                            StringResIds.shareTextOut_new,
                            viewModel.getShareTitle(),
                            viewModel.getShareInfo().link,
                            viewModel.getCategoryNameForShare(),
                            viewModel.getStoreUrl(),
                            viewModel.getShareInfo().referrerName
                        )
                        BottomSheetNavigator.show(
                            ShareStoreSheet(textContent, dw.data.toString()),
                            fragmentContext
                        )
                    }
                }
                is Resource.Error -> {
                    // On error the same text is built and the sheet opens without the second
                    // argument that the success path passes from dw.data.
                    if (viewModel.isShareRequested()) {
                        viewModel.setShareRequested(false)
                        val textContent = getString(
                            StringResIds.shareTextOut_new,
                            viewModel.getShareTitle(),
                            viewModel.getShareInfo().link,
                            viewModel.getCategoryNameForShare(),
                            viewModel.getStoreUrl(),
                            viewModel.getShareInfo().referrerName
                        )
                        BottomSheetNavigator.show(
                            ShareStoreSheet(textContent),
                            fragmentContext
                        )
                    }
                }
            }
        }

        viewModel.cartCountLiveData().observe(viewLifecycleOwner) {
            // A count of zero hides the badge; any other count is padded to at least two digits,
            // so 5 shows "05" and 123 shows "123".
            if (it.count == 0L) {
                binding.tvCartCount.gone()
            } else {
                binding.tvCartCount.visible()
                binding.tvCartCount.text = DecimalFormat("00").format(it.count)
            }
        }

    }



    private fun setupViews() {
        // The argument category is only used when the activity-scoped view model has no selection
        // yet, so a category picked in the strip survives view recreation.
        if (viewModel.getSelectedCategoryId().isEmpty()) {
            viewModel.selectCategory(categoryId)
        }

        // Store id and name must reach the view model here, before onViewCreated starts the loads.
        viewModel.setStoreId(storeId)
        viewModel.setStoreName(storeName)

        binding.backButton.setOnClickListener { navigateBack() }
        binding.cartButton.setOnClickListener { onCartClicked(true) }
        binding.storeNameText.text = storeName
        // Both retry controls end in viewModel.reload(), one through reloadPage and one directly.
        binding.retryButton.setOnClickListener { reloadPage() }
        binding.btnRetryStore.setOnClickListener { viewModel.reload() }

        // The share icon and share text forward to shareStoreButton, so all three controls run the
        // single handler below.
        binding.shareIcon.setOnClickListener { binding.shareStoreButton.callOnClick() }
        binding.shareText.setOnClickListener { binding.shareStoreButton.callOnClick() }
        binding.shareStoreButton.setOnClickListener {
            BottomSheetNavigator.show(
                ShareLinkRequest(storeId, storeName, StoreDefaults.defaultValue()),
                fragmentContext
            )
        }

        binding.rvCategoryList.itemAnimator = DefaultItemAnimator()
        // Attaches the lazily created adapters to the new RecyclerViews each time the view is
        // rebuilt.
        categoryAdapter.attachTo(binding.rvCategoryList)

        binding.rvProductList.itemAnimator = DefaultItemAnimator()
        productAdapter.attachTo(binding.rvProductList)

        // The full-screen loader and the header animation load from the same view-model URL.
        binding.lottieAnim.setAnimationFromUrl(viewModel.getLottieUrl())
        binding.lottieHeader.setAnimationFromUrl(viewModel.getLottieUrl())
        // The lookup may return null; if the empty view has no view with that id, no refer handler
        // is attached.
        binding.emptyView.findViewById<TextView?>(IdRes.emptyRetryButton).also { button ->
            button?.setOnClickListener { onReferBannerClicked() }
        }
        // Set before onViewCreated starts the loads; it is cleared only when the product list
        // succeeds.
        viewModel.setLoading(true)
    }

    companion object {
        /**
         * These keys are used for both the creation arguments and the saved instance state.
         */
        internal const val ARG_ID = "arg-category-id"
        internal const val ARG_NAME = "arg-category-name"
        internal const val ARG_STORE_ID = "arg-store-id"
        internal const val ARG_STORE_NAME = "arg-store-name"
        internal const val ARG_CATEGORY_LIST = "arg-category-list"

        /**
         * categoryList is the third parameter, before storeId and storeName, and all five are
         * Strings, so swapped positional arguments still compile.
         */
        fun newInstance(
            categoryId: String,
            categoryName: String,
            categoryList: String,
            storeId: String,
            storeName: String,
        ): BaseFragment {
            return ShopfrontCategoryFragment().apply {
                arguments = bundleOf(
                    ARG_ID to categoryId,
                    ARG_NAME to categoryName,
                    ARG_STORE_ID to storeId,
                    ARG_STORE_NAME to storeName,
                    ARG_CATEGORY_LIST to categoryList
                )
            }
        }
    }
}
