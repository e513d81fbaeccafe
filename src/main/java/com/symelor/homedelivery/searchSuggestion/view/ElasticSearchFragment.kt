/*
 * Runs a search-suggestion screen: it reads its arguments into a CartViewModel, sends typed text
 * through a debounced stream to fetch items, and observes the view model's products to switch
 * between a loading animation, a result list and an empty view. Clicks on suggestions or results
 * start a GlobalSearch screen. While the fragment is resumed, a main-thread handler rebinds
 * adapter items that implement ActiveCheck once per second. onViewCreated needs this call order:
 * read arguments, set up views, register observers, then run the first load. Rx subscriptions live
 * in one composite that is cleared when the view is destroyed.
 */
package com.symelor.homedelivery.searchSuggestion.view

import analytics.AnalyticsHolder
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.cart.viewmodel3.CartViewModel
import app.cart.viewmodel3.CartViewModelFactory
import app.deeplink.ComponentRegistry
import app.deeplink.order.GlobalSearch as GlobalSearchDestination
import app.extensions.addTo as addToComposite
import app.extensions.getEmptyString
import app.nav.homedelivery.CartMenuBottomSheet
import app.navigation.launch.launch
import app.navigation.stores.GlobalSearch
import app.network.Result
import app.network.SchedulerProvider
import app.ui.base.BaseFragment
import app.ui.bindings.FragmentElasticSearchBinding
import app.ui.util.clearText
import app.ui.util.gone
import app.ui.util.hideKeyboard
import app.ui.util.hideKeyboardFragment
import app.ui.util.onSearchSubmit
import app.ui.util.showKeyboard
import app.ui.util.visible
import app.ui.util.addTextChangedListener as watchText
import com.symelor.data.downtime.DeliveryStoreCategoryUiModel
import com.symelor.data.search.filter.ElasticSearchSuggestionUiModel
import com.symelor.data.search.filter.GlobalSearchUiModel
import com.symelor.homedelivery.searchSuggestion.view.adapter.SuggestionAdapter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ui.elasticsearch.filter.FilterDataListener
import util.handler.ActiveCheck
import util.handler.HandlerTask

class ElasticSearchFragment : BaseFragment(), HandlerTask {

  private lateinit var binding: FragmentElasticSearchBinding

  @Inject
  lateinit var vmf: CartViewModelFactory

  @Inject
  lateinit var scheduler: SchedulerProvider

  private val tag: String = "ElasticSearchFragment"

  /**
   * Resolved on first use in onAttach, where it injects vmf and scheduler.
   */
  private val injector by lazy {
    ComponentRegistry.getSearchSuggestionComponent()
  }
  /**
   * A PublishSubject only passes on values sent after it is subscribed to, so text typed before
   * setupViews subscribes is not seen.
   */
  private val searchSubject: Subject<String> by lazy {
    PublishSubject.create<String>()
  }

  /**
   * The factory lambda reads vmf when the view model is first accessed, so injection in onAttach
   * must already have run.
   */
  private val viewModel: CartViewModel by viewModels { vmf }

  private val searchAdapter by lazy { SuggestionAdapter() }

  private val disposables by lazy { CompositeDisposable() }
  /**
   * Built from the hosting activity's intent extras, not from this fragment's arguments.
   */
  private val activityArgs by lazy { GlobalSearchDestination(activity?.intent?.extras) }


  private fun observeData() {

    // More data is loaded only while requestId is empty, that is, while the initial list is
    // showing rather than the results for a search term.
    searchAdapter.dataRequests.subscribe {
      if (viewModel.requestId.isEmpty()) viewModel.loadMore()
    }.addToComposite(disposables)

    viewModel.products.observe(viewLifecycleOwner) {

      when (it) {
        is Result.Progress<*> -> {
          // A loading Progress hides the list and shows the animation, and a finished one does the
          // reverse; the empty view stays hidden in both cases.
          binding.rvElasticSearch.visibility = if (it.isLoading) View.GONE else View.VISIBLE
          binding.lottieSearch.visibility = if (it.isLoading) View.VISIBLE else View.GONE
          binding.emptyView.gone()
        }
        is Result.Success<*> -> {
          binding.lottieSearch.gone()
          val data = it.data as List<GlobalSearchUiModel>
          // An empty result shows the empty view in place of the list.
          if (data.isNotEmpty()) {
            binding.rvElasticSearch.visible()
            searchAdapter.replaceItems(data)
            binding.emptyView.gone()
          } else {
            binding.rvElasticSearch.gone()
            binding.emptyView.visible()
          }
        }
        is Result.Failure<*> -> {
          binding.lottieSearch.gone()
          binding.rvElasticSearch.gone()
          binding.emptyView.gone()
          // On failure all three views are hidden and only the error message is shown.
          showError(it.error)
        }
      }
    }
  }

