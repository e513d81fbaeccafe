/*
 * Shows a bottom sheet listing stores for a product, letting the user pick one or open its
 * details. The fragment is built through createInstance, which packs three strings into its
 * arguments. onViewCreated copies them into the injected SelectionViewModel, wires the store list,
 * starts the observers and calls refresh. Results on primaryLiveData drive the sheet: loading and
 * failure hide the content, and success fills in the product name, image, variants and store list.
 * Picking a store calls submit, and a success on secondaryLiveData, a close tap or a failure ends
 * the sheet through setResultAndFinish.
 */
package com.symelor.homedelivery.productStoreSelection.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import analytics.AnalyticsHolder
import app.extensions.addTo as addToComposite
import app.network.Result
import app.shared.feature.R
import app.deeplink.ComponentRegistry
import app.ui.bindings.FragmentProductStoreSelectionBottomSheetBinding
import app.deliverylocation.di.StoreSelectionInjector
import app.deliverylocation.domain.SelectionViewModel
import app.deliverylocation.domain.ViewModelFactory
import app.nav.homedelivery.ClearCartBottomSheet
import app.navigation.launch.launchIntent
import app.navigation.stores.StoreDetails
import app.ui.base.BottomSheetFragment
import app.ui.util.gone
import app.ui.util.setRemoteImage
import app.ui.util.visible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.symelor.data.storeselection.ui.StoreSelectionStoreUiModel
import com.symelor.homedelivery.productStoreSelection.view.adapter.ProductStoreAdapter

class ProductStoreSelectionBottomSheetFragment : BottomSheetFragment() {

    private lateinit var binding: FragmentProductStoreSelectionBottomSheetBinding
    /**
     * Created lazily on first use in initFromArguments, where it is bound to the store list
     * RecyclerView.
     */
    private val storeSelectionAdapter: ProductStoreAdapter by lazy { ProductStoreAdapter() }
    private val injector: StoreSelectionInjector by lazy { ComponentRegistry.getProductStoreSelectionComponent() }
    /**
     * Holds the adapter's interaction subscription and is cleared in onDestroyView, so clicks stop
     * reaching a destroyed view.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private val tag = "ProductStoreSelectionBottomSheetFragment"
    override val screenName: String get() = tag

    companion object ProductStoreSelectionFragmentFactory {
        /**
         * This is the only supported way to build the fragment, because initFromArguments throws
         * if any of the three keys is missing from the arguments.
         */
        fun createInstance(productId: String, searchTerm: String, productIndex: String): ProductStoreSelectionBottomSheetFragment {
            val fragment = ProductStoreSelectionBottomSheetFragment()
            val args = bundleOf(
                "key_product_id" to productId,
                "key_search_term" to searchTerm,
                "key_product_index" to productIndex
            )
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Assigned by injector.inject in onAttach. The viewModels delegate reads it only on the first
     * access of viewModel, so that access must come after onAttach.
     */
    lateinit var vmf: ViewModelFactory
    private val viewModel: SelectionViewModel by viewModels(factoryProducer = { vmf })

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that vmf is set before anything can touch
        // viewModel.
        injector.inject(this)
        super.onAttach(context)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = (super.onCreateDialog(savedInstanceState) as BottomSheetDialog)
        // Swaps the sheet background only when the sheet reaches full expansion; other states keep
        // whatever background it already had.
        dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if(newState == BottomSheetBehavior.STATE_EXPANDED){
                    ViewCompat.setBackground(bottomSheet, createBottomSheetShape(bottomSheet))
                }
            }  override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base result is discarded, and the binding's root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentProductStoreSelectionBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the arguments must be in the view model and the adapter bound before
        // refresh can emit results for the observers to apply.
        initFromArguments()
        observeUiState()
        requestStores()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun createBottomSheetShape(view: View): MaterialShapeDrawable {
        // Builds a fresh shape from the custom bottom-sheet shape style, copying fill, tint,
        // elevation and stroke from the current background. The cast fails if that background is
        // not a MaterialShapeDrawable.
        val shapeAppearanceModel: ShapeAppearanceModel = ShapeAppearanceModel.builder(context, 0, R.style.CustomShapeAppearanceBottomSheetDialog).build()
        val currentMaterialShapeDrawable = view.background as MaterialShapeDrawable
        val newMaterialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        newMaterialShapeDrawable.initializeElevationOverlay(context)
        newMaterialShapeDrawable.fillColor = currentMaterialShapeDrawable.fillColor
        newMaterialShapeDrawable.setTintList(currentMaterialShapeDrawable.tintList)
        newMaterialShapeDrawable.elevation = currentMaterialShapeDrawable.elevation
        newMaterialShapeDrawable.strokeWidth = currentMaterialShapeDrawable.strokeWidth
        newMaterialShapeDrawable.strokeColor = currentMaterialShapeDrawable.strokeColor
        return newMaterialShapeDrawable
    }

