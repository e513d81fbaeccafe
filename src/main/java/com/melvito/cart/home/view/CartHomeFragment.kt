package com.melvito.cart.home.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.cart.databinding.CartHomeBinding
import app.cart.deeplink.CartComponents
import app.cart.home.di.HomeViewBinder
import app.cart.model.CartCustomProductEntity
import app.cart.model.CartHomeListProduct
import app.cart.model.CartHomeListStore
import app.cart.model.CartHomeListUnAvailableProduct
import app.deeplink.order.Checkout
import app.drawable.model.cart.CartHomeUiModel
import app.home.viewmodel.HomeViewModel
import app.home.viewmodel.HomeViewModelFactory
import app.interaction.Interaction
import app.main.modules.store.entity.cart.CartStoreCreateCustomProductEntity
import app.nav.homedelivery.CreateCustomProduct
import app.navigation.launch.launch
import app.navigation.launch.launchForResult
import app.navigation.stores.Details
import app.network.Result
import app.ui.base.BaseFragment
import com.melvito.cart.home.view.adapter.CartHomeAdapter
import com.symelor.core.utils.NumberFormatter
import com.symelor.data.offer.ui.CombineOfferUiModel
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * The cart: one section per store (header, products, unavailable products, custom products and the
 * row that adds a custom product), the combined-offer carousel, the value offer of the cart's
 * store, the item count and payable amount, and the checkout button. An empty cart shows the
 * empty-cart group instead.
 */
class CartHomeFragment : BaseFragment() {
    companion object {
        private const val KEY_STORE_ID = "key_store_id"
        private const val KEY_PRODUCT_ID = "key_product_id"

        /** Request code of the custom product sheet; a RESULT_OK reloads the cart. */
        private const val REQUEST_CUSTOM_PRODUCT = 9006

        /**
         * storeId and productId come from the cart-menu link. When both are set, that product is
         * put in the cart before the cart is shown.
         */
        fun create(storeId: String, productId: String) = CartHomeFragment().apply {
            arguments = bundleOf(KEY_STORE_ID to storeId, KEY_PRODUCT_ID to productId)
        }
    }

    private val component: HomeViewBinder by lazy { CartComponents.getCartHomeComponent() }

    @Inject
    lateinit var viewModelFactory: HomeViewModelFactory

    private val viewModel: HomeViewModel by viewModels { viewModelFactory }

    private lateinit var binding: CartHomeBinding

    private val adapter: CartHomeAdapter by lazy { CartHomeAdapter() }

    private var clickDisposable: Disposable? = null

    override val screenName: String get() = "CartHomeFragment"

