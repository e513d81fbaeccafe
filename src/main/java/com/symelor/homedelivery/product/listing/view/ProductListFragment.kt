/*
 * Shows a searchable product list for one store type and category, optionally narrowed to a single
 * store id. Text typed into the search box goes through a debounced subject into
 * ProductListViewModel.search, and the view model's products stream decides which of the shimmer,
 * error, empty and list views is visible. ProductListingAdapter interactions are routed by event
 * code to cart updates, the Auth screen, variant, store or SyviRia screens, and analytics. The
 * store type, category and store id come from newInstance arguments or saved state and must be
 * restored before any search runs. All Rx subscriptions share one composite that is cleared along
 * with the view.
 */
package com.symelor.homedelivery.product.listing.view

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.symelor.data.productlist.DeliveryStoreUiModel
import com.symelor.data.productlist.ProductListUiModel
import com.symelor.homedelivery.product.listing.view.adapter.ProductListingAdapter
import analytics.AnalyticsHolder
import app.extensions.addTo as addToComposite
import app.extensions.getEmptyString
import app.extensions.orFalse
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainMaybe
import app.network.Result
import app.network.SchedulerProvider
import app.modules.homedelivery.R
import homedelivery.productlist.viewmodel.ProductListViewModel
import homedelivery.productlist.viewmodel.ProductListViewModelFactory
import app.deeplink.ComponentRegistry
import app.nav.auth.Auth
import app.nav.homedelivery.ClearCartBottomSheet
import app.deeplink.order.SyviRia
import app.deeplink.order.ProductVariant
import app.navigation.stores.StoreDetails
import app.navigation.launch.launchIntent
import app.ui.bindings.FragmentProductListBinding
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity
import app.scratchcard.model2.SpaceEntity
import app.ui.util.gone
import app.ui.util.hideKeyboard
import app.ui.util.showKeyboardFragment
import app.ui.util.visible
import app.ui.util.addTextChangedListener as watchText
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class ProductListFragment : BaseFragment() {

    /**
     * Both lateinit fields are filled by injector.inject in onAttach; viewModel reads vmf lazily,
     * so it must not be touched before attach.
     */
    lateinit var vmf: ProductListViewModelFactory
    lateinit var scheduler: SchedulerProvider
    private var storeId: String? = null
    /**
     * Holds the search, interaction and scroll subscriptions made in onViewCreated; onDestroyView
     * clears it so they do not outlive the view.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private val productAdapter by lazy { ProductListingAdapter() }
    private val injector by lazy { ComponentRegistry.getProductListComponent() }
    /**
     * A PublishSubject does not replay, so only text emitted after observeViewModel subscribes
     * reaches the debounced search.
     */
    private val searchSubject by lazy { PublishSubject.create<String>() }
    private lateinit var binding: FragmentProductListBinding
    /**
     * Set by restoreArguments and changed later only through updateStoreAndCategory.
     */
    private lateinit var storeTypeId: String
    lateinit var categoryId: String
    private val viewModel by viewModels<ProductListViewModel> { vmf }

    override val logTag: String get() = TAG
    override val layoutResId: Int get() = layoutId

    private val layoutId = R.layout.fragment_product_list


    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so vmf and scheduler are set before any lifecycle
        // code can reach viewModel.
        injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (context is SingleFragmentActivity)
            setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        // clear, unlike dispose, leaves the composite usable, so subscriptions added when the view
        // is recreated are kept rather than disposed at once.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Saved state wins over arguments, because updateStoreAndCategory may have changed the ids
     * since newInstance built the arguments. A missing store type or category throws; storeId may
     * stay null.
     */
    private fun restoreArguments(savedState: Bundle?) {
        if (savedState == null) {
            storeTypeId = arguments?.getString(KEY_STORE_TYPE_ID)
                ?: throw RuntimeException("newInstance not used")
            categoryId = arguments?.getString(KEY_CATEGORY_TYPE_ID)
                ?: throw RuntimeException("newInstance not used")
            storeId = arguments?.getString(KEY_STORE_ID)

        } else {
            storeTypeId = savedState.getString(KEY_STORE_TYPE_ID)
                ?: throw RuntimeException("examplemart fragment configuration change save failed")
            categoryId = savedState.getString(KEY_CATEGORY_TYPE_ID)
                ?: throw RuntimeException("examplemart fragment configuration change save failed")
            storeId = savedState.getString(KEY_STORE_ID)
        }
    }


    /**
     * These keys are the ones restoreArguments reads back on recreation; storeTypeId and
     * categoryId are only written once they have been assigned.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::storeTypeId.isInitialized)
            outState.putString(KEY_STORE_TYPE_ID, storeTypeId)
        if (::categoryId.isInitialized)
            outState.putString(KEY_CATEGORY_TYPE_ID, categoryId)
        outState.putString(KEY_STORE_ID, storeId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentProductListBinding.bind(view)
        // Must run before setupViews and any search, since both read the lateinit storeTypeId and
        // categoryId.
        restoreArguments(savedInstanceState)
        setupViews()
        observeViewModel()
        val isSearchTermExist = arguments?.getBoolean(KEY_IS_SEARCH_TERM_EXIST).orFalse()
        // Without the flag the list loads with an empty term; with it the box is prefilled and
        // that term is searched right away instead of waiting for the debounce.
        if (!isSearchTermExist) {
            searchProducts()
        } else {
            val searchTerm = arguments?.getString(KEY_SEARCH_TERM) ?: getEmptyString()
            binding.searchInput.setText(searchTerm)
            searchProducts(searchTerm)
        }
    }

    private fun observeViewModel() {

        viewModel.products.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Failure -> {
                    binding.errorHolder.root.visible()
                    binding.productList.gone()
                    binding.shimmerLayout.gone()
                    // The lambda's storeId is the value handed over by handleError and shadows the
                    // fragment's storeId field.
                    handleError(it.error) { storeId, productId, clearString ->
                        launchIntent(
                            ClearCartBottomSheet(
                                storeId,
                                productId,
                                clearString
                            ), hostContext
                        )
                    }
                }
                is Result.Progress -> {
                    // A Progress result with isLoading false changes nothing; the next Success or
                    // Failure sets the final views.
                    if (it.isLoading) {
                        binding.errorHolder.root.gone()
                        binding.shimmerLayout.visible()
                        binding.productList.gone()
                        binding.emptyView.gone()
                    }
                }
                is Result.Success -> {
                    binding.errorHolder.root.gone()
                    binding.shimmerLayout.gone()
                    val data: List<Any> = it.data

                    if (data.isEmpty()) {
                        binding.emptyView.visible()
                        binding.productList.gone()

                    } else {
                        binding.emptyView.gone()
                        binding.productList.visible()
                        // The copy lets the spacer be appended without changing the list the view
                        // model emitted.
                        val dataCloned=ArrayList<Any>(data)
                        if(hostContext is ProductListActivity )dataCloned.add(
                            SpaceEntity(
                                R.dimen.massive_space)
                        )
                        productAdapter.refreshItems(dataCloned)
                        // Counts the spacer too. For example, 9 products shown in
                        // ProductListActivity give 10 adapter items, so selectedPosition is 10 and
                        // the last index, 9, is the spacer.
                        viewModel.selectedPosition = dataCloned.size
                    }
                }
                else -> {
                }
            }
        }

        // Waits for one second without new text before searching; the result is delivered on the
        // main thread through the scheduler provider.
        searchSubject
            .debounce(1, TimeUnit.SECONDS)
            .subscribeOnBackObserveOnMainMaybe(scheduler)
            .subscribe({ searchProducts(it) }, { e -> Log.e(logTag, "error", e) })
            .addToComposite(disposables)
    }

    private fun setupViews() {

        binding.searchInput.watchText {
            // The clear button shows only while the text has a non-blank character; every change,
            // blank or not, is still sent to the search subject.
            binding.clearButton.visibility = if (it.isBlank()) View.GONE else View.VISIBLE
            searchSubject.onNext(it)
        }

        binding.clearButton.setOnClickListener {
            // Clearing the text goes through the same watcher, and the keyboard is then reopened
            // for new input.
            binding.searchInput.setText(getEmptyString())
            binding.searchInput.showKeyboardFragment()
        }

        productAdapter.apply {
            attachToRecyclerView(binding.productList)
            interactions
                .subscribe {
                    // Event type codes emitted by the listing adapter
                    when (it.type) {
                        97 -> {
                            // For this code the entity is cast to Int and used as the adapter
                            // position to redraw.
                            notifyItemChanged(it.entity as Int)
                        }
                        // The event code itself is passed to addToCart, so both codes share one
                        // path; without a user and address set, the Auth screen opens instead.
                        514, 515 -> {
                            val entity = it.entity as ProductListUiModel
                            if (viewModel.isUserAndAddressSet) {
                                viewModel.addToCart(entity, it.type)
                            } else {
                                launchIntent(Auth(), hostContext)
                            }
                        }
                        518 -> {
                            // Each as-cast in these branches throws ClassCastException if the
                            // adapter sends a different entity type for that code.
                            val product = (it.entity as DeliveryStoreUiModel)
                            launchIntent(
                                ProductVariant(
                                    product.storeDetails.id,
                                    product.productID
                                ), hostContext
                            )
                        }
                        519 -> {
                            launchIntent(
                                StoreDetails(
                                    (it.entity as DeliveryStoreUiModel).storeDetails.id,
                                    (it.entity as DeliveryStoreUiModel).storeDetails.displayName,
                                    true,
                                    false
                                ), hostContext
                            )
                        }

                        520 -> {
                            // Nothing is logged or opened unless this fragment was given a
                            // non-empty store id.
                            if (!storeId.isNullOrEmpty()) {
                                val itemData = it.entity as ProductListUiModel
                                // A single-item bundle nested under ITEMS, with fixed placeholder
                                // category and brand strings and index 1, is logged as a
                                // select_content event.
                                val params = Bundle()
                                params.putString(FirebaseAnalytics.Param.ITEM_ID, itemData.productId)
                                params.putString(
                                    FirebaseAnalytics.Param.ITEM_NAME,
                                    itemData.productName
                                )
                                params.putString(
                                    FirebaseAnalytics.Param.ITEM_CATEGORY,
                                    "unKnown Category"
                                )
                                params.putString(
                                    FirebaseAnalytics.Param.ITEM_VARIANT,
                                    itemData.unitString
                                )
                                params.putString(FirebaseAnalytics.Param.ITEM_BRAND, "unKnown Brand")
                                params.putDouble(FirebaseAnalytics.Param.PRICE, itemData.productSP)
                                params.putString(FirebaseAnalytics.Param.CURRENCY, "INR")
                                params.putLong(FirebaseAnalytics.Param.INDEX, 1)

                                val items = ArrayList<Bundle>()
                                items.add(params)
                                val bundle = Bundle()
                                bundle.putParcelableArrayList(
                                    FirebaseAnalytics.Param.ITEMS,
                                    items
                                )
                                bundle.putString(
                                    FirebaseAnalytics.Param.ITEM_LIST_NAME,
                                    "Product_List"
                                )
                                AnalyticsHolder.instance.logFirebaseEvent(
                                    "select_content",
                                    bundle
                                )

                                // A second tracking call carries the same product plus the
                                // fragment's categoryId; fields the item does not carry are sent
                                // as empty strings.
                                AnalyticsHolder.instance.trackEvent(
                                    "LL_Product_Viewed", mapOf(
                                        "Page" to "Product_List",
                                        "Product Id" to itemData.productId,
                                        "Product Name" to itemData.productName,

                                        "Category Id" to categoryId,
                                        "Category Name" to getEmptyString(),
                                        "Sub Category Id" to getEmptyString(),
                                        "Sub Category Name" to getEmptyString(),

                                        "Brand" to getEmptyString(),
                                        "Retail Price" to itemData.productSP,
                                        "Discount" to itemData.displayTag,
                                        "Price" to itemData.productMRP,
                                        "Currency" to "INR",
                                        "Quantity" to itemData.unitString,
                                        "Image" to itemData.productImage
                                    )
                                )
                                // Opens SyviRia with the item's shopId and productDetailId, not
                                // the fragment's storeId.
                                launchIntent(
                                    SyviRia(
                                        itemData.shopId,
                                        itemData.productDetailId
                                    ), hostContext
                                )
                            }

                        }

                    }
                }.addToComposite(disposables)
            scrollEvents
                .subscribe {
                    // Scroll events from the adapter are ignored until the user and address are
                    // set; then loadCategory receives the current ids.
                    if (viewModel.isUserAndAddressSet)
                        viewModel.loadCategory(
                            storeTypeId,
                            categoryId = categoryId,
                            storeId = storeId
                        )
                }.addToComposite(disposables)
        }
        binding.errorHolder.btnRetry.setOnClickListener {
            // Retry uses the current store type, category and store id but does not pass the typed
            // search term.
            viewModel.search(this.storeTypeId, this.categoryId, storeId = storeId)
        }

        binding.productList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The chip is hidden only at the list end (or with no reported position) on lists of three or more items
                val lastPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                when {
                    lastPosition != -1 && lastPosition != (viewModel.selectedPosition - 1) -> {
                        (activity as? ProductListActivity)?.setChipVisible(true)
                    }
                    viewModel.selectedPosition < 3 -> {
                        (activity as? ProductListActivity)?.setChipVisible(true)
                    }
                    else -> {
                        (activity as? ProductListActivity)?.setChipVisible(false)
                    }
                }
            }
        })
    }

    /**
     * Must be called after onViewCreated, since it reads categoryId and binding. An empty
     * storeTypeId keeps the current one.
     */
    fun updateStoreAndCategory(storeTypeId: String = getEmptyString(), categoryId: String) {

        if (storeTypeId.isNotEmpty())
            this.storeTypeId = storeTypeId
        // The box is cleared only when the category really changes, so passing the same category
        // keeps the typed term.
        if (categoryId != this.categoryId) {
            this.categoryId = categoryId
            binding.searchInput.setText(getEmptyString())
        }

    }

    private fun searchProducts(searchTerm: String = getEmptyString()) {
        // Focus and keyboard are dropped first, so the list is not hidden behind the keyboard
        // while results load.
        binding.searchInput.clearFocus()
        binding.searchInput.hideKeyboard()
        viewModel.search(this.storeTypeId, this.categoryId, searchTerm, storeId = storeId)
    }

    companion object Factory {
        private const val KEY_STORE_TYPE_ID = "key_store_type_id"
        private const val KEY_CATEGORY_TYPE_ID = "key_category_type_id"
        private const val KEY_IS_SEARCH_TERM_EXIST = "key_is_search_term_exist"
        private const val KEY_SEARCH_TERM = "key_search_term"
        private const val KEY_STORE_ID = "key_store_id"

        /**
         * Use this instead of the constructor, because restoreArguments throws when the store type
         * or category argument is missing; a null storeId is stored as null.
         */
        fun newInstance(
            storeType: String,
            categoryId: String,
            storeId: String?,
            isSearchTermExist: Boolean,
            searchTerm: String
        ): BaseFragment = ProductListFragment().apply {
            arguments = bundleOf(
                KEY_STORE_TYPE_ID to storeType,
                KEY_CATEGORY_TYPE_ID to categoryId,
                KEY_STORE_ID to storeId,
                KEY_IS_SEARCH_TERM_EXIST to isSearchTermExist,
                KEY_SEARCH_TERM to searchTerm

            )
        }
    }

    /**
     * Read through the logTag getter, so its value is looked up at call time.
     */
    private val TAG = "ProductListFragment"
}
