/*
 * Shows a bottom sheet that lists products for one product id and store id, and lets the user ask
 * to be notified about each one. newInstance puts the two ids into the arguments. onViewCreated
 * copies them into the view model, wires up the list and the close button, starts observing, and
 * only then starts the fetch. Product results drive the progress bar, the empty text and the
 * adapter, and a successful notify status closes the sheet. Click events from the adapter are
 * routed by their numeric type either to the view model or to analytics plus navigation.
 */
package com.symelor.homedelivery.productNotify.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.symelor.sharedui.activities.base.BaseBottomDialogFragment
import unnamed.Analytics
import unnamed.BottomSheetNavigator
import unnamed.BundleUtils
import unnamed.CombineOfferUiModel
import unnamed.NotifyComponent
import unnamed.NotifyProductAdapter
import unnamed.NotifyProductBinding
import unnamed.NotifyProductViewModel
import unnamed.NotifyProductViewModelFactory
import unnamed.ProductDetailRequest
import unnamed.Resource
import unnamed.ServiceLocator
import unnamed.ShopDialogRequest
import unnamed.StoreDefaults
import app.ui.util.gone
import unnamed.gx3
import unnamed.toAdValue
import app.ui.util.visible

class NotifyProductBottomSheetFragment : BaseBottomDialogFragment() {

    override val screenName: String get() = "NotifyProductBottomSheetFragment"
    /**
     * Created lazily on first use, which is setupViews attaching it to rcReasons. The same
     * instance later receives the fetched items and emits the click events.
     */
    private val adapter: NotifyProductAdapter by lazy { NotifyProductAdapter() }
    /**
     * Taken from ServiceLocator on first access, which happens in onAttach.
     */
    private val component: NotifyComponent by lazy { ServiceLocator.notifyComponent() }

