/*
 * Shows a non-cancelable bottom sheet where the user picks which stores' orders to place, and it
 * keeps a running total of the selected stores' bills. On confirm it asks the activity-scoped
 * CheckoutViewModel to place orders, along one of two paths: a lone digital store, or one request
 * body per selected store. Three view-model states are observed. The checkout state opens the
 * host's payment checkout. The cart-items state logs purchase analytics per order. The cart-data
 * state either opens payment for an order or launches post-payment screens. The fragment must be
 * built with newInstance and hosted by CheckoutStoresActivity, or these paths throw.
 */
package com.symelor.homedelivery.checkout.view.paymentpreference

import analytics.AnalyticsHolder
import analytics.FacebookEvent
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.extensions.getEmptyString as emptyString
import app.network.ErrorHandler
import app.network.Result
import app.ui.base.BottomSheetFragment
import app.ui.util.invisible
import app.ui.util.visible
import checkout.R
import checkout.viewmodel.CheckoutViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.symelor.core.utils.NumberFormatter
import com.symelor.data.cart.remote.PaymentMode
import com.symelor.data.delivery.order.AllOrderConfirmRequestBody
import com.symelor.homedelivery.checkout.view.CheckoutStoresActivity
import com.symelor.homedelivery.checkout.view.payment.PaymentAdapter
import io.reactivex.disposables.Disposable
import org.json.JSONArray
import org.json.JSONObject

internal class OrderPaymentPreferenceFragment : BottomSheetFragment() {
    override val screenName: String get() = "OrderPaymentPreference"

    override val layoutResId: Int get() = R.layout.fragment_order_payment_preference

    /**
     * Holds the adapter-interaction subscription made in setupStoresList. onDestroyView disposes
     * it, so the subscriber, which calls requireView, stops once the view is gone.
     */
    private var disposable: Disposable? = null

    /**
     * Created once per fragment instance. If the view is recreated, the same adapter is attached
     * again to the new RecyclerView.
     */
    private val adapter: PaymentAdapter by lazy { PaymentAdapter() }

    /**
     * Shared with the host activity through the activity's view-model store. Fields written here,
     * such as selectedAddressId, paymentSummary, selectedTimeStamp and isReady, are therefore read
     * and written by other screens of the same activity.
     */
    private val viewModel: CheckoutViewModel
            by activityViewModels { requireActivity().defaultViewModelProviderFactory }