    override fun onAttach(context: Context) {
        // viewModelFactory is read by the viewModels delegate, so it is injected before anything
        // touches viewModel.
        component.bindView(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CartHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // HomeViewModel.loadOffers hands cityId and pincode to the repository as the product and
        // the store of the cart-menu link.
        viewModel.cityId = arguments?.getString(KEY_PRODUCT_ID).orEmpty()
        viewModel.pincode = arguments?.getString(KEY_STORE_ID).orEmpty()
        binding.rvCartScreen.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCartScreen.adapter = adapter
        setupButtons()
        observeCart()
        subscribeClicks()
        viewModel.loadOffers(savedInstanceState == null)
        viewModel.loadUserCoupons()
    }

    private fun setupButtons() {
        binding.btnCheckout.setOnClickListener { Checkout().launch(requireContext()) }
        // Removes every unavailable product of every store in one go.
        binding.btnRemoveUnAvailableProducts.setOnClickListener { viewModel.reload() }
        binding.btnRetry.setOnClickListener { viewModel.loadOffers(true) }
        binding.emptyCartGroup.btnExploreCart.setOnClickListener { requireActivity().finish() }
    }

    private fun observeCart() {
        viewModel.couponDetail.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Result.Progress -> binding.pbCartHome.visibility = if (it.loading) View.VISIBLE else View.GONE
                is Result.Success -> showCart(it.data)
                is Result.Failure -> {
                    binding.pbCartHome.visibility = View.GONE
                    showError(it.e)
                    if (!::shownCart.isInitialized) binding.btnRetry.visibility = View.VISIBLE
                }
            }
        })
        viewModel.deliveryOffers.observe(viewLifecycleOwner, Observer {
            val offer = (it as? Result.Success)?.data?.firstOrNull()
            binding.flParentValueHighLight.visibility = if (offer == null) View.GONE else View.VISIBLE
            if (offer != null) {
                binding.labelValueOffer.addMoreValueLayout.visibility = if (offer.unlockStatus) View.GONE else View.VISIBLE
                binding.labelValueOffer.valueAppliedLayout.visibility = if (offer.unlockStatus) View.VISIBLE else View.GONE
                binding.labelValueOffer.movTitleText.text = offer.offerText
                binding.labelValueOffer.valueAppliedTitleText.text = offer.offerText
                binding.labelValueOffer.valuePercentageBar.progress = offer.offerFulfillmentPercentage
            }
        })
    }

    private lateinit var shownCart: CartHomeUiModel

    private fun showCart(cart: CartHomeUiModel) {
        shownCart = cart
        binding.pbCartHome.visibility = View.GONE
        binding.btnRetry.visibility = View.GONE
        val empty = cart.dataSet.isEmpty()
        binding.emptyCartGroup.root.visibility = if (empty) View.VISIBLE else View.GONE
        binding.rvCartScreen.visibility = if (empty) View.GONE else View.VISIBLE
        binding.cardControls.visibility = if (empty) View.GONE else View.VISIBLE
        binding.cardInfo.visibility = if (empty) View.GONE else View.VISIBLE
        if (empty) {
            binding.flParentValueHighLight.visibility = View.GONE
            adapter.updateList(emptyList())
            return
        }
        val items = mutableListOf<Any>()
        cart.dataSet.forEach { items.addAll(it.productList) }
        if (cart.combineOfferCarousel.offerList.isNotEmpty()) items.add(cart.combineOfferCarousel)
        adapter.updateList(items)
        binding.tvTotalItems.text = resources.getQuantityString(
            com.symelor.homedelivery.R.plurals.cart_item_count, cart.productCount, cart.productCount
        )
        binding.tvPayableAmount.text = "₹" + NumberFormatter.format(cart.payableAmount)
        // Checkout stays closed while any unavailable product is left in the cart.
        binding.btnCheckout.isEnabled = cart.canCheckout
        binding.btnRemoveUnAvailableProducts.visibility = if (cart.canCheckout) View.GONE else View.VISIBLE
        // The value offer follows what is in the cart now.
        viewModel.refresh()
    }

    /**
     * The adapter's rows emit a copy of the item with its new quantity.
     */
    private fun subscribeClicks() {
        clickDisposable = adapter.interactions.subscribe { handleClick(it) }
    }

    private fun handleClick(interaction: Interaction) {
        when (interaction.type) {
            // a product's plus and minus
            9007 -> viewModel.removeCoupon(interaction.entity as CartHomeListProduct)
            9006 -> viewModel.redeemCoupon(interaction.entity as CartHomeListProduct)
            // removes a product the store no longer sells
            9008 -> viewModel.selectStore(interaction.entity as CartHomeListUnAvailableProduct)
            // a custom product's plus and minus
            9003, 9004 -> (interaction.entity as CartCustomProductEntity).let {
                viewModel.saveOffer(it, interaction.type == 9003)
            }
            9005 -> (interaction.entity as CartCustomProductEntity).let { product ->
                CreateCustomProduct(product.storeId, product.id, product.productName, product.productUnit,
                    product.productImage, product.productQuantity.toString())
                    .launchForResult(this, REQUEST_CUSTOM_PRODUCT)
            }
            9001 -> (interaction.entity as CartStoreCreateCustomProductEntity).let { store ->
                CreateCustomProduct(store.storeId).launchForResult(this, REQUEST_CUSTOM_PRODUCT)
            }
            11113 -> (interaction.entity as CartHomeListStore).let { store ->
                Details(store.id, store.storeName, store.isOnHomeDelivery, false).launch(requireContext())
            }
            // the combined-offer carousel's add and change
            else -> (interaction.entity as? CombineOfferUiModel)?.let {
                if (it.qty == 1) viewModel.saveCoupon(it) else viewModel.useCoupon(it)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CUSTOM_PRODUCT) {
            if (resultCode == Activity.RESULT_OK) viewModel.loadOffers(true)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroyView() {
        clickDisposable?.dispose()
        super.onDestroyView()
    }
}
