/*
 * Runs a product search inside one store and shows the results, cart state and delivery offers.
 * Typed text goes into a debounced subject, which refreshes the view model's results; keyboard
 * submits and suggestion taps call the view model directly instead. Results arrive through three
 * LiveData streams that switch the list, progress bar, empty view and offer bar. Adapter clicks
 * are turned into analytics events, cart updates and bottom sheets. A main-thread runnable repeats
 * while the fragment is resumed and rebinds the rows that track activity.
 */
package com.symelor.stores.shopElasticSearch.view

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import analytics.AnalyticsHolder
import app.network.Result
import app.network.SchedulerProvider
import app.extensions.addTo as addToComposite
import app.extensions.getEmptyString
import util.handler.HandlerTask
import util.handler.ActiveCheck
import app.navigation.launch.launch
import app.deeplink.order.ExclusiveOfferBottomSheet
import app.deeplink.order.GlobalSearch
import app.deeplink.order.SyviRia
import app.nav.homedelivery.CartMenuBottomSheet
import app.nav.homedelivery.ClearCartBottomSheet
import app.nav.homedelivery.CreateCustomProduct
import e.h.m.m.e.exclusive.ExclusiveOfferSingleUiModel
import app.ui.base.BaseFragment
import ui.elasticsearch.filter.FilterDataListener
import app.ui.util.clearText
import app.ui.util.gone
import app.ui.util.hideKeyboard
import app.ui.util.onSearchSubmit
import app.ui.util.showKeyboard
import app.ui.util.visible
import app.ui.util.addTextChangedListener as watchText
import app.lib.stores.R
import app.store.binding.ShopElasticSearchBinding
import app.routing2.StoresComponents
import shop.search.model.SearchQuery
import shop.search.viewmodel.SearchViewModel
import shop.search.viewmodel.SearchViewModelFactory
import com.symelor.core.utils.NumberFormatter
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.bogooffer.ui.BogoOfferCompactUiModel
import com.symelor.data.network.search.ElasticSearchFilterNetworkModel
import com.symelor.data.search.filter.ElasticSearchFilterUiModel
import com.symelor.data.search.filter.ElasticSearchProductUiModel
import com.symelor.data.search.filter.ElasticSearchSuggestionUiModel
import com.symelor.stores.shopElasticSearch.view.adapter.ShopSearchAdapter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implements HandlerTask by exposing its handler and runnable, so the repeating row refresh can be
 * started in onResume and stopped in onPause.
 */
class ShopSearchFragment : BaseFragment(), HandlerTask {
    
    companion object {
        /**
         * Puts all three strings into the arguments bundle under the keys that readArguments
         * reads; readArguments throws if any key is missing, so create the fragment through this
         * method.
         */
        fun newInstance(storeId: String, storeName: String, searchTerm: String): BaseFragment {
            return ShopSearchFragment().apply {
                arguments = bundleOf(
                    "arg-store-id" to storeId,
                    "arg-store-name" to storeName,
                    "arg-search-term" to searchTerm)
            }
        }
    }

    override val logTag: String = "ElasticSearchFragment"

    /**
     * The inflated menu must contain R.id.menuCart with an action view, because
     * onCreateOptionsMenu dereferences that view with !!.
     */
    override val menuId: Int get() =  R.menu.only_cart_menu
    /**
     * Injected by component.bindView in onAttach; the viewModels delegate reads this factory only
     * when viewModel is first used, so it has to be set before then.
     */
    @Inject
    lateinit var vmf: SearchViewModelFactory
    private lateinit var binding: ShopElasticSearchBinding
    private var filterListener: FilterDataListener? = null
    @Inject
    lateinit var scheduler: SchedulerProvider

