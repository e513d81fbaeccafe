/*
 * Shows one store category screen: a category list beside a store list, with cart, search, filter
 * and sort controls, backed by StoreListViewModel. onViewCreated wires the views, subscribes to
 * adapter interaction streams and view-model LiveData, then starts the loads. Flags on the view
 * model (hasMore, isSearchActive, isSortDescending, isFilterApplied, isLoading) are set by click
 * handlers and read back in observers, so they decide which reload or share step runs when a
 * result arrives. Rx subscriptions go into one CompositeDisposable that is cleared with the view,
 * so each new view subscribes afresh.
 */
package com.symelor.stores.storeCategory.view

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsHolder
import app.extensions.addTo as addToComposite
import app.extensions.getEmptyString as emptyString
import app.extensions.toastDebug
import app.network.Result
import app.network.SchedulerProvider
import app.api.errors.NoDataException
import com.symelor.core.utils.CenterLayoutManager
import com.symelor.core.utils.dismissKeyboard
import io.reactivex.exceptions.CompositeException
import com.symelor.data.bannerspaces.ui.BannerSpacesUiModel
import com.symelor.data.store.model3.StoreSearchRequestBody
import app.navigation.launch.launch
import app.nav.homedelivery.CartMenuBottomSheet
import app.deeplink.order.SocialMediaChooser
import app.navigation.stores.GlobalSearch
import app.navigation.stores.StoreDetails
import app.navigation.stores.StoreReferForm
import app.webview.WebViewContainer
import app.store.uimodel.SortingParentUiModel
import app.store.uimodel.StoreCategoryUiModel
import app.store.uimodel.StoreFilterParentUiModel
import app.store.uimodel.StoreListUiModel
import app.store.uimodel.StoreSortingUiModel
import app.ui.util.gone
import app.ui.util.invisible
import app.ui.util.visible
import app.ui.base.BaseFragment
import com.symelor.stores.R
import app.di.storecategory.StoreCategoryListener
import app.store.viewmodel2.StoreListViewModel
import app.store.viewmodel2.StoreListViewModelFactory
import app.store.binding.StoreCategoryBinding
import app.routing2.StoresComponents
import com.symelor.stores.storeCategory.view.adapter.ShopTabAdapter
import com.symelor.stores.storeCategory.view.adapter.StoreCategoryAdapter
import com.symelor.stores.storeSearch.view.FilterSheetListener
import org.json.JSONObject
import java.text.DecimalFormat

/**
 * The adapters and disposables are lazy fields of the fragment, so they outlive a destroyed view
 * and are attached again to the new RecyclerViews in setupViews.
 */
class StoreCategoryFragment : BaseFragment() {
  override val screenName: String = "StoreCategoryFragment"
  /**
   * Set only when the host context implements FilterSheetListener; otherwise the filter button
   * click does nothing.
   */
  private var listener: FilterSheetListener? = null
  private lateinit var binding: StoreCategoryBinding
  private val coordinator: StoreCategoryListener by lazy { StoresComponents.storeCategoryComponent }
  /**
   * clear() rather than dispose() keeps the composite usable, so subscriptions made after the view
   * is recreated are still tracked.
   */
  private val disposables by lazy { io.reactivex.disposables.CompositeDisposable() }
  private val categoryAdapter by lazy { StoreCategoryAdapter() }
  private val storesAdapter by lazy { ShopTabAdapter() }
  /**
   * Read by the viewModels factory lambda the first time viewModel is touched, so it must be
   * assigned before onViewCreated runs.
   */
  lateinit var vmf: StoreListViewModelFactory
  private val viewModel by viewModels<StoreListViewModel> { vmf }

  lateinit var schedulerProvider: SchedulerProvider

