/*
 * Shows one category's products from a view model, with a bottom cart bar and an offer "value
 * strip" that tracks cart progress, all inside a fragment. onViewCreated reads the category id
 * from the arguments and hands it to the view model. It then wires clicks, subscribes to the
 * adapter's reload and interaction streams, and registers LiveData observers before asking the
 * view model to load products and the cart summary. Each cart summary update redraws the bottom
 * bar and the value strip through bindValueStrip. That method can start Lottie ray animations, and
 * a delayed main-thread callback hides them again four seconds later.
 */
package com.symelor.homedelivery.mideNexProductSeeAll.view

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.symelor.homedelivery.R
import com.symelor.sharedui.activities.base.BaseFragment
import java.text.DecimalFormat
import unnamed.Analytics
import unnamed.CartItem
import unnamed.CartSheet
import unnamed.CompositeDisposable
import unnamed.DisposableUtils
import unnamed.DrawableCompat
import unnamed.FontCompat
import unnamed.MonthlySamaanProductUiModel
import unnamed.OfferAdapter
import unnamed.OfferBundle
import unnamed.PriceFormatter
import unnamed.ProductDetailSheet
import unnamed.Resource
import unnamed.ResourceCompat
import unnamed.ServerDrivenProductAdapter
import unnamed.ServerDrivenProductBinding
import unnamed.ServerDrivenProductCountUiModel
import unnamed.ServerDrivenProductStoreUiModel
import unnamed.ServerDrivenProductViewModel
import unnamed.ServerDrivenProductViewModelFactory
import unnamed.ServiceLocator
import unnamed.ShopDialogRequest
import unnamed.ShopScreen
import unnamed.ShopfrontStripUtils
import unnamed.ViewExtensions
import unnamed.ViewModelDelegates
import unnamed.WindowInsetsHelper

/**
 * The lateinit fields vmf and sharedPreferences are never assigned in this class, so they must be
 * filled from outside before onViewCreated runs. The view model's factory lambda reads vmf, and
 * applyWhiteTheme and bindValueStrip read sharedPreferences.
 */
class MideNexProductFragment : BaseFragment() {


    companion object {


        /**
         * onViewCreated reads "arg-category-id" back and throws if it is missing, so this is the
         * only supported way to build the fragment. Both keys must stay in step with the reads.
         */
        fun newInstance(categoryId: String, catName: String): BaseFragment {
            return MideNexProductFragment().apply {
                arguments = bundleOf(
                    "arg-category-id" to categoryId,
                    "arg-category-title" to catName
                )
            }
        }
    }

    override val screenName = "MideNexProductFragment"
    private val layoutRes = R.layout.server_driven_product
    /**
     * The cart store, disposables and adapter are lazy and belong to the fragment, not the view,
     * so the same instances are reused when the view is destroyed and created again.
     */
    private val cartStore by lazy { ServiceLocator.cartStore() }
    private val disposables by lazy { CompositeDisposable() }
    private val productAdapter by lazy { ServerDrivenProductAdapter() }

    /**
     * The view model is built on first access from this fragment's viewModelStore and the factory
     * held in vmf. That first access is setCategoryId in onViewCreated, so vmf must be set by
     * then.
     */
    private val viewModel: ServerDrivenProductViewModel by ViewModelDelegates.createViewModelLazy(
        this,
        ServerDrivenProductViewModel::class,
        { viewModelStore },
        { vmf }
    )

    lateinit var vmf: ServerDrivenProductViewModelFactory
    lateinit var sharedPreferences: SharedPreferences

    private lateinit var binding: ServerDrivenProductBinding


    /**
     * Stops the free-delivery animation and removes it from layout (gone). The two ray views are
     * only made invisible, so they keep their space in the strip. scheduleHideRays calls this four
     * seconds after every strip bind.
     */
    private fun hideLottieRays() {
        binding.lottieFreeDelivery.cancelAnimation()
        ViewExtensions.binding.lottieFreeDelivery.gone()
        ViewExtensions.binding.valueStripLayout.lottieBgRaysOne.invisible()
        ViewExtensions.binding.valueStripLayout.lottieBgRaysTwo.invisible()
    }

