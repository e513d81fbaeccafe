/*
 * Shows a list of newly opened shops backed by OffersViewModel, with cart badge, search,
 * filter/sort and retry controls. onViewCreated wires listeners first, then observers, then
 * triggers loading, so the first result always finds its observers in place. The offersResult
 * observer switches views between progress, list, empty and error states. On success it also
 * stores the filter and sorting lists on the view model, which the filter button later wraps into
 * UI models for the host's FilterSheetListener. Adapter subscriptions live in a
 * CompositeDisposable that is cleared when the view is destroyed.
 */
package com.symelor.stores.newlyOpenedShopSeeAll.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import analytics.AnalyticsHolder
import app.extensions.addTo
import app.network.Result
import com.symelor.data.store.model3.StoreSearchRequestBody
import app.nav.homedelivery.CartMenuBottomSheet
import app.navigation.launch.launch
import app.deeplink.order.GlobalSearch
import app.navigation.stores.StoreDetails
import app.store.uimodel.SortingParentUiModel
import app.store.uimodel.StoreFilterParentUiModel
import app.store.uimodel.StoreListUiModel
import app.store.uimodel.StoreSortingUiModel
import app.ui.base.BaseFragment
import app.ui.util.gone
import app.ui.util.visible
import com.symelor.stores.R
import app.store.binding.ShopSeeAllBinding
import app.routing2.StoresComponents
import com.symelor.stores.newlyOpenedShopSeeAll.view.adapter.NewlyOpenedShopAdapter
import newlyopened.di.NewlyOpenedShopComponent
import app.stores.offers.viewmodel2.OffersViewModel
import app.stores.offers.viewmodel2.OffersViewModelFactory
import com.symelor.stores.storeSearch.view.FilterSheetListener
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject
import java.text.DecimalFormat
import javax.inject.Inject

class NewlyOpenedShopSeeAllFragment : BaseFragment() {
    /**
     * Set only when the host context implements FilterSheetListener, and cleared in onDetach;
     * while null, the filter button logs its event but opens nothing.
     */
    private var navigationListener: FilterSheetListener? = null

    private val fragmentTag = "NewlyOpenedShopSeeAllFragment"
    override val screenName: String get() = fragmentTag
    private lateinit var binding: ShopSeeAllBinding

    /**
     * Lazily fetched component, used in onAttach to inject viewModelFactory into this fragment.
     */
    private val analytics: NewlyOpenedShopComponent by lazy { StoresComponents.getNewlyOpenedSeeAllComponent() }
    /**
     * clear(), not dispose(), is used in onDestroyView, so the same container can accept new
     * subscriptions when the view is recreated.
     */
    private val disposables by lazy { CompositeDisposable() }

