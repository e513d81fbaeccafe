/*
 * Shows a delivery store's product categories, loaded by store id or by store type id depending on
 * how the companion factory built the fragment. onAttach injects the view-model factory before the
 * view model is first used. onViewCreated starts the view model, wires the adapter's click stream
 * and the cart bar, then observes category and cart state and triggers loading. Toolbar action
 * views for chat, cart and promo get click handlers and count badges from view-model LiveData.
 * Tapping a category opens CategoryProductsSheet, or CategoryAccessSheet when the view model
 * refuses access.
 */
package com.symelor.homedelivery.category.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.freshchat.consumer.sdk.Freshchat
import com.symelor.homedelivery.R
import com.symelor.sharedui.activities.base.BaseFragment
import java.io.Serializable
import java.text.DecimalFormat
import unnamed.Analytics
import unnamed.CartSheet
import unnamed.CategoryAccessSheet
import unnamed.CategoryAdapter
import unnamed.CategoryProductsSheet
import unnamed.CheckoutSheet
import unnamed.Constants
import unnamed.DeliveryStoreCategoryUiModel
import unnamed.FragProductCategoryBinding
import unnamed.PriceFormatter
import unnamed.ProductCategoryComponent
import unnamed.ProductCategoryViewModel
import unnamed.ProductCategoryViewModelFactory
import unnamed.Resource
import unnamed.ServiceLocator
import unnamed.blb
import app.ui.util.gone
import unnamed.vc2
import app.ui.util.visible

class ProductCategoryFrag : BaseFragment() {
    override val layoutResId: Int
        get() = R.layout.frag_product_category

    private lateinit var binding: FragProductCategoryBinding

    private val adapter by lazy { CategoryAdapter() }
    private val tracker: ProductCategoryComponent by lazy { ServiceLocator.productCategoryComponent() }

    /**
     * Empty when the key is absent, as with createForStoreId, which never puts a store type id
     * into the bundle.
     */
    private val storeTypeId: String by lazy {
        arguments?.getString(KEY_STORE_TYPE_ID) ?: ""
    }

    private val storeId: String by lazy {
        arguments?.getString(KEY_STORE_ID) ?: ""
    }

    /**
     * Throws only when arguments is null, meaning neither factory built the fragment; with a
     * bundle present but no key, getBoolean returns false.
     */
    private val storeIdAvailable: Boolean by lazy {
        arguments?.getBoolean(KEY_STORE_ID_AVAILABLE) ?: throw RuntimeException("companion method not invoked")
    }

    override val screenName: String
        get() = "ProductCategoryFrag"

    /**
     * Resolved lazily, so vmf must already be assigned by inject in onAttach when viewModel is
     * first read.
     */
    private val viewModel: ProductCategoryViewModel by viewModels { vmf }

    /**
     * Assigned through tracker.inject in onAttach; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vmf: ProductCategoryViewModelFactory

    /**
     * Passed to blb.i together with the click subscription in setupListeners, and used again in
     * onDestroyView.
     */
    private val disposables = vc2()

    companion object {
        private const val KEY_STORE_TYPE_ID = "key_store_type_id"
        private const val KEY_STORE_ID = "key_store_id"
        private const val KEY_STORE_ID_AVAILABLE = "key_store_id_available"

        // storeIdAvailable becomes false, so loadCategories calls loadByStoreTypeId and the
        // products sheet receives a null store id.
        fun createForStoreTypeId(storeTypeId: String) =
            ProductCategoryFrag().apply {
                arguments = bundleOf(
                    KEY_STORE_TYPE_ID to storeTypeId,
                    KEY_STORE_ID_AVAILABLE to false
                )
            }

        // storeIdAvailable becomes true, so categories load through loadByStoreId and storeId is
        // forwarded to the products sheet.
        fun createForStoreId(storeId: String) =
            ProductCategoryFrag().apply {
                arguments = bundleOf(
                    KEY_STORE_ID to storeId,
                    KEY_STORE_ID_AVAILABLE to true
                )
            }
    }

    override fun onAttach(context: Context) {
        // Runs before any view callback, so the lazily created viewModel can find vmf.
        tracker.inject(this)
        super.onAttach(context)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // singleOrNull gives null when zero items or more than one item match, and bindHelpBadge
        // then skips all wiring.
        bindHelpBadge(menu.children.filter { it.itemId == R.id.menu_action_freshchat }.singleOrNull()?.actionView)
        // A missing item or a null action view leaves the cart badge unbound.
        bindCartCount(menu.findItem(R.id.menu_cart)?.actionView)
        bindVisibilityBadge(menu.findItem(R.id.menu_promo)?.actionView)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragProductCategoryBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        disposables.e()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        observeUiState()
        loadCategories()
    }

    private fun bindCartCount(view: View?) {
        view?.also {
            it.setOnClickListener {
                Analytics.getInstance().trackEvent("Explore_cart")
                (CartSheet()).let { sheet ->
                    sheet.show(fragmentContext())
                }

            }
            // Owner is the fragment, not viewLifecycleOwner, because menu views follow the
            // fragment rather than its view.
            viewModel.cartSummary().observe(this, Observer { summary ->

                if (summary.itemCount == 0L) {
                    it.findViewById<View>(R.id.badge)?.gone()
                } else {
                    it.findViewById<View>(R.id.badge)?.visible()
                    it.findViewById<TextView>(R.id.badge)?.text =
                        DecimalFormat("00").format(summary.itemCount)
                }
            })
        }
    }

