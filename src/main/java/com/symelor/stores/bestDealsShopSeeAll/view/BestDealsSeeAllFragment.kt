/*
 * Shows the full list of best-deal shops, with a cart badge and search, filter and retry controls,
 * backed by BestRatedViewModel. onViewCreated wires the click handlers, then the observers, then
 * starts the first load. The view model's LiveData decides which of the progress bar, list, empty
 * view and retry button is visible. Shop taps and data requests arrive as Rx events from the
 * adapter and are kept in a CompositeDisposable tied to the view. For filtering, the fragment asks
 * the host through FilterSheetListener to open the sheet, and the host calls applyFilterAndSorting
 * with the result.
 */
package com.symelor.stores.bestDealsShopSeeAll.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsHolder
import androidx.fragment.app.viewModels
import app.extensions.addTo as addToComposite
import app.deeplink.order.GlobalSearch
import app.nav.homedelivery.CartMenuBottomSheet
import app.navigation.launch.launchIntent
import app.navigation.stores.StoreDetails
import app.network.Result
import app.resource.StringResources
import app.routing2.StoresComponents
import app.bestdeals.view.ShopSeeAllListener
import app.store.binding.FragmentBestDealsShopSeeAllBinding
import app.store.uimodel.SortingParentUiModel
import app.store.uimodel.StoreFilterParentUiModel
import app.store.uimodel.StoreListUiModel
import app.store.uimodel.StoreSortingUiModel
import app.stores.bestrated.viewmodel.BestRatedViewModel
import app.stores.bestrated.viewmodel.BestRatedViewModelFactory
import app.ui.base.BaseFragment
import app.ui.util.gone
import app.ui.util.visible
import com.symelor.data.store.model3.StoreSearchRequestBody
import com.symelor.stores.bestDealsShopSeeAll.view.adapter.BestDealsShopsAdapter
import com.symelor.stores.storeSearch.view.FilterSheetListener
import javax.inject.Inject
import org.json.JSONObject

class BestDealsSeeAllFragment : BaseFragment() {

    companion object {

        fun newInstance(): BestDealsSeeAllFragment {
            return BestDealsSeeAllFragment()
        }
    }

    override val screenName: String = "BestDealsSeeAllFragment"

    private val analytics: ShopSeeAllListener by lazy {
        StoresComponents.getBestDealsSeeAllComponent()
    }

    /**
     * Cleared rather than disposed in onDestroyView, so the same container can take the new
     * subscriptions made when the view is created again.
     */
    private val disposables by lazy { io.reactivex.disposables.CompositeDisposable() }

    /**
     * Stays null if the host does not implement FilterSheetListener, and then the filter button
     * does nothing.
     */
    private var listener: FilterSheetListener? = null

    override fun onAttach(context: Context) {
        analytics.onShopSeeAll(this)
        super.onAttach(context)
        if (context is FilterSheetListener) {
            listener = context
        }
    }

