/*
 * Drives the stores home tab: dependencies are injected in onAttach, the layout binding is
 * inflated in onCreateView, and onViewCreated wires listeners, asks the view model to reload and
 * refresh, and observes its items. Each Result the view model emits, whether progress, success or
 * failure, decides which of the list, empty view and error holder is shown and whether
 * swipe-to-refresh is allowed. Taps inside the feed arrive from the adapter as numbered
 * interaction types, and each type maps to analytics events and usually a screen launch. The
 * interaction subscription lives in a CompositeDisposable that is cleared when the view is
 * destroyed.
 */
package com.symelor.stores.home.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.symelor.stores.home.view.feed.HomeFeedAdapter
import analytics.AnalyticsHolder
import app.extensions.addTo as addToComposite
import app.extensions.getEmptyString as emptyString
import app.network.Result
import app.navigation.launch.launch
import app.deeplink.order.GlobalSearch
import app.navigation.stores.SeeAllBestDealsShop
import app.navigation.stores.SeeAllBestRatedShop
import app.navigation.stores.SeeAllNewlyOpenedShop
import app.navigation.stores.StoreCategory
import app.navigation.stores.StoreDetails
import app.webview.WebViewContainer
import app.store.uimodel.StoreListUiModel
import app.store.uimodel.TopStoreCategoryUiModel
import app.ui.base.BaseFragment
import app.ui.util.gone
import app.ui.util.visible
import com.platform.stores.R
import app.store.binding.FragmentStoresHomeBinding
import app.routing2.StoresComponents
import app.di4.AppComponent
import store.home.viewmodel.StoreHomeReferViewModel
import store.home.viewmodel.StoreHomeReferViewModelFactory
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.json.JSONObject

/**
 * Three lazies back the component, the disposables and the view model. The plain getters below
 * only unwrap them, so each object is built on its first read.
 */
class StoresHomeFragment : BaseFragment() {
    /**
     * Filled by component.inject in onAttach. It is read only when viewModel is first accessed, so
     * any access before injection would throw for the uninitialized lateinit.
     */
    @Inject
    lateinit var viewModelFactory: StoreHomeReferViewModelFactory

    override val screenName = "StoresHomeFragment"

    /**
     * Created once per fragment instance, so it outlives a destroyed view. setupListeners attaches
     * it to each newly inflated rvStores.
     */
    private val storesAdapter = HomeFeedAdapter()

    /**
     * Fetched on first use, which is the inject call in onAttach.
     */
    private val componentLazy = lazy {
        StoresComponents.getStoresHomeComponent()
    }

    /**
     * Only cleared, never disposed, on view destruction, so the same container still accepts the
     * subscription made for the next view.
     */
    private val disposablesLazy = lazy {
        CompositeDisposable()
    }

    /**
     * viewModels scopes the model to this fragment, so it survives view recreation. The factory
     * lambda runs only when the model is first created.
     */
    private val viewModelLazy = viewModels<StoreHomeReferViewModel> { viewModelFactory }

    private val component: AppComponent
        get() = componentLazy.value

    private val disposables: CompositeDisposable
        get() = disposablesLazy.value

    private val viewModel: StoreHomeReferViewModel
        get() = viewModelLazy.value

    /**
     * Assigned in onCreateView. The listeners and observers set up in onViewCreated rely on it, so
     * nothing may read it earlier.
     */
    private lateinit var binding: FragmentStoresHomeBinding

    /**
     * Injection comes first so that viewModelFactory is set before onViewCreated reads viewModel.
     */
    override fun onAttach(context: Context) {
        component.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Uses the fragment's own layoutInflater rather than the inflater parameter. Passing false
        // leaves attaching the returned root to container to the fragment manager.
        binding = FragmentStoresHomeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Clearing here drops the adapter interaction subscription. Because observeState subscribes
     * again for each new view, skipping this would keep an older handler alive, and every tap
     * would log and launch twice.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Runs for every new view, so the listeners, the items observer and the interaction
     * subscription are all set up afresh each time.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        viewModel.reload()
        // The items observer is bound to viewLifecycleOwner, so it stops with this view and is
        // registered again for the next one.
        observeState()

        fetchStores()
    }

