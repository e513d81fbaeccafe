/*
 * Bottom sheet that loads one product's exclusive-offer store listings through OffersViewModel and
 * lets a signed-in user add or remove units. onViewCreated wires the close button and the
 * adapter's interaction stream, starts observing the view model's offers LiveData, then requests
 * the product. A successful result fills the adapter and the header from the first
 * DeliveryStoreUiModel, while a failure hands the error to handleApiError and closes the sheet.
 * Taps from signed-out users open the Auth screen instead of calling redeem. Subscriptions are
 * kept in a CompositeDisposable that is cleared along with the view.
 */
package com.melvito.offers.exclusiveOfferBottomSheet.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import analytics.AnalyticsHolder
import app.extensions.addTo as addToComposite
import app.network.Result
import app.nav.auth.Auth
import app.nav.homedelivery.ClearCartBottomSheet
import app.navigation.launch.launchIntent
import app.ui.base.BottomSheetFragment
import app.ui.util.gone
import app.ui.util.setRemoteImage
import app.ui.util.visible
import app.offers.feature.R
import app.offer.ui.ExclusiveOfferSheetBinding
import app.offers.links.OfferComponents
import app.offers.viewmodel.OffersViewModel
import app.offers.viewmodel.OffersViewModelFactory
import com.melvito.offers.exclusiveOfferBottomSheet.view.adapter.ExclusiveOfferAdapter
import com.symelor.data.productlist.DeliveryStoreUiModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ExclusiveOfferBottomSheetFragment : BottomSheetFragment() {

    companion object {
        fun newInstance(productId: String) = ExclusiveOfferBottomSheetFragment().apply {
            arguments = bundleOf(
                "key_product_id" to productId
            )
        }
    }

    private lateinit var binding: ExclusiveOfferSheetBinding
    override val screenName = "ExclusiveOfferBottomSheetFragment"
    /**
     * Read on first use; throws if the fragment was built without newInstance, since the key is
     * only set there.
     */
    private val productId by lazy {
        arguments?.getString("key_product_id") ?: throw RuntimeException("newInstance not used")
    }

    private val component by lazy {
        OfferComponents.getExclusiveOfferComponent()
    }

    private val offerAdapter by lazy { ExclusiveOfferAdapter() }
    @Inject
    lateinit var vmf: OffersViewModelFactory
    /**
     * The factoryProducer reads vmf only when viewModel is first accessed, so vmf must be injected
     * before observeState runs.
     */
    private val viewModel by viewModels<OffersViewModel>({ this }, factoryProducer = { vmf })
    /**
     * Cleared in onDestroyView rather than disposed, so the same composite can hold the
     * subscriptions made again if the view is recreated.
     */
    private val disposables = CompositeDisposable()

    override val layoutResId: Int = R.layout.fragment_exclusive_offer_bottom_sheet

    /**
     * count is forwarded unchanged to redeem; the listeners below pass the interaction code, 101
     * or 102, as this value.
     */
    private fun updateQuantity(product: DeliveryStoreUiModel, count: Int) {
        viewModel.redeem(product, count)
    }

    private fun loadProduct() {
        viewModel.loadProduct(productId)
    }

    private fun observeState() {
        viewModel.offers.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Progress -> {
                    // Hides the content only while a load is in flight; a Progress with isLoading
                    // false leaves visibility as it was.
                    if (it.isLoading){
                        binding.cvParentSuccess.gone()
                    }
                }

                is Result.Failure -> {
                    binding.cvParentSuccess.gone()
                    // The callback launches ClearCartBottomSheet with the store id, product id and
                    // message supplied by handleApiError; its productId parameter shadows the
                    // field.
                    handleApiError(it.error) { storeId, productId, clearString ->
                        launchIntent(
                            ClearCartBottomSheet(
                                storeId,
                                productId,
                                clearString
                            ),
                            fragmentContext
                        )
                    }
                    // Runs after handleApiError returns, so the sheet closes on every failure.
                    setResultAndFinish()
                }

                is Result.Success -> {
                    binding.cvParentSuccess.visible()
                    offerAdapter.updateItems(it.data)

                    // first() throws NoSuchElementException if the result contains no
                    // DeliveryStoreUiModel.
                    binding.tvProductName.text = it.data.filterIsInstance<DeliveryStoreUiModel>().first().productName
                    binding.ivProductImage.setRemoteImage(it.data.filterIsInstance<DeliveryStoreUiModel>().first().productImage)
                }
            }
        }
    }


    private fun setupListeners() {

        binding.ivCancel.setOnClickListener {
            setResultAndFinish()
        }

        offerAdapter.attachToRecyclerView(binding.rvProductStoreList)

        // 101 adds one to the quantity, 102 removes one
        offerAdapter.interactions.subscribe { interaction ->
            when (interaction.type) {
                101 -> {
                    if (!viewModel.isAuthenticated()) launchIntent(Auth(), fragmentContext)
                    else {
                        val product = interaction.entity as DeliveryStoreUiModel
                        // Quantity records product.count as it was before redeem is called.
                        AnalyticsHolder.instance.logEvent(
                            "HomePageFlashSale_Add",
                            mapOf(
                                "Store_id" to product.storeDetails.id,
                                "Store_Name" to product.storeDetails.displayName,
                                "Quantity" to product.count,
                                "Product_Name" to product.productName
                            )
                        )
                        updateQuantity(product, 101)
                    }
                }

                102 -> {
                    if (!viewModel.isAuthenticated()) launchIntent(Auth(), fragmentContext)
                    else {
                        val product = interaction.entity as DeliveryStoreUiModel
                        AnalyticsHolder.instance.logEvent(
                            "HomePageFlashSale_Remove",
                            mapOf(
                                "Store_id" to product.storeDetails.id,
                                "Store_Name" to product.storeDetails.displayName,
                                "Quantity" to product.count,
                                "Product_Name" to product.productName
                            )
                        )
                        updateQuantity(product, 102)
                    }
                }
            }
        }
            .addToComposite(disposables)
    }

    /**
     * Hands this fragment to the offer component before super.onAttach, ahead of any lifecycle
     * step that reads vmf.
     */
    override fun onAttach(context: Context) {
        component.onOfferSelected(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ExclusiveOfferSheetBinding.inflate(inflater,container,false)
        return binding.root
    }

    /**
     * Listeners and the observer are set up before loadProduct, so the first result is handled by
     * observeState.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        observeState()
        loadProduct()
    }

    override fun onDestroyView() {
        // Drops the interaction subscription with the view, since setupListeners subscribes again
        // on each onViewCreated.
        disposables.clear()
        super.onDestroyView()
    }
}
