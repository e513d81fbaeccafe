/*
 * Runs a store search screen. It reads the query, category and filter flag from the fragment
 * arguments into the view model. It merges typed text and local broadcast strings into one
 * debounced stream that starts view model searches. It then renders the view model's LiveData as a
 * result list, a "refer a shop" prompt for no results, or an error. The view model flags `loading`
 * and `refreshing` act as shared state: `loading` separates paging from a fresh search, and
 * `refreshing` marks a pending share. `onViewCreated` fixes the setup order, and `onDestroyView`
 * clears subscriptions and unregisters the receiver for each view.
 */
package com.symelor.stores.storeSearch.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.symelor.core.utils.dismissKeyboard
import com.symelor.data.search.broadcast.SearchBroadcastReceiver
import com.symelor.data.store.model3.StoreSearchRequestBody
import com.symelor.stores.storeSearch.view.adapter.SearchResultsAdapter
import analytics.AnalyticsHolder
import app.extensions.addTo as addToComposite
import app.extensions.getEmptyString as emptyString
import app.network.Result
import app.network.SchedulerProvider
import app.api.errors.NoDataException
import app.deeplink.order.ElasticSearch
import app.deeplink.order.SocialMediaChooser
import app.nav.homedelivery.CartMenuBottomSheet
import app.navigation.launch.launch
import app.navigation.launch.launchForResult
import io.reactivex.exceptions.CompositeException
import app.navigation.stores.StoreDetails
import app.navigation.stores.StoreReferForm
import app.store.uimodel.SortingParentUiModel
import app.store.uimodel.StoreFilterParentUiModel
import app.store.uimodel.StoreListUiModel
import app.store.uimodel.StoreSortingUiModel
import app.ui.base.BaseFragment
import app.ui.util.gone
import app.ui.util.hideKeyboardFragment
import app.ui.util.showKeyboard
import app.ui.util.visible
import app.ui.util.addTextChangedListener as watchText
import app.modules.stores.R
import app.store.binding.FragmentStoreSearchBinding
import app.routing2.StoresComponents
import store.search.model.StoreSearchPageUiModel
import store.search.viewmodel.StoreSearchViewModel
import store.search.viewmodel.StoreSearchViewModelFactory
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.json.JSONObject

class StoreSearchFragment : BaseFragment() {

  companion object {
    /**
     * The bundle keys here must match the ones `readArguments` reads; `isFilterApplied` is stored
     * under "arg_global_search_visible_term".
     */
    fun newInstance(
        searchText: String,
        categoryId: String,
        isFilterApplied: Boolean
    ): BaseFragment {

      return StoreSearchFragment().apply {
        arguments = bundleOf(
            "arg-search-text" to searchText,
            "arg-category-id" to categoryId,
            "arg_global_search_visible_term" to isFilterApplied
        )
      }
    }
  }

  override val screenName: String = "StoreSearchFragment"

  /**
   * Used in `onAttach` to inject `vmf` and `scheduler`, which `viewModel` and the search stream
   * need later.
   */
  private val injector by lazy { StoresComponents.searchComponentAlt }

  private lateinit var binding: FragmentStoreSearchBinding

  @Inject
  lateinit var vmf: StoreSearchViewModelFactory

  @Inject
  lateinit var scheduler: SchedulerProvider

  override val menuId: Int = R.menu.only_cart_menu

  /**
   * Both the text watcher and the broadcast receiver push into this `PublishSubject`; values sent
   * before `setupListeners` subscribes are not replayed.
   */
  private val searchSubject: Subject<String> by lazy { PublishSubject.create<String>() }

  private val rvAdapter by lazy { SearchResultsAdapter() }

  private val disposables by lazy { CompositeDisposable() }

  private val viewModel by viewModels<StoreSearchViewModel> { vmf }

  /**
   * Stays null unless the host context implements `FilterSheetListener`; in that case the filter
   * button only logs the analytics event.
   */
  private var listener: FilterSheetListener? = null

  /**
   * Broadcast receiver declaration.
   */
  private val searchReceiver: SearchBroadcastReceiver by lazy {
    // Only broadcasts with `i == 1` reach the search stream; any other value is just logged.
    SearchBroadcastReceiver { searchStr, i ->
      Log.d(screenName, "Search string updated: $searchStr $i")
      if (i == 1) {
        searchSubject.onNext(searchStr)
      }
    }
  }