    @Inject
    lateinit var viewModelFactory: OffersViewModelFactory
    /**
     * The delegate reads viewModelFactory on first access, so viewModel must not be touched before
     * injection in onAttach.
     */
    private val viewModel: OffersViewModel by viewModels { viewModelFactory }
    /**
     * Logs the applied choices before forwarding the body; joinToString uses ", ", so ["Rating",
     * "Open"] is sent as "Rating, Open".
     */
    fun applyFilterAndSorting(filterAndSorting: StoreSearchRequestBody, sortingList: List<String>, filterList: List<String>) {
        AnalyticsHolder.instance.logEvent(
            "ShopFilterAndSorting_Applied", mapOf(
                "Page" to "NewlyOpened_SeeAll",
                "StoresSearch_SortingList" to sortingList.joinToString(),
                "StoresSearch_FilterList" to filterList.joinToString()
            )
        )
        viewModel.applyFilterAndSorting(filterAndSorting)
    }
    /**
     * Created once per fragment instance, so it outlives view recreation; each new RecyclerView
     * gets it through attachTo in setupListeners.
     */
    private val storesAdapter = NewlyOpenedShopAdapter()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the factory is ready before any lifecycle code
        // can reach viewModel.
        analytics.inject(this)
        super.onAttach(context)
        if (context is FilterSheetListener) navigationListener = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates with the fragment's layoutInflater property rather than the inflater parameter;
        // the result of super.onCreateView is ignored.
        binding = ShopSeeAllBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        navigationListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        observeViewModel()
        observeStoreClicks()
        loadInitialData()
    }

    private fun loadInitialData() {
        // The no-argument call runs first and refreshIfEmpty second; the retry button repeats this
        // same pair.
        viewModel.applyFilterAndSorting()
        viewModel.refreshIfEmpty()
    }

    private fun navigateHome() {
        CartMenuBottomSheet().launch(requireContext())
    }

    /**
     * Returns the subscription, so it can be added to disposables; any click type other than 6004
     * throws NotImplementedError inside the subscriber.
     */
    private fun observeStoreClicks() = storesAdapter.interactions.subscribe {
        // Only store card clicks (type 6004) are handled on this screen
        when (it.type) {
            6004 -> {
                // Unchecked cast: a 6004 interaction whose entity is not a StoreListUiModel throws
                // ClassCastException.
                val storeModel = it.entity as StoreListUiModel
                AnalyticsHolder.instance.logEvent(
                    "Shop card clicked", mapOf(
                        "Page" to "NewlyOpened_SeeAll",
                        "Store Card Type" to "Newly Opened Shop",
                        "Store id" to storeModel.storeId,
                        "Store Name" to storeModel.storeName,
                        "Shop Category Type" to storeModel.storeType
                    )
                )
                // Sends the same store id and name as a JSONObject payload through
                // logSingularEvent, unlike the map-based logEvent calls.
                AnalyticsHolder.instance.logSingularEvent(
                    "Shop Launch", JSONObject().apply {
                        put("Page Name", "NewlyOpened_SeeAll")
                        put("Section Name", "Shop Card")
                        put("Store Id", storeModel.storeId)
                        put("Store Name", storeModel.storeName)
                    }
                )
                AnalyticsHolder.instance.logEvent(
                    "LL_Shop", mapOf(
                        "Page" to "NewlyOpened_SeeAll",
                        "Shop Name" to storeModel.storeName

                    )
                )
                StoreDetails(storeModel.storeId, storeModel.storeName, true, false).launch(requireContext())
            }
            else -> throw NotImplementedError("un-known click interaction")
        }
    }.addTo(disposables)

    private fun observeViewModel() {
        // Each data request from the adapter asks the view model to reload; the result then
        // arrives through offersResult below.
        storesAdapter.dataRequests.subscribe {
            viewModel.reload()
        }.addTo(disposables)
        viewModel.session.observe(viewLifecycleOwner) {
            // cartCount is a Long, hence 0L; DecimalFormat("00") pads to at least two digits, so 5
            // shows "05" and 123 shows "123".
            if (it.cartCount == 0L) binding.tvCartCount.gone() else {
                binding.tvCartCount.visible()
                binding.tvCartCount.text = DecimalFormat("00").format(it.cartCount)
            }
        }
        viewModel.offersResult.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Progress -> {
                    // Comparing with true treats a null isLoading as not loading: the progress bar
                    // hides while the list and filter bar show.
                    binding.pbStore.isVisible = it.isLoading == true
                    binding.rvStore.isVisible = it.isLoading != true
                    binding.clFilterAndSorting.isVisible = it.isLoading != true
                    binding.emptyView.gone()
                    binding.btnRetry.gone()
                }
                is Result.Success -> {
                    binding.pbStore.gone()
                    // These are kept on the view model so the filter button can build the sheet
                    // later; offers holds filterList and filters holds sortingList.
                    viewModel.offers = it.data.filterList
                    viewModel.filters = it.data.sortingList
                    binding.clFilterAndSorting.visible()

                    if (it.data.dataList.isNotEmpty()) {
                        binding.rvStore.visible()
                        binding.tvResultCount.text =
                            requireContext().getString(
                                R.string.showing_n_shops,  it.data.dataList.filterIsInstance<StoreListUiModel>().size
                            )
                        storesAdapter.setItems(it.data.dataList)
                        binding.emptyView.gone()
                    } else {
                        binding.tvResultCount.text =
                            requireContext().getString(R.string.no_results_found)
                        binding.rvStore.gone()
                        binding.emptyView.visible()
                    }
                    binding.btnRetry.gone()

                }
                is Result.Failure -> {
                    // On failure only the retry button stays visible; the filter bar is hidden, so
                    // the sheet cannot open on stale lists.
                    binding.pbStore.gone()
                    binding.rvStore.gone()
                    binding.emptyView.gone()
                    binding.clFilterAndSorting.gone()
                    showError(it.error)
                    binding.btnRetry.visible()
                }
            }
        }
    }

    private fun setupListeners() {
        storesAdapter.attachTo(binding.rvStore)
        binding.ivBack.setOnClickListener { navigateBack() }
        // Retry reruns the full initial load rather than reload().
        binding.btnRetry.setOnClickListener { loadInitialData() }
        binding.clCart.setOnClickListener { navigateHome() }
        binding.cvSearch.setOnClickListener {
            AnalyticsHolder.instance.logEvent(
                "ShopSearchPage_launched", mapOf(
                    "Page" to "NewlyOpened_SeeAll"
                )
            )
            GlobalSearch().launch(requireContext())
        }
        binding.clFilterAndSorting.setOnClickListener {
            AnalyticsHolder.instance.logEvent(
                "ShopFilterAndSortingBottomSheet_Launched", mapOf(
                    "Page" to "NewlyOpened_SeeAll"
                )
            )
            // Wraps each stored entry in a UI model; before any Success, the lists are whatever
            // the view model starts with.
            navigationListener?.showFilterSheet(viewModel.offers.map { StoreFilterParentUiModel(it) },
                SortingParentUiModel(viewModel.filters.map { StoreSortingUiModel(it) }
                ))
        }
    }

    companion object Factory {
        /**
         * Builds the fragment with no arguments; all data comes from the injected view model.
         */
        fun create() = NewlyOpenedShopSeeAllFragment()
    }
}
