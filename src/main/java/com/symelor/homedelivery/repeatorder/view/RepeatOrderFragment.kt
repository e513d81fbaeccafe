/*
 * Shows a store's previous order as a list and lets the user change cart quantities from it. After
 * the view is created, it wires the retry button and adapter interactions, observes the view
 * model's cart items, and then seeds the view model with store details, clears the cart and
 * fetches products. Store details arrive as bundle arguments written by the companion factory and
 * read lazily. The options menu separately observes the cart summary to show a badge count. The
 * adapter's interaction stream is held in a disposable that is released when the view is
 * destroyed.
 */
package com.symelor.homedelivery.repeatorder.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.firebase.analytics.FirebaseAnalytics
import analytics.AnalyticsHolder
import app.extensions.getEmptyString as emptyString
import app.interaction.Interaction
import app.network.Result
import app.menu.MenuIds
import app.menu.ViewIds
import app.deeplink.ComponentRegistry
import app.ui.bindings.FragmentRepeatOrderBinding
import app.repeatorder.RepeatOrderStoreUiModel
import app.repeatorder.RepeatOrderTitleStoreUiModel
import app.repeatorder.RepeatOrderUiModel
import com.symelor.homedelivery.repeatorder.view.cards.RepeatOrderAdapter
import app.homedelivery.cart.viewmodel.CartViewModel
import app.homedelivery.cart.viewmodel.CartViewModelFactory
import app.nav.homedelivery.CartMenuBottomSheet
import app.nav.homedelivery.ClearCartBottomSheet
import app.navigation.launch.launchIntent
import app.deeplink.order.SyviRia
import app.navigation.stores.StoreDetails
import app.ui.util.gone
import app.ui.util.visible
import app.ui.base.BaseFragment
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.text.DecimalFormat
import javax.inject.Inject

/**
 * Repeat Order fragment where user can see the last order details and add/remove the items to current cart.
 */
class RepeatOrderFragment : BaseFragment() {

    private val fragmentTag = "RepeatOrderFragment"
    private lateinit var binding: FragmentRepeatOrderBinding
    /**
     * Resolved on first access in onAttach, where it fills vmf before the view model is used.
     */
    private val injector by lazy {
        ComponentRegistry.getRepeatOrderComponent()
    }
    @Inject
    lateinit var vmf: CartViewModelFactory
    /**
     * Holds the adapter interaction subscription made in setupViews, so onDestroyView can dispose
     * it.
     */
    private var cartSubscription: Disposable? = null

    /**
     * Each argument falls back to an empty string, 0f or false when the bundle is absent. A null
     * storeId passed to newInstance also ends up as an empty string here.
     */
    private val storeId by lazy { arguments?.getString("arg-store-id") ?: emptyString() }
    private val storeName by lazy { arguments?.getString("arg-store-name") ?: emptyString() }
    private val storeRating by lazy { arguments?.getFloat("arg-store-rating") ?: 0f }
    private val storeDistance by lazy { arguments?.getString("arg-store-distance") ?: emptyString() }
    private val pickupOnly by lazy { arguments?.getBoolean("arg-store-pickup-only") ?: false }
    private val deliveryTime by lazy { arguments?.getString("arg-store-delivery-time") ?: emptyString() }

    private val adapter: RepeatOrderAdapter by lazy { RepeatOrderAdapter() }
    /**
     * Built by the injected factory on first access, so any use before injection in onAttach fails
     * on the uninitialized lateinit vmf.
     */
    private val viewModel by viewModels<CartViewModel> {
        vmf
    }
    private val menuResId: Int = MenuIds.only_cart_menu

    companion object Factory {
        /**
         * Keys written here must match the lazy readers above. Rating and the pickup flag are
         * stored as Float and Boolean so that getFloat and getBoolean find them.
         */
        fun newInstance(
            storeId: String?,
            storeName: String,
            rating: Float,
            distance: String,
            isPickupOnly: Boolean,
            deliveryTime: String
        ): BaseFragment {
            return RepeatOrderFragment().apply {
                arguments = bundleOf(
                    "arg-store-id" to storeId,
                    "arg-store-name" to storeName,
                    "arg-store-rating" to rating,
                    "arg-store-distance" to distance,
                    "arg-store-pickup-only" to isPickupOnly,
                    "arg-store-delivery-time" to deliveryTime
                )
            }
        }
    }