    /**
     * Resolved on first use, in setupViews or onClick. If the arguments bundle is missing or holds
     * no PaymentPreferenceHolder under ARG_DATA, the safe cast yields null and a RuntimeException
     * is thrown, so instances must come from newInstance.
     */
    private val paymentData: PaymentPreferenceHolder by lazy { arguments?.getSerializable(ARG_DATA) as? PaymentPreferenceHolder ?: throw RuntimeException("newInstance() not invoked") }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 356 is examined, and resultCode and data are never read. The block
        // only checks the host type and throws IllegalStateException through error() when the host
        // is not CheckoutStoresActivity.
        if (requestCode == 356) {
            val parent = requireActivity()
            if (parent !is CheckoutStoresActivity) {
                error("Parent activity must implement PaymentResultListener!")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this set, back presses and outside touches do not close the sheet. It closes only
        // through ivClose or the dismiss calls in the success observers.
        isCancelable = false
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as BottomSheetDialog).behavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {

                        BottomSheetBehavior.STATE_EXPANDED -> {
                            // Runs on every expand. From the second expand on,
                            // createShapeBackground reads the drawable set by the previous expand,
                            // so fill, tint, elevation and stroke carry forward while the shape
                            // comes from the style.
                            ViewCompat.setBackground(
                                bottomSheet,
                                createShapeBackground(bottomSheet)
                            )
                        }
                    }
                }


            })
        return dialog
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The disposable is null only if setupStoresList never ran for this instance.
        disposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters here. setupViews reads paymentData for the initial total, setupStoresList
        // fills the adapter, and only then are observers registered. A state LiveData delivers at
        // once therefore finds the views and adapter ready. The observers use the fragment itself,
        // not the view lifecycle, as owner.
        setupViews()
        setupStoresList()
        observeViewModel()
    }

    private fun createShapeBackground(view: View): MaterialShapeDrawable {
        // Builds the shape model from the CustomShapeAppearanceBottomSheetDialog overlay with no
        // default style attribute.
        val model = ShapeAppearanceModel.builder(
            context,
            0,
            R.style.CustomShapeAppearanceBottomSheetDialog
        ).build()
        // Throws ClassCastException if the sheet's current background is not a
        // MaterialShapeDrawable.
        val background = view.background as MaterialShapeDrawable
        val shapeDrawable = MaterialShapeDrawable(model)
        // The elevation overlay is initialised before elevation is copied, so the overlay colour
        // is computed for the copied elevation. Only the corner shape differs from the old
        // background.
        shapeDrawable.initializeElevationOverlay(context)
        shapeDrawable.fillColor = background.fillColor
        shapeDrawable.tintList = background.tintList
        shapeDrawable.elevation = background.elevation
        shapeDrawable.strokeWidth = background.strokeWidth
        shapeDrawable.strokeColor = background.strokeColor
        return shapeDrawable
    }

    private fun setupViews() {
        // Despite its id, tvCheckoutTitle is the confirm button, and its clicks run onClick.
        requireView().findViewById<MaterialButton>(R.id.tvCheckoutTitle).setOnClickListener(::onClick)

        requireView().findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        // The starting total is the holder's totalBillAmount, not a sum over rows. The first
        // selection change replaces it with the sum of selected rows. The text is the rupees
        // string, the formatted amount, then "*".
        requireView().findViewById<AppCompatTextView>(R.id.tvTotalAmount).text =
            "${getString(R.string.rupees)}${NumberFormatter.format(paymentData.totalBillAmount)}" + "*"
    }

    private fun onClick(view: View) {
        // Only PaymentPreferenceData rows count; other adapter item types are skipped. With
        // nothing selected the click does nothing at all: no analytics and no order.
        val selectedStores = adapter.items.orEmpty().filterIsInstance<PaymentPreferenceData>()
            .filter { it.isSelected }
        if (selectedStores.isEmpty()) return
        // A single store paying digitally goes through the pre-payment flow
        if (selectedStores.size == 1 && selectedStores.first().selectedPaymentMode == "DIGITAL") {
            // This filter repeats the one above, so both assignments read from the same first
            // selected row as store.
            viewModel.selectedAddressId =
                adapter.items.orEmpty().filterIsInstance<PaymentPreferenceData>()
                    .filter { it.isSelected }.first().storeId
            viewModel.selectedSlot =
                adapter.items.orEmpty().filterIsInstance<PaymentPreferenceData>()
                    .filter { it.isSelected }.first().storeName
            val store = selectedStores.first()
            // "Bill Amount" is reported only in this branch. The per-store events below carry no
            // amount.
            AnalyticsHolder.instance.logSingularEvent(
                "Create Pre Payment Order Initiated",
                JSONObject().apply {
                    put("Store Id", store.storeId)
                    put("Delivery Mode", if (store.isTakeAway) "Shop PickUp" else "Home Delivery")
                    put("Payment Mode", store.selectedPaymentMode)
                    put("Bill Amount", store.storeBillAmount)
                }
            )
            // In this branch placeOrder gets no request bodies, only the address id. A missing
            // address throws IllegalArgumentException on the click, after the analytics event
            // has already been logged.
            viewModel.placeOrder(
                emptyList(),
                paymentData.addressId?.id ?: throw IllegalArgumentException()
            )
            return
        }
        // Each store is sent with the mode chosen on its row ("CASH" or "DIGITAL"). A store with
        // paymentMode "DIGITAL" switched to Cash therefore sends "CASH".
        val requests = selectedStores.map {
            AllOrderConfirmRequestBody(
                it.orderNote,
                it.storeId,
                it.selectedPaymentMode,
                it.isTakeAway
            )
        }
        requests.forEach {
            // Logs one event per request, using the request's pref field as the payment mode.
            AnalyticsHolder.instance.logSingularEvent(
                "Create Post Payment Order Initiated",
                JSONObject().apply {
                    put("Store Id", it.storeId)
                    put("Delivery Mode", if (it.isTakeAway) "Shop PickUp" else "Home Delivery")
                    put("Payment Mode", it.pref)
                }
            )
        }
        // The per-store analytics events above are logged before the address id is checked, so
        // they are sent even when this throws.
        viewModel.placeOrder(
            requests,
            paymentData.addressId?.id ?: throw IllegalArgumentException()
        )
    }

    private fun setupStoresList() {
        // Binds the adapter to the list, then loads a mutable copy of the holder's data. The
        // holder's own collection is not handed to the adapter.
        adapter.attachTo(requireView().findViewById<RecyclerView>(R.id.rvStoresPaymentPreference))
        adapter.updateItems(paymentData.data.toMutableList())
        // Every adapter interaction arrives here. Types other than the two handled below are
        // ignored.
        adapter.interactions.subscribe {
            when (it.type) {
                // A store's selection changed
                938 -> {

                    // The button is enabled exactly when at least one row is selected, so
                    // onClick's empty-selection return is reached only while the button is enabled
                    // before any selection event.
                    requireView().findViewById<MaterialButton>(R.id.tvCheckoutTitle).isEnabled =
                        adapter.items.orEmpty().filterIsInstance<PaymentPreferenceData>()
                            .any { data -> data.isSelected }
                    // The total is recomputed over all rows on each event. For example, bills of
                    // 120.0 (selected), 80.5 (unselected) and 49.5 (selected) sum to 169.0, shown
                    // as the rupees string, NumberFormatter.format(169.0), then "*".
                    var billAmount = 0.0
                    adapter.items.orEmpty().filterIsInstance<PaymentPreferenceData>().forEach { data ->
                        billAmount+=
                            if (data.isSelected) data.storeBillAmount else 0.0
                    }
                    requireView().findViewById<AppCompatTextView>(R.id.tvTotalAmount).text =
                        "${getString(R.string.rupees)}${NumberFormatter.format(billAmount)}" + "*"

                }
                // A store's payment mode changed
                939 -> {
                    // Hands the interaction's entity, as a string, to the view model. The
                    // displayed total is not recomputed on this path.
                    viewModel.reloadCheckout(it.entity.toString())
                }
            }
        }.run {
            // Keeps the subscription so onDestroyView can dispose it. Each new view makes a new
            // subscription that replaces the field.
            this@OrderPaymentPreferenceFragment.disposable = this
        }
    }

    private fun observeViewModel() {

        viewModel.getCheckoutState().observe(this, {
            // clearCheckoutResult is called first for every non-null state, Progress included,
            // before the branch runs.
            it?.let { state ->
                viewModel.clearCheckoutResult()
                when (state) {
                    is Result.Success -> {
                        // Success needs the CheckoutStoresActivity host. Any other host throws
                        // IllegalStateException from inside the observer.
                        val parent = requireActivity()
                        if (parent is CheckoutStoresActivity) {
                            // For example, an amountInPaise of 12345 is reported as 123.45 in both
                            // Total Amount and Sub Total.
                            val orderResponse = state.data
                            // Payment Mode is fixed to "DIGITAL" and both Total Amount and Sub
                            // Total take amountInPaise converted to rupees. Product and category fields are empty, and
                            // counts and charges are 0.0.
                            AnalyticsHolder.instance.logCleverTapEvent(
                                "LL_Checkout_Completed",
                                mapOf(
                                    "Page" to "Payment_Preference_Bottom_sheet",
                                    "Order Id" to orderResponse.id.orEmpty(),
                                    "Payment Mode" to "DIGITAL",
                                    "Product Id" to emptyString(),
                                    "Product Name" to emptyString(),
                                    "Category Name" to emptyString(),
                                    "Category Id" to emptyString(),
                                    "Sub Category Name" to emptyString(),
                                    "Sub Category Id" to emptyString(),
                                    "No. Of Products" to 0.0,
                                    "Total Amount" to orderResponse.amountInPaise / 100.0,
                                    "Discount Amount" to 0.0,
                                    "Coupon Code" to emptyString(),
                                    "Sub Total" to orderResponse.amountInPaise / 100.0,
                                    "Shipping Charges" to 0.0,
                                    "Tax Charged" to 0.0


                                )
                            )
                            // The gateway is opened before dismiss. The parent was captured
                            // earlier, so dismissing afterwards does not affect the call.
                            parent.paymentsHelper.openCheckout(parent, orderResponse)
                            dismiss()
                        } else {
                            throw IllegalStateException("Parent activity must implement PaymentResultListener!")
                        }
                    }
                    is Result.Failure -> {
                        // On failure the spinner is hidden and the button shown again, so the user
                        // can retry before the error is handled.
                        requireView().findViewById<ProgressBar>(R.id.pbConfirmOrder).invisible()
                        requireView().findViewById<MaterialButton>(R.id.tvCheckoutTitle).visible()
                        ErrorHandler.handleApiError(context, state.error)
                    }

                    is Result.Progress -> {
                        // This Progress branch always shows the spinner without reading isLoading.
                        // The two observers below toggle on isLoading.
                        requireView().findViewById<ProgressBar>(R.id.pbConfirmOrder).visible()
                        requireView().findViewById<MaterialButton>(R.id.tvCheckoutTitle).invisible()
                    }
                }
            }
        })
        // The success data is a list of orders. For each order, five analytics calls are made in
        // turn: a CleverTap order event, a Facebook purchase, a Firebase purchase with items, a
        // purchase event with full details, and a CleverTap checkout-completed event. This
        // observer never dismisses the sheet.
        viewModel.getCartItemsState().observe(this, {
            it?.let { state ->
                when (state) {

                    is Result.Failure -> {
                        ErrorHandler.handleApiError(context, state.error)
                    }

                    is Result.Progress ->
                    {
                         // When isLoading is true the spinner is shown and the button hidden, and
                         // when false the reverse. This keeps the two views mutually exclusive.
                         requireView().findViewById<ProgressBar>(R.id.pbConfirmOrder).visibility = if(state.isLoading) View.VISIBLE
                         else View.INVISIBLE
                        requireView().findViewById<MaterialButton>(R.id.tvCheckoutTitle).visibility = if(state.isLoading) View.INVISIBLE
                        else View.VISIBLE
                    }
                    is Result.Success ->
                    {
                        for (order in state.data) {
                            AnalyticsHolder.instance.logCleverTapEvent(
                                "inApp order placed",
                                mapOf(
                                    "Order ID" to order.orderId.orEmpty(),
                                    "Store id" to order.store?.storeCode.orEmpty(),
                                    "order amount" to (order.payment?.payableAmt ?: 0.0),
                                    "Store Name" to order.store?.displayName.orEmpty()
                                )
                            )
                            AnalyticsHolder.instance.logFBEvent(
                                details = mapOf(
                                    "Page" to "Payment_Preference_Bottom_sheet",
                                    "Order_Id" to order.orderId.orEmpty(),
                                    "Order_Amount" to (order.payment?.payableAmt ?: 0.0),
                                    "Store_Id" to order.store?.storeCode.orEmpty(),
                                    "Store_Name" to order.store?.displayName.orEmpty()
                                 ), facebookEvent = FacebookEvent.PURCHASE
                            )
                            // Regular items take indices 0 to n−1. Category and brand are fixed
                            // placeholder strings, and price and quantity come straight from each
                            // item.
                            val items: ArrayList<Bundle> = ArrayList()
                            order.orderItems.orEmpty().forEachIndexed { index, product ->
                                val item = android.os.Bundle().apply {
                                    putString("item_id", product.retailerProductId)
                                    putString("item_name", product.displayName)
                                    putString("item_category", "unKnown Category")
                                    putString("item_variant", product.unitString)
                                    putString("item_brand", "unKnown Brand")
                                    putDouble("price", product.sellingPrice)
                                    putString("currency", "INR")
                                    putLong("index", index.toLong())
                                    putLong("quantity", product.quantity)
                                }
                                items.add(item)
                            }
                            order.customOrderItems.orEmpty().forEachIndexed { index, customProduct ->
                                val item = android.os.Bundle().apply {
                                    putString("item_id", customProduct.id)
                                    putString("item_name", customProduct.displayName)
                                    putString("item_category", "unKnown Category")
                                    putString("item_variant", customProduct.unitString)
                                    putString("item_brand", "unKnown Brand")
                                    putDouble("price", customProduct.sellingPrice)
                                    putString("currency", "INR")
                                    // Custom items continue the numbering after the regular ones.
                                    // With 3 order items and 2 custom items the indices are 0, 1,
                                    // 2, then 3 and 4.
                                    putLong("index", (index + order.orderItems.orEmpty().size).toLong())
                                    putLong("quantity", customProduct.quantity)
                                }
                                items.add(item)
                            }
                            // Value falls back to 0.0 without a payment, and tax is always 0.0.
                            // The coupon code falls back to the empty string when no coupon code
                            // is present.
                            AnalyticsHolder.instance.logFirebaseEvent(
                                "purchase", android.os.Bundle().apply {
                                    putParcelableArrayList("items", items)
                                    putString("transaction_id", order.orderId)
                                    putString("affiliation", order.store?.displayName)
                                    putDouble("value", order.payment?.payableAmt ?: 0.0)
                                    putDouble("tax", 0.0)
                                    putDouble("shipping", order.payment?.deliveryAmount ?: 0.0)
                                    putString("currency", "INR")
                                    putString("coupon", order.coupon?.coupon?.couponCode ?: emptyString())
                                }
                            )
                            // Regular and custom products become separate JSON lists, which go
                            // under "Products" and "Custom Products" in the detailed purchase
                            // event.
                            val products = order.orderItems.orEmpty().map {
                                JSONObject().apply {
                                    put("Product Id", it.retailerProductId)
                                    put("Product Name", it.displayName)
                                    put("Product Variant", it.unitString)
                                    put("Product Selling Price", it.sellingPrice)
                                    put("Currency", "INR")
                                    put("Product Quantity", it.quantity)

                                }

                            }
                            val customProducts = order.customOrderItems.orEmpty().map {
                                JSONObject().apply {
                                    put("Product Id", it.id)
                                    put("Product Name", it.displayName)
                                    put("Product Variant", it.unitString)
                                    put("Product Selling Price", it.sellingPrice)
                                    put("Currency", "INR")
                                    put("Product Quantity", it.quantity)

                                }

                            }
                            // Special offers come first, then value offers. Both are flattened
                            // into one list of offer JSON objects. Each offer's store is read
                            // without a null check.
                            val offers = ((order.specialOffer.orEmpty().plus(order.valueOffersApplicable.orEmpty()))
                                .map {
                                    JSONObject().apply {
                                        put("Offer Id", it.id)
                                        put("Offer Name", it.offerName)
                                        put("Offer Description", it.offerDescription)
                                        put("Offer Type", it.offerType)
                                        put("Offer Validity", it.validity)
                                        put("Store Id", it.store.code)
                                        put("Store Name", it.store.displayName)

                                    }

                                })
                            // Stays an empty JSON object unless the coupon is marked applied and
                            // actually present. The !! calls run only after that check.
                            val coupon = JSONObject().apply {
                                if (order.coupon?.isCouponApplied == true && order.coupon?.coupon != null) {
                                    order.coupon!!.coupon!!.let {
                                        put("Coupon Id", it.couponId)
                                        put("Coupon Code", it.couponCode)
                                        put("Coupon Description", it.description)
                                        put("Coupon Discount Type", it.discountType)
                                        put("Coupon Discount Value", it.discountAmount)
                                        put("Coupon Campaign Type", it.campaignType)
                                    }
                                }
                            }
                            // Stays an empty JSON object unless the scratch-card flag is set and a
                            // scratch card exists.
                            val scratchCard = JSONObject().apply {
                                if (order.scratchCardApplied && order.scratchCard != null) {
                                    order.scratchCard.let {
                                        put("Scratch Card Id", it!!.id)
                                        put("Scratch Card Description", it.offerShortDescription)

                                    }
                                }
                            }
                            // The amount argument defaults to 0.0. Inside details, org.json
                            // removes a key when its value is null, so a missing store, payment or
                            // mode leaves those keys out rather than writing null.
                            AnalyticsHolder.instance.logPurchaseEvent(
                                "Create Post Payment Order Successful",
                                order.payment?.payableAmt ?: 0.0,
                                details =
                                JSONObject().apply {
                                    put("Order Id", order.orderId)
                                    put("Store Id", order.store?.storeCode)
                                    put("Store Name", order.store?.displayName)
                                    put("Bill Amount", order.payment?.payableAmt)
                                    put("Delivery Amount", order.payment?.deliveryAmount)
                                    put("Payment Mode", order.payment?.mode)
                                    put(
                                        "Delivery Mode",
                                        if (order.takeAway) "Shop PickUp" else "Home Delivery"
                                    )
                                    put(
                                        "Products",
                                        JSONArray().apply { products.forEach { put(it) } })
                                    put(
                                        "Custom Products",
                                        JSONArray().apply { customProducts.forEach { put(it) } })
                                    put("Applied Value Offer",
                                        JSONArray().apply { offers.forEach { put(it) } })
                                    put("Applied Coupon", coupon)
                                    put("Applied Scratch Card", scratchCard)
                                }
                            )
                            // Regular items contribute retailerProductId and custom items
                            // contribute productId. Custom items used id in the Firebase bundle
                            // above. For example, regular ids a and b plus custom id c give
                            // "a,b,c".
                            val productsIds = order.orderItems.orEmpty().map { it.retailerProductId }.plus(
                                order.customOrderItems.orEmpty().map { it.productId }
                            ).joinToString(",")
                            val productsNames = order.orderItems.orEmpty().map { it.displayName }.plus(
                                order.customOrderItems.orEmpty().map { it.displayName }
                            ).joinToString(",")
                            // The discount is non-zero only when the coupon is marked applied and
                            // present. Otherwise it is 0.0.
                            val couponDiscount =
                                if (order.coupon?.isCouponApplied == true && order.coupon?.coupon != null) {
                                    order.coupon!!.coupon!!.discountAmount
                                } else 0.0
                            // Empty unless the coupon is marked applied. An applied coupon with no
                            // code also yields the empty string.
                            val couponCode =
                                if (order.coupon?.isCouponApplied == true) order.coupon?.coupon?.couponCode
                                    ?: emptyString() else emptyString()
                            // Unlike the checkout-state version, this event fills products and
                            // amounts from the order. "No. Of Products" is an Int count, for
                            // example 3 regular plus 2 custom gives 5.
                            AnalyticsHolder.instance.logCleverTapEvent(
                                "LL_Checkout_Completed",
                                mapOf(
                                    "Page" to "Payment_Preference_Bottom_sheet",
                                    "Order Id" to order.orderId.orEmpty(),
                                    "Payment Mode" to order.payment?.mode.orEmpty(),
                                    "Product Id" to productsIds,
                                    "Product Name" to productsNames,
                                    "Category Name" to emptyString(),
                                    "Category Id" to emptyString(),
                                    "Sub Category Name" to emptyString(),
                                    "Sub Category Id" to emptyString(),
                                    "No. Of Products" to order.orderItems.orEmpty().size.plus(order.customOrderItems.orEmpty().size),
                                    "Total Amount" to (order.payment?.payableAmt ?: 0.0),
                                    "Discount Amount" to couponDiscount,
                                    "Coupon Code" to couponCode,
                                    "Sub Total" to (order.payment?.payableAmt ?: 0.0),
                                    "Shipping Charges" to (order.payment?.deliveryAmount ?: 0.0),
                                    "Tax Charged" to 0.0


                                )
                            )

                        }
                        // Runs after the loop even for an empty order list. It only verifies the
                        // host and throws IllegalStateException if it is not
                        // CheckoutStoresActivity.
                        val parent = requireActivity()
                        if (parent !is CheckoutStoresActivity) {
                            throw IllegalStateException("Parent activity must implement PaymentResultListener!")
                        }
                    }
                }

            }
        })
        // Handles the result that carries gateway payment data. It decides between opening payment
        // and showing post-payment screens.
        viewModel.getCartDataState().observe(this, {
            it?.let { state ->
                when (state) {
                    is Result.Failure -> {
                        ErrorHandler.handleApiError(context, state.error)
                    }
                    is Result.Progress ->{
                        requireView().findViewById<ProgressBar>(R.id.pbConfirmOrder).visibility = if(state.isLoading) View.VISIBLE
                        else View.INVISIBLE
                        requireView().findViewById<MaterialButton>(R.id.tvCheckoutTitle).visibility =  if(state.isLoading) View.INVISIBLE
                        else View.VISIBLE
                    }
                    is Result.Success -> {
                        // With no paymentData the whole block is skipped through return@let.
                        // Nothing is logged, opened or dismissed.
                        with(state.data.paymentData ?: return@let) {
                            AnalyticsHolder.instance.logCleverTapEvent(
                                "inApp order placed",
                                mapOf(
                                    "Order ID" to this.orderId,
                                    "Store id" to this.payment_details?.storeName.orEmpty(),
                                    "order amount in paise" to (this.payment_details?.amountInPaise ?: 0L),
                                    "Store Name" to (this.payment_details?.customer_details ?: emptyString())
                                )
                            )
                            // Only the exact status "PAYMENT REQUIRED" starts the payment path.
                            // Every other status, including null, goes to the post-payment
                            // screens.
                            if (status == "PAYMENT REQUIRED")
                            {
                                // The gateway order id is what confirmPayment later sends back.
                                viewModel.paymentSummary = this.payment_details?.razorpayOrderId.orEmpty()
                                // The paise amount, or 0 when payment details are absent, is
                                // stored in selectedTimeStamp.
                                viewModel.selectedTimeStamp = this.payment_details?.amountInPaise ?: 0L
                                val parent = requireActivity()
                                if (parent is CheckoutStoresActivity) {
                                    // The view-model fields above are written even when isReady is
                                    // false, but the gateway opens only when isReady is true.
                                    if (viewModel.isReady)
                                        parent.paymentsHelper.openCheckoutForOrder(parent, this)
                                } else error("Parent activity must implement PaymentResultListener!")
                            } else {
                                val parent = requireActivity()
                                if (parent is CheckoutStoresActivity) {
                                    // The post-payment launch is not gated by isReady, so it runs
                                    // on every non-payment success delivered here.
                                    parent.launchPostPaymentScreens(this)
                                } else error("Parent activity must implement PaymentResultListener!")
                            }
                            // isReady gates the dismiss and is reset afterwards. For example, a
                            // first success with isReady true opens the gateway and dismisses,
                            // while a later success with isReady false updates the fields and logs
                            // analytics but neither opens the gateway nor dismisses.
                            if (viewModel.isReady) {
                                viewModel.isReady = false
                                dismiss()
                            }
                        }
                    }
                }
            }
        })

    }

    companion object {

        private const val ARG_DATA = "data"

        /**
         * Stores the holder as a Serializable under ARG_DATA. The arguments bundle, and therefore
         * paymentData, is kept by the fragment framework across recreation.
         */
        fun newInstance(data: PaymentPreferenceHolder): OrderPaymentPreferenceFragment {
            val fragment = OrderPaymentPreferenceFragment()
            val args =  Bundle()
            args.putSerializable(ARG_DATA, data)
            fragment.arguments = args
            return fragment
        }
    }
}