    /**
     * Holds the value returned by adapter.clickEvents().v and is reassigned each time
     * observeAdapterEvents runs.
     */
    private var subscription: gx3? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so whatever it assigns is in place before the base
        // class's attach logic runs.
        component.inject(this)
        super.onAttach(context)
    }

    /**
     * Resolved lazily. Its first access is in bindArguments, inside onViewCreated, which is when
     * the factory lambda reads viewModelFactory; that lateinit field throws if it has not been
     * assigned by then.
     */
    val viewModel: NotifyProductViewModel by viewModels { viewModelFactory }
    lateinit var viewModelFactory: NotifyProductViewModelFactory

    companion object {
        fun newInstance(
            productId: String,
            storeId: String
        ): NotifyProductBottomSheetFragment {
            // bindArguments reads back the same two keys, so any rename must change both places.
            return NotifyProductBottomSheetFragment().apply {
                arguments =
                        BundleUtils.bundleOf(
                            "key_product_id" to productId,
                            "key_store_id" to storeId
                        )
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The view returned by super is discarded and the binding root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with attachToParent false because the fragment framework adds the returned root
        // to the container itself.
        binding =
                NotifyProductBinding.inflate(
                    inflater,
                    container,
                    false
                )
        return binding.root
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The ids must be set before refreshData starts the fetch, and the observers are
        // registered before the fetch is requested.
        bindArguments()
        setupViews()
        observeViewModel()
        observeAdapterEvents()
        refreshData()
    }

    private fun bindArguments() {
        // A missing arguments bundle or a missing key falls back to StoreDefaults.emptyString()
        // instead of null.
        viewModel.setProductId(arguments?.getString("key_product_id") ?: StoreDefaults.emptyString())
        viewModel.setStoreId(arguments?.getString("key_store_id") ?: StoreDefaults.emptyString())
    }
    /**
     * Assigned in onCreateView. The observers that read it are only registered in onViewCreated,
     * after that assignment.
     */
    private lateinit var binding: NotifyProductBinding

    private fun refreshData() {
        viewModel.fetchProducts()
    }
    private fun observeViewModel() {
        // Observed with viewLifecycleOwner, so no updates arrive after the view is destroyed, when
        // binding would refer to a dead view.
        viewModel.products().observe(viewLifecycleOwner) { dw ->
            when (dw) {
                is Resource.Loading -> {
                    // A Loading value with isLoading false leaves the progress bar unchanged; only
                    // Success or Error hides it.
                    if (dw.isLoading) binding.progressBar.visible()
                }

                is Resource.Success -> {
                    binding.progressBar.gone()
                    // A non-empty list hides the empty text and is passed to the adapter. An empty
                    // list shows txtNoRecord and does not call the adapter at all.
                    if (dw.data.isNotEmpty()) {
                        binding.txtNoRecord.gone()
                        adapter.setItems(dw.data)
                    }
                    else binding.txtNoRecord.visible()
                }
                is Resource.Error -> {
                    // The callback gets a store id, a store name, an ignored third value and
                    // clearString. The shop dialog opens with section "Out of Stock" only when
                    // storeName is non-null, and the progress bar is hidden afterwards in every
                    // case.
                    handleApiError(dw.error) {
                        storeId, storeName, _, clearString ->
                            storeName?.let { BottomSheetNavigator.navigate(
                                ShopDialogRequest(
                                    storeId,
                                    it,
                                    clearString,
                                    "Out of Stock"
                                ), getHostContext()
                            ) }
                    }
                    binding.progressBar.gone()
                }
            }
        }

        // A notify Success closes the sheet, and an Error goes to handleApiError without a
        // callback. Loading changes nothing on screen.
        viewModel.notifyStatus()
            .observe(viewLifecycleOwner) { dw -> when (dw) {
                is Resource.Loading -> {
                    val loading = dw.isLoading
                }

                is Resource.Success -> {
                    closeSheet()
                }
                is Resource.Error -> {
                    val msg = dw.error
                    handleApiError(msg)                }
            } }
    }

    private fun setupViews() {
        // Attaches the list before any data arrives, so the first Success can fill it directly.
        adapter.attachRecyclerView(binding.rcReasons)
        binding.btnClose.setOnClickListener { closeSheet() }
    }

    private fun observeAdapterEvents() {
        // The when has no else branch, so click types other than the three handled below do
        // nothing.
        subscription =
                adapter.clickEvents().v { event ->
                    when (event.type) {
                        // Types 3028 and 3029 both set isNotified to true on the event's own item
                        // object before handing it on: 3028 goes to requestNotify and 3029 to
                        // updateNotify. The cast throws if event.data is not a
                        // CombineOfferUiModel.
                        3028 -> {
                            val item = event.data as CombineOfferUiModel
                            item.isNotified = true
                            viewModel.requestNotify(item)
                        }
                        3029 -> {
                            val item = event.data as CombineOfferUiModel
                            item.isNotified = true
                            viewModel.updateNotify(item)
                        }
                        // Type 3045 logs two analytics events for the item and then opens its
                        // product detail.
                        3045 -> {
                            val item = event.data as CombineOfferUiModel
                            val productClickParams =
                                    Bundle().apply {
                                        putString(
                                            "item_id",
                                            item.id
                                        )
                                        putString(
                                            "item_name",
                                            item.name
                                        )
                                        putString(
                                            "item_category",
                                            "unKnown Category"
                                        )
                                        putString(
                                            "item_variant",
                                            item.unit
                                        )
                                        putString(
                                            "item_brand",
                                            "unKnown Brand"
                                        )
                                        putDouble(
                                            "price",
                                            item.mrp
                                        )
                                        putString(
                                            "currency",
                                            "INR"
                                        )
                                        putLong(
                                            "index",
                                            1L
                                        )
                                    }
                            val productClickItems = arrayListOf(productClickParams)
                            // Wraps that single entry in an "items" list; both the list name and
                            // the Section are "Out of Stock".
                            val productClickBundle =
                                    Bundle().apply {
                                        putParcelableArrayList(
                                            "items",
                                            productClickItems
                                        )
                                        putString(
                                            "item_list_name",
                                            "Out of Stock"
                                        )
                                        putString(
                                            "Section",
                                            "Out of Stock"
                                        )
                                    }
                            Analytics.tracker.logEvent(
                                "select_content",
                                productClickBundle
                            )
                            // Sends a flat map to the second tracker. Retail Price comes from mrp
                            // and Price from price, while the category, sub-category and brand
                            // fields are empty strings and the ad flag goes through toAdValue.
                            Analytics.tracker.trackEvent(
                                "LL_Product_Viewed",
                                mapOf(
                                    "Page" to
                                            "Out of Stock",
                                    "Section" to
                                            "Out of Stock",
                                    "Product Id" to
                                            item.id,
                                    "Product Name" to
                                            item.name,
                                    "Category Name" to
                                            StoreDefaults.emptyString(),
                                    "Sub Category Id" to
                                            StoreDefaults.emptyString(),
                                    "Sub Category Name" to
                                            StoreDefaults.emptyString(),
                                    "Brand" to
                                            StoreDefaults.emptyString(),
                                    "Retail Price" to
                                            item.mrp,
                                    "Price" to
                                            item.price,
                                    "Currency" to
                                            "INR",
                                    "Unit" to
                                            item.unit,
                                    "Image" to item.image,
                                    "Ad" to
                                            item.ad.toAdValue()
                                )
                            )
                            // Navigates with productId and storeId, not with item.id, which the
                            // analytics above used; the third argument is always true.
                            BottomSheetNavigator.navigate(
                                ProductDetailRequest(
                                    item.productId,
                                    item.storeId,
                                    true
                                ), getHostContext()
                            )
                        }
                    }
                }
    }
}
