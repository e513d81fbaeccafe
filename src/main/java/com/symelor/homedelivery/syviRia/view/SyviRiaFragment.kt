/*
 * Shows one product of a store, chosen by the fragment arguments, with its price, unit, tag and
 * cart controls, and lets the user change its cart quantity. onViewCreated wires the click
 * listeners, then observes productLiveData and cartCountLiveData of a CartViewModel built by the
 * injected factory. observeCartCount also asks the view model to refresh the cart and load the
 * product. Each Result state from productLiveData switches between the loading, content and error
 * views. A Success writes loading, position and currentStoreId back into the view model, and the
 * click handlers read those fields when clicked to either open the ProductVariant screen or send a
 * quantity change.
 */
package com.symelor.homedelivery.syviRia.view

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import analytics.AnalyticsHolder
import app.network.Result
import app.menu.DrawableRes
import app.menu.LayoutIds
import app.menu.ViewIds
import app.deeplink.ComponentRegistry
import app.cart.viewmodel.CartViewModel
import app.cart.viewmodel.CartViewModelFactory
import app.nav.auth.Auth
import app.deeplink.order.ProductVariant
import app.nav.homedelivery.CartMenuBottomSheet
import app.nav.homedelivery.ClearCartBottomSheet
import app.navigation.launch.launchIntent
import app.navigation.stores.Details as StoreDetails
import app.drawable2.StringIds
import app.ui.base.BaseFragment
import app.ui.util.CenterType
import app.ui.util.gone
import app.ui.util.setRemoteImage
import app.ui.util.setStrikeThrough
import app.ui.util.visible
import com.google.android.material.button.MaterialButton
import com.symelor.core.utils.NumberFormatter
import java.text.DecimalFormat
import javax.inject.Inject

class SyviRiaFragment : BaseFragment() {

    companion object {
        /**
         * This is the way to build the fragment with the two ids it needs. The bundle keys must
         * match the ones read back in storeId and productId, or those lazy properties throw.
         */
        fun newInstance(
            storeId: String,
            productId: String
        ) = SyviRiaFragment().apply {
            arguments =
                bundleOf(
                    "key_store_id" to storeId,
                    "key_product_id" to productId
                )
        }
    }

    private val injector by lazy {
        ComponentRegistry.getSyviRiaComponent()
    }

    /**
     * Set by injector.inject in onAttach. The viewModels factory lambda reads it when viewModel is
     * first accessed, so viewModel must not be touched before onAttach.
     */
    @Inject
    lateinit var vmf: CartViewModelFactory

    /**
     * Read once from the arguments and then cached. Throws RuntimeException if the fragment was
     * built without the key_store_id entry.
     */
    private val storeId by lazy {
        arguments?.getString("key_store_id")
            ?: throw RuntimeException("newInstance not used")
    }

    /**
     * Follows the same rule as storeId for key_product_id. It goes unchanged to updateProduct and
     * to the ProductVariant screen, while quantity changes send viewModel.currentStoreId instead.
     */
    private val productId by lazy {
        arguments?.getString("key_product_id")
            ?: throw RuntimeException("newInstance not used")
    }

    private val viewModel by viewModels<CartViewModel> { vmf }

    override val layoutResId = LayoutIds.fragment_product_landing

    override val screenName = "SyviRiaFragment"

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so vmf is assigned before anything later in the
        // lifecycle can create the view model.
        injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set first and read viewModel.loading and viewModel.position only when
        // clicked, so they act on the values from the most recent Success state.
        setClickListeners()
        observeProductState()
        observeCartCount()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeCartCount() {
        // Clearing earlier observers stops a retry, which calls this method again, from stacking a
        // second observer on the same view lifecycle.
        viewModel.cartCountLiveData.removeObservers(viewLifecycleOwner)
        viewModel.cartCountLiveData.observe(viewLifecycleOwner) { count ->
            if (count == 0L) {
                requireView().findViewById<View>(ViewIds.tvCartCount).gone()
            } else {
                requireView().findViewById<View>(ViewIds.tvCartCount).visible()
                requireView().findViewById<TextView>(ViewIds.tvCartCount).text =
                    DecimalFormat("00").format(count)
            }
        }
        // Besides observing, this method starts the loads: it refreshes the cart and requests the
        // product for this fragment's storeId and productId, which is why the retry button can
        // reuse it.
        viewModel.refreshCart()
        viewModel.updateProduct(storeId, productId)
    }

    /**
     * Logs the Explore_cart event in both cases, then opens the cart bottom sheet when the view
     * model is in offline mode and the Auth screen otherwise.
     */
    private fun openCartScreen() {
        AnalyticsHolder.instance.logEvent("Explore_cart")
        if (viewModel.offlineMode) {
            CartMenuBottomSheet().launchIntent(fragmentContext)
        } else {
            Auth().launchIntent(fragmentContext)
        }
    }