    /**
     * idx 1 shows and plays the first ray view and idx 2 the second. Any other value, such as the
     * 0 passed for the list layout, shows no ray but still restarts the free-delivery animation.
     */
    private fun animateRays(idx: Int) {
        if (idx == 1) {
            ViewExtensions.binding.valueStripLayout.lottieBgRaysOne.visible()
            binding.valueStripLayout.lottieBgRaysOne.playAnimation()
        } else if (idx == 2) {
            ViewExtensions.binding.valueStripLayout.lottieBgRaysTwo.visible()
            binding.valueStripLayout.lottieBgRaysTwo.playAnimation()
        }
        // The free-delivery animation is cancelled and reset to progress 0 before playing. A strip
        // bind that calls this twice, for example for both offers, therefore plays it once from
        // the start.
        if (binding.lottieFreeDelivery.isAnimating) {
            binding.lottieFreeDelivery.cancelAnimation()
        }
        binding.lottieFreeDelivery.progress = 0F
        ViewExtensions.binding.lottieFreeDelivery.visible()
        binding.lottieFreeDelivery.playAnimation()
    }

    override val layoutResId: Int get() = layoutRes



    /**
     * cartStore.inject(this) runs before super.onAttach, so whatever it sets on this fragment is
     * in place before the base class's attach logic and before any view callback.
     */
    override fun onAttach(context: Context) {
        cartStore.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ServerDrivenProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    /**
     * The order matters. The click listeners and adapter subscriptions come first, and the
     * products observer is registered before loadProducts is called. The cart observer is
     * registered before fetchCartSummary is called, and applyWhiteTheme runs last on the finished
     * views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing id means the fragment was not built through newInstance, so it fails fast with
        // IllegalArgumentException instead of loading with no category.
        val categoryId = arguments?.getString("arg-category-id")
            ?: throw IllegalArgumentException("Must call through newInstance()")

        viewModel.setCategoryId(categoryId)

        setupClickListeners()
        subscribeEvents()
        observeData()
        viewModel.loadProducts()
        observeCartSummary()
        // The view model's expanded-sheet flag starts out false on every view creation. The
        // adapter's reload events set it to true, and the close button sets it back to false.
        viewModel.setSheetExpanded(false)
        applyWhiteTheme()

    }


    /**
     * This is the first of two observers on cartSummary. This one only drives the count badge on
     * the top cart button, and the second, in observeData, drives the bottom bar and the value
     * strip.
     */
    private fun observeCartSummary() {
        viewModel.cartSummary.observe(viewLifecycleOwner) { summary ->
            if (summary.itemCount == 0L) {
                ViewExtensions.binding.tvCartCount.gone()
            } else {
                ViewExtensions.binding.tvCartCount.visible()
                // The "00" pattern pads to at least two digits: 3 items show as "03", 12 as "12"
                // and 120 as "120". A zero count hides the badge instead of showing "00".
                val formatter = DecimalFormat("00")
                binding.tvCartCount.text = formatter.format(summary.itemCount)
            }
        }
        viewModel.fetchCartSummary()
    }

    private fun observeData() {
        // Products come as a Resource in three states. Loading swaps the list for a progress view,
        // Success shows the list, and Error shows the content error panel. The loading-more flag
        // decides whether a load is a first load or a page appended at the bottom.
        viewModel.products.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Loading -> {
                    // While loading more, only the bottom spinner appears and the list stays on
                    // screen. A first load hides both the list and the error panel behind the full
                    // progress bar.
                    if (viewModel.isLoadingMore()) {
                        ViewExtensions.binding.progressBottom.visible()
                    } else {
                        ViewExtensions.binding.pbServerProduct.visible()
                        ViewExtensions.binding.rvServerProduct.gone()
                        ViewExtensions.binding.content.root.gone()
                    }
                }

                is Resource.Success -> {
                    // Success clears the loading-more flag, so the next reload event from the
                    // adapter can start another page. The full data set is passed to updateItems.
                    ViewExtensions.binding.progressBottom.gone()
                    viewModel.setLoadingMore(false)
                    ViewExtensions.binding.pbServerProduct.gone()
                    ViewExtensions.binding.content.root.gone()
                    ViewExtensions.binding.rvServerProduct.visible()
                    productAdapter.updateItems(resource.data)
                }

                is Resource.Error -> {
                    // Error also clears the loading-more flag and hides the list. handleError
                    // comes from BaseFragment. Its add-all callback opens the shop dialog only
                    // when a cart id is supplied, and a null cart id does nothing.
                    ViewExtensions.binding.progressBottom.gone()
                    viewModel.setLoadingMore(false)
                    ViewExtensions.binding.pbServerProduct.gone()
                    ViewExtensions.binding.rvServerProduct.gone()
                    ViewExtensions.binding.content.root.visible()
                    handleError(
                        resource.error, onAddAll = { storeId, cartId, _, clearString ->
                            if (cartId != null) {
                                ShopDialogRequest(
                                    storeId,
                                    cartId,
                                    clearString,
                                    "Monthly samaan all products"
                                ).navigate(requireBaseContext())
                            }
                        })
                }
            }
        }

