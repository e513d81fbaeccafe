/*
 * Shows, in a bottom sheet, one product with the stores that offer it, and lets the user add it to
 * the cart or open a store. The ids come in as arguments set by newInstance. onViewCreated wires
 * adapter interactions, starts observing offersLiveData, then asks the view model for data through
 * spendOffer. A success result fills the list and the header; a failure result hides the content
 * and closes the sheet. The interaction subscription is held in disposables, which is cleared in
 * onDestroyView.
 */
package com.melvito.offers.topSavingOfferBottomSheet.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import analytics.AnalyticsHolder
import app.extensions.addTo as addToComposite
import app.network.Result
import app.nav.auth.Auth
import app.nav.homedelivery.ClearCartBottomSheet
import app.navigation.launch.launchIntent as launchDestination
import app.navigation.stores.Details as StoreDetails
import app.ui.base.BottomSheetFragment
import app.ui.util.gone
import app.ui.util.setRemoteImage
import app.ui.util.visible
import app.offers.links.OfferComponents
import app.offer.ui.TopSavingOfferSheetBinding
import app.shop.di.OfferSheetListener
import offers.viewmodel.OffersViewModel
import offers.viewmodel.OffersViewModelFactory
import com.melvito.offers.topSavingOfferBottomSheet.view.adapter.TopSavingOfferAdapter
import com.symelor.data.productlist.DeliveryStoreUiModel
import io.reactivex.disposables.CompositeDisposable

class TopSavingOfferBottomSheetFragment : BottomSheetFragment() {
    companion object {
        private const val KEY_PRODUCT_ID = "key_product_id"
        private const val KEY_STORE_ID = "key_store_id"

        /**
         * This factory is the only place these keys are written; the productId and storeId lazies
         * throw if the fragment is created any other way.
         */
        fun newInstance(productId: String, storeId: String): TopSavingOfferBottomSheetFragment {
            return TopSavingOfferBottomSheetFragment().apply {
                arguments = bundleOf(
                    KEY_PRODUCT_ID to productId,
                    KEY_STORE_ID to storeId
                )
            }
        }
    }

    override val screenName = "TopSavingOfferBottomSheetFragment"

    /**
     * The viewModels factory producer returns this value the first time viewModel is read, which
     * happens in onViewCreated. If it has not been assigned by then, reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vmf: OffersViewModelFactory

    private val component: OfferSheetListener by lazy {
        OfferComponents.getTopSavingOfferComponent()
    }

    private val adapter by lazy { TopSavingOfferAdapter() }

    /**
     * This is resolved on first read in loadProducts. A missing bundle or key throws rather than
     * sending a null id to the view model.
     */
    private val productId by lazy {
        arguments?.getString(KEY_PRODUCT_ID) ?: throw RuntimeException("newInstance not used")
    }

    private val storeId by lazy {
        arguments?.getString(KEY_STORE_ID) ?: throw RuntimeException("newInstance not used")
    }

    private val disposables = CompositeDisposable()

    private val viewModel:OffersViewModel by viewModels(factoryProducer = { vmf })

    /**
     * Assigned in onCreateView, so every binding access below must happen after that call.
     */
    private lateinit var binding: TopSavingOfferSheetBinding

    override fun onAttach(context: Context) {
        // Runs on every attach, so a re-attach reports the sheet again. The component is
        // resolved here on first use.
        component.show(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = TopSavingOfferSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and the observer are registered before the request is sent.
        setupListeners()
        observeState()
        loadProducts()
    }

    private fun loadProducts() {
        viewModel.spendOffer(productId, storeId)
    }

    private fun dispatchProductAction(
        item: DeliveryStoreUiModel,
        action: Int
    ) {
        viewModel.selectOffer(
            item,
            action
        )
    }

    private fun setupListeners() {
        binding.ivCancel.setOnClickListener { setResultAndFinish() }

        adapter.attachToRecyclerView(binding.rvProductStoreList)

        // Each interaction type is handled independently, and unknown types are ignored.
        adapter.interactions.subscribe {
            when (it.type) {
                201 -> {
                    // Without a delivery location the user is sent to Auth, and nothing is tracked
                    // or dispatched.
                    if(viewModel.isDeliveryLocationSet().not()) {
                        launchDestination(Auth(), hostContext)
                    }
                    else {
                        // The cast is unchecked, so an entity of any other type throws
                        // ClassCastException.
                        val product = it.entity as DeliveryStoreUiModel

                        AnalyticsHolder.instance.trackEvent(
                            "TopSavingProductBottomSheet_AddToCart",
                            mapOf(
                                "Store id" to product.storeDetails.id,
                                "Store Name" to product.storeDetails.displayName,
                                "Product_Name" to product.productName,
                                "Product_id" to product.productID,
                                "Product Price" to product.sellingPrice,
                            )
                        )

                        // The interaction type itself is passed on as the action code for
                        // selectOffer.
                        dispatchProductAction(product, 201)
                    }
                }
                // Same flow as 201, under the same analytics event name; only the action passed to
                // selectOffer differs.
                202 -> {
                    if(viewModel.isDeliveryLocationSet().not()) {
                        launchDestination(Auth(), hostContext)
                    }
                    else {
                        val product = it.entity as DeliveryStoreUiModel

                        AnalyticsHolder.instance.trackEvent(
                            "TopSavingProductBottomSheet_AddToCart",
                            mapOf(
                                "Store id" to product.storeDetails.id,
                                "Store Name" to product.storeDetails.displayName,
                                "Product_Name" to product.productName,
                                "Product_id" to product.productID,
                                "Product Price" to product.sellingPrice,
                            )
                        )

                        dispatchProductAction(product, 202)
                    }
                }
                // Opens the store that offers the product
                203 -> {
                    // Unlike 201 and 202, this path does not check the delivery location.
                    val product = it.entity as DeliveryStoreUiModel
                    launchDestination(StoreDetails(product.storeDetails.id, product.storeDetails.displayName, true, false), hostContext)
                }
            }
        }.addToComposite(disposables)

    }

    private fun observeState() {
        viewModel.offersLiveData.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is Result.Progress -> {
                    // A Progress result whose isLoading is false leaves visibility unchanged; only
                    // Success makes the card visible again.
                    if(result.isLoading) binding.cvParentSuccess.gone()
                }

                is Result.Success -> {
                    binding.cvParentSuccess.visible()
                    // Each success replaces the whole list rather than appending to it.
                    adapter.replaceItems(result.data)

                    // The header uses the first DeliveryStoreUiModel in the body; with none the
                    // name stays empty and the image shows its placeholder.
                    binding.tvProductName.text = result.data.filterIsInstance<DeliveryStoreUiModel>().firstOrNull()?.productName
                    binding.ivProductImage.setRemoteImage(
                        imageUrl = result.data.filterIsInstance<DeliveryStoreUiModel>().firstOrNull()?.productImage
                    )
                }
                is Result.Failure -> {
                    // Failure hides the content, reports the error, and closes the sheet.
                    binding.cvParentSuccess.gone()
                    handleApiError(result.error)
                    setResultAndFinish()
                    // Inside the lambda, storeId and productId are parameters supplied by the
                    // error handler. They shadow the fragment's own fields.
                    handleApiError(result.error) { storeId, productId, clearString ->
                        launchDestination(ClearCartBottomSheet(storeId, productId, clearString), hostContext)
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        // CompositeDisposable.clear disposes the adapter subscription but keeps the composite
        // usable. A view created later can therefore add a new subscription to it.
        disposables.clear()
        super.onDestroyView()
    }
}