  override fun onAttach(context: Context) {
    // Runs before super.onAttach and before any use of viewModel, which needs vmf to be set.
    coordinator.showCategory(this)
    super.onAttach(context)
    if (context is FilterSheetListener) {
      listener = context
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    binding = StoreCategoryBinding.inflate(layoutInflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    // Unhooks the layout manager from the old RecyclerView; setupViews builds a new
    // CenterLayoutManager for each view.
    binding.rvCategories.layoutManager = null
    super.onDestroyView()
    // Ends the adapter and interaction subscriptions made in bindClickListeners and observeData
    // for this view.
    disposables.clear()
  }

  override fun onDetach() {
    super.onDetach()
    listener = null
  }

  override fun onPause() {
    super.onPause()
    viewModel.clearStoreName()
  }

  companion object {
    internal const val ARG_CATEGORY_ID = "arg-category-id"

    /**
     * The category id goes into the arguments bundle so it survives recreation; setupViews reads
     * it back under ARG_CATEGORY_ID.
     */
    fun newInstance(categoryId: String = emptyString()): BaseFragment {
      val fragment = StoreCategoryFragment()
      val args = bundleOf(
          ARG_CATEGORY_ID to categoryId
      )
      fragment.arguments = args
      return fragment
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // setupViews runs first so selectedCategoryId and the search flags are set before the
    // observers and loads below use them.
    setupViews()
    observeData()
    bindClickListeners()
    // Three loads are started: a retry of the earlier load, a category refresh without forcing,
    // and store groups only when none are held yet.
    viewModel.retryLoad()
    refreshStores()
    viewModel.loadStoreGroupsIfEmpty()
  }

  private fun setupViews() {
    // Align the selected category with categoryId: the one the screen was opened with, else the
    // one the home tab stored
    val categoryId = arguments?.getString(ARG_CATEGORY_ID).orEmpty().ifEmpty { viewModel.getCategoryId() }
    // Either branch assigns categoryId, so after this block selectedCategoryId equals categoryId
    // whenever the latter is non-empty; `or` evaluates both sides.
    if (categoryId.isNotEmpty()) {
      viewModel.selectedCategoryId =
        if ((viewModel.selectedCategoryId.isEmpty()) or (viewModel.selectedCategoryId != categoryId)) {
          categoryId
        } else viewModel.selectedCategoryId
    }
    binding.ivBack.setOnClickListener {
      navigateBack()
    }
    binding.clCart.setOnClickListener {
      openSearchScreen()
    }
    binding.btnRetry.setOnClickListener {
      refreshStores(true)
    }
    binding.btnRetryStore.setOnClickListener {
      viewModel.refreshStoreList()
    }
    binding.cvSearch.setOnClickListener {
      AnalyticsHolder.instance.logCleverTapEvent(
          "ShopSearchPage_launched",
          mapOf(
              Pair("Page", "ShopCategory_Page")
          )
      )
      GlobalSearch(searchType = 1).launch(requireContext())
    }
    binding.ivSearch.setOnClickListener {
      // Reuses the search card's click handler, so the analytics event and the search launch
      // happen the same way from both views.
      binding.cvSearch.callOnClick()
    }
    binding.clFilterAndSorting.setOnClickListener {
      AnalyticsHolder.instance.logCleverTapEvent(
          "ShopFilterAndSortingBottomSheet_Launched",
          mapOf(
              Pair("Page", "ShopCategory_Page")
          )
      )
      // The filter and sorting lists come from the view model, which replaces them only when a
      // member load succeeds with a non-empty list.
      listener?.showFilterSheet(
          viewModel.storeGroups.map { StoreFilterParentUiModel(it) },
          SortingParentUiModel(viewModel.storeItems.map { StoreSortingUiModel(it) })
      )
    }
    storesAdapter.attachToRecyclerView(binding.rvStores)
    binding.rvCategories.layoutManager = CenterLayoutManager(
        requireContext(),
        LinearLayoutManager.VERTICAL, false
    )
    categoryAdapter.attachToRecyclerView(binding.rvCategories)
    // With no pending page, this marks a search as active with ascending sort and loads; the
    // category Success observer reads these flags to decide whether to refresh the store list.
    if (!viewModel.hasMore) {
      viewModel.isSearchActive = true
      viewModel.isSortDescending = false
      viewModel.loadNextPage()
    }
    binding.lottieAnim.setAnimationFromUrl(viewModel.getFilterCategoryId())
    binding.lottieAnimParent.setAnimationFromUrl(viewModel.getFilterCategoryId())
  }

  private fun refreshStores(forceRefresh: Boolean = false) {
    viewModel.refreshCategories(forceRefresh)
  }

  private fun bindClickListeners() {
    // Each interaction carries a numeric type and an entity; the branch casts the entity to the
    // model that type delivers, so a mismatched entity throws a ClassCastException.
    storesAdapter.interactions
        .subscribe {
          when (it.type) {
            602 -> {
              val item = it.entity as StoreListUiModel
              AnalyticsHolder.instance.logCleverTapEvent(
                  "Shop card clicked",
                  mapOf(
                      Pair("Page", "ShopCategory_Page"),
                      Pair("Store Card Type", "Category Shop"),
                      Pair("Store id", item.storeId),
                      Pair("Store Name", item.storeName),
                      Pair("Shop Category Type", item.storeType)
                  )
              )
              AnalyticsHolder.instance.logSingularEvent(
                  "Shop Launch",
                  JSONObject().apply {
                    put("Page Name", "ShopCategory_Page")
                    put("Section Name", "Shop Category Card")
                    put("Store Id", item.storeId)
                    put("Store Name", item.storeName)
                  }
              )
              AnalyticsHolder.instance.logCleverTapEvent(
                  "LL_Shop",
                  mapOf(
                      Pair("Page", "ShopCategory_Page"),
                      Pair("Shop Name", item.storeName)
                  )
              )
              // Opens store details for the clicked card after its three analytics events.
              StoreDetails(item.storeId, item.storeName, true, false).launch(requireContext())
            }
            603 -> StoreReferForm().launch(requireContext())
            604 -> {
              // Stores the card's id and name and sets isLoading; the locationLiveData observer
              // later reads these to build the share message, and clears isLoading so only one
              // share sheet opens per click.
              val item = it.entity as StoreListUiModel
              viewModel.selectedStoreGroupId = item.storeId
              viewModel.selectedFilterId = item.storeName
              viewModel.isLoading = true
              viewModel.cancelRequests()
              AnalyticsHolder.instance.logCleverTapEvent(
                  "Share clicked",
                  mapOf(
                      Pair("Page", "ShopCategory_Page"),
                      Pair("Store id", item.storeId),
                      Pair("Shop Category Type", item.storeType)
                  )
              )
            }
            7004 -> {
              val item = it.entity as BannerSpacesUiModel
              AnalyticsHolder.instance.logCleverTapEvent(
                  "LL_Banner_Clicked",
                  mapOf(
                      Pair("Page", "Shop_Tab"),
                      Pair("Location", "Top Banner"),
                      Pair("banner_id", item.bannerId),
                      Pair("Banner Name", item.title),
                      Pair("Banner Type", item.type)
                  )
              )
              if (item.deepLinkUrl.startsWith("https")) {
                WebViewContainer(item.deepLinkUrl, emptyString()).launch(
                    requireContext()
                )
              } else {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(item.deepLinkUrl)
                // With no activity able to handle the URI, the exception is caught, a debug toast
                // is shown and the exception is logged, so the click does not crash.
                try {
                  requireContext().startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                  "not a release build".toastDebug(requireContext())
                  AnalyticsHolder.instance.logException(e)
                }
              }
            }
            else -> throw NotImplementedError("un-known click interaction")
          }
        }
        .addToComposite(disposables)

    categoryAdapter.interactions
        .subscribe {
          when (it.type) {
            601 -> {
              val category = it.entity as StoreCategoryUiModel
              AnalyticsHolder.instance.logCleverTapEvent(
                  "LL_Shops_Category",
                  mapOf(
                      Pair("Page", "ShopCategory_Page"),
                      Pair("Category", category.categoryId)
                  )
              )
              AnalyticsHolder.instance.logCleverTapEvent(
                  "LL_Category_Viewed",
                  mapOf(
                      Pair("Page", "ShopCategory_Page"),
                      Pair("Category Name", category.categoryName),
                      Pair("Category Id", category.categoryId),
                      Pair("Item Count", emptyString()),
                  )
              )
              AnalyticsHolder.instance.logCleverTapEvent(
                  "ShopCategory_Category_Clicked",
                  mapOf(
                      Pair("Page", "ShopCategory_Page"),
                      Pair("Category-id", category.categoryId),
                      Pair("Category Name", category.categoryName)
                  )
              )
              // A category click sets isSortDescending true, so the category Success observer
              // always refreshes the store list for it, whatever its index.
              viewModel.selectedCategoryId = category.categoryId
              viewModel.isSearchActive = true
              viewModel.isFilterApplied = false
              viewModel.isSortDescending = true
              viewModel.loadNextPage()
            }
            else -> throw NotImplementedError("un-known click interaction")
          }
        }
        .addToComposite(disposables)
  }

  @SuppressLint("StringFormatMatches")
  private fun observeData() {
    // The first count event while isFilterApplied is false sets the flag and reloads items; later
    // events are ignored until a member Success or Failure resets the flag, and the raised flag
    // makes Progress show only the bottom spinner.
    storesAdapter.countEvents
        .subscribe {
          if (!viewModel.isFilterApplied) {
            viewModel.isFilterApplied = true
            viewModel.reloadStoreItems()
          }
        }
        .addToComposite(disposables)
    categoryAdapter.countEvents
        .subscribe {
        }
        .addToComposite(disposables)
    viewModel.storeListLiveData.observe(
        viewLifecycleOwner
    ) { count ->
      if (count.cartCount == 0L) {
        binding.tvCartCount.gone()
      } else {
        binding.tvCartCount.visible()
        // The "00" pattern pads to two digits: 5 shows as "05", 123 stays "123".
        binding.tvCartCount.text = DecimalFormat("00").format(count.cartCount)
      }
    }
    viewModel.memberLiveData.observe(viewLifecycleOwner) {
      when (it) {
        is Result.Progress -> {
          // During a filter-driven reload only the bottom progress bar changes and the current
          // list stays shown; otherwise the full-screen animation replaces the list and the filter
          // button is disabled and greyed.
          if (viewModel.isFilterApplied) {
            binding.progressBottom.visibility = if (it.isLoading) View.VISIBLE else View.GONE
            binding.emptyView.gone()
          } else {
            binding.lottieAnim.visibility = if (it.isLoading) View.VISIBLE else View.GONE
            binding.rvStores.visibility = if (it.isLoading) View.INVISIBLE else View.VISIBLE
            binding.clFilterAndSorting.isEnabled = false
            binding.tvFilterAndSort.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grey_500
                )
            )
            binding.emptyView.gone()
            binding.btnRetryStore.gone()
          }
        }
        is Result.Success -> {
          binding.lottieAnim.gone()
          binding.progressBottom.gone()
          // Resetting the flag lets the next count event trigger another reload.
          viewModel.isFilterApplied = false
          binding.rvStores.visibility =
            if (it.data.dataList.isNotEmpty()) View.VISIBLE else View.INVISIBLE
          binding.clFilterAndSorting.isEnabled = true
          binding.tvFilterAndSort.setTextColor(
              ContextCompat.getColor(
                  requireContext(),
                  R.color.black
              )
          )

          binding.emptyView.visibility = if (it.data.dataList.isEmpty()) View.VISIBLE else View.GONE
          activity?.dismissKeyboard()
          // Filter and sort options are kept only from non-empty results, so an empty result
          // leaves the previous options for the filter sheet.
          if (it.data.dataList.isNotEmpty()) {
            viewModel.storeGroups = it.data.filterList
            viewModel.storeItems = it.data.sortingList
            storesAdapter.replaceItems(it.data.dataList)
          } else {
            binding.emptyView.visible()
          }
          binding.btnRetryStore.gone()
        }
        is Result.Failure -> {
          binding.lottieAnim.gone()
          binding.progressBottom.gone()
          viewModel.isFilterApplied = false
          binding.rvStores.invisible()
          binding.clFilterAndSorting.isEnabled = false
          binding.tvFilterAndSort.setTextColor(
              ContextCompat.getColor(
                  requireContext(),
                  R.color.grey_500
              )
          )

          binding.emptyView.gone()
          binding.btnRetryStore.visible()
          showError(it.error)
        }
      }
    }
    // Category groups drive the left column; Success also settles the pending flags from
    // setupViews or a category click.
    viewModel.storeGroupsLiveData.observe(viewLifecycleOwner) {
      when (it) {
        is Result.Progress -> {
          binding.pbCategorySearch.visibility = if (it.isLoading) View.VISIBLE else View.GONE
          binding.lottieAnimParent.visibility = if (it.isLoading) View.VISIBLE else View.GONE
          binding.clFilterAndSorting.gone()
          binding.cvStoreParent.visibility = if (it.isLoading) View.INVISIBLE else View.VISIBLE
          binding.cvCategoryParent.visibility = if (it.isLoading) View.INVISIBLE else View.VISIBLE
          binding.btnRetry.gone()
        }
        is Result.Success -> {
          binding.pbCategorySearch.gone()
          binding.lottieAnimParent.gone()
          binding.clFilterAndSorting.visible()
          binding.cvStoreParent.visible()
          binding.cvCategoryParent.visible()
          binding.emptyView.gone()
          if (it.data.isNotEmpty()) {
            categoryAdapter.replaceItems(it.data)
            binding.clFilterAndSorting.visible()
            // find gives the first selected category and indexOfLast the last; with none selected
            // the observer returns early and skips all scrolling and refreshing below.
            val defaultCategory = it.data.find { category ->
              category.isSelectedCategory
            }
            val categoryIndex = it.data.indexOfLast { category -> category.isSelectedCategory }
            defaultCategory ?: return@observe
            // A selected group category at index 0 with no pending page is only scrolled to, not
            // reloaded.
            if (defaultCategory.isGroupCategory && !viewModel.hasMore && (categoryIndex == 0)) {
              scrollToActiveCategory(it.data)
            }
            // A pending page wins: it scrolls, clears hasMore and isSearchActive, and refreshes
            // once, so the isSearchActive block below is skipped.
            if (viewModel.hasMore) {
              scrollToActiveCategory(it.data)
              viewModel.hasMore = false
              viewModel.isSearchActive = false
              viewModel.refreshStoreList()
            }
            if (viewModel.isSearchActive) {
              viewModel.isSearchActive = false
              // After setupViews (ascending) a selected category at index 0 skips the refresh
              // while index 2 refreshes; after a category click (descending) it always refreshes.
              if ((categoryIndex != 0) or viewModel.isSortDescending) {
                viewModel.refreshStoreList()
              }
              scrollToActiveCategory(it.data)
            }
          } else {
            // No categories at all: the store card stays visible but shows only the empty view.
            binding.clFilterAndSorting.gone()
            binding.cvStoreParent.visible()
            binding.rvStores.gone()
            binding.cvCategoryParent.gone()
            binding.emptyView.visible()
          }
          binding.btnRetry.gone()
        }
        is Result.Failure -> {
          binding.pbCategorySearch.gone()
          binding.lottieAnimParent.gone()
          binding.clFilterAndSorting.visible()
          binding.cvStoreParent.invisible()
          binding.cvCategoryParent.invisible()
          binding.clFilterAndSorting.gone()
          binding.btnRetry.visible()
          showError(it.error)
        }
      }
    }
    viewModel.searchQueryLiveData.observe(
        viewLifecycleOwner
    ) {
      when (it) {
        is Result.Progress -> {
        }
        is Result.Success -> {
          // The query is saved before refreshing because the share message later reads
          // viewModel.searchQuery.
          viewModel.searchQuery = it.data
          viewModel.refreshStores()
        }
        is Result.Failure -> {
          // Only a CompositeException that contains a NoDataException is shown; any other failure
          // of this load is not surfaced.
          showErrorIf(
              error = it.error,
              show = { ex ->
                ex.exceptions.any { throwable -> throwable is NoDataException }
              }
          )
        }
      }
    }
    viewModel.locationLiveData.observe(
        viewLifecycleOwner
    ) {
      when (it) {
        is Result.Progress -> {
        }
        is Result.Success -> {
          // Acts only after a share click (type 604) set isLoading; clearing it first keeps
          // repeated emissions from opening more share sheets.
          if (viewModel.isLoading) {
            viewModel.isLoading = false
            // Format arguments in order: stored store name, header subtitle, search query, stored
            // store id, header title; Success also passes its data as text.
            SocialMediaChooser(
                getString(
                    R.string.shop_share_message,
                    viewModel.selectedFilterId,
                    viewModel.getCategoryHeader()?.subtitle,
                    viewModel.searchQuery,
                    viewModel.selectedStoreGroupId,
                    viewModel.getCategoryHeader()?.title
                ), it.data.toString()
            ).launch(
                requireContext()
            )
          }
        }
        is Result.Failure -> {
          // Failure still opens the share sheet with the same message, only without the second
          // argument.
          if (viewModel.isLoading) {
            viewModel.isLoading = false
            SocialMediaChooser(
                getString(
                    R.string.shop_share_message,
                    viewModel.selectedFilterId,
                    viewModel.getCategoryHeader()?.subtitle,
                    viewModel.searchQuery,
                    viewModel.selectedStoreGroupId,
                    viewModel.getCategoryHeader()?.title
                )
            ).launch(
                requireContext()
            )
          }
        }
      }
    }
  }

  private fun scrollToActiveCategory(list: List<StoreCategoryUiModel>) {
    // Uses the last selected entry, matching the index the group observer compares against 0.
    val position = list.indexOfLast { category ->
      category.isSelectedCategory
    }
    // -1 means nothing is selected, so no scroll happens.
    if (position != -1)
      binding.rvCategories.smoothScrollToPosition(position)
  }

  /** Shows the error only when it is a CompositeException that passes show. */
  private fun showErrorIf(error: Throwable, show: (CompositeException) -> Boolean) {
    if (error is CompositeException && show(error)) showError(error)
  }

  private fun openSearchScreen() {
    CartMenuBottomSheet().launch(requireContext())
  }

  /**
   * Entry point for the filter sheet's result; nothing in this class calls it.
   */
  fun onFilterAndSortingApplied(
      filterAndSorting: StoreSearchRequestBody,
      sortingList: List<String>,
      filterList: List<String>
  ) {
    // joinToString uses ", ", so ["a", "b"] is logged as "a, b".
    AnalyticsHolder.instance.logCleverTapEvent(
        "ShopFilterAndSorting_Applied",
        mapOf(
            Pair("Page", "ShopCategory_Page"),
            Pair("StoresSearch_SortingList", sortingList.joinToString()),
            Pair("StoresSearch_FilterList", filterList.joinToString())
        )
    )
    // Hands the request body to the view model, which runs the filtered and sorted load.
    viewModel.setFilterAndSorting(filterAndSorting)
  }
}