  private fun setupViews() {
    // The view model's label is used as the animation URL.
    binding.lottieSearch.setAnimationFromUrl(viewModel.label)
    binding.toolbar.visible()
    binding.edtSearch.requestFocus()

    binding.ivSearch.setOnClickListener {
      binding.edtSearch.performClick()
      binding.edtSearch.requestFocus()
    }

    binding.ivBack.setOnClickListener {
      navigateBack()
    }

    // Each edit toggles the clear icon. Only non-blank text is sent, and only while canLoadMore is
    // true, so clearing the field keeps the last results.
    binding.edtSearch.watchText {
      binding.ivClear.visibility = if (it.isBlank()) View.GONE else View.VISIBLE
      if (!it.isBlank() && viewModel.canLoadMore())
        searchSubject.onNext(it)
    }

    binding.clCart.setOnClickListener {
      openSearchScreen()
    }

    binding.ivClear.setOnClickListener {
      AnalyticsHolder.instance.trackEvent(
              "Search_ClearClicked", mapOf(
              "Page" to "Global_search"))
      binding.edtSearch.setText(getEmptyString())
      binding.edtSearch.showKeyboard()
    }

    // Submitting uses the raw field text as the request id and starts GlobalSearch with an empty
    // category and the view model's page as the search type.
    binding.edtSearch.onSearchSubmit {
      viewModel.setRequestId(binding.edtSearch.text.toString())
      AnalyticsHolder.instance.trackEvent(
              "Searched", mapOf(
              "Page" to "Global_search",
              "Search Type" to "Product",
              "Search_Term" to viewModel.requestId))

      binding.edtSearch.hideKeyboard()
      GlobalSearch(viewModel.requestId, getEmptyString(), false, searchType = viewModel.page).launch(requireContext())
    }


    // Only the last text after 500 ms with no new input gets through, and only if it has at least
    // 3 characters. For example, "ap" is dropped, while "app" sets the request id and fetches
    // items on the main scheduler.
    val disposable = searchSubject
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(scheduler.mainScheduler())
            .subscribeOn(scheduler.mainScheduler())
            .filter { it.length >= 3 }
            .subscribe({
              viewModel.setRequestId(it)
              viewModel.fetchItems()
            },
                    {
                      Log.e(logTag, "error", it)
                    })
    disposable.addToComposite(disposables)
    // The chip row is hidden when the activity's child extra is not a list or holds no
    // DeliveryStoreCategoryUiModel.
    val chips = (activityArgs.child as? List<*>)
            ?.filterIsInstance<DeliveryStoreCategoryUiModel>().orEmpty()
    if (chips.isEmpty()) binding.llChip.gone()

    searchAdapter.attachTo(binding.rvElasticSearch)
  }

  /**
   * Bundle.getInt and getBoolean return 0 and false for a missing key, so those checks throw only
   * when there are no arguments at all. A missing string key returns null and throws.
   */
  private fun readArguments() {
    viewModel.setPage(this.arguments?.getInt("key_search_type")
            ?: throw RuntimeException("Search type not invoked"))
    val searchTerm = this.arguments?.getString("key_search_term")
            ?: throw RuntimeException("searchTerm not invoked")
    viewModel.setRequestId(searchTerm)
    viewModel.setForceRefresh(this.arguments?.getBoolean("key_global_search_visible_term")
            ?: throw RuntimeException("searchTerm UI not invoked"))
    val categoryId = this.arguments?.getString("key_cat_id")
            ?: throw RuntimeException("category id not invoked")
    viewModel.setSortOrder(categoryId)
    val categoryName = this.arguments?.getString("key_cat_name")
            ?: throw RuntimeException("category name not invoked")
    viewModel.setFilter(categoryName)

  }