  private fun readArguments() {
    // A missing string argument throws. `getBoolean` falls back to false for a missing key, so the
    // third check only throws when `arguments` itself is null.
    val categoryId = arguments?.getString("arg-category-id") ?: throw RuntimeException("categoryId not invoked")
    viewModel.sortField = categoryId

    val searchTerm = arguments?.getString("arg-search-text")
        ?: throw RuntimeException("searchTerm not invoked")
    viewModel.query = searchTerm

    val isFilterApplied =
        arguments?.getBoolean("arg_global_search_visible_term") ?: throw RuntimeException("searchTerm UI not invoked")
    viewModel.isFilterApplied = isFilterApplied
  }

  @SuppressLint("StringFormatMatches")
  private fun observeViewModel() {
    // Each count change from the adapter loads the next page. `viewModel.loading` blocks a second
    // fetch until the `Success` or `Failure` branch below resets it.
    rvAdapter.countChanges
        .subscribe {
          if (!viewModel.loading) {
            viewModel.loading = true
            viewModel.fetchSearchResults()
          }
        }
        .addToComposite(disposables)

    viewModel.searchResultLiveData.observe(viewLifecycleOwner) {
      // While paging (`loading` is true) only the bottom progress bar follows the progress state;
      // a fresh search instead swaps the list for the full-screen animation.
      if (it is Result.Progress<StoreSearchPageUiModel>) {
        if (viewModel.loading) {
          binding.progressBottom.isVisible = it.isLoading
        } else {
          binding.rvStoreSearch.isVisible = !it.isLoading
          binding.lottieSearch.isVisible = it.isLoading
          binding.relReferShop.gone()
        }
      } else if (it is Result.Success<StoreSearchPageUiModel>) {
        activity?.dismissKeyboard()
        viewModel.loading = false
        binding.lottieSearch.gone()

        binding.progressBottom.gone()
        val items = it.data.dataList
        // The filter and sorting lists are updated only on a non-empty result, so the filter sheet
        // keeps the options from the last search that found something.
        if (items.isNotEmpty()) {
          viewModel.filterList = it.data.filterList
          viewModel.sortingList = it.data.sortingList
          binding.rvStoreSearch.visible()
          binding.clFilterAndSorting.visible()
          // The count includes only `StoreListUiModel` rows; for example, three store cards plus
          // one other row type shows 3.
          binding.tvResultCount.text = requireContext().getString(
              R.string.showing_n_shops,
              items.filterIsInstance<StoreListUiModel>().size)

          rvAdapter.replaceItems11(items)
          binding.relReferShop.gone()
        } else {
          binding.rvStoreSearch.gone()
          binding.clFilterAndSorting.gone()

          // An empty result shows the refer prompt, quoting the text currently in the search
          // field.
          binding.relReferShop.visible()
          binding.txtNoResult.text =
            getString(R.string.shop_refer_text, binding.etStoreSearch.text.toString())
        }
      } else if (it is Result.Failure) {
        viewModel.loading = false
        binding.progressBottom.gone()
        binding.lottieSearch.gone()
        binding.rvStoreSearch.gone()
        binding.clFilterAndSorting.gone()
        binding.relReferShop.gone()
        showError(it.error)
      }
    }

    viewModel.storeDetailLiveData.observe(viewLifecycleOwner) {
      if (it.cartCount == 0L) {
        binding.tvCartCount.gone()
      } else {
        binding.tvCartCount.visible()
        // The "00" pattern pads to at least two digits: 5 shows as "05" and 123 stays "123".
        binding.tvCartCount.text = DecimalFormat("00").format(it.cartCount)
      }
    }

    viewModel.messageLiveData.observe(viewLifecycleOwner) {
      when (it) {
        is Result.Progress -> {
        }
        is Result.Success -> {
          // The successful value becomes `selectedId`, which the share message below also uses as
          // a format argument.
          viewModel.selectedId = it.data
          viewModel.loadCategory()
        }
        is Result.Failure -> {
          // The error is hidden only when it is a `CompositeException` that holds a
          // `NoDataException`.
          showIfNotAny(it.error) { ex -> ex.exceptions.any { e -> e is NoDataException } }
        }
      }
    }

    viewModel.imageUriLiveData.observe(viewLifecycleOwner) {
      when (it) {
        is Result.Progress -> {
        }
        is Result.Success -> {
          // `refreshing` is set by the share click (type 6018) and cleared here. This opens the
          // chooser once per click, even if LiveData delivers the same value again, for example to
          // a recreated view.
          if (viewModel.refreshing) {
            viewModel.refreshing = false
            val message = getString(
                R.string.shop_share_message,
                viewModel.city,
                viewModel.config.subtitle,
                viewModel.selectedId,
                viewModel.postalCode,
                viewModel.config.title
            )
            val uri = it.data.toString()
            SocialMediaChooser(message, uri).launch(requireContext())
          }
        }
        is Result.Failure -> {
          if (viewModel.refreshing) {
            viewModel.refreshing = false
            val message = getString(
                R.string.shop_share_message,
                viewModel.city,
                viewModel.config.subtitle,
                viewModel.selectedId,
                viewModel.postalCode,
                viewModel.config.title
            )
            // If the image could not be produced, the chooser is launched with the text message
            // alone.
            SocialMediaChooser(message).launch(requireContext())
          }
        }
      }
    }
  }