    override val menuId: Int get() = menuResId

    override val screenName: String get() = fragmentTag

    /**
     * Injection runs first, so vmf is set before any later callback reads viewModel.
     */
    override fun onAttach(context: Context) {
        injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val menuItem = menu.findItem(ViewIds.menuCart)
        val actionView = menuItem.actionView

        // Tapping the cart action view opens the cart bottom sheet.
        actionView.setOnClickListener {
            launchIntent(CartMenuBottomSheet(), fragmentContext)
        }

        // Clears observers that an earlier menu creation registered with this owner, so repeated
        // menu inflation does not stack duplicate badge observers.
        viewModel.cartSummary.removeObservers(this)
        viewModel.cartSummary.observe(this, Observer { cart ->
            if (cart.cartCount == 0L) {
                actionView.findViewById<View>(ViewIds.tvCartCount)?.gone()
            } else {
                actionView.findViewById<View>(ViewIds.tvCartCount)?.visible()
                actionView.findViewById<TextView>(ViewIds.tvCartCount)?.text =
                    DecimalFormat("00").format(cart.cartCount)
            }
        })

        // Called after the badge observer is registered, so any summary it publishes reaches the
        // badge.
        viewModel.loadCartIfNeeded()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Not attached to the container; the fragment framework adds the returned root.
        this.binding = FragmentRepeatOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops adapter interactions from reaching this fragment once its views are gone.
        // setupViews subscribes again if the view is recreated.
        cartSubscription?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and observers are in place before loadRepeatOrder triggers the fetch, so its
        // Progress and results are shown.
        setupViews()
        observeState()
        loadRepeatOrder()
    }

    private fun loadRepeatOrder() {
        // Seeds the view model with the store header built from the arguments before products are
        // fetched.
        viewModel.state = (
            RepeatOrderTitleStoreUiModel(
                storeId = storeId,
                storeName = storeName,
                distance = storeDistance,
                rating = storeRating,
                isPickupOnly = pickupOnly,
                deliveryTime = deliveryTime
            )
        )

        // Runs on every view creation, including a recreated view, so the cart is cleared and
        // products are fetched again each time.
        viewModel.clearCart()
        viewModel.fetchProducts(storeId)
    }