    private fun requestStores() {
        viewModel.refresh()
    }

    private fun selectStore(store: StoreSelectionStoreUiModel, type: Int) {
        viewModel.submit(store.storeId, type)
    }

    private fun initFromArguments() {
        // Each argument is required; a missing key throws, as happens when the fragment was not
        // built through createInstance.
        viewModel.userId = (arguments?.getString("key_product_id") ?: throw RuntimeException("newInstance not used"))
        viewModel.addressId = (arguments?.getString("key_search_term") ?: throw RuntimeException("newInstance not used"))
        viewModel.deviceToken = (arguments?.getString("key_product_index") ?: throw RuntimeException("newInstance not used"))
        binding.closeLabel.setOnClickListener {
            AnalyticsHolder.instance.trackEvent("StoreSelectionBottomSheet_Closed", mapOf("Page" to "StoreSelection_BottomSheet"))
            setResultAndFinish()
        }
        storeSelectionAdapter.bindRecyclerView(binding.storeList)
        storeSelectionAdapter.interactions.subscribe {
            // 401 and 402 select the store, 4001 opens its details
            when(it.type) {
                401 -> selectStore(it.entity as StoreSelectionStoreUiModel, it.type)
                4001 -> {
                    val store = it.entity as  StoreSelectionStoreUiModel
                    // Opens the store details screen flagged as home delivery and leaves this
                    // sheet open.
                    launchIntent(StoreDetails(storeId = store.storeId, storeName = store.storeName, isOnHomeDelivery = true, fromNotification = false), requiredContext)
                }
                402 -> selectStore(it.entity as StoreSelectionStoreUiModel, it.type)
            }
        }.addToComposite(disposables)
    }

    private fun observeUiState() {
        viewModel.primaryLiveData.observe(this) {
            when (it) {
                is Result.Progress ->
                    if (it.isLoading) binding.rootLayout.gone()
                is Result.Failure -> {
                    binding.rootLayout.gone()
                    // The callback receives a store id, a product id and a text and opens the
                    // clear-cart sheet with them; the sheet then finishes regardless.
                    handleApiError(it.error) { storeId, productId, clearString ->
                        launchIntent(ClearCartBottomSheet(shopId = storeId, productId = productId, placeholderText = clearString), requiredContext)
                    }
                    setResultAndFinish()
                }
                is Result.Success -> {
                    binding.rootLayout.visible()
                    it.data.let { response ->
                        viewModel.userId = response.productId
                        viewModel.items.run {
                            // Clearing first stops variants from an earlier refresh from piling up
                            // with the new ones.
                            this.clear()
                            this.addAll(response.variants)
                        }
                        storeSelectionAdapter.submitList(response.stores)
                        binding.productNameLabel.text = response.name
                        binding.productImage.setRemoteImage(response.imageUrl)
                    }
                }
            }
        }
        viewModel.secondaryLiveData.observe(this) {
            // Only a Success ends the sheet; progress and failure results here are ignored.
            if(it is Result.Success)
                setResultAndFinish()
        }
    }
}