        // Only Success changes the title. Loading and Error leave whatever text the title view
        // already shows.
        viewModel.title.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Error -> {
                }

                is Resource.Loading -> {
                }

                is Resource.Success -> {
                    binding.tvTitle.text = it.data
                }
            }
        }

        // Each summary pushes the cart value and a free-delivery flag into the view model, updates
        // the retry bookkeeping, and redraws the bottom bar and the value strip.
        viewModel.cartSummary.observe(viewLifecycleOwner) { summary ->
            viewModel.setCartValue(summary.cartValue)
            // All three conditions must hold at once. For example, delivery charge 0.0, 2 items
            // and cart value 0.0 gives true, but the same summary with cart value 150.0 gives
            // false.
            viewModel.setFreeDeliveryEligible(summary.deliveryCharge == 0.0 && summary.itemCount > 0L && summary.cartValue == 0.0)

            ViewExtensions.binding.lottieFreeDelivery.gone()

            // A summary is treated as consistent when items and value are both positive, or both
            // zero. Then the retry count resets to 0 and auto retry is turned off. A mismatch
            // increments the count: for example, 2 items with cart value 0.0 raises a count of 1
            // to 2.
            if ((summary.cartValue > 0 && summary.itemCount > 0) || (summary.itemCount == 0L && summary.cartValue == 0.0)) {
                viewModel.setRetryCount(0)
                viewModel.setAutoRetry(false)
            } else {
                viewModel.setRetryCount(viewModel.retryCount() + 1)
            }

            // The amount is the rupee string followed by the formatted total. The count string
            // gets itemCount narrowed to Int.
            binding.bottomCart.tvBottomCartAmount.text =
                getString(R.string.rupee) + PriceFormatter.format(summary.totalAmount)
            binding.bottomCart.tvBottomCartCount.text =
                getString(R.string.bottom_cart_count_x_items, summary.itemCount.toInt())

            // With no items the whole bottom cart label is gone, which also removes its click
            // target for opening the cart sheet.
            if (summary.itemCount == 0L) {
                binding.bottomCart.clBottomCartLabel.visibility = View.GONE
            } else {
                binding.bottomCart.clBottomCartLabel.visibility = View.VISIBLE
            }

            binding.bottomCart.tvBottomCartSaved.text =
                context?.getString(R.string.bottom_cart_total_amount_x, PriceFormatter.format(summary.savedAmount))
            // The saved text is always written, but its container is shown only when savedAmount
            // is not exactly 0.0.
            if (summary.savedAmount != 0.0) {
                binding.bottomCart.relTotalAmtSaved.visibility = View.VISIBLE
            } else {
                binding.bottomCart.relTotalAmtSaved.visibility = View.GONE
            }
            // cartValue is truncated toward zero by toLong, so 499.9 reaches the strip as 499.
            bindValueStrip(summary.offerBundle, summary.cartValue.toLong())

        }
    }

    /**
     * Both adapter streams are added to disposables, which onDestroyView clears. After that clear,
     * a new view subscribes again to the same lazy adapter.
     */
    private fun subscribeEvents() {
        // Reload events are ignored while a page is already loading. Otherwise the flag is set,
        // which is the state the Loading branch in observeData checks to show only the bottom
        // spinner.
        val reloadDisposable = productAdapter.reloadEvents().subscribe {
            if (!viewModel.isLoadingMore()) {
                viewModel.setLoadingMore(true)
                viewModel.setSheetExpanded(true)
            }
        }
        DisposableUtils.addTo(reloadDisposable, disposables)

        // Each event code expects a specific type in event.data, and the casts below throw
        // ClassCastException if another type arrives. Codes not listed here are ignored.
        val interactionDisposable = productAdapter.interactionEvents().subscribe { event ->
            when (event.eventCode) {

                // visit shop
                3030 -> {
                    // The shop screen is opened with the store id taken from the store model
                    // carried by the event.
                    val shopUiModel = event.data as ServerDrivenProductStoreUiModel
                    Analytics.getInstance().logEvent(
                        "Visit Shop Clicked", mapOf(
                            "Page" to "Monthly samaan all products"
                        )
                    )
                    ShopScreen(shopUiModel.storeId).navigate(requireBaseContext())
                }

                // variant selected
                13006 -> {
                    // Both halves of the pair are passed on as strings, so a null element arrives
                    // at the view model as the text "null".
                    val variant = event.data as Pair<*, *>
                    Analytics.getInstance().logEvent(
                        "Server_Driver_product_variant_click", mapOf(
                            "Page" to "Monthly samaan all products"
                        )
                    )
                    viewModel.onVariantSelected(variant.first.toString(), variant.second.toString())
                }

                // add all products of a store
                13003 -> {
                    // The store id is both logged and passed to the view model, which adds that
                    // store's products.
                    val countUiModel = event.data as ServerDrivenProductCountUiModel
                    Analytics.getInstance().logEvent(
                        "ADD_ALL_PRODUCTS_CLICKED", mapOf(
                            "Page" to "Monthly samaan all products",
                            "Store id" to countUiModel.storeId,
                            "Section" to "Monthly Samaan"
                        )
                    )
                    viewModel.onAddAllProducts(countUiModel.storeId)
                }

                // product card opened
                13007 -> {
                    // Builds a one-item analytics bundle from the tapped product's variant.
                    // Category and brand are fixed placeholder strings, and the price is the
                    // variant's retail price.
                    val product = event.data as MonthlySamaanProductUiModel
                    val productBundle = Bundle()
                    productBundle.putString("item_id", product.variant.productId)
                    productBundle.putString("item_name", product.name)
                    productBundle.putString(
                        "item_category", "unKnown Category"
                    )
                    productBundle.putString(
                        "item_variant", product.variant.unit
                    )
                    productBundle.putString(
                        "item_brand", "unKnown Brand"
                    )
                    productBundle.putDouble("price", product.variant.retailPrice)
                    productBundle.putString("currency", "INR")
                    // The index is always 1 because exactly one product goes into the items list.
                    productBundle.putLong("index", 1)
                    val products = ArrayList<Bundle>()
                    products.add(productBundle)
                    val extras = Bundle()
                    extras.apply {
                        putParcelableArrayList("items", products)
                        putString("item_list_name", "Server_Driven_Product")
                    }
                    // The second apply writes the same items list again and replaces
                    // item_list_name, so the logged event carries "Monthly samaan all products".
                    extras.apply {
                        putParcelableArrayList("items", products)
                        putString(
                            "item_list_name", "Monthly samaan all products"
                        )
                    }
                    Analytics.getInstance()
                        .logBundleEvent("select_content", extras)
                    Analytics.getInstance().logEvent(
                        "LL_Product_Viewed", mapOf(
                            "Page" to "Monthly samaan all products",
                            "Product Id" to product.variant.productId,
                            "Product Name" to product.name,
                            "Retail Price" to product.variant.retailPrice,
                            "Discount name" to product.variant.discountName,
                            "Price" to product.variant.price,
                            "Currency" to "INR",
                            "Unit" to product.variant.unit,
                            "Image" to product.imageUrl,
                            "Ad" to ShopfrontStripUtils.adLabel(product.variant.adType),
                        )
                    )
                    // After both analytics events are logged, the detail sheet opens for the
                    // product's store and variant product id.
                    ProductDetailSheet(product.storeId, product.variant.productId)
                        .navigate(requireBaseContext())
                }

                // add or remove one item
                13001, 13002 -> {
                    // The event code itself is forwarded unchanged, so the view model tells the
                    // two actions apart by 13001 or 13002.
                    val product = event.data as MonthlySamaanProductUiModel
                    viewModel.onProductAction(product, event.eventCode)
                }

            }

        }
        DisposableUtils.addTo(interactionDisposable, disposables)
        // The adapter is attached after its streams are subscribed, so events from the first bound
        // items already have listeners.
        binding.rvServerProduct.adapter = productAdapter
    }

    /**
     * Both the top cart button and the bottom cart label open the cart sheet, but only the bottom
     * label logs a click event. The page-load event is tracked here, so it fires once per view
     * creation.
     */
    private fun setupClickListeners() {
        binding.content.closeButton.setOnClickListener {
            viewModel.setSheetExpanded(false)
        }

        binding.btnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.cartButton.setOnClickListener {
            CartSheet().navigate(requireBaseContext())
        }

        binding.bottomCart.clBottomCartLabel.setOnClickListener {
            Analytics.getInstance().logEvent(
                "BottomCartButton_Clicked",
                mapOf("Page" to "Monthly samaan all products")
            )
            CartSheet().navigate(requireBaseContext())
        }
        Analytics.getInstance().trackEvent("Monthly Samaan Page Load")

    }

    /**
     * Runs only when the "is_white_theme" preference is true. With the default false, the window
     * bars, top bar and tints are left as the theme defines them. When it applies, it switches the
     * status bar to light appearance and recolours the window bars, top bar, back button, title
     * and header icon.
     */
    private fun applyWhiteTheme() {
        if (sharedPreferences.getBoolean("is_white_theme", false)) {
            WindowInsetsHelper.getInsetsController(
                requireActivity().window, requireActivity().window.decorView
            ).setAppearanceLightStatusBars(
                true
            )
            requireActivity().window.statusBarColor = ResourceCompat.getColor(requireBaseContext(), R.color.C00FFFFFF)
            requireActivity().window.navigationBarColor = ResourceCompat.getColor(requireBaseContext(), R.color.C00FFFFFF)

            binding.topBar.setBackgroundColor(
                ResourceCompat.getColor(
                    requireBaseContext(), R.color.C00FFFFFF
                )
            )
            binding.btnBack.imageTintList = ColorStateList.valueOf(
                ResourceCompat.getColor(requireBaseContext(), R.color.C01AA365)
            )
            binding.tvTitle.setTextColor(ResourceCompat.getColor(requireBaseContext(), R.color.C2A2A2A))
            binding.ivHeaderIcon.imageTintList = ColorStateList.valueOf(
                ResourceCompat.getColor(
                    requireBaseContext(), R.color.C01AA365
                )
            )
        }
    }

    /**
     * Chooses a layout from offerBundle.offerCount: 0 hides the strip, 1 unlocked shows a success
     * message, and 1 locked shows a single item. Exactly 2 shows two items side by side, and any
     * other count uses a list. It assumes offers holds at least offerCount entries. Every path
     * except the zero case ends by scheduling the ray hide.
     */
    private fun bindValueStrip(offerBundle: OfferBundle, priceValue: Long) {
        if (offerBundle.offerCount == 0) {
            ViewExtensions.binding.valueStripLayout.cvValueUnlockingStrip.gone()
        } else if (offerBundle.offerCount == 1 && offerBundle.offers[0].isUnlocked
        ) {
            // For a single unlocked offer, the item row and the list are hidden and the add-items
            // view is shown. The strip gets the completed-level background.
            val offerBinding = binding.valueStripLayout
            ViewExtensions.visible(offerBinding.cvValueUnlockingStrip)
            ViewExtensions.gone(offerBinding.valueStrip)
            ViewExtensions.gone(offerBinding.frameLayoutRecyclerView)
            ViewExtensions.visible(offerBinding.addItems)
            // On API 23 and below the background is set through setBackgroundDrawable and
            // DrawableCompat. Newer levels assign the background property through ResourceCompat.
            // The same split repeats in each branch below.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                offerBinding.cvValueUnlockingStrip.setBackgroundDrawable(
                    DrawableCompat.getDrawable(
                        requireBaseContext(),
                        R.drawable.shape_gradient_level_complete
                    )
                )
            } else {
                offerBinding.cvValueUnlockingStrip.background = ResourceCompat.getDrawable(
                    requireBaseContext(),
                    R.drawable.shape_gradient_level_complete
                )
            }

            // The success message gets the truncated cart value and the reward text in upper case.
            // For example, a cart value of 499 and a reward of "free delivery" fill the string
            // with "499" and "FREE DELIVERY".
            offerBinding.tvStripTitle.text = getString(
                R.string.unlocking_strip_success_message,
                PriceFormatter.format(priceValue), offerBundle.offers[0].rewardText.uppercase()
            )

        } else if (offerBundle.offerCount == 1 && !offerBundle.offers[0].isUnlocked) {

            // For a single locked offer, the second item and its divider are hidden, so only item
            // one shows in the strip. The pending-level background is used.
            val offerBinding = binding.valueStripLayout
            val item = offerBundle.offers[0]

            // On older API levels the offer and status icons are set as view backgrounds, while
            // newer levels set them as image content.
            ViewExtensions.visible(offerBinding.valueStrip)

            ViewExtensions.gone(offerBinding.verticalLine)
            ViewExtensions.gone(offerBinding.valueStripItemTwo)
            ViewExtensions.gone(offerBinding.frameLayoutRecyclerView)
            ViewExtensions.gone(offerBinding.addItems)

            ViewExtensions.visible(offerBinding.cvValueUnlockingStrip)
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                offerBinding.cvValueUnlockingStrip.setBackgroundDrawable(
                    DrawableCompat.getDrawable(
                        requireBaseContext(),
                        R.drawable.shape_gradient_level_pending
                    )
                )

                offerBinding.ivItemOne.setBackgroundDrawable(
                    DrawableCompat.getDrawable(
                        requireBaseContext(),
                        ShopfrontStripUtils.offerIcon(
                            item.offerType,
                            item.isUnlocked
                        )
                    )
                )
                offerBinding.ivItemOneStatus.setBackgroundDrawable(
                    DrawableCompat.getDrawable(
                        requireBaseContext(), ShopfrontStripUtils.statusIcon(item.isUnlocked)
                    )
                )
            } else {
                offerBinding.cvValueUnlockingStrip.background = ResourceCompat.getDrawable(
                    requireBaseContext(),
                    R.drawable.shape_gradient_level_pending
                )

                offerBinding.ivItemOne.setImageDrawable(
                    ResourceCompat.getDrawable(
                        requireBaseContext(),
                        ShopfrontStripUtils.offerIcon(
                            item.offerType,
                            item.isUnlocked
                        )
                    )
                )
                offerBinding.ivItemOneStatus.setImageDrawable(
                    ResourceCompat.getDrawable(
                        requireBaseContext(), ShopfrontStripUtils.statusIcon(item.isUnlocked)
                    )
                )
            }

            offerBinding.tvItemOneLabel.text = getString(R.string.unlocking_strip_validity_message)

            offerBinding.tvItemOneLabel.setTextColor(ResourceCompat.getColor(requireBaseContext(), R.color.C2A2A2A))

            offerBinding.tvItemOneValue.setTextColor(ResourceCompat.getColor(requireBaseContext(), R.color.C2A2A2A))
            // If the font cannot be loaded, the exception is logged and the text view keeps its
            // current typeface, so the strip still binds.
            try {
                offerBinding.tvItemOneValue.typeface =
                    Typeface.create(FontCompat.getFont(requireBaseContext(), R.font.strip_value_font), Typeface.NORMAL)
            } catch (error: Exception) {
                Analytics.getInstance().logException(error)
            }
            offerBinding.tvItemOneValue.text = item.rewardText.uppercase()
            // The first ray plays only when ShopfrontStripUtils.shouldAnimate approves this offer
            // with the stored preferences. Otherwise the first ray stays invisible.
            if (ShopfrontStripUtils.shouldAnimate(sharedPreferences, item)) animateRays(1)
            else ViewExtensions.invisible(offerBinding.lottieBgRaysOne)
        } else if (offerBundle.offerCount == 2) {
            // With exactly two offers, both items and the divider between them are shown, and the
            // list and add-items views are hidden. Each item shows its target amount as the label
            // and its reward as the value.
            val offerBinding = binding.valueStripLayout
            val items = offerBundle.offers
            ViewExtensions.gone(offerBinding.frameLayoutRecyclerView)
            ViewExtensions.gone(offerBinding.addItems)
            ViewExtensions.visible(offerBinding.verticalLine)
            ViewExtensions.visible(offerBinding.valueStripItemTwo)
            ViewExtensions.visible(offerBinding.valueStrip)
            ViewExtensions.visible(offerBinding.cvValueUnlockingStrip)
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                offerBinding.cvValueUnlockingStrip.setBackgroundDrawable(
                    DrawableCompat.getDrawable(
                        requireBaseContext(),
                        R.drawable.shape_gradient_level_pending
                    )
                )
                offerBinding.ivItemOne.setBackgroundDrawable(
                    DrawableCompat.getDrawable(
                        requireBaseContext(),
                        ShopfrontStripUtils.offerIcon(
                            items[0].offerType,
                            items[0].isUnlocked
                        )
                    )
                )

                offerBinding.ivItemOneStatus.setBackgroundDrawable(
                    DrawableCompat.getDrawable(
                        requireBaseContext(), ShopfrontStripUtils.statusIcon(items[0].isUnlocked)
                    )
                )

                offerBinding.ivItemTwo.setBackgroundDrawable(
                    DrawableCompat.getDrawable(
                        requireBaseContext(),
                        ShopfrontStripUtils.offerIcon(
                            items[1].offerType,
                            items[1].isUnlocked
                        )
                    )
                )

                offerBinding.ivItemTwoStatus.setBackgroundDrawable(
                    DrawableCompat.getDrawable(
                        requireBaseContext(), ShopfrontStripUtils.statusIcon(items[1].isUnlocked)
                    )
                )
            } else {
                offerBinding.cvValueUnlockingStrip.background = ResourceCompat.getDrawable(
                    requireBaseContext(),
                    R.drawable.shape_gradient_level_pending
                )
                offerBinding.ivItemOne.setImageDrawable(
                    ResourceCompat.getDrawable(
                        requireBaseContext(),
                        ShopfrontStripUtils.offerIcon(
                            items[0].offerType,
                            items[0].isUnlocked
                        )
                    )
                )

                offerBinding.ivItemOneStatus.setImageDrawable(
                    ResourceCompat.getDrawable(
                        requireBaseContext(), ShopfrontStripUtils.statusIcon(items[0].isUnlocked)
                    )
                )

                offerBinding.ivItemTwo.setImageDrawable(
                    ResourceCompat.getDrawable(
                        requireBaseContext(),
                        ShopfrontStripUtils.offerIcon(
                            items[1].offerType,
                            items[1].isUnlocked
                        )
                    )
                )

                offerBinding.ivItemTwoStatus.setImageDrawable(
                    ResourceCompat.getDrawable(
                        requireBaseContext(), ShopfrontStripUtils.statusIcon(items[1].isUnlocked)
                    )
                )
            }


            // targetAmount goes into the label through toString, so it appears in its default text
            // form without PriceFormatter.
            offerBinding.tvItemOneLabel.text =
                getString(R.string.special_savings_item_one, items[0].targetAmount.toString())

            offerBinding.tvItemOneValue.text =
                getString(
                    R.string.special_savings_earn_item_two,
                    items[0].rewardText
                )
            // Only item one's value gets the custom font here. Item two keeps the typeface its
            // view already has.
            try {
                offerBinding.tvItemOneValue.typeface =
                    Typeface.create(FontCompat.getFont(requireBaseContext(), R.font.savings_value_font), Typeface.NORMAL)
            } catch (error: Exception) {
                Analytics.getInstance().logException(error)
            }

            offerBinding.tvItemTwoLabel.text =
                getString(R.string.special_savings_item_one, items[1].targetAmount.toString())


            offerBinding.tvItemTwoValue.text =
                getString(
                    R.string.special_savings_earn_item_two,
                    items[1].rewardText
                )


            // An unlocked item gets one pair of label and value colours and its ray hidden. A
            // locked item gets the other colour for both texts.
            if (items[0].isUnlocked) {
                ViewExtensions.invisible(offerBinding.lottieBgRaysOne)
                offerBinding.tvItemOneLabel.apply {
                    setTextColor(ResourceCompat.getColor(requireBaseContext(), R.color.CFFFFFF))
                }

                offerBinding.tvItemOneValue.apply {
                    setTextColor(ResourceCompat.getColor(requireBaseContext(), R.color.C094B6D))
                }
            } else {
                offerBinding.tvItemOneLabel.apply {
                    setTextColor(ResourceCompat.getColor(requireBaseContext(), R.color.C2A2A2A))
                }

                offerBinding.tvItemOneValue.apply {
                    setTextColor(ResourceCompat.getColor(requireBaseContext(), R.color.C2A2A2A))
                }

                // Item one's ray can play only when item one is locked and item two is unlocked,
                // and only if shouldAnimate approves item one. When both are locked, the first ray
                // stays invisible.
                if (items[1].isUnlocked) {
                    if (ShopfrontStripUtils.shouldAnimate(
                            sharedPreferences,
                            items[0]
                        )
                    ) animateRays(1)
                    else ViewExtensions.invisible(offerBinding.lottieBgRaysOne)
                } else {
                    ViewExtensions.invisible(offerBinding.lottieBgRaysOne)
                }
            }

            // Item two's ray is judged on item two alone: it can play whenever item two is locked
            // and shouldAnimate approves it. When both items are locked and approved, only the
            // second ray is started, because the first stays invisible as noted above.
            if (items[1].isUnlocked) {
                ViewExtensions.invisible(offerBinding.lottieBgRaysTwo)
                offerBinding.tvItemTwoLabel.apply {
                    setTextColor(ResourceCompat.getColor(requireBaseContext(), R.color.CFFFFFF))
                }

                offerBinding.tvItemTwoValue.apply {
                    setTextColor(ResourceCompat.getColor(requireBaseContext(), R.color.C094B6D))
                }
            } else {
                offerBinding.tvItemTwoLabel.apply {
                    setTextColor(ResourceCompat.getColor(requireBaseContext(), R.color.C2A2A2A))
                }

                offerBinding.tvItemTwoValue.apply {
                    setTextColor(ResourceCompat.getColor(requireBaseContext(), R.color.C2A2A2A))
                }

                if (ShopfrontStripUtils.shouldAnimate(
                        sharedPreferences,
                        items[1]
                    )
                ) animateRays(2)
                else ViewExtensions.invisible(offerBinding.lottieBgRaysTwo)

            }

        } else {
            // This branch covers every count other than 0, 1 and 2, such as 3 or more. The offers
            // go to a RecyclerView instead of the fixed two-item row.
            val items = offerBundle.offers
            // The last locked offer decides the animation and the adapter flag. When every offer
            // is unlocked, CartItem.empty() stands in its place.
            val item = items.lastOrNull { !it.isUnlocked } ?: CartItem.empty()

            // The flag for a VALUE_OFFER is read under "VALUE_OFFER" joined with its offerId. Any
            // other type is read under its offerType as the key, and the default is true when
            // nothing is stored.
            val adapter = OfferAdapter(
                offerBundle.offers,
                if (item.offerType == "VALUE_OFFER") sharedPreferences.getBoolean(
                    "VALUE_OFFER" + item.offerId,
                    true
                ) else sharedPreferences.getBoolean(item.offerType, true)
            )
            binding.valueStripLayout.rvValueStrip.adapter = adapter
            // Fewer than five offers are laid out as a single grid row with one column per offer;
            // for example, 3 offers give 3 columns. Five or more scroll horizontally in a linear
            // list.
            binding.valueStripLayout.rvValueStrip.layoutManager =
                if (offerBundle.offerCount < 5) GridLayoutManager(
                    context,
                    offerBundle.offerCount,
                    GridLayoutManager.VERTICAL,
                    false
                ) else LinearLayoutManager(
                    context, LinearLayoutManager.HORIZONTAL, false
                )

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                binding.valueStripLayout.cvValueUnlockingStrip.setBackgroundDrawable(
                    DrawableCompat.getDrawable(
                        requireBaseContext(),
                        R.drawable.shape_gradient_level_pending
                    )
                )
            } else {
                binding.valueStripLayout.cvValueUnlockingStrip.background =
                    ResourceCompat.getDrawable(requireBaseContext(), R.drawable.shape_gradient_level_pending)
            }

            ViewExtensions.binding.valueStripLayout.valueStrip.gone()
            ViewExtensions.binding.valueStripLayout.addItems.gone()
            ViewExtensions.binding.valueStripLayout.frameLayoutRecyclerView.visible()
            ViewExtensions.binding.valueStripLayout.cvValueUnlockingStrip.visible()

            // animateRays(0) starts no ray view and only restarts the free-delivery animation.
            if (ShopfrontStripUtils.shouldAnimate(sharedPreferences, item)) animateRays(0)
        }
        // Each bind posts its own hide callback, so anything started by this bind is hidden about
        // four seconds later.
        scheduleHideRays()
    }


    /**
     * The callback is posted to the main looper, so hideLottieRays touches the views on the UI
     * thread after 4000 ms. Callbacks from earlier binds are not cancelled and each one runs on
     * its own.
     */
    private fun scheduleHideRays() {
        Handler(Looper.getMainLooper()).postDelayed({
            hideLottieRays()
        }, 4_000L)
    }

}