    private fun observeProductState() {
        viewModel.productLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is Result.Progress -> {
                    // A Progress state with isLoading false changes nothing and leaves the current
                    // views as they are.
                    if (state.isLoading) {
                        requireView().findViewById<View>(ViewIds.pbPageLoading).visible()
                        requireView().findViewById<View>(ViewIds.incErrorHolderSyviRia).gone()
                        requireView().findViewById<ConstraintLayout>(ViewIds.clAllBtn).gone()
                        requireView().findViewById<ConstraintLayout>(ViewIds.clSyviRia).gone()
                    }
                }
                is Result.Success -> {

                    requireView().findViewById<ConstraintLayout>(ViewIds.clAllBtn).visible()
                    requireView().findViewById<ConstraintLayout>(ViewIds.clSyviRia).visible()
                    requireView().findViewById<ProgressBar>(ViewIds.pbPageLoading).gone()
                    requireView().findViewById<View>(ViewIds.incErrorHolderSyviRia).gone()
                    val data = state.data

                    // currentStoreId takes retailerProductId. The plus, minus and add buttons send
                    // it as the productId of updateItemQuantity.
                    viewModel.currentStoreId = data.retailerProductId
                    requireView().findViewById<AppCompatTextView>(ViewIds.tvTagSyviRia).apply {
                        text = data.displayTag
                        isVisible = data.displayTag.isNotEmpty()
                    }
                    requireView().findViewById<AppCompatTextView>(ViewIds.tvSyviRiaUnit)
                        .isVisible = data.primaryProductUnitString.isNotEmpty()
                    requireView().findViewById<AppCompatImageView>(ViewIds.ivCustomizable)
                        .isVisible =
                        data.primaryProductUnitString.isNotEmpty() && data.hasVariants
                    requireView().findViewById<AppCompatImageView>(ViewIds.ivSyviRiaImage)
                        .setRemoteImage(data.primaryProductImage, centerType = CenterType.INSIDE)
                    requireView().findViewById<AppCompatTextView>(ViewIds.titleSyviRia).text =
                        data.primaryProductName
                    requireView().findViewById<AppCompatTextView>(ViewIds.tvSyviRiaSp).text =
                        "${fragmentContext.getString(StringIds.rupees)}${NumberFormatter.format(data.primaryProductSp)}"
                    requireView().findViewById<AppCompatTextView>(ViewIds.tvSyviRiaMrp).text =
                        "${fragmentContext.getString(StringIds.rupees)}${NumberFormatter.format(data.primaryProductMrp)}"
                    requireView().findViewById<AppCompatTextView>(ViewIds.tvSyviRiaUnit).text =
                        data.primaryProductUnitString
                    requireView().findViewById<AppCompatTextView>(ViewIds.tvShopName).text =
                        data.storeName
                    requireView().findViewById<AppCompatTextView>(ViewIds.tvProductCount).text =
                        data.primaryProductQuantity.toString()
                    requireView().findViewById<AppCompatTextView>(ViewIds.tvSyviRiaMrp)
                        .setStrikeThrough()
                    // The struck-through MRP is hidden only when primaryProductMrp equals exactly
                    // -1.0; any other value is shown.
                    requireView().findViewById<AppCompatTextView>(ViewIds.tvSyviRiaMrp).isVisible =
                        data.primaryProductMrp != -1.0

                    // While an update is in progress only the small spinner shows. Otherwise a
                    // quantity below 1 shows the add button and 1 or more shows the plus/minus
                    // controls, e.g. 0 shows the button and 2 shows the controls with count 2.
                    if (data.inProgress) {
                        requireView().findViewById<View>(ViewIds.pbAddToCart).visible()
                        requireView().findViewById<View>(ViewIds.llcontrols).gone()
                        requireView().findViewById<View>(ViewIds.btnAddToCart).gone()
                    } else {
                        requireView().findViewById<View>(ViewIds.pbAddToCart).gone()
                        if (data.primaryProductQuantity < 1) {
                            requireView().findViewById<View>(ViewIds.btnAddToCart).visible()
                            requireView().findViewById<View>(ViewIds.llcontrols).gone()
                        } else {
                            requireView().findViewById<View>(ViewIds.llcontrols).visible()
                            requireView().findViewById<View>(ViewIds.btnAddToCart).gone()
                        }
                    }
                    requireView().findViewById<AppCompatTextView>(ViewIds.txtTitle).text =
                        data.primaryProductName
                    // These two values drive the four product buttons. When loading is true
                    // (copied from hasVariants), the add, plus, minus and customise buttons open
                    // the ProductVariant screen. Otherwise position is the quantity that the
                    // buttons add 1 to or take 1 from.
                    viewModel.loading = data.hasVariants
                    viewModel.position = data.primaryProductQuantity
                }

                is Result.Failure -> {
                    requireView().findViewById<View>(ViewIds.incErrorHolderSyviRia).visible()
                    // The placeholder image and the retry button are looked up inside the included
                    // error layout, and the ?. calls skip them if that layout does not contain
                    // them.
                    requireView().findViewById<View>(ViewIds.incErrorHolderSyviRia)
                        .findViewById<ImageView>(ViewIds.ivErrorPlaceHolder)
                        ?.setImageResource(DrawableRes.dog_error_holder)
                    requireView().findViewById<View>(ViewIds.incErrorHolderSyviRia)
                        .findViewById<MaterialButton>(ViewIds.btnRetry)?.setOnClickListener {
                            // Retry reruns observeCartCount, which re-registers the count observer
                            // and requests the cart and the product again.
                            observeCartCount()
                        }
                    requireView().findViewById<ProgressBar>(ViewIds.pbPageLoading).gone()
                    requireView().findViewById<ConstraintLayout>(ViewIds.clAllBtn).gone()
                    requireView().findViewById<ConstraintLayout>(ViewIds.clSyviRia).gone()
                    // The lambda handed to handleError opens ClearCartBottomSheet with the values
                    // handleError passes in. Its storeId and productId parameters shadow the
                    // fragment properties of the same names.
                    handleError(
                        state.error
                    ) { storeId, productId, clearString ->

                        ClearCartBottomSheet(
                            storeId,
                            productId,
                            clearString
                        ).launchIntent(fragmentContext)
                    }
                }
            }
        }
    }

    /**
     * Must run after the view exists, since every lookup goes through requireView().
     */
    private fun setClickListeners() {
        requireView().findViewById<AppCompatImageView>(ViewIds.ivCustomizable)
            .setOnClickListener {
                if (viewModel.loading) {
                    ProductVariant(
                        storeId = storeId,
                        productId = productId
                    ).launchIntent(fragmentContext)
                }
            }
        requireView().findViewById<MaterialButton>(ViewIds.btnAddToCart).setOnClickListener {
            // When there are variants, the add button opens the variant picker. Otherwise it asks
            // for position + 1, e.g. a stored position of 0 requests quantity 1.
            if (viewModel.loading) {
                ProductVariant(storeId = storeId, productId = productId).launchIntent(fragmentContext)
            } else {
                // 4001 raises the quantity, 4002 lowers it
                viewModel.updateItemQuantity(
                    storedId = storeId,
                    productId = viewModel.currentStoreId,
                    quantity = viewModel.position + 1,
                    position = 4001
                )
            }
        }

        requireView().findViewById<AppCompatImageView>(ViewIds.tvMinusProduct)
            .setOnClickListener {
                if (viewModel.loading) {
                    ProductVariant(
                        storeId = storeId,
                        productId = productId
                    ).launchIntent(fragmentContext)
                } else {
                    // Lowers the quantity from the stored position, e.g. 2 requests 1, and a
                    // position of 1 requests quantity 0.
                    viewModel.updateItemQuantity(
                        storedId = storeId,
                        productId = viewModel.currentStoreId,
                        quantity = viewModel.position - 1,
                        position = 4002
                    )
                }
            }

        requireView().findViewById<AppCompatImageView>(ViewIds.tvPlusProduct)
            .setOnClickListener {
                if (viewModel.loading) {
                    ProductVariant(
                        storeId = storeId,
                        productId = productId
                    ).launchIntent(fragmentContext)
                } else {
                    // Sends the same request as the add button: position + 1 with code 4001.
                    viewModel.updateItemQuantity(
                        storedId = storeId,
                        productId = viewModel.currentStoreId,
                        quantity = viewModel.position + 1,
                        position = 4001
                    )
                }
            }

        requireView().findViewById<ConstraintLayout>(ViewIds.clShopName).setOnClickListener {
            // The store name comes from the text last bound to tvShopName by a Success state, not
            // from the view model.
            StoreDetails(
                storeId = storeId,
                storeName = requireView().findViewById<AppCompatTextView>(ViewIds.tvShopName).text.toString(),
                isOnHomeDelivery = true,
                fromNotification = false
            ).launchIntent(fragmentContext)
        }

        requireView().findViewById<AppCompatImageView>(ViewIds.ivBack).setOnClickListener {
            // Delegates to the hosting activity's onBackPressed.
            requireActivity().onBackPressed()
        }

        requireView().findViewById<ConstraintLayout>(ViewIds.clCart).setOnClickListener {
            openCartScreen()
        }
    }
}