  /**
   * Interaction types 3001 and 3008 carry an ElasticSearchSuggestionUiModel, and 3012 carries a
   * GlobalSearchUiModel. Any other type throws.
   */
  private fun observeClicks() {
    searchAdapter.interactions
            .subscribe { interaction ->
              when (interaction.type) {
                // clicks on a suggestion item
                3001,
                3008 -> {
                  val suggestion = interaction.entity as ElasticSearchSuggestionUiModel
                  // canLoadMore is turned off while the field is cleared and refilled, so the text
                  // watcher does not send these edits to searchSubject. It is turned back on after
                  // the launch.
                  viewModel.setCanLoadMore(false)
                  binding.edtSearch.clearText()
                  binding.edtSearch.append(suggestion.searchText)
                  viewModel.setRequestId(suggestion.searchText)
                  AnalyticsHolder.instance.trackEvent(
                          "Search_SuggestionClicked", mapOf(
                          "Page" to "Global_search",
                          "Search_Term" to viewModel.requestId))
                  GlobalSearch(suggestion.searchText,
                          suggestion.categoryId,
                          false,
                          searchType = viewModel.page).launch(requireContext())
                  viewModel.setCanLoadMore(true)
                }
                // click on a global search item
                3012 ->{
                  val searchItem = interaction.entity as GlobalSearchUiModel
                  viewModel.setRequestId(searchItem.searchText)
                  AnalyticsHolder.instance.trackEvent(
                          "Search_SuggestionClicked", mapOf(
                          "Page" to "Global_search",
                          "Search_Term" to viewModel.requestId))
                  GlobalSearch(searchItem.searchText,
                          getEmptyString(),
                          false,
                          searchType = if (searchItem.searchType != "PRODUCT") 1 else 0).launch(requireContext())
                }

                else -> throw NotImplementedError("un-known click interaction")
              }
            }
            .addToComposite(disposables)
  }


  /**
   * With a saved term, the field shows it with the cursor at its end and that term is fetched.
   * With no term, the initial items load instead.
   */
  private fun applyInitialSearchTerm() {
    if (viewModel.requestId.length > 0) {
      binding.edtSearch.setText(viewModel.requestId)
      binding.edtSearch.setSelection(viewModel.requestId.length)
    }
    if (viewModel.requestId.isEmpty()) viewModel.loadInitialItems() else viewModel.fetchItems()
  }

  private val handler: Handler = Handler(Looper.getMainLooper())
  override val logTag: String get() = tag

  /**
   * Reposts itself every 1000 ms until it is removed. onResume starts it and onPause stops it
   * through HandlerTasks.
   */
  private val runnable: Runnable = object : Runnable {
    override fun run() {
      refreshVisibleItems()
      handler.postDelayed(this, 1000L)
    }
  }

  override fun getHandler(): Handler = handler
  override fun getRunnable(): Runnable = runnable

  /**
   * indexOf returns the first equal item, so equal ActiveCheck items all notify the same position.
   */
  fun refreshVisibleItems() {
    val itemList = searchAdapter.items
    val activeList = itemList.filterIsInstance<ActiveCheck>()

    for (active in activeList) {
      val index = itemList.indexOf(active)
      searchAdapter.notifyItemChanged(index)
    }
  }

  override fun onAttach(context: Context) {
    // Injection happens before super.onAttach so that the injected fields are set before any
    // base-class setup runs.
    injector.inject(this)
    super.onAttach(context)
    if (context is FilterDataListener) {
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    super.onCreateView(inflater, container, savedInstanceState)

    // binding is lateinit, so any access before this point throws.
    binding = FragmentElasticSearchBinding
            .inflate(layoutInflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // clear() disposes the current subscriptions but leaves the composite usable, so a recreated
    // view can add new ones.
    disposables.clear()
  }

  override fun onDetach() {
    super.onDetach()
  }

  override fun onPause() {
    super.onPause()
    // Stopping the ticker here keeps it from touching the adapter while the fragment is not in the
    // foreground.
    HandlerTask.HandlerTasks.stop(this)
    binding.edtSearch.hideKeyboardFragment()
  }

  override fun onResume() {
    super.onResume()
    HandlerTask.HandlerTasks.start(this)
    binding.edtSearch.showKeyboard()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Arguments are read first so the page and request id are set before views and observers use
    // them. The first load runs last, after the observers are registered.
    readArguments()
    setupViews()
    observeData()
    observeClicks()
    applyInitialSearchTerm()
  }

  private fun openSearchScreen() {
    // Opens a CartMenuBottomSheet, which is what the cart area's click handler calls.
    CartMenuBottomSheet().launch(requireContext())
  }

  companion object {

    /**
     * Writes all five keys that readArguments requires, so a fragment built here passes its
     * checks.
     */
    fun newInstance(searchType: Int, searchText: String, isGlobalSearchVisible: Boolean, categoryId: String, categoryName: String): BaseFragment {
      val searchFragment = ElasticSearchFragment()
      searchFragment.arguments = bundleOf(
              "key_search_type" to searchType,
              "key_search_term" to searchText,
              "key_global_search_visible_term" to isGlobalSearchVisible,
              "key_cat_id" to categoryId,
              "key_cat_name" to categoryName)
      return searchFragment
    }

  }
}
