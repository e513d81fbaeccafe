/*
 * Hosts a two-tab search screen whose header text box, tab strip and view pager drive the pages,
 * while a bottom cart bar and value-offer card show cart state coming from StoreSearchViewModel.
 * Typed text and tab changes are sent out through SearchSender and mirrored into
 * viewModel.location, and text sent back through the local "update-search-edit-text" broadcast is
 * appended to the box. The store detail observer works out the viewModel fields pageIndex,
 * expanded and progress, and the products observer then reads them to pick which offer card layout
 * to show. Filter, sorting and category callbacks are passed to the pager's current fragment or
 * open a sheet. onCreate must inject first, then build views, attach observers and start loading.
 */
package com.symelor.stores.storeSearch.view

import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.symelor.core.utils.NumberFormatter
import com.symelor.core.utils.dismissKeyboard
import com.symelor.data.downtime.DeliveryStoreCategoryUiModel
import com.symelor.data.network.search.ElasticSearchFilterNetworkModel
import com.symelor.data.search.filter.ElasticSearchFilterUiModel
import com.symelor.data.search.broadcast.SearchBroadcastReceiver
import com.symelor.data.search.broadcast.SearchBroadcastReceiver.SearchSender
import com.symelor.data.store.model3.StoreSearchRequestBody
import com.symelor.homedelivery.elasticSearch.view.ElasticSearchFragment
import com.symelor.sharedui.utils.findCurrentFragment
import app.category.sheet.CategorySelectListener
import app.ui.base.BaseActivity
import app.ui.util.gone
import app.ui.util.onSearchSubmit
import app.ui.util.showKeyboard
import app.ui.util.showKeyboardFragment
import app.ui.util.visible
import app.ui.util.addTextChangedListener as watchText
import ui.elasticsearch.filter.ElasticSearchFilterFragment
import ui.elasticsearch.filter.FilterDataListener
import ui.elasticsearch.filter.FilterListener
import app.store.search.filter.FilterSelectionListener
import app.store.search.filter.StoreSearchFilterBottomSheet
import app.store.uimodel.SortingParentUiModel
import app.store.uimodel.StoreFilterParentUiModel
import app.navigation2.NavigationCallback
import analytics.AnalyticsHolder
import app.network.Result
import app.network.SchedulerProvider
import app.extensions.getEmptyString
import app.extensions.orFalse
import app.navigation.stores.GlobalSearch
import app.nav.homedelivery.CartMenuBottomSheet
import app.navigation.launch.launch
import shared.app.storefront.R
import app.store.binding.GlobalSearchBinding
import app.routing2.StoresComponents
import e.h.n.di.StoreSearchComponent
import store.search.viewmodel.StoreSearchViewModel
import store.search.viewmodel.StoreSearchViewModelFactory
import java.text.DecimalFormat
import javax.inject.Inject

