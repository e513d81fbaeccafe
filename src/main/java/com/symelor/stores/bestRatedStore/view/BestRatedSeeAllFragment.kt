/*
 * Shows the full list of best-rated stores, with a cart badge, a search entry, a filter and
 * sorting bar and a retry button. The view model's offers LiveData decides which of the progress
 * bar, list, empty view and retry button are visible. Each successful result also stores the
 * returned filter and sorting options, which are later used to build the filter sheet. Store card
 * clicks arrive on the adapter's interaction stream, log analytics events and open the store
 * details screen. When the host activity implements FilterSheetListener, it shows the sheet and
 * passes the chosen options back through applyFilterAndSorting.
 */
package com.symelor.stores.bestRatedStore.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import analytics.AnalyticsHolder
import app.extensions.addTo as addToComposite
import app.interaction.Interaction
import app.network.Result
import com.symelor.data.store.model3.StoreSearchRequestBody
import app.nav.homedelivery.CartMenuBottomSheet
import app.navigation.launch.launch
import app.deeplink.order.GlobalSearch
import app.navigation.stores.StoreDetails
import app.pagination.PaginationRequest
import app.store.uimodel.SortingParentUiModel
import app.store.uimodel.StoreFilterParentUiModel
import app.store.uimodel.StoreListUiModel
import app.store.uimodel.StoreSortingUiModel
import app.ui.base.BaseFragment
import app.ui.util.gone
import app.ui.util.visible
import com.symelor.shops.R
import app.stores.offers.viewmodel.StoreOffersViewModel
import app.stores.offers.viewmodel.StoreOffersViewModelFactory
import app.store.binding.FragmentBestRatedShopSeeAllBinding
import app.routing2.StoresComponents
import com.symelor.stores.bestRatedStore.view.adapter.BestRatedAdapter
import com.symelor.stores.storeSearch.view.FilterSheetListener
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import org.json.JSONObject
import java.text.DecimalFormat

class BestRatedSeeAllFragment : BaseFragment() {

    override val screenName = "BestRatedSeeAllFragment"

    private val component by lazy {
        StoresComponents.bestRatedSeeAllComponent
    }

    /**
     * Holds the adapter subscriptions. CompositeDisposable.clear leaves it reusable, so the fresh
     * subscriptions made in each onViewCreated can be added after an earlier view was destroyed.
     */
    private val disposables by lazy { CompositeDisposable() }

    /**
     * The factory lambda is read only on first access, in onViewCreated, by which time onAttach
     * has already injected viewModelFactory.
     */
    private val storeViewModel by viewModels<StoreOffersViewModel> { viewModelFactory }


    /**
     * Created once per fragment instance rather than per view, so it survives view recreation and
     * is attached to each new RecyclerView.
     */
    private val storesAdapter = BestRatedAdapter()

    /**
     * Set by component.inject in onAttach; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: StoreOffersViewModelFactory

    companion object {
        fun create() = BestRatedSeeAllFragment()
    }

    private lateinit var binding: FragmentBestRatedShopSeeAllBinding

    /**
     * Non-null only while attached to a context that implements FilterSheetListener; cleared in
     * onDetach so no reference to the old activity is kept.
     */
    private var listener: FilterSheetListener? = null

    /**
     * Injection runs before super.onAttach, so viewModelFactory is in place before anything can
     * read storeViewModel.
     */
    override fun onAttach(context: Context) {
        component.inject(this)
        super.onAttach(context)
        if (context is FilterSheetListener) this.listener = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentBestRatedShopSeeAllBinding.inflate(
            layoutInflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are registered before reloadStores starts the first load, so its progress
        // and result states reach them.
        setupListeners()
        observeStoreState()
        observeClicks()
        reloadStores()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Called by the host activity when the sheet applies a selection. The two string lists are
     * only joined for the analytics event; only the request body goes to the view model.
     */
    fun applyFilterAndSorting(
        filterAndSorting: StoreSearchRequestBody,
        sortingList: List<String>,
        filterList: List<String>
    ) {
        AnalyticsHolder.instance.logCleverTapEvent(
            "ShopFilterAndSorting_Applied",
            mapOf(
                "Page" to "BestRated_SeeAll",
                "StoresSearch_SortingList" to sortingList.joinToString(),
                "StoresSearch_FilterList" to filterList.joinToString()
            )
        )
        storeViewModel.applyFilterAndSorting(filterAndSorting)
    }

    /**
     * Shared by the first load and the retry button: it calls the no-argument
     * applyFilterAndSorting and then loadIfEmpty.
     */
    private fun reloadStores() {
        storeViewModel.applyFilterAndSorting()
        storeViewModel.loadIfEmpty()
    }


    private fun navigateToCart() {
        CartMenuBottomSheet().launch(requireContext())
    }

    private fun observeClicks() {
        // Only interaction type 6004 is handled; any other type throws NotImplementedError inside
        // the subscriber.
        storesAdapter.interactions.subscribe(Consumer<Interaction> { action ->
            when (action.type) {
                // store card click
                6004 -> {
                    // The cast assumes a 6004 interaction always carries a StoreListUiModel; any
                    // other entity throws ClassCastException.
                    val storeData = action.entity as StoreListUiModel
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "Shop card clicked",
                        mapOf(
                            "Page" to "BestRated_SeeAll",
                            "Store Card Type" to "Best Rated Shop",
                            "Store id" to storeData.storeId,
                            "Store Name" to storeData.storeName,
                            "Shop Category Type" to storeData.storeType
                        )
                    )
                    // Three analytics events are logged in turn before the details screen opens.
                    AnalyticsHolder.instance.logSingularEvent(
                        "Shop Launch",
                        JSONObject().apply {
                            put("Page Name", "BestRated_SeeAll")
                            put("Section Name", "Shop Card")
                            put("Store Id", storeData.storeId)
                            put("Store Name", storeData.storeName)
                        })
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "LL_Shop",
                        mapOf(
                            "Page" to "BestRated_SeeAll",
                            "Shop Name" to storeData.storeName
                        )
                    )
                    // From this screen, store details always open with isOnHomeDelivery true and
                    // fromNotification false.
                    StoreDetails(
                        storeId = storeData.storeId,
                        storeName = storeData.storeName,
                        isOnHomeDelivery = true,
                        fromNotification = false
                    ).launch(context = requireContext())
                }
                else -> throw NotImplementedError("un-known click interaction")
            }
        }).addToComposite(disposables)

    }

