/*
 * Shows one brand's product listing with a bottom cart summary, a value-offer strip and badges on
 * the toolbar chat and cart icons. onViewCreated reads the brand id and name from the arguments,
 * subscribes to the view model's LiveData (cart summary, products, offer details) and to the
 * CartHelper click stream, then starts the fetches. Search text arrives as a local broadcast,
 * passes through a debounced subject and becomes a view model query that may trigger a refetch.
 * Each cart summary redraws the bottom bar and calls renderValueStrip, which picks a strip layout
 * from the offer count and schedules its animations to be hidden. Rx subscriptions share one
 * CompositeDisposable, and the search receiver is registered per view; onDestroyView releases
 * both.
 */
package com.symelor.homedelivery.brandProducts.view

import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.freshchat.consumer.sdk.Freshchat
import com.symelor.sharedui.activities.base.BaseFragment

import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import unnamed.Analytics
import unnamed.BrandCategoryOfferUiModel
import unnamed.BrandProductsBinding
import unnamed.BrandProductsViewModel
import unnamed.BrandProductsViewModelFactory
import unnamed.CartHelper
import unnamed.CartItem
import unnamed.CartSheet
import unnamed.CartSheet2
import unnamed.ColorResIds
import unnamed.CompositeDisposable
import unnamed.DrawableCompat
import unnamed.DrawableResIds
import unnamed.FontCompat
import unnamed.FontResIds
import unnamed.HostCallbacks
import unnamed.IdRes
import unnamed.Injector
import unnamed.LocalBroadcastManager
import unnamed.OfferAdapter
import unnamed.OfferBundle
import unnamed.OfferCallbacks
import unnamed.PluralStringResIds
import unnamed.PriceFormatter
import unnamed.ProductDetailSheet
import unnamed.ProductListSheet
import unnamed.PublishSubject
import unnamed.Resource
import unnamed.ResourceCompat
import unnamed.Scheduler
import unnamed.SearchReceiver
import unnamed.SearchSubject
import unnamed.ServiceLocator
import unnamed.SharedIdRes
import unnamed.ShopDialogRequest
import unnamed.ShopfrontStripUtils
import unnamed.StoreDefaults
import unnamed.StringResIds
import unnamed.ThemeListener
import unnamed.TopSavingProductUiModel
import unnamed.UserCartSheet
import app.extensions.addTo
import app.ui.util.gone
import app.ui.util.invisible
import app.ui.util.visible

/**
 * The host activity may implement any of HostCallbacks, OfferCallbacks and ThemeListener. Any it
 * lacks leaves that callback null, and every call on it is skipped.
 */
class BrandProductsFragment: BaseFragment() {

    /**
     * Assigned in onCreateView and used by observers, click handlers and the delayed hide
     * runnable.
     */
    private lateinit var binding: BrandProductsBinding

    /**
     * Read lazily by the viewModels delegate. It is filled by injector.inject in onAttach, so
     * viewModel must not be touched before onAttach.
     */
    @Inject
    lateinit var viewModelFactory: BrandProductsViewModelFactory

    /**
     * Holds the "is_white_theme" flag and the per-offer flags read when building OfferAdapter.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Set in onAttach only when the host implements the interface, and nulled in onDetach, so
     * every use goes through a safe call.
     */
    private var callbacks: HostCallbacks? = null

    private var offerCallbacks: OfferCallbacks? = null

    private var themeListener: ThemeListener? = null

    /**
     * Starts empty. setupViews fills it from the arguments, onSaveInstanceState saves it and
     * onViewStateRestored reads it back.
     */
    private var brandId: String = StoreDefaults.emptyString()

    /**
     * Its io() scheduler runs the debounced search stream.
     */
    @Inject
    lateinit var scheduler: Scheduler

    /**
     * Fixed name reported through BaseFragment's screenName.
     */
    override val screenName: String = "BrandProductsFragment"


    /**
     * Attached to rvOfferHome in setupRecyclerView, fed by the products observer, and its click
     * stream drives the navigation in observeData.
     */
    private val cartHelper: CartHelper by lazy { CartHelper() }

    /**
     * Used only as the "Brand Name" value in the product click analytics event.
     */
    private var brandName: String = StoreDefaults.emptyString()

    /**
     * First resolved inside onAttach, when inject runs.
     */
    private val injector: Injector by lazy { ServiceLocator.brandProductsInjector() }

    /**
     * Scoped to this fragment, so it survives view recreation while the fragment instance lives.
     */
    private val viewModel: BrandProductsViewModel by viewModels { viewModelFactory }

    /**
     * Fed by searchReceiver and subscribed in setupViews; the subscription is rebuilt each time
     * the view is created.
     */
    private val searchSubject: SearchSubject<String> by lazy {
        PublishSubject.create()
    }