class GlobalSearchActivity : BaseActivity(), FilterSelectionListener, FilterSheetListener, FilterListener,
    FilterDataListener, CategorySelectListener, NavigationCallback {

    /**
     * Filled by injectGlobalSearchActivity in onCreate; the viewModels delegate reads it on first
     * access of viewModel, so it must be set before that.
     */
    @Inject
    lateinit var vmf: StoreSearchViewModelFactory

    @Inject
    lateinit var scheduler: SchedulerProvider

    override val screenName = "GlobalSearchActivity"

    /**
     * Lazy, so the same binding is used by setContentView and by every later view lookup.
     */
    private val binding by lazy {
        GlobalSearchBinding.inflate(layoutInflater)
    }
    private val injector: StoreSearchComponent by lazy {
        StoresComponents.searchComponentAlt
    }
    /**
     * Supplies the starting tab index (searchType) and the prefilled searchText from the launching
     * intent's extras.
     */
    private val intentArgs: GlobalSearch by lazy {
        GlobalSearch(intent.extras)
    }

    private val disposables by lazy {
        io.reactivex.disposables.CompositeDisposable()
    }

    /**
     * Created lazily on first access, which happens in observeViewModel after injection has set
     * vmf.
     */
    private val viewModel: StoreSearchViewModel by viewModels { vmf }

    /**
     * Built from the intent arguments; its itemCount bounds the positions selectTab will switch
     * to.
     */
    private val pagerAdapter: StoreSearchPagerAdapter by lazy {
        StoreSearchPagerAdapter(this, intentArgs)
    }

    private val tabSelectedListener by lazy {
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab 0 gets the product hint; any other position, or a null tab, gets the shops
                // hint.
                if (tab != null && tab.position == 0) {
                    binding.searchHeader.etStoreSearch.hint = context.getString(R.string.hint_search_product)
                } else {
                    binding.searchHeader.etStoreSearch.hint = context.getString(R.string.hint_search_shops)
                }
                // Selected custom titles turn white and unselected ones black, matching the
                // initial colors set in the TabLayoutMediator callback.
                if (tab != null) {
                    tab.customView?.findViewById<AppCompatTextView>(R.id.tvTitle)?.setTextColor(
                        ContextCompat.getColor(context, R.color.white)
                    )
                }
                // On a tab switch the trimmed text is sent again, but only when it is non-empty
                // and differs from the stored location, so an unchanged query is not sent twice.
                val searchLoc = binding.searchHeader.etStoreSearch.text.toString().trim()
                if (searchLoc.isNotEmpty() && searchLoc != viewModel.location) {
                    persistSearchTerm(searchLoc)
                    viewModel.location = searchLoc
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    tab.customView?.findViewById<AppCompatTextView>(R.id.tvTitle)?.setTextColor(
                        ContextCompat.getColor(context, R.color.black)
                    )
                }
            }

            /**
             * Reselecting the current tab does nothing.
             */
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        }
    }

    /**
     * Loading is left to the view model; whether a fetch really runs is decided by fetchIfNeeded.
     */
    private fun loadInitialData() {
        viewModel.fetchIfNeeded()
    }

    private fun observeViewModel() {
        // Each store detail update sets the shared viewModel fields that the products observer and
        // updateFreeDeliveryAnimation read later.
        viewModel.storeDetailLiveData.observe(this) {
            val model = it
            // Free delivery holds only with no distance charge, a non-empty cart and a zero
            // minimum order amount; for example 0.0 charge, 3 items and 0.0 amount gives true.
            viewModel.expanded =
                model.distanceCharge == 0.0 && model.cartCount > 0 && model.movAmount == 0.0
            binding.lottieFreeDelivery.gone()
            // A still-unmet minimum with items, or an empty cart with nothing owed, resets
            // pageIndex to 0; any other case steps it up by one. With 3 items and a 0.0 amount,
            // pageIndex goes 0 to 1, which is the value updateFreeDeliveryAnimation waits for.
            if ((model.movAmount > 0.0 && model.cartCount > 0) || (model.cartCount == 0L && model.movAmount == 0.0)) {
                viewModel.pageIndex = 0
                viewModel.setSubscribed(false)
            } else {
                viewModel.pageIndex = viewModel.pageIndex + 1
            }
            binding.clBottomCartLabel.visible()
            binding.flParentValueHighLight.visible()
            binding.searchHeader.tvCartCount.visible()
            // Pads the count to at least two digits: 5 shows as "05", 12 as "12" and 123 as "123".
            binding.searchHeader.tvCartCount.text = DecimalFormat("00").format(model.cartCount)
            viewModel.cartCount = model.cartCount
            // movAmount is kept as progress; when no offer comes back, a value above zero chooses
            // the "add more" message.
            viewModel.progress = model.movAmount
            binding.tvBottomCartCountAndAmount.text = context.getString(
                R.string.y_amount, NumberFormatter.format(model.cartAmount)
            )
            binding.tvTotalCartItems.text = context.getString(
                R.string.x_items, NumberFormatter.format(model.cartCount)
            )
            binding.tvBottomCartTotalSavingAmt.text =
                context.getString(R.string.total_amt_saved, NumberFormatter.format(model.totalSavingAmount))
            // The savings row is hidden only when the saving is exactly 0.0.
            binding.relTotalAmtSaved.visibility =
                if (model.totalSavingAmount == 0.0) View.GONE else View.VISIBLE
            refreshCartState()
            // Runs last so an empty cart hides the badge, bar and highlight that were made visible
            // above for every update.
            if (model.cartCount == 0L) {
                binding.searchHeader.tvCartCount.gone()
                binding.clBottomCartLabel.gone()
                binding.flParentValueHighLight.gone()
            }
        }

        // Progress leaves the views untouched; Success and Failure both end by hiding the
        // keyboard.
        viewModel.productsLiveData.observe(this) {
            when (it) {
                is Result.Progress -> {

                }
                is Result.Success -> {
                    // Only the first offer in the list is shown: an unlocked offer shows its
                    // applied text, and a locked one shows its text with a fill bar set to
                    // offerFulfillmentPercentage.
                    it.data.firstOrNull()?.let { offer ->
                        binding.valueOffer.cardView.visible()
                        binding.valueOffer.movNotMetLayout.gone()
                        if (offer.unlockStatus) {
                            binding.valueOffer.valueAppliedLayout.visible()
                            binding.valueOffer.addMoreValueLayout.gone()
                            binding.valueOffer.valueAppliedTitleText.text = offer.offerText
                        } else {
                            binding.valueOffer.valueAppliedLayout.gone()
                            binding.valueOffer.addMoreValueLayout.visible()
                            binding.valueOffer.addForValueText.text = offer.offerText
                            binding.valueOffer.valuePercentageBar.progress = offer.offerFulfillmentPercentage
                        }
                    } ?: run {
                        // With no offer the order matters: a pending minimum amount wins over free
                        // delivery, and if neither applies the card is hidden.
                        when {
                            viewModel.progress > 0 -> {
                                binding.valueOffer.cardView.visible()
                                binding.valueOffer.valueAppliedLayout.gone()
                                binding.valueOffer.addMoreValueLayout.gone()
                                binding.valueOffer.movNotMetLayout.visible()
                                binding.valueOffer.movTitleText.text = context.getString(
                                    R.string.add_more_for_home_delivery,
                                    NumberFormatter.format(viewModel.progress)
                                )
                            }
                            viewModel.expanded -> {
                                binding.valueOffer.cardView.visible()
                                binding.valueOffer.valueAppliedLayout.gone()
                                binding.valueOffer.addMoreValueLayout.gone()
                                binding.valueOffer.movNotMetLayout.visible()
                                binding.valueOffer.movTitleText.text =
                                    context.getString(R.string.no_delivery_charge_for_home_delivery)
                                updateFreeDeliveryAnimation()
                            }
                            else -> {
                                binding.valueOffer.cardView.gone()
                            }
                        }
                    }
                    hideKeyboard()
                }
                is Result.Failure -> {
                    // A failed load uses the same fallback as an empty offer list, so the minimum
                    // amount or free delivery message can still show.
                    when {
                        viewModel.progress > 0 -> {
                            binding.valueOffer.cardView.visible()
                            binding.valueOffer.valueAppliedLayout.gone()
                            binding.valueOffer.addMoreValueLayout.gone()
                            binding.valueOffer.movNotMetLayout.visible()
                            binding.valueOffer.movTitleText.text = context.getString(
                                R.string.add_more_for_home_delivery,
                                NumberFormatter.format(viewModel.progress)
                            )
                        }
                        viewModel.expanded -> {
                            binding.valueOffer.cardView.visible()
                            binding.valueOffer.valueAppliedLayout.gone()
                            binding.valueOffer.addMoreValueLayout.gone()
                            binding.valueOffer.movNotMetLayout.visible()
                            binding.valueOffer.movTitleText.text =
                                context.getString(R.string.no_delivery_charge_for_home_delivery)
                            updateFreeDeliveryAnimation()
                        }
                        else -> {
                            binding.valueOffer.cardView.gone()
                        }
                    }
                    hideKeyboard()
                }
            }
        }
    }

    private fun setupViews() {
        binding.clBottomCartLabel.setOnClickListener {
            AnalyticsHolder.instance.logEvent(
                "BottomCartButton_Clicked",
                mapOf("Page" to "Global_search")
            )
            openCart()
        }
        // The adapter must be set before TabLayoutMediator.attach, which builds one tab per
        // adapter item.
        binding.vpSearchContainer.adapter = pagerAdapter
        TabLayoutMediator(binding.tlGlobalSearch, binding.vpSearchContainer) { tab: TabLayout.Tab, position: Int ->
            // Only the first two tabs get the custom title view
            if (position == 0 || position == 1) {
                tab.setCustomView(R.layout.tab_custom_view)
                tab.customView?.findViewById<AppCompatTextView>(R.id.tvTitle)?.text =
                    getString(pagerAdapter.getTitleResId(position))
                tab.customView?.findViewById<AppCompatTextView>(R.id.tvTitle)?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (position == 0) R.color.white else R.color.black
                    )
                )
            }
        }.attach()
        // The listener is added before the starting tab is selected, so that selection can update
        // the hint and title colors through onTabSelected.
        binding.tlGlobalSearch.addOnTabSelectedListener(tabSelectedListener)
        val tab = binding.tlGlobalSearch.getTabAt(intentArgs.searchType)
        tab?.select()
        // Swiping is off; pages change only through tab taps or selectTab.
        binding.vpSearchContainer.isUserInputEnabled = false

        binding.searchHeader.etStoreSearch.requestFocus()
        binding.searchHeader.etStoreSearch.showKeyboard()

        // append puts the cursor after the prefilled text. The text watcher is added below this
        // call, so the prefilled text is neither sent nor stored as location.
        binding.searchHeader.etStoreSearch.append(intentArgs.searchText)
        binding.searchHeader.ivSearch.setOnClickListener {
            binding.searchHeader.etStoreSearch.performClick()
            binding.searchHeader.etStoreSearch.requestFocus()
        }
        binding.searchHeader.ivBack.setOnClickListener {
            navigateBack()
        }
        // Every non-blank edit is sent with the selected tab position and stored as location;
        // blanking the box hides the clear icon and leaves the last location in place.
        binding.searchHeader.etStoreSearch.watchText { it ->
            binding.searchHeader.ivClear.visibility =
                if (it.isBlank()) View.GONE else View.VISIBLE
            if (it.isNotBlank()) {
                persistSearchTerm(it)
                viewModel.location = it
            }
        }
        binding.searchHeader.ivClear.setOnClickListener {
            // Setting empty text runs the watcher above, which hides the clear icon but does not
            // send anything.
            binding.searchHeader.etStoreSearch.setText(getEmptyString())
            binding.searchHeader.etStoreSearch.showKeyboardFragment()
        }
        binding.searchHeader.etStoreSearch.onSearchSubmit {
            this.dismissKeyboard()
        }
        binding.searchHeader.clCart.setOnClickListener {
            openCart()
        }
    }

    private fun updateFreeDeliveryAnimation() {
        // The animation plays only on the step where pageIndex has just reached 1 and the view
        // model reports no more pages. It shows for 3000 ms, after which pageIndex moves to 2 so
        // it does not play again on the next update.
        if (viewModel.pageIndex == 1 && !viewModel.hasMorePages()) {
            binding.lottieFreeDelivery.visibility =
                if (viewModel.pageIndex == 1) View.VISIBLE else View.GONE
            // Marks the view model as subscribed; a later store detail update that takes the reset
            // branch sets this back to false.
            viewModel.setSubscribed(true)
            Handler(Looper.getMainLooper()).postDelayed({
                if (viewModel.pageIndex == 1) viewModel.pageIndex = viewModel.pageIndex + 1
                binding.lottieFreeDelivery.gone()
            }, 3000)
        } else
            binding.lottieFreeDelivery.gone()
    }

    private fun openCart() {
        CartMenuBottomSheet().launch(context)
    }

    /**
     * Paired with the unregister in onPause, so broadcasts reach the box only while the activity
     * is resumed.
     */
    private fun registerSearchReceiver() {
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(searchTextReceiver, IntentFilter("update-search-edit-text"))
    }

    /**
     * Sends the text with the selected tab position.
     */
    private fun persistSearchTerm(searchText: String) {
        SearchSender.send(context, searchText, binding.tlGlobalSearch.selectedTabPosition)
    }

    /**
     * Called on every store detail update; it only calls viewModel.loadMore.
     */
    private fun refreshCartState() {
        viewModel.loadMore()
    }

    /**
     * Records the position as pending and moves the pager only when the position is below the
     * adapter's itemCount; a larger position stays pending in the two fields below.
     */
    fun selectTab(position: Int) {
        hasPendingTab = true
        pendingTabPosition = position
        if (hasPendingTab && position < pagerAdapter.itemCount) {
            binding.vpSearchContainer.currentItem = pendingTabPosition!!
            hasPendingTab = false
            pendingTabPosition = null
        }
    }

    // Tab requested before the pager could show it, kept across state restore
    private var hasPendingTab = false
    private var pendingTabPosition: Int? = null
    /**
     * Injection comes before super.onCreate and any use of vmf. setupViews runs before
     * observeViewModel so the views the observers change are already set up.
     */
    override fun onCreate(bundle: Bundle?) {
        injector.injectGlobalSearchActivity(this)
        super.onCreate(bundle)
        setContentView(binding.root)
        setupViews()
        observeViewModel()
        loadInitialData()
    }

    /**
     * Disposes the composite; since it is lazy, this call creates it if nothing used it before.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * Saved values are read only when no tab is pending already, and selectTab then runs again
     * with whatever position is pending.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (pendingTabPosition == null) {
            hasPendingTab = savedInstanceState.getBoolean("tabPositionFlag", false).orFalse()
            // The position is read only when one was saved under this key; otherwise the
            // current page is kept.
            pendingTabPosition = if (savedInstanceState.containsKey("tabPosition")) savedInstanceState.getInt("tabPosition") else null
        }
        pendingTabPosition?.let { selectTab(it) }
    }

    override fun onResume() {
        super.onResume()
        registerSearchReceiver()
    }

    /**
     * Nothing is saved unless a tab is pending and has a position.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (hasPendingTab) {
            pendingTabPosition?.let {
                outState.putInt("tabPosition", it)
                outState.putBoolean("tabPositionFlag", hasPendingTab)
            }
        }
        super.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this.searchTextReceiver)
    }

    /**
     * Called when a navigation finishes, and only hides the keyboard.
     */
    override fun onNavigationFinished() = hideKeyboard()

    /**
     * Hides the input method twice, once through the window insets controller and once through
     * InputMethodManager using the search box's window token.
     */
    private fun hideKeyboard() {
        WindowInsetsControllerCompat(window, binding.searchHeader.etStoreSearch).hide(WindowInsetsCompat.Type.ime())
        val imm =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.searchHeader.etStoreSearch.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

    }

    /**
     * Filter and sorting results reach the visible page only when it is a StoreSearchFragment; for
     * any other page they are dropped.
     */
    override fun onFilterApplied(
        filterAndSorting: StoreSearchRequestBody,
        sortingList: List<String>,
        filterList: List<String>
    ) {
        val fragment = binding.vpSearchContainer.findCurrentFragment(supportFragmentManager)
        if (fragment is StoreSearchFragment) {
            fragment.applyFilterAndSorting(filterAndSorting, sortingList, filterList)
        }
    }

    /**
     * Each change opens a new filter fragment under the tag "ElasticSearchFilterFragment".
     */
    override fun onFilterDataChanged(data: ElasticSearchFilterUiModel) {
        ElasticSearchFilterFragment.newInstance(data).show(
            this.supportFragmentManager, "ElasticSearchFilterFragment"
        )
    }

    /**
     * The category id is applied only when the visible page is an ElasticSearchFragment.
     */
    override fun onCategorySelected(storeCategory: DeliveryStoreCategoryUiModel) {
        val currentFragment =
            binding.vpSearchContainer.findCurrentFragment(supportFragmentManager)
        if (currentFragment is ElasticSearchFragment) {
            currentFragment.updateCategoryWithDefault(categoryId = storeCategory.id)
        }
    }

    /**
     * Any StoreSearchFilterBottomSheet already attached is dismissed first, so only the new one is
     * left showing.
     */
    override fun showFilterSheet(filterData: List<StoreFilterParentUiModel>, sortingData: SortingParentUiModel) {
        supportFragmentManager.fragments.forEach {
            if (it is StoreSearchFilterBottomSheet) {
                it.dismiss()
            }
        }
        StoreSearchFilterBottomSheet.newInstance(filterData, sortingData).show(
            this@GlobalSearchActivity.supportFragmentManager, "StoreSearchFilterBottomSheet"
        )
    }

    /**
     * Elastic filters go only to a visible ElasticSearchFragment; any other page ignores them.
     */
    override fun onFiltersApplied(filter: ElasticSearchFilterNetworkModel) {
        val fragment = binding.vpSearchContainer.findCurrentFragment(supportFragmentManager)
        if (fragment is ElasticSearchFragment) {
            fragment.applyFilter(filter)
        }
    }

    /**
     * Lazy, so the same receiver instance is registered in onResume and unregistered in onPause.
     * Received text is appended to the current contents and is not used in place of them.
     */
    private val searchTextReceiver by lazy {
        SearchBroadcastReceiver { text, _ ->
            binding.searchHeader.etStoreSearch.showKeyboard()
            binding.searchHeader.etStoreSearch.append(text)
        }
    }
}