    private fun observeStoreState() {

        // Every count event calls reload on the view model, whatever the PaginationRequest
        // contains.
        storesAdapter.countEvents.subscribe(Consumer<PaginationRequest> {
            storeViewModel.reload()
        }).addToComposite(disposables)

        storeViewModel.summaryLiveData.observe(viewLifecycleOwner, {
            // A count of zero hides the badge. Other counts are shown with at least two digits, so
            // 3 reads "03" and 120 reads "120".
            when (it.cartCount) {
                0L -> binding.tvCartCount.gone()
                else -> {
                    binding.tvCartCount.visible()
                    binding.tvCartCount.text = DecimalFormat("00").format(it.cartCount)
                }
            }
        })
        storeViewModel.offersLiveData.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is Result.Progress -> {
                    // While loading, the progress bar replaces the list and the filter bar. A
                    // Progress state with isLoading false shows them again.
                    binding.pbStore.visibility =
                        if (state.isLoading) View.VISIBLE else View.GONE
                    binding.rvStore.visibility =
                        if (state.isLoading) View.GONE else View.VISIBLE
                    binding.clFilterAndSorting.visibility =
                        if (state.isLoading) View.GONE else View.VISIBLE

                    binding.emptyView.gone()
                    binding.btnRetry.gone()
                }
                is Result.Success -> {
                    binding.pbStore.gone()
                    val data = state.data
                    // Kept on the view model so that a filter sheet opened later is built from the
                    // latest response.
                    storeViewModel.filters = data.filterList
                    storeViewModel.sortings = data.sortingList
                    // The filter bar is shown even when the result is empty, so the empty branch
                    // below still leaves it visible.
                    binding.clFilterAndSorting.visible()
                    if (data.dataList.isNotEmpty()) {
                        binding.rvStore.visible()
                        // Only StoreListUiModel entries are counted, so ten stores plus two rows
                        // of another type read as 10.
                        binding.tvResultCount.text = requireContext().getString(
                            R.string.showing_n_shops,
                            data.dataList.filterIsInstance<StoreListUiModel>().size
                        )
                        storesAdapter.replaceItems(data.dataList)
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
                    // A failure hides every content area, the filter bar included, and leaves only
                    // the retry button, which calls reloadStores.
                    binding.pbStore.gone()
                    binding.rvStore.gone()
                    binding.emptyView.gone()
                    binding.clFilterAndSorting.gone()
                    handleError(state.error)
                    binding.btnRetry.visible()
                }
            }
        })
    }

    private fun setupListeners() {
        // This must run after onCreateView has inflated binding, because it reads binding.rvStore.
        storesAdapter.attachToRecyclerView(binding.rvStore)
        binding.ivBack.setOnClickListener { navigateBack() }
        binding.clCart.setOnClickListener { navigateToCart() }
        binding.btnRetry.setOnClickListener { reloadStores() }
        binding.cvSearch.setOnClickListener {
            AnalyticsHolder.instance.logCleverTapEvent(
                "ShopSearchPage_launched",
                mapOf(
                    "Page" to "BestRated_SeeAll"
                )
            )
            GlobalSearch().launch(requireContext())
        }
        binding.clFilterAndSorting.setOnClickListener {
            AnalyticsHolder.instance.logCleverTapEvent(
                "ShopFilterAndSortingBottomSheet_Launched",
                mapOf(
                    "Page" to "BestRated_SeeAll"
                )
            )
            // Nothing happens if the host does not implement FilterSheetListener. Before the first
            // success, the sheet is built from whatever filters and sortings the view model
            // already holds.
            listener?.showFilterSheet(
                storeViewModel.filters.map { StoreFilterParentUiModel(it) },
                SortingParentUiModel(storeViewModel.sortings.map { StoreSortingUiModel(it) })
            )
        }
    }
}