    /**
     * false is used only by the first load in onViewCreated.
     */
    private fun fetchStores(refresh: Boolean = false) {
        viewModel.refresh(refresh)
    }

    private fun observeState() {
        viewModel.items.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Result.Progress -> {
                    // While loading, all three content areas hide and swiping is disabled, so only
                    // the spinner can show and no second refresh can start.
                    binding.rvStores.gone()
                    binding.emptyContent.gone()
                    binding.incErrorHolder.root.gone()
                    // A Progress with isLoading false stops the spinner while the content stays
                    // hidden.
                    binding.srlStores.isRefreshing = it.isLoading
                    binding.srlStores.isEnabled = false
                }
                is Result.Success -> {
                    binding.srlStores.isRefreshing = false
                    binding.incErrorHolder.root.gone()
                    // Example: five items show the list, hide the empty view and allow swiping.
                    // Zero items show only the empty view and also disable swiping.
                    binding.emptyContent.isVisible = it.data.isEmpty()
                    binding.srlStores.isEnabled = !it.data.isEmpty()
                    binding.rvStores.isVisible = !it.data.isEmpty()
                    // Each new result starts at the top of the list, not at the previous scroll
                    // position: the scroll waits for the diff, whose insertions would move it.
                    storesAdapter.updateItems(it.data) { binding.rvStores.scrollToPosition(0) }
                }
                is Result.Failure -> {
                    binding.rvStores.gone()
                    binding.emptyContent.gone()
                    // Resets the default error image on each failure, because an earlier
                    // no-internet failure may have swapped it.
                    binding.incErrorHolder.ivErrorPlaceHolder.setImageResource(
                        R.drawable.dog_error_holder
                    )
                    // The image itself doubles as a retry control, like btnRetry.
                    binding.incErrorHolder.ivErrorPlaceHolder.setOnClickListener {
                        fetchStores(true)
                    }
                    binding.srlStores.isRefreshing = false
                    // Unlike during progress, swiping stays enabled here so a pull can retry.
                    binding.srlStores.isEnabled = true

                    // When handleError invokes this lambda, it swaps in the no-internet image and
                    // text.
                    handleError(it.error, {
                        binding.incErrorHolder.ivErrorPlaceHolder.setImageResource(R.drawable.no_internet_placeholder)
                        binding.incErrorHolder.tvErrorText.setText(R.string.no_internet)
                    })

                    // The holder is made visible only after handleError has had its chance to
                    // change the image and text.
                    binding.incErrorHolder.root.visible()
                }
            }
        })

        // Interaction type codes sent by the stores adapter
        storesAdapter.getInteractions().subscribe {
            // Each branch that reads it.entity requires it to be the type it is cast to, otherwise
            // the cast throws ClassCastException. Codes not listed here fall into the empty else
            // branch and are ignored.
            when (it.type) {
                6005 -> {
                    // Store-card codes 6005, 6006, 6007, 6008 and 6014 each log three events in
                    // the same order before opening the store: a card click, a Shop Launch via
                    // logSingularEvent, and LL_Shop.
                    val store = it.entity as StoreListUiModel
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "Shop card clicked",
                        mapOf(
                            "Page" to "Shop_Tab",
                            "Store Card Type" to "Best Rated Shop",
                            "Store id" to store.storeId,
                            "Store Name" to store.storeName,
                            "Shop Category Type" to store.storeType
                        )
                    )
                    // This event takes a JSONObject rather than a map. Apart from the store's own
                    // id and name, its Section Name is the only field that varies by card.
                    AnalyticsHolder.instance.logSingularEvent(
                        "Shop Launch",
                        JSONObject().apply {
                            put("Page Name", "Shop_Tab")
                            put("Section Name", "Best Rated Shop")
                            put("Store Id", store.storeId)
                            put("Store Name", store.storeName)
                        }
                    )
                    // LL_Shop carries only the page and the store name, so it cannot tell card
                    // types apart.
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "LL_Shop",
                        mapOf(
                            "Page" to "Shop_Tab",
                            "Shop Name" to store.storeName
                        )
                    )

                    // Every store-card tap opens StoreDetails with isOnHomeDelivery = true and fromNotification =
                    // false. Only the analytics labels differ between card types.
                    StoreDetails(
                            store.storeId,
                            store.storeName,
                            isOnHomeDelivery = true,
                            fromNotification = false
                        ).launch(requireContext())
                }
                6006 -> {
                    val store = it.entity as StoreListUiModel
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "Shop card clicked",
                        mapOf(
                            "Page" to "Shop_Tab",
                            "Store Card Type" to "Best Deals Shop",
                            "Store id" to store.storeId,
                            "Store Name" to store.storeName,
                            "Shop Category Type" to store.storeType
                        )
                    )
                    AnalyticsHolder.instance.logSingularEvent(
                        "Shop Launch",
                        JSONObject().apply {
                            put("Page Name", "Shop_Tab")
                            put("Section Name", "Best Deals Shop")
                            put("Store Id", store.storeId)
                            put("Store Name", store.storeName)
                        }
                    )
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "LL_Shop",
                        mapOf(
                            "Page" to "Shop_Tab",
                            "Shop Name" to store.storeName
                        )
                    )
                    StoreDetails(
                            store.storeId,
                            store.storeName,
                            isOnHomeDelivery = true,
                            fromNotification = false
                        ).launch(requireContext())
                }
                6007 -> {
                    val store = it.entity as StoreListUiModel
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "Shop card clicked",
                        mapOf(
                            "Page" to "Shop_Tab",
                            "Store Card Type" to "Newly Opened Shop",
                            "Store id" to store.storeId,
                            "Store Name" to store.storeName,
                            "Shop Category Type" to store.storeType
                        )
                    )
                    AnalyticsHolder.instance.logSingularEvent(
                        "Shop Launch",
                        JSONObject().apply {
                            put("Page Name", "Shop_Tab")
                            // This code's section label is Newly Added Shop, while its card type
                            // above says Newly Opened Shop.
                            put("Section Name", "Newly Added Shop")
                            put("Store Id", store.storeId)
                            put("Store Name", store.storeName)
                        }
                    )
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "LL_Shop",
                        mapOf(
                            "Page" to "Shop_Tab",
                            "Shop Name" to store.storeName
                        )
                    )
                    StoreDetails(
                            store.storeId,
                            store.storeName,
                            isOnHomeDelivery = true,
                            fromNotification = false
                        ).launch(requireContext())
                }
                6008 -> {
                    val store = it.entity as StoreListUiModel
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "Shop card clicked",
                        mapOf(
                            "Page" to "Shop_Tab",
                            "Store Card Type" to "Top Category Shop",
                            "Store id" to store.storeId,
                            "Store Name" to store.storeName,
                            "Shop Category Type" to store.storeType
                        )
                    )
                    AnalyticsHolder.instance.logSingularEvent(
                        "Shop Launch",
                        JSONObject().apply {
                            put("Page Name", "Shop_Tab")
                            put("Section Name", "Top Category Shop Card")
                            put("Store Id", store.storeId)
                            put("Store Name", store.storeName)
                        }
                    )
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "LL_Shop",
                        mapOf(
                            "Page" to "Shop_Tab",
                            "Shop Name" to store.storeName
                        )
                    )
                    StoreDetails(
                            store.storeId,
                            store.storeName,
                            isOnHomeDelivery = true,
                            fromNotification = false
                        ).launch(requireContext())
                }
                // See-all codes open list screens without reading it.entity. Codes 6012, 6011 and
                // 6013 map to deals, rated and newly opened shops respectively.
                6012 -> {
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "See All Clicked",
                        mapOf(
                            "Page" to "Shop_Tab",
                            "see all type" to "Best Deals Shop"
                        )
                    )
                    SeeAllBestDealsShop().launch(requireContext())
                }
                6011 -> {
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "See All Clicked",
                        mapOf(
                            "Page" to "Shop_Tab",
                            "see all type" to "Best Rated Shop"
                        )
                    )
                    SeeAllBestRatedShop().launch(requireContext())
                }
                6013 -> {
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "See All Clicked",
                        mapOf(
                            "Page" to "Shop_Tab",
                            "see all type" to "Newly Opened Shop"
                        )
                    )
                    SeeAllNewlyOpenedShop().launch(requireContext())
                }
                6014 -> {
                    val store = it.entity as StoreListUiModel
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "Shop card clicked",
                        mapOf(
                            "Page" to "Shop_Tab",
                            "Store Card Type" to "Server Driven Shop",
                            "Store id" to store.storeId,
                            "Store Name" to store.storeName,
                            "Shop Category Type" to store.storeType
                        )
                    )
                    AnalyticsHolder.instance.logSingularEvent(
                        "Shop Launch",
                        JSONObject().apply {
                            put("Page Name", "Shop_Tab")
                            put("Section Name", "Server Driven Shop")
                            put("Store Id", store.storeId)
                            put("Store Name", store.storeName)
                        }
                    )
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "LL_Shop",
                        mapOf(
                            "Page" to "Shop_Tab",
                            "Shop Name" to store.storeName
                        )
                    )
                    StoreDetails(
                            store.storeId,
                            store.storeName,
                            isOnHomeDelivery = true,
                            fromNotification = false
                        ).launch(requireContext())
                }
                6009 -> {
                    // Code 6009 carries a TopStoreCategoryUiModel instead of a store. It is logged
                    // under See All Clicked with the category id and title, then opens the
                    // category by its id alone.
                    val category = it.entity as TopStoreCategoryUiModel
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "See All Clicked",
                        mapOf(
                            "Page" to "Shop_Tab",
                            "see all type" to "Top Category Shop",
                            "Category-id" to category.categoryId,
                            "Category Name" to category.categoryTitle
                        )
                    )
                    StoreCategory(category.categoryId).launch(requireContext())
                }
                313 -> {

                    // Code 313 is the refer banner. It logs two logCleverTapEvent calls, a
                    // logEvent and a logFBEvent, then opens the referral form in WebViewContainer,
                    // titled with the refer_shop_title string.
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "Refer clicked",
                        mapOf(
                            "Page" to "Shop_Tab",
                            "Banner Placement" to "Refer Banner",
                            "Refer Type" to "Shop Refer In Platfrom"
                        )
                    )
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "LL_Banner_Clicked",
                        mapOf(
                            "Page" to "Shop_Tab",
                            "Banner Name" to "Shop Refer In Platfrom",
                            "Banner Category" to "Refer Banner",
                            "Offer" to emptyString()
                        )
                    )
                    // The same event name goes to two separate sinks, through logEvent and
                    // logFBEvent.
                    AnalyticsHolder.instance.logEvent("store_tab_refer_click")
                    AnalyticsHolder.instance.logFBEvent("store_tab_refer_click")

                    WebViewContainer(
                            "https://forms.example/refer-shop/viewform",
                            getString(R.string.refer_shop_title)
                        ).launch(requireContext())

                }
                else -> {
                }
            }
        }.addToComposite(disposables)


    }

    private fun setupListeners() {
        // Re-attaching on every onViewCreated binds the long-lived adapter to the freshly inflated
        // RecyclerView.
        storesAdapter.attachToRecyclerView(binding.rvStores)

        // The retry button, the swipe gesture and the error image all call fetchStores(true).
        binding.incErrorHolder.btnRetry.setOnClickListener {
            fetchStores(true)
        }
        binding.srlStores.setOnRefreshListener {
            fetchStores(true)
        }

        // Logs the search-launch event first, then opens global search.
        binding.clSearch.setOnClickListener {

            AnalyticsHolder.instance.logCleverTapEvent(
                "ShopSearchPage_launched",
                mapOf("Page" to "Shop_Tab")
            )
            GlobalSearch().launch(requireContext())
        }
        binding.svStoreList.setOnClickListener {

            // callOnClick runs clSearch's listener directly, so tapping svStoreList logs the same
            // event and opens the same search screen.
            binding.clSearch.callOnClick()
        }
    }

    companion object {
        /**
         * A plain constructor call with no arguments. StoresHomeActivity obtains its fragment
         * through it.
         */
        fun create() = StoresHomeFragment()
    }
}