    /**
     * Lazily built Dagger component; onAttach uses it to inject vmf and scheduler.
     */
    private val component by lazy {
        StoresComponents.shopSearchComponent()
    }
    /**
     * Holds the adapter, interaction and debounce subscriptions; onDestroyView clears it, and a
     * cleared CompositeDisposable still accepts new subscriptions, so a recreated view can add to
     * it again.
     */
    private val disposables by lazy {
        CompositeDisposable()
    }
    /**
     * Receives text from the watcher in setupListeners, and the debounce chain there consumes it;
     * emissions are ignored until that chain subscribes.
     */
    private val subject by lazy {
        PublishSubject.create<String>()
    }
    /**
     * A single adapter instance for the fragment's lifetime, so it outlives a destroyed view and
     * keeps its items.
     */
    private val rvAdapter by lazy {
        ShopSearchAdapter()
    }
    private val viewModel: SearchViewModel by viewModels { vmf }
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Calls refreshVisibleItems and then reposts itself after 1000 ms, so once started it keeps
     * running until its callbacks are removed from handler.
     */
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            refreshVisibleItems()
            handler.postDelayed(this, 1000) // Schedule to run again in 1 second
        }
    }

    /**
     * Returns the main-looper handler that runnable reposts itself on.
     */
    override fun getHandler(): Handler = handler

    /**
     * Returns the same runnable instance each time, which lets the HandlerTask helpers refer to
     * the same task when starting and stopping it.
     */
    override fun getRunnable(): Runnable = runnable

    private fun openCart() {
        CartMenuBottomSheet().launch(fragmentContext)
    }

    /**
     * Each adapter interaction carries a numeric type and an entity, and the type decides which
     * entity class it is cast to; a mismatched entity throws ClassCastException inside the
     * subscriber.
     */
    private fun bindClickInteractions() {
        // bind click interactions
        val interaction = rvAdapter.interactions.subscribe {
            when (it.type) {
                // product container
                3015 -> {
                    val product = (it.entity as ElasticSearchProductUiModel)
                    // With no zoneId, the tap returns from the subscriber lambda before logging
                    // analytics or opening the product.
                    if (viewModel.zoneId.isEmpty()) return@subscribe
                    val productDetails = it.entity as ElasticSearchProductUiModel
                    val itemName: String = productDetails.productName
                    val itemId: String = productDetails.selectedVariant.productId
                    val itemCategory: String =  "unKnown Category"
                    val itemBrand: String  =  "unKnown Brand"
                    val itemVariant: String = productDetails.selectedVariant.unitString
                    val price: Double = productDetails.selectedVariant.mrp
                    // Puts the product into a single item bundle with index 1, wraps it in an
                    // "items" list and logs it as a select_content event.
                    val bundle = Bundle().apply {
                        putString("item_id", itemId)
                        putString("item_name", itemName)
                        putString("item_category", itemCategory)
                        putString("item_variant", itemVariant)
                        putString("item_brand", itemBrand)
                        putDouble("price", price)
                        putString("currency", "INR")
                        putLong("index", 1)
                    }
                    val valueBuilder = ArrayList<Bundle>()
                    valueBuilder.add(bundle)

                    val totalBundle = Bundle().apply {
                        putParcelableArrayList("items", valueBuilder)
                        putString("item_list_name", "Product_List")

                    }
                    AnalyticsHolder.instance.logFirebaseEvent("select_content", totalBundle)
                    AnalyticsHolder.instance.logEvent("LL_Product_Viewed", mapOf(
                        "Page" to "Product_List",
                        "Product Id" to itemId,
                        "Product Name" to productDetails.productName,
                        "Retail Price" to productDetails.selectedVariant.mrp,
                        "Discount" to productDetails.selectedVariant.displayTag,
                        "Price" to productDetails.selectedVariant.sellingPrice,
                        "Currency" to "INR",
                        "Quantity" to productDetails.selectedVariant.unitString,
                        "Image" to productDetails.productImage
                    ))
                    // Opens the product page using zoneId and the id of the currently selected
                    // variant.
                    SyviRia(viewModel.zoneId, product.selectedVariant.productId).launch(fragmentContext)
                }
                // product add to cart
                3004 -> {
                    val data = (it.entity as ElasticSearchProductUiModel)
                    // Add (3004) and remove (3005) both go through updateCartLine, passing the
                    // interaction type and 4001 for add or 4002 for remove.
                    viewModel.updateCartLine(data, it.type, 4001)
                }
                // custom product creation
                402 -> {
                    val data = (it.entity as SearchQuery)
                    AnalyticsHolder.instance.logEvent("Launch_CustomProductCreation_BottomSheet", mapOf(
                        "Page" to "Shop_Search",
                        "Store id" to viewModel.zoneId,
                        "Store Name" to viewModel.areaId,
                    ))
                    // Opens the custom product sheet for this zoneId, with the product name filled
                    // from the entity's search text.
                    CreateCustomProduct(viewModel.zoneId, productName = data.searchText).launch(fragmentContext)
                }
                // product remove from cart
                3005 -> {
                    val data = (it.entity as ElasticSearchProductUiModel)
                    viewModel.updateCartLine(data, it.type, 4002)
                }
                // exclusive offer
                3023 -> {
                    val offer = it.entity as ExclusiveOfferSingleUiModel
                    AnalyticsHolder.instance.logEvent("HomePageFlashSale_Buy", mapOf(
                        "Page" to "Shop_Search",
                        "Product_Name" to offer.primaryProductName,
                        "Product_id" to offer.primaryProductId,
                        "Quantity" to offer.quantity,
                    ))
                    ExclusiveOfferBottomSheet(offer.primaryProductId).launch(fragmentContext)
                }
                // global search
                12002 -> {
                    // viewModel.storeId holds the current search term here (set from
                    // arg-search-term, a suggestion, a submit or the debounced text), and it is
                    // passed on as GlobalSearch's searchText.
                    GlobalSearch(searchText = viewModel.storeId).launch(fragmentContext)
                }
                // filter
                3002 -> {
                    val data = it.entity as ElasticSearchFilterUiModel
                    AnalyticsHolder.instance.logEvent("FilterBottomSheet_Launched", mapOf(
                        "Page" to "Shop_Search",
                    ))
                    // Only acts if the host context implements FilterDataListener (see onAttach);
                    // otherwise only the analytics event is logged.
                    filterListener?.onFilterDataChanged(data)
                }
                // suggestion
                3001 -> {
                    (it.entity as ElasticSearchSuggestionUiModel).let { suggestion ->
                        viewModel.isSearchEnabled = false
                        // isSearchEnabled is false while the text is rewritten, so the text
                        // watcher does not push the suggestion into the debounced subject. The
                        // search is then submitted once, directly, through applyStoreFilter.
                        binding.etShopElasticSearch.clearText()
                        // append after clearText leaves the cursor at the end of the suggestion
                        // text.
                        binding.etShopElasticSearch.append(suggestion.searchText)
                        viewModel.storeId = suggestion.searchText
                        viewModel.isSearchEnabled = true
                        AnalyticsHolder.instance.logEvent("ShopSearch_SuggestionClicked", mapOf(
                            "Page" to "Shop_Search",
                            "Search_Term" to viewModel.storeId,
                        ))
                        viewModel.applyStoreFilter()
                    }
                }
                // suggestion arrow
                3008 -> {
                    (it.entity as ElasticSearchSuggestionUiModel).let { suggestion ->
                        AnalyticsHolder.instance.logEvent("ShopSearch_SuggestionArrowClicked", mapOf(
                            "Page" to "Shop_Search",
                            "Search_Term" to suggestion.searchText,
                        ))
                        binding.etShopElasticSearch.clearText()
                        // Unlike a suggestion tap, this does not touch isSearchEnabled, so the
                        // watcher can push the text into the debounced subject and a search runs
                        // once it has at least 3 characters.
                        binding.etShopElasticSearch.append(suggestion.searchText)
                    }
                }
                // product variant change
                3009 -> {
                    (it.entity as Pair<*, *>).let { pair ->
                        AnalyticsHolder.instance.logEvent("ShopSearch_ProductVariantChange", mapOf(
                            "Page" to "Shop_Search",
                        ))
                        // Both pair members are converted with toString, so a null member reaches
                        // switchStore as the text "null".
                        viewModel.switchStore(pair.first.toString(), pair.second.toString())
                    }
                }
                // bogo add to cart
                10001 -> {
                    val data = (it.entity as BogoOfferCompactUiModel)
                    AnalyticsHolder.instance.logEvent("BogoOffer_AddToCart", mapOf(
                        "Page" to "Shop_Search",
                        "Store id" to data.storeId,
                        "Store Name" to data.storeName,
                        "Product_Name" to data.productName,
                        "Product_id" to data.productId
                    ))
                    // Bogo add and remove call addToCart with the same 4001/4002 codes as regular
                    // products.
                    viewModel.addToCart(data, it.type, 4001)
                }
                // bogo remove from cart
                10002 -> {
                    val data = (it.entity as BogoOfferCompactUiModel)
                    AnalyticsHolder.instance.logEvent("BogoOffer_RemoveFromCart", mapOf(
                        "Page" to "Shop_Search",
                        "Store id" to data.storeId,
                        "Store Name" to data.storeName,
                        "Product_Name" to data.productName,
                        "Product_id" to data.productId
                    ))
                    viewModel.addToCart(data, it.type, 4002)
                }
                else -> {
                    // Any other interaction type throws from inside the subscriber.
                    throw NotImplementedError("un-known click interaction")
                }
            }
        }
        // Ties the interaction subscription to disposables, so onDestroyView ends it.
        interaction.addToComposite(disposables)
    }

    /**
     * Copies the three arguments into the view model: store id into zoneId, store name into areaId
     * and search term into storeId. A missing bundle or missing key throws RuntimeException, and
     * onViewCreated runs this first so later steps see the values.
     */
    private fun readArguments() {
        // read arguments
        arguments?.apply {
            val id = (getString("arg-store-id") ?: throw RuntimeException("storeId not invoked"))
            viewModel.zoneId = id
            val name = (getString("arg-store-name") ?: throw RuntimeException("storeName not invoked"))
            viewModel.areaId = name
            val searchTerm = (getString("arg-search-term") ?: throw RuntimeException("searchTerm not invoked"))
            viewModel.storeId = searchTerm

        } ?: run {
            throw RuntimeException("storeId not invoked")
        }
    }

    private fun observeViewModel() {
        // The adapter emits on updates when it needs more data; each emission calls applyFilters
        // to load the next page.
        rvAdapter.updates.subscribe {
            // load the next page, when the adapter requests more data
            viewModel.applyFilters()
        }.addToComposite(disposables)
        // bind observables
        viewModel.stores.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Progress -> {
                    // While loading, the list is hidden and the progress bar is shown; the two
                    // views always take opposite states here.
                    binding.rvElasticSearch.setVisibility(if (result.isLoading) View.GONE else View.VISIBLE)
                    binding.pbElasticSearch.setVisibility(if (result.isLoading) View.VISIBLE else View.GONE)
                    binding.emptyView.gone()
                }
                is Result.Success -> {
                    binding.pbElasticSearch.gone()
                    // An empty success shows emptyView without calling setItems, so the adapter
                    // keeps its previous items behind the hidden list.
                    if (result.data.isNotEmpty()) {
                        binding.rvElasticSearch.visible()
                        rvAdapter.setItems(result.data)
                        binding.emptyView.gone()
                    } else {
                        binding.rvElasticSearch.gone()
                        binding.emptyView.visible()
                    }
                }
                is Result.Failure -> {
                    // handle failure
                    binding.pbElasticSearch.gone()
                    binding.rvElasticSearch.gone()
                    binding.emptyView.gone()
                    // A failed stores result goes to showError, while a failed featuredStores
                    // result goes to handleError with a clear-cart callback.
                    showError(result.error)
                }
            }
        }
        // Same view switching as stores, except that success also hides the keyboard and failure
        // goes through handleError.
        viewModel.featuredStores.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Progress -> {
                    binding.rvElasticSearch.setVisibility(if (result.isLoading) View.GONE else View.VISIBLE)
                    binding.pbElasticSearch.setVisibility(if (result.isLoading) View.VISIBLE else View.GONE)
                    binding.emptyView.gone()
                }
                is Result.Success -> {
                    binding.etShopElasticSearch.hideKeyboard()
                    binding.pbElasticSearch.gone()
                    if (result.data.isNotEmpty()) {
                        binding.rvElasticSearch.visible()
                        rvAdapter.setItems(result.data)
                        binding.emptyView.gone()
                    } else {
                        binding.rvElasticSearch.gone()
                        binding.emptyView.visible()
                    }
                }
                is Result.Failure -> {
                    // handle failure
                    binding.pbElasticSearch.gone()
                    binding.rvElasticSearch.gone()
                    binding.emptyView.gone()
                    // handleError may call this lambda with a store id, a product id and a text,
                    // which are forwarded to ClearCartBottomSheet.
                    handleError(result.error) { storeId, productId, clearString ->
                        ClearCartBottomSheet(storeId, productId, clearString).launch(fragmentContext)
                    }
                }
            }
        }
        viewModel.storeCategories.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Progress -> {
                }
                is Result.Success -> {
                    // Only the first category result drives the offer bar; its unlockStatus picks
                    // between the applied label and the add-more label with its progress bar.
                    result.data.firstOrNull()?.let { highlightedOffer ->
                        binding.cvAnchoredValueOfferBar.visible()
                        binding.clMovNotMet.gone()
                        if (highlightedOffer.unlockStatus) {
                            binding.clValueAppliedLabel.visible()
                            binding.clAddMoreValueLabel.gone()
                            binding.tvValueAppliedTitle.text = highlightedOffer.offerText
                        } else {
                            binding.clValueAppliedLabel.gone()
                            binding.clAddMoreValueLabel.visible()
                            binding.tvAddForValue.text = highlightedOffer.offerText
                            binding.pbValuePercentage.progress = highlightedOffer.offerFulfillmentPercentage
                        }
                    } ?: run {
                        // With no offer, the cases are checked in order: radius above 0 shows the
                        // add-more-for-delivery text, then isFiltered shows free delivery,
                        // otherwise the bar is hidden. For example, radius 50 shows the first case
                        // even when isFiltered is true.
                        if (viewModel.radius > 0) {
                            binding.cvAnchoredValueOfferBar.visible()
                            binding.clValueAppliedLabel.gone()
                            binding.clAddMoreValueLabel.gone()
                            binding.clMovNotMet.visible()
                            binding.tvMovTitle.text = fragmentContext.getString(
                                R.string.add_more_for_home_delivery,
                                NumberFormatter.format(viewModel.radius)
                            )
                        } else if (viewModel.isFiltered) {
                            binding.cvAnchoredValueOfferBar.visible()
                            binding.clValueAppliedLabel.gone()
                            binding.clAddMoreValueLabel.gone()
                            binding.clMovNotMet.visible()
                            binding.tvMovTitle.text = fragmentContext.getString(
                                R.string.no_delivery_charge_for_home_delivery,
                            )
                            showFreeDeliveryAnimation()
                                
                        } else {
                            binding.cvAnchoredValueOfferBar.gone()
                        }
                    }
                }
                is Result.Failure -> {
                    // A failure uses the same radius-then-isFiltered fallback as a success with no
                    // offer.
                    if (viewModel.radius > 0) {
                        binding.cvAnchoredValueOfferBar.visible()
                        binding.clValueAppliedLabel.gone()
                        binding.clAddMoreValueLabel.gone()
                        binding.clMovNotMet.visible()
                        binding.tvMovTitle.text = fragmentContext.getString(
                            R.string.add_more_for_home_delivery,
                            NumberFormatter.format(viewModel.radius)
                        )
                    } else if (viewModel.isFiltered) {
                        // show free delivery
                        binding.cvAnchoredValueOfferBar.visible()
                        binding.clValueAppliedLabel.gone()
                        binding.clAddMoreValueLabel.gone()
                        binding.clMovNotMet.visible()
                        binding.tvMovTitle.text = fragmentContext.getString(
                            R.string.no_delivery_charge_for_home_delivery,
                        )
                        showFreeDeliveryAnimation()
                        
                    } else {
                        binding.cvAnchoredValueOfferBar.gone()
                    }
                }
            }
        }
    }

    /**
     * Wires the search field, clear and cart buttons, the debounce chain and the RecyclerView;
     * onViewCreated calls it before restoreSearchText, so the restored text already passes through
     * the watcher.
     */
    private fun setupListeners() {
        binding.ivSearch.setOnClickListener {
            // The search icon forwards the tap and focus to the text field.
            binding.etShopElasticSearch.performClick()
            binding.etShopElasticSearch.requestFocus()
        }
        binding.etShopElasticSearch.watchText { text ->
            binding.ivClear.visibility = if (text.isBlank()) View.GONE else View.VISIBLE
            // Blank text is emitted as an empty query, which replaces a pending one and is then
            // dropped by the length filter. The gate lets a suggestion click set the text without
            // starting a second search.
            if (viewModel.isSearchEnabled) {
                subject.onNext(if (text.isBlank()) "" else text)
            }
        }
        binding.ivClear.setOnClickListener {
            AnalyticsHolder.instance.logEvent("ShopSearch_ClearClicked", mapOf(
                "Page" to "Shop_Search",
            ))
            // Setting empty text goes through the watcher, which hides ivClear and, if search is
            // enabled, emits an empty query.
            binding.etShopElasticSearch.setText(getEmptyString())
            binding.etShopElasticSearch.showKeyboard()
        }
        binding.etShopElasticSearch.onSearchSubmit {
            // A keyboard submit reads the field directly and skips both the debounce and the
            // length filter, so one- or two-character terms are searched on submit.
            viewModel.storeId = binding.etShopElasticSearch.text.toString()
            AnalyticsHolder.instance.logEvent("ShopSearch_KeyboardSubmit", mapOf(
                "Page" to "Shop_Search",
                "Search_Term" to viewModel.storeId,
            ))
            viewModel.applyStoreFilter()
            binding.etShopElasticSearch.hideKeyboard()
        }
        binding.lableTotalAmtSaved.clBottomCartLabel.setOnClickListener {
            AnalyticsHolder.instance.logEvent("BottomCartButton_Clicked", mapOf(
                "Page" to "Shop_Search",
            ))
            CartMenuBottomSheet().launch(fragmentContext)
        }
        // avoid multiple search-submissions
        subject.debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(scheduler.mainScheduler())
            .subscribeOn(scheduler.mainScheduler())
            .filter { it.length >= 3 }
            .subscribe({ text ->
            viewModel.storeId = text
            // Stores the debounced text as storeId before refreshing, so the later submit, global
            // search and restore steps all see the same term.
            viewModel.refreshStores()
        }, {
            Log.e(logTag, "error", it)
        }).addToComposite(disposables)

        /**
         * RecyclerView Bindings
         */
        rvAdapter.bindRecyclerView(binding.rvElasticSearch)


    }

    /**
     * The animation is shown only when selectedTab is exactly 1 and the cart is not empty; in all
     * other cases it is hidden.
     */
    private fun showFreeDeliveryAnimation() {
        if (viewModel.selectedTab == 1 && !viewModel.isCartEmpty()) {
            binding.lottieFreeDelivery.visibility = if (viewModel.selectedTab == 1) View.VISIBLE else View.GONE
            viewModel.setLoading(true)
            // Posted on a new main-looper Handler rather than the fragment's handler. After 3000
            // ms it moves selectedTab from 1 to 2, so a later offer result does not replay the
            // animation until the cart observer resets the tab to 0.
            Handler(Looper.getMainLooper()).postDelayed({
                if (viewModel.selectedTab == 1) viewModel.selectedTab++
                binding.lottieFreeDelivery.gone()
            }, 3000)
        }else{
            binding.lottieFreeDelivery.gone()
        }
    }

    /**
     * Puts a non-empty search term back into the field with the cursor at its end, then always
     * refreshes, so an empty term still loads results.
     */
    private fun restoreSearchText() {
        if (viewModel.storeId.isNotEmpty()) {
            binding.etShopElasticSearch.setText(viewModel.storeId)
            binding.etShopElasticSearch.setSelection(viewModel.storeId.length)
        }
        viewModel.refreshStores()
    }

    /**
     * Called after each cart summary update and delegates to clearSelection.
     */
    private fun refreshStoreTotals() {
        viewModel.clearSelection()
    }

    /**
     * Injection happens before super.onAttach, so vmf and scheduler are set before any lifecycle
     * code uses them. A host that implements FilterDataListener receives filter taps until
     * onDetach.
     */
    override fun onAttach(context: Context) {
        component.bindView(this)
        super.onAttach(context)
        if (context is FilterDataListener) {
            filterListener = context
        }
    }

    /**
     * Sets up the cart action view and observes cartSummary with the fragment as owner, then calls
     * ensureCartLoaded so there is a cart state to show.
     */
    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.findItem(R.id.menuCart).also { item ->
            val view = item.actionView!!
            view.setOnClickListener {
                openCart()
            }
            viewModel.cartSummary.observe(this) { update: CartUpdateModel ->
                viewModel.radius = update.movAmount
                // isFiltered is true only with no distance charge, at least one item and a
                // movAmount of 0. For example, 2 items with 0.0 movAmount and 0.0 distance charge
                // gives true.
                viewModel.isFiltered = update.distanceCharge == 0.0 && update.cartCount > 0 && update.movAmount == 0.0
                binding.lottieFreeDelivery.gone()
                // selectedTab resets to 0 (and loading is cleared) when the minimum order is still
                // unmet with items in the cart, or when the cart is empty with no minimum;
                // otherwise it increments. In the example above it goes from 0 to 1, which lets
                // showFreeDeliveryAnimation run.
                if ((update.movAmount > 0 && update.cartCount > 0) || (update.cartCount == 0L && update.movAmount ==  0.0)) {
                    viewModel.selectedTab = 0
                    viewModel.setLoading(false)
                } else viewModel.selectedTab++
                binding.lableTotalAmtSaved.tvBottomCartAmount.text = getString(R.string.rupees) + NumberFormatter.format(update.cartAmount)
                binding.lableTotalAmtSaved.tvBottomCartCount.text = getString(R.string.num_of_items, update.cartCount.toInt())
                // The bottom cart bar is hidden for an empty cart, and the savings row is hidden
                // when totalSavingAmount is exactly 0.0.
                binding.lableTotalAmtSaved.clBottomCartLabel.visibility = if (update.cartCount == 0L) View.GONE else View.VISIBLE
                binding.lableTotalAmtSaved.tvBottomCartTotalSavingAmt.text = fragmentContext.getString(R.string.total_amt_saved, NumberFormatter.format(update.totalSavingAmount))
                binding.lableTotalAmtSaved.relTotalAmtSaved.visibility = if (update.totalSavingAmount == 0.0) View.GONE else View.VISIBLE
                refreshStoreTotals()
                if (update.cartCount == 0L) {
                    view.findViewById<View>(R.id.tvCartCount)?.gone()
                } else {
                    view.findViewById<View>(R.id.tvCartCount)?.visible()
                    // The "00" pattern pads counts to two digits: 5 shows as "05", 12 as "12" and
                    // 123 as "123".
                    view.findViewById<TextView>(R.id.tvCartCount)?.text =
                        DecimalFormat("00").format(update.cartCount)
                }
            }
            viewModel.ensureCartLoaded()
        }
    }

    /**
     * Inflates the binding that every other method reads; binding is lateinit, so no view access
     * may happen before this runs.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View{
        super.onCreateView(inflater, container, savedInstanceState)
        // inflate this fragment
        binding = ShopElasticSearchBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends every subscription added to disposables, including the adapter streams and the
        // debounce chain, when the view goes away.
        disposables.clear()
    }

    override fun onDetach() {
        super.onDetach()
        // Clears the listener so the fragment holds no reference to the host after detaching.
        filterListener = null
    }

    override fun onPause() {
        super.onPause()
        // Stops the repeating row refresh and hides the keyboard while the fragment is not in the
        // foreground.
        HandlerTask.HandlerTasks.stop(this)
        binding.etShopElasticSearch.hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the repeating refresh and opens the keyboard on the search field each time the
        // fragment resumes.
        HandlerTask.HandlerTasks.start(this)
        binding.etShopElasticSearch.showKeyboard()
    }

    /**
     * The order matters: the arguments set the view model ids, the listeners and observers must
     * exist before restoreSearchText triggers a refresh, and clicks are bound before any results
     * are shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        setupListeners()
        observeViewModel()
        bindClickInteractions()
        restoreSearchText()

    }

    /**
     * Runs on the main looper from runnable, roughly once per second while resumed. Each
     * ActiveCheck item comes from the adapter's own list, so indexOf never returns -1 here.
     */
    fun refreshVisibleItems() {
        // Rebinds every ActiveCheck row in the adapter each tick, whether or not it is on screen.
        // indexOf returns the first equal item, so equal offers all notify that same position.
        rvAdapter.items.filterIsInstance<ActiveCheck>().forEach { offerModel ->
            val index = rvAdapter.items.indexOf(offerModel)
            rvAdapter.notifyItemChanged(index)
        }
    }

    /**
     * A public entry point that applies the given filter by passing it to the view model's
     * applyStoreFilter overload.
     */
    fun applyFilter(filter: ElasticSearchFilterNetworkModel) {
        viewModel.applyStoreFilter(filter)
    }
}