    /**
     * Built with the injected viewModelFactory, so it must not be read before injection; its first
     * read is in onViewCreated.
     */
    private val viewModelLazy by viewModels<BestRatedViewModel> { viewModelFactory }
    private lateinit var binding: FragmentBestDealsShopSeeAllBinding
    /**
     * Created once per fragment instance, so its subjects outlive view recreation, and observers
     * subscribe to them again on each onViewCreated.
     */
    private val storesAdapter: BestDealsShopsAdapter = BestDealsShopsAdapter()
    @Inject
    lateinit var viewModelFactory: BestRatedViewModelFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentBestDealsShopSeeAllBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: the adapter is on rvStore and the observers are registered before
        // reloadStores starts a load, so the first result is not missed.
        setupClickListeners()
        observeViewModel()
        observeShopClicks()
        reloadStores()
    }

    /**
     * Called by the host activity when the filter sheet is applied. It logs the chosen sorting and
     * filter labels, each list joined with ", " (for example ["A", "B"] becomes "A, B"), then
     * passes the request body to the view model.
     */
    fun applyFilterAndSorting(
        filterAndSorting: StoreSearchRequestBody,
        sortingList: List<String>,
        filterList: List<String>
    ) {
        val properties = mapOf(
            "Page" to "BestDeal_SeeAll",
            "StoresSearch_SortingList" to sortingList.joinToString(),
            "StoresSearch_FilterList" to filterList.joinToString()
        )
        AnalyticsHolder.instance.logCleverTapEvent("ShopFilterAndSorting_Applied", properties)
        viewModelLazy.applyFilterAndSorting(filterAndSorting)
    }

    private fun observeShopClicks() {
        // Only one interaction type is handled; any other type reaches the else branch and throws.
        storesAdapter.interactionSubject.subscribe {
            when (it.type) {
                // click on a best deals shop card
                6004 -> {
                    // For a shop card tap, the same store id and name feed three analytics events
                    // and then the StoreDetails destination that is launched.
                    val bestRatedShops = it.entity as StoreListUiModel
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "Shop card clicked",
                        mapOf(
                            "Page" to "BestDeal_SeeAll",
                            "Store Card Type" to "Best Deals Shop",
                            "Store id" to bestRatedShops.storeId,
                            "Store Name" to bestRatedShops.storeName,
                            "Shop Category Type" to bestRatedShops.storeType
                        )
                    )
                    val properties = JSONObject()
                    properties.put("Page Name", "BestDeal_SeeAll")
                    properties.put("Section Name", "Shop Card")
                    properties.put("Store Id", bestRatedShops.storeId)
                    properties.put("Store Name", bestRatedShops.storeName)
                    AnalyticsHolder.instance.logSingularEvent("Shop Launch",properties)
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "LL_Shop",
                        mapOf(
                            "Page" to "BestDeal_SeeAll",
                            "Shop Name" to bestRatedShops.storeName
                        )
                    )
                    val props = StoreDetails(
                        bestRatedShops.storeId,
                        bestRatedShops.storeName,
                        true,
                        false
                    )
                    launchIntent(props, requireContext())
                }
                else -> throw NotImplementedError("un-known click interaction")
            }
        }.addToComposite(disposables)
    }

    private fun observeViewModel() {
        // The adapter emits on this subject to ask for data, and each emission calls reload on the
        // view model.
        storesAdapter.dataRequestSubject.subscribe {
            viewModelLazy.reload()
        }.addToComposite(disposables)
        viewModelLazy.cartCountLive.observe(viewLifecycleOwner) {
            // A count of zero hides the badge. Otherwise DecimalFormat("00") pads to at least two
            // digits, so 5 shows as "05" and 123 as "123".
            if (it.cartCount == 0L) {
                binding.tvCartCount.gone()
            } else {
                binding.tvCartCount.visible()
                binding.tvCartCount.text =
                    java.text.DecimalFormat("00").format(
                        it.cartCount
                    )
            }
        }
        viewModelLazy.bestRatedLive.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Progress -> {
                    // While loading, only the progress bar shows; when loading ends, the list and
                    // filter bar come back. The empty view and retry button are hidden either way.
                    binding.pbStore.apply {
                        visibility = if (it.isLoading) View.VISIBLE else View.GONE
                    }
                    binding.rvStore.apply {
                        visibility = if (!it.isLoading) View.VISIBLE else View.GONE
                    }
                    binding.clFilterAndSorting.visibility =
                        if (it.isLoading) View.GONE else View.VISIBLE;
                    binding.emptyView.gone()
                    binding.btnRetry.gone()
                }
                is Result.Success -> {
                    binding.pbStore.gone()
                    // Kept on the view model for the filter button to read later; until a success
                    // arrives, these hold whatever the view model started with.
                    viewModelLazy.stores = it.data.filterList
                    viewModelLazy.filters = it.data.sortingList
                    binding.clFilterAndSorting.visible()
                    if (it.data.dataList.isNotEmpty()) {
                        binding.rvStore.visible()
                        // Only StoreListUiModel items are counted: a dataList of 12 entries
                        // holding 10 shops and 2 other items reports 10.
                        binding.tvResultCount.text =
                            requireContext().getString(
                                StringResources.showing_n_shops,
                                it.data.dataList.filterIsInstance<StoreListUiModel>().size
                            )
                        storesAdapter.updateItems(it.data.dataList)
                        binding.emptyView.gone()
                    } else {
                        // An empty result still leaves the filter bar visible, so the user can
                        // change the filters.
                        binding.tvResultCount.text =
                            requireContext().getString(StringResources.no_results_found)
                        binding.rvStore.gone()
                        binding.emptyView.visible()
                    }
                    binding.btnRetry.gone()
                }
                is Result.Failure -> {
                    // Failure hides all content, including the filter bar, and leaves only the
                    // retry button, which calls reloadStores.
                    binding.pbStore.gone()
                    binding.rvStore.gone()
                    binding.emptyView.gone()
                    binding.clFilterAndSorting.gone()
                    handleError(it.error)
                    binding.btnRetry.visible()
                }
            }
        }
    }

    private fun setupClickListeners() {
        storesAdapter.attachToRecyclerView(binding.rvStore)
        binding.ivBack.setOnClickListener {
            setResultAndFinish()
        }

        binding.clCart.setOnClickListener {
            openScreen()
        }

        binding.btnRetry.setOnClickListener {
            reloadStores()
        }

        binding.cvSearch.setOnClickListener {
            AnalyticsHolder.instance.logCleverTapEvent(
                "ShopSearchPage_launched",
                mapOf("Page" to "BestDeal_SeeAll")
            )
            launchIntent(
                destination = GlobalSearch(),
                context = requireContext()
            )
        }

        binding.clFilterAndSorting.setOnClickListener {
            AnalyticsHolder.instance.logCleverTapEvent(
                "ShopFilterAndSortingBottomSheet_Launched",
                mapOf("Page" to "BestDeal_SeeAll")
            )
            // Each stored filter entry and each stored sorting entry is wrapped in its UI model
            // and sent to the host, which opens the sheet.
            listener?.showFilterSheet(
                viewModelLazy.stores.map {
                    StoreFilterParentUiModel(
                        it
                    )
                },
                SortingParentUiModel(viewModelLazy.filters.map { StoreSortingUiModel(it) })
            )
        }
    }

    private fun openScreen() {
        launchIntent(
            destination = CartMenuBottomSheet(),
            context = requireContext()
        )
    }

    private fun reloadStores() {
        // Called with no arguments, so the view model's default request is used; this serves both
        // the first load and retry.
        viewModelLazy.applyFilterAndSorting()
        viewModelLazy.loadCartIfMissing()
    }
}