    /**
     * Collects the search, visibility and click subscriptions. It is cleared in onDestroyView, and
     * the next onViewCreated subscribes again.
     */
    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the factory and preferences exist before any
        // lifecycle code can reach viewModel.
        injector.inject(this)
        super.onAttach(context)
        // Each interface is checked on its own, so a host can supply any subset.
        if (context is HostCallbacks) {
            callbacks = context
        }
        if (context is OfferCallbacks) {
            offerCallbacks = context
        }
        if (context is ThemeListener) {
            themeListener = context
        }
    }

    /**
     * Dropping the host references after detach keeps later events from reaching an activity the
     * fragment no longer belongs to.
     */
    override fun onDetach() {
        super.onDetach()
        callbacks = null
        offerCallbacks = null
        themeListener = null
    }

    /**
     * Binds the chat and cart action views and hides the secondary action item on this screen.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        /*
        * Get references to Chat menu actionView
        * */
        bindChatView(menu.children.singleOrNull { it.itemId ==  IdRes.menu_chat}?.actionView)
        // Safe call: if the menu has no such item, nothing is hidden.
        menu.findItem(IdRes.menu_secondary_action)?.isVisible = false

        /*
        * Get references to Cart menu actionView
        * */
        bindCartView(menu.findItem(IdRes.menu_cart)?.actionView)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        val brandProductsBinding = BrandProductsBinding.inflate(inflater, container, false)
        binding = brandProductsBinding
        return binding.root
    }

    /**
     * Must run before loadProducts, because it hands the brand id to the view model that the
     * product fetch relies on.
     */
    private fun setupViews() {
        binding.apply {
            // Pull-to-refresh passes true to fetchProducts, whereas the initial load in
            // loadProducts passes no argument.
            swipeRefresh.setOnRefreshListener {
                viewModel.fetchProducts(true)
            }
        }
        // A missing "brand-id" argument falls back to "7813", the same fallback
        // onViewStateRestored uses.
        brandId = arguments?.getString("brand-id") ?: "7813"
        brandName = arguments?.getString("brand-name") ?: StoreDefaults.emptyString()

        // Set before fetchBrandDetails at the end of this method and before loadProducts in
        // onViewCreated.
        viewModel.setBrandId(brandId)


        // Only a string followed by 800 ms without newer input reaches the view model. For
        // example, "s", "so" and "soap" sent 200 ms apart yield one call with "soap".
        searchSubject.debounce(
            800L,
            TimeUnit.MILLISECONDS
        )
            .observeOn(scheduler.io())
            .subscribeOn(scheduler.io())
            .subscribe({ vmSearchStr ->
                viewModel.setSearchQuery(vmSearchStr)
                // Refetches, forcing with true, only when the view model still reports the search
                // as unhandled after the query is set. searchReceiver resets that flag to false
                // before each emission.
                if (!viewModel.isSearchHandled()) {
                    viewModel.fetchProducts(true)
                }
            }, { _ -> })
            .addTo(disposables)

        // The bottom cart label first logs "BottomCartButton_Clicked" with the listing page name,
        // then opens CartSheet.
        binding.layoutBottomCart.clBottomCartLabel.setOnClickListener {
            Analytics.instance().trackEvent(
                "BottomCartButton_Clicked",
                mapOf(
                    "Page" to "BrandProduct_Listing"
                )
            )
            CartSheet().navigate(
                getSafeContext()
            )
        }

        // Brand details are requested once per view creation, after the brand id is set.
        viewModel.fetchBrandDetails()
    }

    private fun setupRecyclerView() {
        // The list must be attached before the products observer calls submitItems.
        cartHelper.attach(binding.rvOfferHome)
    }

    /**
     * Only the brand id is saved; the brand name is read again from the arguments in setupViews.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("brand-id", brandId)
    }

    /**
     * Order matters: setupViews sets the brand id, setupRecyclerView attaches the list, and
     * observeData registers observers before loadProducts and fetchOfferDetails start requests.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        setupRecyclerView()

        observeData()

        loadProducts()

        registerSearchReceiver()

        viewModel.fetchOfferDetails()

        // The white theme is applied to the host only when the preference is true; a missing key
        // counts as false.
        if(sharedPreferences.getBoolean("is_white_theme", false)) {
            themeListener?.applyWhiteTheme()
        }
    }

    private fun observeData() {

        // Each cart summary updates the free-checkout and update-counter state, the bottom cart
        // bar and the value strip, in that order.
        viewModel.cartSummary().observe(viewLifecycleOwner) { viewEvent ->

            viewEvent.run {

                viewModel.setToPay(toPay)

                // True only when offerAmount is 0.0, at least one product is in the cart and toPay
                // is 0.0. For example, 3 products with toPay 0.0 gives true, and the same cart
                // with toPay 49.0 gives false.
                viewModel.setFreeCheckout(offerAmount == 0.0 && totalProducts>0L && toPay==0.0)

                // Hidden on every summary; renderValueStrip later in this callback may start it
                // again through playUnlockAnimation.
                binding.lottieFreeDelivery.gone()

                // The counter resets (and the strip-animated flag clears) when a non-empty cart
                // has something to pay or an empty cart has nothing to pay. Any other case adds
                // one: 2 products with toPay 0.0 move the count from 0 to 1, and a second such
                // summary moves it to 2.
                if ((toPay > 0.0 && totalProducts > 0L) || (totalProducts == 0L && toPay == 0.0)) {
                    viewModel.setUpdateCount(0)
                    viewModel.setStripAnimated(false)
                } else
                    viewModel.setUpdateCount(viewModel.updateCount() + 1)

                binding.layoutBottomCart.apply {
                    // totalMrp is truncated to Long before formatting, so 199.9 is shown as 199.
                    value.text = getString(StringResIds.bottom_cart_total) + PriceFormatter.format(totalMrp.toLong())
                    // totalProducts is narrowed to Int for the plural item-count string.
                    count.text = getString(StringResIds.bottom_cart_item_count, totalProducts.toInt())
                    // The bottom cart bar is hidden whenever the cart is empty.
                    clBottomCartLabel.visibility = if (totalProducts == 0L) View.GONE else View.VISIBLE
                    save.text = context?.getString(PluralStringResIds.total_amount_saved,PriceFormatter.format(savings))
                    // The savings row is hidden only when savings is exactly 0.0.
                    relTotalAmtSaved.visibility = if (savings == 0.0) View.GONE else View.VISIBLE
                }

                binding.clLabelValueOffer.visibility =
                    if (totalProducts == 0L) View.GONE else View.VISIBLE

                // The host is told about cart updates only while the cart has at least one
                // product.
                if(totalProducts > 0L){
                    callbacks?.onCartUpdated()
                }

                // toPay is truncated to Long before it becomes the total shown in the
                // unlocked-offer text.
                renderValueStrip(data, toPay.toLong())
            }

        }

        // Maps each resource state to the shimmer, the empty view, the list and the refresh
        // spinner.
        viewModel.products().observe(viewLifecycleOwner) { r ->

            if (r is Resource.Loading) {
                // A Loading state whose isLoading is false changes nothing. Otherwise the
                // pull-to-refresh spinner is stopped because the shimmer now shows progress.
                if (r.isLoading) {
                    binding.swipeRefresh.isRefreshing = false
                    binding.progressShimmer.visible()
                    binding.emptyContent.gone()
                    binding.rvOfferHome.gone()
                }

            } else if (r is Resource.Success) {
                binding.swipeRefresh.isRefreshing = false
                binding.progressShimmer.gone()

                // An empty success shows the empty placeholder instead of the list.
                if (r.data.isEmpty()) {
                    binding.emptyContent.visible()
                    binding.rvOfferHome.gone()
                } else {
                    binding.rvOfferHome.visible()
                    binding.emptyContent.gone()
                    // If the list holds any BrandCategoryOfferUiModel, exactly one of them must be
                    // selected, because single throws when there are none or several; its
                    // categoryId becomes current. With no category items the id becomes the empty
                    // string.
                    viewModel.setCategoryId(if (r.data.filterIsInstance<BrandCategoryOfferUiModel>()
                            .isNotEmpty()
                    ) r.data.filterIsInstance<BrandCategoryOfferUiModel>()
                        .single { it.isSelected }.categoryId else StoreDefaults.emptyString())
                    // The full resource list, category items included, goes to the cart helper.
                    cartHelper.submitItems(r.data)

                    binding.rvOfferHome.s1(0)

                }
            } else if (r is Resource.Error) {
                binding.rvOfferHome.gone()
                binding.swipeRefresh.isRefreshing = false
                binding.progressShimmer.gone()
                binding.emptyContent.visible()
                // Errors show the empty view. The dialog opens only when handleError supplies a
                // non-null targetId, and the third lambda argument is ignored.
                handleError(r.error) { storeId, targetId, _, clearString ->
                    if (targetId != null) {
                        ShopDialogRequest(
                            storeId,
                            targetId,
                            clearString,
                            "BrandProduct_Listing"
                        ).navigate(
                            getSafeContext()
                        )
                    }
                }
            }
        }

        // Only successful offer details reach the host, together with the current white-theme
        // flag; loading and error states are dropped.
        viewModel.offerDetails().observe(viewLifecycleOwner) { r ->
            if (r is Resource.Success) {
                offerCallbacks?.showOfferDetails(
                    r.data,
                    sharedPreferences.getBoolean("is_white_theme", false)
                )
            }
        }

        // Visibility events are subscribed with an empty handler and kept in disposables.
        cartHelper.visibilityEvents().subscribe {}.addTo(disposables)
        // Dispatches on the event code. Each branch casts ev.data to the type it expects, so a
        // mismatched payload throws ClassCastException, and codes not listed are ignored.
        cartHelper.clicks().subscribe { ev ->
            when (ev.code) {

                // Codes 22006 and 22007 are handled alike: log the product click, then open
                // ProductListSheet with the current category as the default tab and this product
                // id.
                22006, 22007 -> {
                    (ev.data as TopSavingProductUiModel).apply{
                        Analytics.instance().trackEvent(
                            "BrandProduct_Clicked",
                            mapOf(
                                "Page" to "BrandProduct_Listing",
                                "Section" to "Popular brands",
                                "Brand Name" to this@BrandProductsFragment.brandName,
                                "Product_Name" to productName,
                                "Product_id" to productId,
                                "Product Price" to productMRP
                            )
                        )
                        ProductListSheet(
                            StoreDefaults.emptyString(),
                            StoreDefaults.emptyString(),
                            false,
                            position = 0,
                            defaultTabId = viewModel.currentCategoryId(),
                            productId = productId
                        ).navigate(
                            getSafeContext()
                        )
                    }
                }
                // Code 3040 logs a "select_content" bundle holding a single item, logs
                // "LL_Product_Viewed", then opens the product detail sheet.
                3040 -> {
                    val itemName = (ev.data as TopSavingProductUiModel).productName
                    val itemId = (ev.data as TopSavingProductUiModel).productId
                    // Category and brand are fixed strings here, not values from the model.
                    val itemCategory =  "unKnown Category"
                    val itemVariant = (ev.data as TopSavingProductUiModel).productUnits
                    val itemBrand =  "unKnown Brand"
                    val itemPrice = (ev.data as TopSavingProductUiModel).productMRP

                    val product = Bundle()
                    product.putString("item_id", itemId)
                    product.putString("item_name", itemName)
                    product.putString("item_category", itemCategory)
                    product.putString("item_variant", itemVariant)
                    product.putString("item_brand", itemBrand)
                    product.putDouble("price", itemPrice.toDouble())
                    product.putString("currency", "INR")
                    // The item index is always 1 here, whatever the card position; the later event
                    // reports the position separately.
                    product.putLong("index", 1L)

                    val produtList = ArrayList<Bundle>()

                    produtList.add(product)

                    val viewProduct = Bundle()
                    viewProduct.putParcelableArrayList("items", produtList)
                    viewProduct.putString("item_list_name", "BrandProduct_Listing")

                    Analytics.instance()
                        .logEvent("select_content", viewProduct)

                    (ev.data as TopSavingProductUiModel).apply {
                        // ItemPosition is 1-based: a card at cardPosition 0 is reported as "1".
                        Analytics.instance().trackEvent(
                            "LL_Product_Viewed",
                            mapOf(
                                "Page" to "BrandProduct_Listing",
                                "Product Id" to productId,
                                "Product Name" to productName,
                                "Retail Price" to productMRP,
                                "Discount name" to profileDiscount_name,
                                "Price" to productSelling,
                                "Currency" to "INR",
                                "Unit" to productUnits,
                                "Image" to imageLink,
                                "ItemPosition" to (cardPosition+1).toString(),
                                "Ad" to ShopfrontStripUtils.adLabel(ad)
                            )
                        )
                    }

                    // The detail sheet is keyed by both mpId and productId from the clicked model.
                    ProductDetailSheet(
                        (ev.data as TopSavingProductUiModel).mpId,
                        (ev.data as TopSavingProductUiModel).productId
                    ).navigate(
                        getSafeContext()
                    )
                }

                // Code 3048 lets the host handle checkout, then resets the checkout store id to
                // the empty string.
                3048 -> {
                    callbacks?.onCheckoutClicked()
                    viewModel.setCheckoutStoreId(StoreDefaults.emptyString())
                }

                // Code 22008 is a category selection: log it, store the category id and reload.
                // The products observer then derives the category id again from the selected item.
                22008 -> {
                    (ev.data as BrandCategoryOfferUiModel).apply {
                        Analytics.instance().trackEvent(
                            "BrandProduct_Category_Clicked",
                            mapOf(
                                "Page" to "BrandProduct_Listing",
                                "Category-id" to categoryId,
                                "Category Name" to categoryTitle
                            )
                        )

                        viewModel.setCategoryId(categoryId)
                        viewModel.reloadProducts()

                    }
                }
            }
        }.addTo(disposables)
    }

    /**
     * Initial load without the force argument used by pull-to-refresh and search.
     */
    private fun loadProducts(){
        viewModel.fetchProducts()
    }

    /**
     * Picks a layout from offerCount: 0 hides the strip, one unlocked offer shows the unlocked
     * text, one locked offer shows a single item, two offers show two items, and any other count
     * uses the recycler. The branches index offers[0] and offers[1], so offers must hold at least
     * offerCount items.
     */
    private fun renderValueStrip(offerData: OfferBundle, total: Long) {
        when {
            offerData.offerCount==0 -> {
                binding.layoutValueStrip.cvValueUnlockingStrip.gone()
            }
            // A single unlocked offer shows only the add-items view and the unlocked message.
            offerData.offerCount==1 && offerData.offers[0].isUnlocked -> {
                binding.layoutValueStrip.apply {
                    cvValueUnlockingStrip.visible()
                    valueStrip.gone()
                    frameLayoutRecyclerView.gone()
                    addItems.visible()
                    // API 23 and below set the background through setBackgroundDrawable; newer
                    // levels assign the background property. The other branches follow the same
                    // split.
                    if(Build.VERSION.SDK_INT<=23)
                        cvValueUnlockingStrip.setBackgroundDrawable(DrawableCompat.getDrawable(getSafeContext(), DrawableResIds.bg_value_strip_unlocked))
                    else
                        cvValueUnlockingStrip.background =
                            ResourceCompat.getDrawable(getSafeContext(), DrawableResIds.bg_value_strip_unlocked)
                    // The message combines the formatted total and the upper-cased offer name.
                    tvUnlockedOffer.text = getString(StringResIds.value_offer_unlocked, PriceFormatter.format(total), offerData.offers[0].offerName.uppercase())
                }
            }
            // A single locked offer hides the second item, the divider, the recycler and the
            // add-items view.
            offerData.offerCount==1 && !offerData.offers[0].isUnlocked -> {
                binding.layoutValueStrip.apply{
                    valueStrip.visible()
                    verticalLine.gone()
                    valueStripItemTwo.gone()
                    frameLayoutRecyclerView.gone()
                    addItems.gone()
                    cvValueUnlockingStrip.visible()
                    // On API 23 and below the icons are set as view backgrounds; above it they are
                    // set as image drawables.
                    if(Build.VERSION.SDK_INT<=23) {
                        cvValueUnlockingStrip.setBackgroundDrawable(DrawableCompat.getDrawable(getSafeContext(), DrawableResIds.bg_value_strip))
                        ivOfferOne.setBackgroundDrawable(DrawableCompat.getDrawable(getSafeContext(), ShopfrontStripUtils.offerIconRes(offerData.offers[0].offerType, offerData.offers[0].isUnlocked)))
                        ivLockOne.setBackgroundDrawable(DrawableCompat.getDrawable(getSafeContext(), ShopfrontStripUtils.lockIconRes(offerData.offers[0].isUnlocked)))
                    } else {
                        cvValueUnlockingStrip.background =
                            ResourceCompat.getDrawable(getSafeContext(), DrawableResIds.bg_value_strip)
                        ivOfferOne.setImageDrawable(ResourceCompat.getDrawable(getSafeContext(), ShopfrontStripUtils.offerIconRes(offerData.offers[0].offerType, offerData.offers[0].isUnlocked)))
                        ivLockOne.setImageDrawable(ResourceCompat.getDrawable(getSafeContext(), ShopfrontStripUtils.lockIconRes(offerData.offers[0].isUnlocked)))
                    }
                    tvOfferTitleOne.text = getString(StringResIds.value_offer_add_items)
                    tvOfferTitleOne.setTextColor(ResourceCompat.getColor(getSafeContext(), ColorResIds.value_strip_text_default))
                    tvOfferNameOne.setTextColor(ResourceCompat.getColor(getSafeContext(), ColorResIds.value_strip_text_default))
                    // A font that fails to load is logged and the text keeps its current typeface.
                    try{
                        tvOfferNameOne.typeface = Typeface.create(FontCompat.getFont(getSafeContext(), FontResIds.value_offer_font), Typeface.NORMAL)
                    }catch (e:Exception){
                        Analytics.instance().logException(e)
                    }
                    tvOfferNameOne.text = offerData.offers[0].offerName.uppercase()
                    // The rays play only when ShopfrontStripUtils.shouldAnimate allows it for this
                    // offer; otherwise they are hidden.
                    if(ShopfrontStripUtils.shouldAnimate(sharedPreferences, offerData.offers[0])){
                        playUnlockAnimation(flag = 1)
                    }else{
                        lottieBgRaysOne.invisible()
                    }
                }
            }
            // Two offers show both items with a divider, each with its own threshold, name, icon
            // and lock state.
            offerData.offerCount==2 -> {
                binding.layoutValueStrip.apply{
                    frameLayoutRecyclerView.gone()
                    addItems.gone()
                    verticalLine.visible()
                    valueStripItemTwo.visible()
                    valueStrip.visible()
                    cvValueUnlockingStrip.visible()
                    if(Build.VERSION.SDK_INT<=23) {
                        cvValueUnlockingStrip.setBackgroundDrawable(DrawableCompat.getDrawable(getSafeContext(), DrawableResIds.bg_value_strip))
                        ivOfferOne.setBackgroundDrawable(DrawableCompat.getDrawable(getSafeContext(), ShopfrontStripUtils.offerIconRes(offerData.offers[0].offerType, offerData.offers[0].isUnlocked)))
                        ivLockOne.setBackgroundDrawable(DrawableCompat.getDrawable(getSafeContext(), ShopfrontStripUtils.lockIconRes(offerData.offers[0].isUnlocked)))
                        ivOfferTwo.setBackgroundDrawable(DrawableCompat.getDrawable(getSafeContext(), ShopfrontStripUtils.offerIconRes(offerData.offers[1].offerType, offerData.offers[1].isUnlocked)))
                        ivLockTwo.setBackgroundDrawable(DrawableCompat.getDrawable(getSafeContext(), ShopfrontStripUtils.lockIconRes(offerData.offers[1].isUnlocked)))
                    } else {
                        cvValueUnlockingStrip.background =
                            ResourceCompat.getDrawable(getSafeContext(), DrawableResIds.bg_value_strip)
                        ivOfferOne.setImageDrawable(
                            ResourceCompat.getDrawable(
                                getSafeContext(),
                                ShopfrontStripUtils.offerIconRes(
                                    offerData.offers[0].offerType, offerData.offers[0].isUnlocked
                                )
                            )
                        )
                        ivLockOne.setImageDrawable(
                            ResourceCompat.getDrawable(
                                getSafeContext(),
                                ShopfrontStripUtils.lockIconRes(offerData.offers[0].isUnlocked)
                            )
                        )
                        ivOfferTwo.setImageDrawable(
                            ResourceCompat.getDrawable(
                                getSafeContext(),
                                ShopfrontStripUtils.offerIconRes(offerData.offers[1].offerType, offerData.offers[1].isUnlocked)
                            )
                        )
                        ivLockTwo.setImageDrawable(
                            ResourceCompat.getDrawable(
                                getSafeContext(),
                                ShopfrontStripUtils.lockIconRes(offerData.offers[1].isUnlocked)
                            )
                        )
                    }
                    // The threshold is inserted through toString, so its format follows the
                    // field's own type.
                    tvOfferTitleOne.text = getString(StringResIds.value_offer_threshold, offerData.offers[0].threshold.toString())
                    tvOfferNameOne.text = getString(StringResIds.value_offer_name, offerData.offers[0].offerName)
                    try{
                        tvOfferNameOne.typeface = Typeface.create(FontCompat.getFont(getSafeContext(), FontResIds.value_offer_font_dual), Typeface.NORMAL)
                    }catch (e:Exception){
                        Analytics.instance().logException(e)
                    }
                    tvOfferTitleTwo.text = getString(StringResIds.value_offer_threshold, offerData.offers[1].threshold.toString())
                    tvOfferNameTwo.text = getString(StringResIds.value_offer_name, offerData.offers[1].offerName)
                    // An unlocked first offer gets the unlocked colours and no rays. When it is
                    // locked, its rays can play only if the second offer is already unlocked and
                    // shouldAnimate allows it for the first offer.
                    if(offerData.offers[0].isUnlocked){
                        lottieBgRaysOne.invisible()
                        tvOfferTitleOne.setTextColor(ResourceCompat.getColor(getSafeContext(), ColorResIds.value_strip_title_unlocked))
                        tvOfferNameOne.setTextColor(ResourceCompat.getColor(getSafeContext(), ColorResIds.value_strip_subtitle_unlocked))
                    }else{
                        tvOfferTitleOne.setTextColor(ResourceCompat.getColor(getSafeContext(), ColorResIds.value_strip_text_default))
                        tvOfferNameOne.setTextColor(ResourceCompat.getColor(getSafeContext(), ColorResIds.value_strip_text_default))
                        if(offerData.offers[1].isUnlocked){
                            if (ShopfrontStripUtils.shouldAnimate(sharedPreferences, offerData.offers[0])) {
                                playUnlockAnimation(flag = 1)
                            }else{
                                lottieBgRaysOne.invisible()
                            }

                        }else{
                            lottieBgRaysOne.invisible()
                        }
                    }
                    // The second offer is handled the same way: unlocked means unlocked colours
                    // with rays hidden, and locked means default colours plus rays if
                    // shouldAnimate allows them.
                    if(offerData.offers[1].isUnlocked){
                        lottieBgRaysTwo.invisible()
                        tvOfferTitleTwo.setTextColor(ResourceCompat.getColor(getSafeContext(), ColorResIds.value_strip_title_unlocked))
                        tvOfferNameTwo.setTextColor(ResourceCompat.getColor(getSafeContext(), ColorResIds.value_strip_subtitle_unlocked))
                    }else{
                        tvOfferTitleTwo.setTextColor(ResourceCompat.getColor(getSafeContext(), ColorResIds.value_strip_text_default))
                        tvOfferNameTwo.setTextColor(ResourceCompat.getColor(getSafeContext(), ColorResIds.value_strip_text_default))
                        if(ShopfrontStripUtils.shouldAnimate(sharedPreferences, offerData.offers[1])){
                            playUnlockAnimation(flag = 2)
                        }else{
                            lottieBgRaysTwo.invisible()
                        }
                    }
                }
            }
            else -> {
                // The last offer that is still locked decides the adapter's initial state
                val bestOffer: CartItem = offerData.offers.run {
                    // For example, offers [A unlocked, B locked, C locked] give C; if every offer
                    // is unlocked, CartItem.empty() is used.
                    if (any { !it.isUnlocked })
                        last { !it.isUnlocked }
                    else CartItem.empty()
                }


                // The adapter's flag comes from preferences with a default of true. Value offers
                // use the key "VALUE_OFFER" plus offerId (offerId "12" gives "VALUE_OFFER12");
                // other types use offerType as the key.
                OfferAdapter(
                    offerData.offers, if (bestOffer.offerType == "VALUE_OFFER") sharedPreferences.getBoolean(
                        "VALUE_OFFER" + bestOffer.offerId, true
                    ) else sharedPreferences.getBoolean(bestOffer.offerType, true)
                ).also {

                    binding.layoutValueStrip.apply {
                        rvValueOffers.adapter = it
                        // Fewer than 5 offers give a vertical grid with one column per offer,
                        // which is a single row (3 offers means 3 columns). Five or more give a
                        // horizontally scrolling list.
                        rvValueOffers.layoutManager =
                            if(offerData.offerCount<5){
                                GridLayoutManager(
                                    context,
                                    offerData.offerCount,
                                    GridLayoutManager.VERTICAL,
                                    false
                                )
                            } else{
                                LinearLayoutManager(
                                    context,
                                    LinearLayoutManager.HORIZONTAL,
                                    false
                                )
                            }



                        if(Build.VERSION.SDK_INT<=23)
                            cvValueUnlockingStrip.setBackgroundDrawable(DrawableCompat.getDrawable(getSafeContext(), DrawableResIds.bg_value_strip))
                        else
                            cvValueUnlockingStrip.background =
                                ResourceCompat.getDrawable(
                                    getSafeContext(), DrawableResIds.bg_value_strip)
                        valueStrip.gone()
                        addItems.gone()
                        frameLayoutRecyclerView.visible()
                        cvValueUnlockingStrip.visible()
                        // Flag 0 matches neither ray in playUnlockAnimation, so only the
                        // free-delivery animation plays.
                        if(ShopfrontStripUtils.shouldAnimate(sharedPreferences, bestOffer)){
                            playUnlockAnimation(flag = 0)
                        }
                    }
                }
            }
        }
        // Runs after every branch, including the hidden-strip case.
        scheduleHideAnimations()
    }

    /**
     * Flag 1 or 2 shows and plays that offer's rays; any other value plays no rays. In every case
     * the free-delivery animation then restarts from the beginning.
     */
    private fun playUnlockAnimation(flag: Int){
        binding.apply {
            when(flag){
                1 -> {
                    layoutValueStrip.lottieBgRaysOne.visible()
                    layoutValueStrip.lottieBgRaysOne.playAnimation()
                }
                2 -> {
                    layoutValueStrip.lottieBgRaysTwo.visible()
                    layoutValueStrip.lottieBgRaysTwo.playAnimation()
                }
            }

            // A running animation is cancelled first so that resetting progress to 0 and playing
            // restarts it cleanly.
            if (lottieFreeDelivery.isAnimating) {
                lottieFreeDelivery.cancelAnimation()

            }

            lottieFreeDelivery.progress = 0F
            lottieFreeDelivery.visible()
            lottieFreeDelivery.playAnimation()
        }
    }

    // Hides the unlock animations four seconds after the strip is rendered
    private fun scheduleHideAnimations(){
        // The runnable is posted to the main looper, so it touches the views on the UI thread.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                binding.lottieFreeDelivery.cancelAnimation()
                binding.lottieFreeDelivery.gone()
                binding.layoutValueStrip.lottieBgRaysOne.invisible()
                binding.layoutValueStrip.lottieBgRaysTwo.invisible()
            },
            4000L
        )

    }

    /**
     * Logged-in users open the chat conversations with the application context; everyone else is
     * shown CartSheet2.
     */
    private fun onChatClicked(){
        if(viewModel.isLoggedIn()) {
            Freshchat.showConversations(getSafeContext().applicationContext)
        }else {
            CartSheet2().navigate(
                getSafeContext()
            )
        }
    }

    /**
     * A null action view returns before any observer is registered. Existing observers owned by
     * this fragment are removed first, so repeated menu creation does not stack them.
     */
    private fun bindChatView(view: View?) {
        view?.setOnClickListener {
            onChatClicked()
        } ?: return

        // Track the unread chat count
        viewModel.chatUnreadCount().removeObservers(this)
        viewModel.chatUnreadCount().observe(this){ nItems ->
            if (nItems != 0) {
                view.findViewById<View>(SharedIdRes.chat_badge_count)?.visible()
                // DecimalFormat("00") pads to at least two digits: 5 shows as "05" and 123 as
                // "123". Any non-zero count shows the badge.
                view.findViewById<TextView>(SharedIdRes.chat_badge_count)?.text = DecimalFormat("00").format(nItems)
            } else {
                view.findViewById<View>(SharedIdRes.chat_badge_count)?.gone()
            }
        }
        // The fetch starts after the observer is in place, so its result updates the badge.
        viewModel.fetchChatUnreadCount()
    }

    /**
     * Logged-in users open UserCartSheet, others CartSheet2. Observer handling follows
     * bindChatView: return early on a null view, remove old observers, then observe with the
     * fragment as owner.
     */
    private fun bindCartView(view: View?) {
        view?.setOnClickListener {
            if(viewModel.isLoggedIn()){
                UserCartSheet().navigate(getSafeContext())
            }else {
                CartSheet2().navigate(getSafeContext())
            }


        } ?: return

        // Hide the cart badge when the cart is empty
        viewModel.cartCount().removeObservers(this)
        viewModel.cartCount().observe(this){ count ->
            try{
                // Any exception while updating the badge is logged, and the badge is hidden.
                view.findViewById<View>(IdRes.cart_badge)?.visibility = if (count == 0) View.GONE else View.VISIBLE
            }catch(e: Exception){
                view.findViewById<View>(IdRes.cart_badge)?.gone()
                Analytics.instance().logException(e)
            }
        }
        // Requests the count once the observer is registered.
        viewModel.fetchCartCount()
    }

    /**
     * Registered in onViewCreated and unregistered in onDestroyView, so each view has one
     * registration.
     */
    private fun registerSearchReceiver() {
        LocalBroadcastManager.getInstance(getSafeContext()).registerReceiver(
            searchReceiver,
            IntentFilter("global-search-edit-text")
        )
    }

    /**
     * Marks the search as unhandled before emitting, which the subscriber in setupViews checks.
     * The receiver's second argument is ignored.
     */
    private val searchReceiver: SearchReceiver by lazy {
        SearchReceiver { searchStr, _ ->
            viewModel.setSearchHandled(false)
            searchSubject.onNext(searchStr)
        }
    }

    /**
     * Clears the Rx subscriptions and unregisters the search receiver; the next view creation sets
     * both up again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        LocalBroadcastManager.getInstance(getSafeContext()).unregisterReceiver(searchReceiver)
    }

    /**
     * Runs after onViewCreated. With saved state, the brand id comes from "brand-id" or falls back
     * to "7813"; without it, the value from setupViews stays. Either way the view model receives
     * it again.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            brandId = savedInstanceState.getString("brand-id") ?: "7813"
        }
        viewModel.setBrandId(brandId)
    }

    companion object {
        /**
         * The argument keys match those read in setupViews.
         */
        fun newInstance(brandId: String, brandName: String): BrandProductsFragment = BrandProductsFragment().apply {
            arguments = bundleOf(
                "brand-id" to brandId,
                "brand-name" to brandName
            )
        }
    }
}