    private fun observeState() {
        // Uses viewLifecycleOwner so the observer ends with the view, unlike the menu's observer,
        // which is tied to the fragment itself. Each state shows exactly one of the progress bar,
        // the list or the retry layout.
        viewModel.cartItems.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is Result.Progress -> {
                    binding.pbRepeatOrder.visible()
                    binding.rvRepeatOrder.gone()
                    binding.repeatOrderLoading.root.gone()
                }
                is Result.Success -> {
                    binding.pbRepeatOrder.gone()
                    binding.repeatOrderLoading.root.gone()
                    binding.rvRepeatOrder.visible()

                    adapter.updateItems(result.data)
                }
                is Result.Failure -> {
                    binding.pbRepeatOrder.gone()
                    binding.rvRepeatOrder.gone()
                    binding.repeatOrderLoading.root.visible()
                    // The lambda's storeId shadows the fragment's storeId. The sheet gets the
                    // values handed over by handleError, not the argument.
                    handleError(result.error, unloggableErrorBlock = { storeId, productId, clearString ->
                        launchIntent(
                            ClearCartBottomSheet(storeId, productId, clearString),
                            fragmentContext
                        )
                    })
                }
            }
        })
    }

    private fun setupViews() {
        binding.repeatOrderLoading.btnRetry.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Retry passes true as the second argument, unlike the one-argument call in
                // loadRepeatOrder.
                viewModel.fetchProducts(storeId, true)
            }
        })
        // Interaction codes emitted by the adapter's items
        cartSubscription = adapter.interactionsSubject.subscribe(object : Consumer<Interaction> {
            override fun accept(interaction: Interaction) {
                // Each code casts the entity to a specific model, so an entity of another type
                // throws ClassCastException. Codes not listed here are ignored.
                when (interaction.type) {
                    3030 -> {
                        val data = interaction.entity as RepeatOrderTitleStoreUiModel
                        // Opens store details for the header's store, passing true and false as
                        // the two flags.
                        launchIntent(StoreDetails(data.storeId, data.storeName, true, false), fragmentContext)
                    }
                    // Codes 645 and 646 log the same event and differ only in the boolean passed
                    // to updateItem: false here, true below.
                    645 -> {
                        val data = interaction.entity as RepeatOrderUiModel
                        AnalyticsHolder.instance.logEvent(
                            "repeat_order_alter",
                            mapOf(
                                "Page" to "Previously_Ordered_Product",
                                "Product_id" to data.productId,
                                "Store id" to data.storeId
                            )
                        )
                        viewModel.updateItem(data, false)
                    }
                    646 -> {
                        val data = interaction.entity as RepeatOrderUiModel
                        AnalyticsHolder.instance.logEvent(
                            "repeat_order_alter",
                            mapOf(
                                "Page" to "Previously_Ordered_Product",
                                "Product_id" to data.productId,
                                "Store id" to data.storeId
                            )
                        )
                        viewModel.updateItem(data, true)
                    }
                    647 -> {
                        val product = interaction.entity as RepeatOrderUiModel
                        // Builds a Firebase select-content payload: one item bundle at index 1,
                        // with a fixed category, brand and INR currency, wrapped in an items list.
                        val param = Bundle()
                        param.putString(FirebaseAnalytics.Param.ITEM_ID, product.productId.toString())
                        param.putString(FirebaseAnalytics.Param.ITEM_NAME, product.productName)
                        param.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "unKnown Category")
                        param.putString(FirebaseAnalytics.Param.ITEM_VARIANT, product.unitString)
                        param.putString(FirebaseAnalytics.Param.ITEM_BRAND, "unKnown Brand")
                        param.putDouble(FirebaseAnalytics.Param.PRICE, product.sellingPrice.toDouble())
                        param.putString(FirebaseAnalytics.Param.CURRENCY, "INR")
                        param.putLong(FirebaseAnalytics.Param.INDEX, 1)

                        val items = ArrayList<Bundle>()
                        items.add(param)
                        val listParams = Bundle()
                        listParams.putParcelableArrayList("items", items)
                        listParams.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Product_List")

                        AnalyticsHolder.instance.logFirebaseEvent(FirebaseAnalytics.Event.SELECT_CONTENT, listParams)
                        // A second, custom event is logged with the same product fields before
                        // navigating.
                        AnalyticsHolder.instance.logEvent(
                            "LL_Product_Viewed",
                            mapOf(
                                "Page" to "Product_List",
                                "Product Id" to product.productId,
                                "Product Name" to product.productName,
                                "Retail Price" to product.sellingPrice,
                                "Discount" to product.displayTag,
                                "Price" to product.mrp,
                                "Currency" to "INR",
                                "Quantity" to product.unitString,
                                "Image" to product.productImageUrl
                            )
                        )
                        // Navigates using libraryProductId rather than productId.
                        launchIntent(
                            SyviRia(
                                product.storeId,
                                product.libraryProductId
                            ), fragmentContext
                        )
                    }
                    5006 -> {
                        val data = interaction.entity as RepeatOrderStoreUiModel
                        // Only the store id is taken from the entity.
                        viewModel.selectStore(data.storeId)
                    }
                    643 -> {
                        // Ignores the interaction's entity and applies the promo code for the
                        // fragment's own storeId argument.
                        viewModel.applyPromoCode(storeId)
                    }
                }
            }
        })
        // The lazy adapter belongs to the fragment, not the view, so the same adapter instance is
        // attached to each newly created RecyclerView.
        binding.rvRepeatOrder.adapter = adapter
    }
}
