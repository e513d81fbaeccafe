/*
 * Shows the variants of one product at one store in a bottom sheet, lets the user change their
 * quantities, and shows the item total. onAttach injects the view-model factory. onViewCreated
 * wires the listeners, starts observing cartLiveData, then asks CartViewModel to load the product.
 * Each Result from the view model drives the screen: progress shows a shimmer, success fills the
 * header, total and list, and failure passes the error to handleApiError and closes. Quantity taps
 * from the adapter go back to the view model, and that subscription is dropped in onDestroyView.
 */
package com.symelor.homedelivery.productVariant.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.extensions.addTo as addToComposite
import app.network.Result
import com.symelor.core.utils.NumberFormatter
import com.symelor.data.product.variant.ProductVariant as ProductVariantUiModel
import com.symelor.homedelivery.R
import e.h.h.selection.di.ProductVariantCallback
import app.cart.viewmodel2.CartViewModel
import app.cart.viewmodel2.CartViewModelFactory
import app.deeplink.ComponentRegistry
import com.symelor.homedelivery.productVariant.view.adapter.ProductVariantAdapter
import app.nav.auth.Auth
import app.nav.homedelivery.ClearCartBottomSheet
import app.navigation.launch.launch
import app.ui.base.BottomSheetFragment
import app.ui.util.gone
import app.ui.util.setRemoteImage
import app.ui.util.visible
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class ProductVariantFragment : BottomSheetFragment() {
    /**
     * This is set during onAttach. The viewModel delegate reads it on first use, so it must be
     * injected before then.
     */
    @Inject
    lateinit var vmf: CartViewModelFactory

    private val productVariantAdapter: ProductVariantAdapter by lazy { ProductVariantAdapter() }
    private val injector: ProductVariantCallback by lazy {
        ComponentRegistry.getProductVariantComponent()
    }
    /**
     * This is read lazily from the arguments. A fragment built without newInstance throws on first
     * access instead of loading with missing ids.
     */
    private val storeId: String by lazy {
        arguments?.getString(KEY_STORE_ID) ?: throw RuntimeException("newInstance not used")
    }
    private val productId: String by lazy {
        arguments?.getString(KEY_PRODUCT_ID) ?: throw RuntimeException("newInstance not used")
    }
    private val disposables = CompositeDisposable()
    private val viewModel: CartViewModel by viewModels { vmf }

    override val screenName: String = "ProductVariantBottomSheetFragment"
    override val layoutResId = R.layout.fragment_product_variant

    /**
     * These getters look the view up through requireView on every access, so they throw if used
     * while no view exists.
     */
    private val clBtn: View get() = requireView().findViewById(R.id.clBtn)
    private val ivCancel: View get() = requireView().findViewById(R.id.ivCancel)
    private val rvProductVariantList: RecyclerView get() = requireView().findViewById(R.id.rvProductVariantList)
    private val progressShimmerProductVariant: View get() = requireView().findViewById(R.id.progressShimmerProductVariant)
    private val cvParentSuccess: View get() = requireView().findViewById(R.id.cvParentSuccess)
    private val tvTotalAmount: TextView get() = requireView().findViewById(R.id.tvTotalAmount)
    private val tvProductName: TextView get() = requireView().findViewById(R.id.tvProductName)
    private val tvShopName: TextView get() = requireView().findViewById(R.id.tvShopName)
    private val ivProductImage: ImageView get() = requireView().findViewById(R.id.ivProductImage)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so vmf is set before anything can reach viewModel.
        injector.onVariantSelected(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        observeState()
        loadVariants()
    }

    override fun onDestroyView() {
        // clear disposes the adapter subscription but keeps the composite usable, so a recreated
        // view can add a new one.
        disposables.clear()
        super.onDestroyView()
    }

    private fun loadVariants() {
        viewModel.loadProduct(storeId, productId)
    }

    private fun setupListeners() {
        clBtn.setOnClickListener {
            setResultAndFinish()
        }
        ivCancel.setOnClickListener { setResultAndFinish() }

        productVariantAdapter.attachTo(rvProductVariantList)
        productVariantAdapter.interactions
            .subscribe {
                // 514 and 515 are the quantity changes from the variant list
                when (it.type) {
                    514,
                    515 -> {
                        val variant = it.entity as ProductVariantUiModel
                        // The quantity changes only when isLocal is true, and the type code tells
                        // the view model which way. Otherwise the Auth screen is launched and the
                        // tap is not applied.
                        if (viewModel.isLocal()) {
                            viewModel.updateQuantity(storeId, variant.productId, it.type)
                        } else {
                            Auth().launch(requiredContext)
                        }
                    }
                }
            }
            .addToComposite(disposables)
    }

    private fun observeState() = viewModel.cartLiveData.observe(viewLifecycleOwner) { state ->
        when (state) {
            is Result.Progress -> {
                // A Progress with isLoading false changes nothing and leaves the current view as
                // it is.
                if (state.isLoading) {
                    progressShimmerProductVariant.visible()
                    cvParentSuccess.gone()
                }
            }
            is Result.Success -> {
                progressShimmerProductVariant.gone()
                cvParentSuccess.visible()

                // Only the first store in storesSellingProduct is shown, and first throws if that
                // list is empty.
                val variantList = state.data.storesSellingProduct.first().productVariants
                // The adapter gets its own list instance, separate from the one held in the
                // result.
                val variantsCopy = ArrayList(variantList)
                var amount = 0.0
                // The total counts available variants only. For example, two at 50.0 that are
                // available plus one at 30.0 that is not gives 100.0.
                for (variant in variantList) {
                    if (variant.isAvailable) {
                        amount += variant.sellingPrice * variant.quantity
                    }
                }
                with(tvTotalAmount) {
                    text = getString(
                        R.string.item_total_rupees,
                        NumberFormatter.format(amount)
                    )
                }
                productVariantAdapter.updateItems(variantsCopy)
                with(tvProductName) {
                    text = state.data.storesSellingProduct.first().productName
                }
                with(tvShopName) {
                    text = state.data.storesSellingProduct.first().storeDetails.displayName
                }
                with(ivProductImage) {
                    val imageUrl = state.data.storesSellingProduct.first()
                        .productImage
                    setRemoteImage(imageUrl)
                }
            }
            is Result.Failure -> {
                cvParentSuccess.gone()
                progressShimmerProductVariant.gone()
                // The callback takes the ids and text that handleApiError supplies, which shadow
                // this fragment's own storeId and productId, and opens ClearCartBottomSheet with
                // them.
                handleApiError(state.error) {
                        storeId: String, productId: String, clearString: String ->
                    ClearCartBottomSheet(storeId, productId, clearString).launch(requiredContext)
                }
                // The sheet closes after any failure, whether or not a clear-cart sheet was
                // launched.
                setResultAndFinish()
            }
        }
    }

    companion object {
        private const val KEY_STORE_ID = "key_store_id"
        private const val KEY_PRODUCT_ID = "key_product_id"

        /**
         * Stores both ids in the arguments under the keys that the lazy storeId and productId
         * properties read.
         */
        fun newInstance(storeId: String, productId: String): ProductVariantFragment {
            val fragment = ProductVariantFragment()
            fragment.arguments = bundleOf(
                KEY_STORE_ID to storeId,
                KEY_PRODUCT_ID to productId
            )
            return fragment
        }
    }
}
