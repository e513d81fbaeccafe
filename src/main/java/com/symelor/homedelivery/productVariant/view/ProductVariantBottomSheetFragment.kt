/*
 * Shows a bottom sheet listing the variants of one product from one store. onViewCreated wires the
 * close buttons and adapter events, starts observing the view model's state, and then asks it to
 * load variants for the store and product ids from the arguments. A loading state shows a shimmer,
 * an error is handed to handleApiError and closes the sheet, and a success fills the header,
 * variant list and total. Adapter events either add a variant to the cart through the view model
 * or open CartSheet2. The adapter subscription lives in disposables and is cleared when the view
 * is destroyed.
 */
package com.symelor.homedelivery.productVariant.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.symelor.homedelivery.R
import com.symelor.sharedui.activities.base.BaseBottomDialogFragment
import javax.inject.Inject
import unnamed.CartSheet2
import unnamed.CompositeDisposable
import unnamed.PriceFormatter
import unnamed.ProductVariantAdapter
import unnamed.ProductVariantBottomSheetBinding
import unnamed.ProductVariantUiModel
import unnamed.ProductVariantViewModel
import unnamed.ProductVariantViewModelFactory
import unnamed.Resource
import unnamed.ServiceLocator
import unnamed.ShopDialogRequest
import app.extensions.addTo
import unnamed.hide
import unnamed.load
import unnamed.show

class ProductVariantBottomSheetFragment : BaseBottomDialogFragment() {

    private val adapter by lazy { ProductVariantAdapter() }
    private lateinit var binding: ProductVariantBottomSheetBinding
    private val tag = "ProductVariantBottomSheetFragment"
    @Inject
    internal lateinit var vmf: ProductVariantViewModelFactory
    /**
     * Both ids are read lazily from the arguments set by newInstance, so a fragment created
     * without it throws on first access.
     */
    private val productId by lazy {
        arguments?.getString(KEY_PRODUCT_ID) ?: throw RuntimeException("newInstance not used")
    }
    private val storeId by lazy {
        arguments?.getString(KEY_STORE_ID) ?: throw RuntimeException("newInstance not used")
    }
    private val disposables = CompositeDisposable()
    private val tracker by lazy { ServiceLocator.tracker }
    /**
     * The factory is injected into vmf, so it must be set before viewModel is first read in
     * onViewCreated.
     */
    private val viewModel: ProductVariantViewModel by viewModels { vmf }

    /**
     * The tag string doubles as the screen name.
     */
    override val screenName: String get() = tag

    override fun onAttach(context: android.content.Context) {
        // The tracker is attached before the base class's onAttach runs.
        tracker.attach(this)
        super.onAttach(context)
    }

    companion object {

        fun newInstance(storeId: String, productId: String) = ProductVariantBottomSheetFragment().apply {
            arguments = bundleOf(KEY_STORE_ID to storeId, KEY_PRODUCT_ID to productId)
        }


        private const val KEY_PRODUCT_ID = "key_product_id"
        private const val KEY_STORE_ID = "key_store_id"
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = ProductVariantBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeState()
        // The load request is made last, after the listeners and the state observer are in place.
        loadVariants()
    }

    override fun onDestroyView() {
        // Clearing disposables drops the adapter-event subscription, and setupViews adds a new one
        // when the view is created again.
        disposables.clear()
        super.onDestroyView()
    }

    private fun observeState() {

        viewModel.state().observe(this) {
            when (it) {
                is Resource.Loading -> {
                    // A Loading state whose isLoading is false leaves the views unchanged.
                    if (it.isLoading) {
                        binding.progressShimmerProductVariant.show()
                        binding.cvParentSuccess.hide()
                    }
                }
                is Resource.Error -> {
                    binding.cvParentSuccess.hide()
                    binding.progressShimmerProductVariant.hide()
                    // The error handler gets a callback that can open the shop dialog, and then
                    // the sheet closes.
                    handleApiError(it.error, navigateToProduct = NavigateToProductAction())
                    dismissWithResult()
                }
                is Resource.Success -> {
                    binding.progressShimmerProductVariant.hide()
                    binding.cvParentSuccess.show()
                    it.data.run {
                        // Only the first variant group is shown. An empty variants list leaves
                        // the product views unfilled.
                        val variantList = variants.firstOrNull() ?: return@run
                        // Copying into a new ArrayList gives submitList a fresh list instance.
                        val children = ArrayList(variantList.variants)
                        // Sum price times quantity over the selected variants
                        var total = 0.0
                        variantList.variants.forEach {it1->
                            if(it1.selected){
                                // For example, a selected variant at 2.5 with quantity 2 and
                                // another at 1.0 with quantity 3 give a total of 8.0. Unselected
                                // variants add nothing.
                                total += (it1.price * it1.quantity)
                            }
                        }
                        binding.totalText.text = getString(R.string.total, PriceFormatter.format(total))
                        adapter.submitList(children)
                        binding.productNameText.text = variantList.title
                        binding.priceText.text = variantList.price.text
                        binding.ivProductImage.load(variantList.imageUrl)
                    }
                }
            }
        }
    }

    private fun setupViews() {
        binding.closeButton.setOnClickListener { dismissWithResult() }
        binding.dismissButton.setOnClickListener { dismissWithResult() }

        adapter.run {
            setupRecycler(binding.rvProductVariantList)
            events().subscribe {
                when (it.code) {
                    // Event codes 514 and 515 carry a ProductVariantUiModel payload
                    514, 515 -> {
                        val productVariantUiModel = it.payload as ProductVariantUiModel
                        // Adding to cart is allowed only when the view model permits it. Otherwise
                        // CartSheet2 is shown instead.
                        if (viewModel.canAddToCart()) {
                            // The event code is passed on to addToCart along with the store and
                            // variant ids.
                            viewModel.addToCart(storeId, productVariantUiModel.id, it.code)
                        } else
                            CartSheet2().show(requiredContext)
                    }
                }
            }.addTo(disposables)
        }
    }

    private fun loadVariants() {
        viewModel.loadVariants(storeId, productId)
    }

    /**
     * This callback is given to handleApiError. It acts only when storeType is non-null, opening a
     * ShopDialogRequest with clearString as the category id and the literal "Product_List".
     */
    inner class NavigateToProductAction : Function4<String, String?, List<String?>?, String, Unit> {


        override operator fun invoke(
                storeId: String,
                storeType: String?,
                listOf: List<String?>?,
                clearString: String
        ) {

            storeType?.run {
                ShopDialogRequest(
                        storeId = storeId,
                        storeType = storeType,
                        categoryId = clearString, "Product_List"
                ).show(requiredContext)
            }
        }
    }

}