  private fun setupListeners() {
    binding.ivSearch.setOnClickListener {
      binding.etStoreSearch.performClick()
      binding.etStoreSearch.requestFocus()
    }
    binding.ivBack.setOnClickListener { navigateBack() }
    binding.etStoreSearch.watchText { string ->
      /**
       * Showing clear icon
       */
      binding.ivClear.isVisible = string.isNotBlank()

      // Dispatch events. Blank text goes as an empty query, which replaces a pending one.
      searchSubject.onNext(if (string.isBlank()) "" else string)
    }



    binding.ivClear.setOnClickListener {
      binding.etStoreSearch.setText(emptyString())
      binding.etStoreSearch.showKeyboard()
    }

    /* Observer to search on every keystroke after a 500 millis cool off period. */
    searchSubject
        // Cool off time
        .debounce(500L, TimeUnit.MILLISECONDS)
        // Observe on Main thread.
        .observeOn(scheduler.mainScheduler())
        // Subscribe on main thread.
        .subscribeOn(scheduler.mainScheduler())
        // Pass only query text of length >= 2
        .filter {
          // Debounce lets through only the last value after 500 ms without input. For example,
          // typing "pi" then quickly "piz" searches once for "piz", while a one-character or empty
          // value is dropped.
          it.length >= 2
        }
        // Subscribe to the incoming onNext() events.
        .subscribe({ string ->
          viewModel.query = string
          // The query is written to the view model first because `searchWithFilters` reads it
          // there.
          viewModel.searchWithFilters()
        }, {
          Log.e(screenName, "error", it)
        })
        .addToComposite(disposables)

    binding.clFilterAndSorting.setOnClickListener {
      AnalyticsHolder.instance.logCleverTapEvent(
          "ShopFilterAndSortingBottomSheet_Launched",
          mapOf(
              "Page" to "Search_Stores"
          )
      )
      // The view model's raw filter and sorting lists are wrapped into UI models before the host
      // shows the sheet.
      listener?.showFilterSheet(
          viewModel.filterList.map {
            StoreFilterParentUiModel(it)
          },
          viewModel.sortingList.map {
            StoreSortingUiModel(it)
          }.let {
            SortingParentUiModel(it)
          }
      )
    }

    binding.clCart.setOnClickListener {
      openSearchPage()
    }

    binding.btnLetUsKnow.setOnClickListener {
      // The request code 1001 must match the check in `onActivityResult`.
      StoreReferForm().launchForResult(
          this,
          1001
      )
    }

    with(rvAdapter) {
      attachTo(binding.rvStoreSearch)
    }

    activity?.dismissKeyboard()

    binding.lottieSearch.setAnimationFromUrl(viewModel.sessionId)
  }

  /** Shows the error unless it is a CompositeException in which any holds. */
  private fun showIfNotAny(error: Throwable, any: (CompositeException) -> Boolean) {
    // Any non-composite error is always shown.
    if (!(error is CompositeException && any(error))) showError(error)
  }

  private fun applySavedSearch() {
    // Puts saved query text back into the field with the cursor at the end, then runs the search
    // and `fetchIfNeeded` directly.
    if (viewModel.query.isNotEmpty()) {
      binding.etStoreSearch.setText(viewModel.query)
      binding.etStoreSearch.setSelection(binding.etStoreSearch.length())
    }
    viewModel.searchWithFilters()
    viewModel.fetchIfNeeded()
  }

  private fun openSearchPage() {
    CartMenuBottomSheet().launch(requireContext())
  }