    private fun bindHelpBadge(view: View?) {
        (view)?.also {
            it.setOnClickListener {

                openChat()
            }

            viewModel.unreadChatCount().observe(this, Observer { count ->
                if (count == 0) {
                    it.findViewById<View>(R.id.chat_badge)?.gone()
                } else {
                    it.findViewById<View>(R.id.chat_badge)?.visible()
                    it.findViewById<TextView>(R.id.chat_badge)?.text =
                        DecimalFormat("00").format(count)

                }
            })
            // Only requests a refresh; the new number arrives through the unreadChatCount observer
            // above.
            viewModel.fetchUnreadChatCount()
        }
    }

    fun openChat() {
        Freshchat.showConversations(
            fragmentContext().applicationContext
        )
    }

    private fun bindVisibilityBadge(view: View?) {
        view?.also {
            it.setOnClickListener {

                CheckoutSheet().show(fragmentContext())
            }
            // Any exception while toggling the badge hides it and reports the exception instead of
            // crashing.
            viewModel.promoCount().observe(this, Observer { count ->
                try {
                    it.findViewById<View>(R.id.store_badge)?.visibility =
                        if (count == 0) View.GONE else View.VISIBLE
                } catch (e: Exception) {
                    it.findViewById<View>(R.id.store_badge)?.gone()
                    Analytics.getInstance().trackException(e)
                }
            })

            viewModel.fetchPromoCount()
        }
    }

    private fun observeUiState() {
        viewModel.categories().observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is Resource.Loading -> {
                    // The shimmer replaces the list only when the adapter is empty, so a reload
                    // with items already shown keeps the old list visible.
                    if (state.isLoading && adapter.getItemCount() == 0) {
                        binding.progressShimmer.visible()
                        binding.rvCategory.gone()
                        binding.layoutError.root.gone()
                    }
                }

                is Resource.Error -> {
                    binding.progressShimmer.gone()
                    binding.rvCategory.gone()
                    // On error the list is hidden even if it already holds items.
                    binding.layoutError.root.visible()
                    showError(state.error)
                }
                is Resource.Success -> {
                    binding.progressShimmer.gone()
                    binding.layoutError.root.gone()
                    binding.rvCategory.visible()
                    adapter.updateItems(state.data)
                }
            }

        })

        viewModel.cartSummary().observe(viewLifecycleOwner, Observer {
            // The subtotal label and the formatted amount are joined as plain text, not through a
            // format argument.
            binding.layoutBottomCart.tvTotalAmount.text = getString(R.string.subtotal) + PriceFormatter.format(it.totalAmount)
            binding.layoutBottomCart.tvItemCount.text = getString(R.string.quantity, it.itemCount.toInt())
            binding.layoutBottomCart.tvAmountSaved.text = getString(R.string.saved, PriceFormatter.format(it.savedAmount))
            // The saved row is hidden only when savedAmount is exactly 0.0.
            binding.layoutBottomCart.relTotalAmtSaved.visibility =
                if ((it.savedAmount == 0.0)) View.GONE else View.VISIBLE
            // The whole bottom cart bar is hidden while the cart holds no items.
            binding.layoutBottomCart.clBottomCartLabel.visibility = if (it.itemCount == 0L) View.GONE else View.VISIBLE
        })
    }

    private fun setupListeners() {
        // Called before any observer is registered or any load is requested.
        viewModel.start()
        binding.layoutBottomCart.clBottomCartLabel.setOnClickListener {
            Analytics.getInstance().tag(
                "BottomCartButton_Clicked",
                mapOf("Page" to "Category_Listing")
            )
            (CartSheet()).let { cart ->
                cart.show(fragmentContext())
            }
        }
        // The adapter must be attached before clickEvents is subscribed, or taps on rows would
        // have no listener.
        adapter.attachTo(binding.rvCategory)
        adapter.clickEvents().subscribe { event ->

            // 513 marks a tap on a category item
            if (event.type == 513) {


                // When access is denied, the access sheet opens and no analytics events are sent.
                if (!viewModel.canOpenCategory()) {
                    val sheet = CategoryAccessSheet()
                    sheet.show(fragmentContext())

                } else {

                    (event.data as DeliveryStoreCategoryUiModel).let { category ->

                        Analytics.getInstance().tag(
                            "Category Clicked",
                            mapOf(
                                "Page" to "Category_Listing",
                                "Category Name" to category.name,
                                "Category-id" to category.id
                            )
                        )
                        // A second event for the same tap, with a fixed category type and an item
                        // count taken from Constants.
                        Analytics.getInstance().tag(
                            "LL_Category_Viewed",
                            mapOf(
                                "Page" to "Category_Listing",
                                "Category Type" to "Product",
                                "Category Name" to category.name,
                                "Category Id" to category.id,
                                "Item Count" to Constants.CategoryConstant.item_count


                            )
                        )

                        // The store id is passed only for fragments built with createForStoreId;
                        // the adapter's whole current list goes along, cast to Serializable, which
                        // throws if that list type is not Serializable.
                        CategoryProductsSheet(
                            category.id,
                            storeTypeId,
                            if (storeIdAvailable) storeId else null,
                            category.name,
                            categories = adapter.currentItems() as Serializable
                        ).show(fragmentContext())
                    }
                }
            }
        }.also {
            blb.i(it, disposables)
        }
        // Retry goes through loadCategories, so it repeats the load branch chosen at creation and
        // also refreshes the cart.
        binding.layoutError.btnRetry.setOnClickListener {
            loadCategories()
        }
    }

    private fun loadCategories() {
        // For example, createForStoreId("s1") leads to loadByStoreId("s1"), while
        // createForStoreTypeId("t1") leads to loadByStoreTypeId("t1").
        if (storeIdAvailable) {
            viewModel.loadByStoreId(storeId = storeId)
        } else {
            viewModel.loadByStoreTypeId(storeTypeId = storeTypeId)
        }
        // The cart is refreshed on every load, including retries, so the bottom bar and the cart
        // badge both get fresh totals.
        viewModel.refreshCart()
    }
}