  /**
   * Registers frags to listen to changes in global search EditText
   */
  private fun registerSearchReceiver() {
    // Listens for the "global-search-edit-text" action; `onDestroyView` unregisters the receiver,
    // matching this per-view registration.
    val lm = LocalBroadcastManager.getInstance(requireContext())
    lm.registerReceiver(
        searchReceiver,
        IntentFilter(
            "global-search-edit-text"
        )
    )
  }

  private fun observeClickInteractions() {
    rvAdapter.itemClicks.subscribe {
      // The adapter reports clicks by numeric type; any type not listed throws
      // `NotImplementedError`.
      when (it.type) {
        6004 -> {
          val data = it.entity as StoreListUiModel

          AnalyticsHolder.instance.logCleverTapEvent(
              "Shop card clicked",
              mapOf(
                  "Page" to "Search_Stores",
                  "Store Card Type" to "Search Shop",
                  "Store id" to data.storeId,
                  "Store Name" to data.storeName,
                  "Shop Category Type" to data.storeType
              )
          )

          AnalyticsHolder.instance.logSingularEvent(
              "Shop Launch",
              JSONObject().apply {
                put("Page Name", "Search_Stores")
                put("Section Name", "Shop Search Card")
                put("Store Id", data.storeId)
                put("Store Name", data.storeName)
              }
          )
          AnalyticsHolder.instance.logCleverTapEvent(
            "LL_Shop",
            mapOf(
              "Page" to "Search_Stores",
              "Shop Name" to data.storeName
            )
          )
          // Opens store details for the clicked card after the three analytics events above.
          StoreDetails(data.storeId, data.storeName, true, false).launch(requireContext())
        }
        603 -> {
          StoreReferForm().launch(requireContext())
        }
        12001 -> {
          // Hands the current field text to `ElasticSearch` with false as the second argument.
          ElasticSearch(binding.etStoreSearch.text.toString(), false).launch(requireContext())
        }
        6018 -> {
          val data = it.entity as StoreListUiModel
          // The card's `storeId` and `storeName` go into `postalCode` and `city`, which the share
          // message formats later. Setting `refreshing` lets the `imageUriLiveData` observer open
          // the chooser after `reset()`.
          viewModel.postalCode = data.storeId
          viewModel.city = data.storeName
          viewModel.refreshing = true
          viewModel.reset()

          AnalyticsHolder.instance.logCleverTapEvent(
            "Share clicked",
            mapOf(
              "Page" to "Shop_Search",
              "Store id" to data.storeId,
              "Shop Category Type" to data.storeType
            )
          )
        }
        else -> throw NotImplementedError("un-known click interaction")
      }
    }.addToComposite(disposables)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only an OK result for request 1001, the refer form, closes the screen through the activity's
    // back handling.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 1001) {
        activity?.onBackPressed()
      }
    }
  }

  override fun onAttach(context: Context) {
    // Injection happens before `super.onAttach`, so the injected fields are set before any later
    // lifecycle step uses them.
    injector.injectSearchFilter(this)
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
    binding = FragmentStoreSearchBinding.inflate(layoutInflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // `clear()` is used rather than `dispose()` because the lazily created `CompositeDisposable`
    // outlives the view. After `dispose()`, anything added when the view is recreated would be
    // disposed at once.
    disposables.clear()
    LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(searchReceiver)
  }

  override fun onDetach() {
    super.onDetach()
    // Drops the reference to the host so the filter button cannot call a detached activity.
    listener = null
  }

  override fun onPause() {
    super.onPause()
    binding.etStoreSearch.hideKeyboardFragment()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Arguments are read first so `query` is set before `applySavedSearch`. The search stream is
    // subscribed in `setupListeners` before the receiver can push values, and observers are
    // attached before the first search runs.
    readArguments()
    setupListeners()
    registerSearchReceiver()
    observeViewModel()
    observeClickInteractions()
    applySavedSearch()
  }

  /**
   * Called from outside the fragment with the chosen request body. The two string lists are only
   * joined into the analytics event, and only the request body goes to the view model.
   */
  fun applyFilterAndSorting(filterAndSorting: StoreSearchRequestBody, sortingList: List<String>, filterList: List<String>) {
    AnalyticsHolder.instance.logCleverTapEvent(
        "ShopFilterAndSorting_Applied",
        mapOf(
            "Page" to "Search_Stores",
            "StoresSearch_SortingList" to sortingList.joinToString(),
            "StoresSearch_FilterList" to filterList.joinToString()
        )
    )
    viewModel.applyFilterAndSorting(filterAndSorting)
  }
}
