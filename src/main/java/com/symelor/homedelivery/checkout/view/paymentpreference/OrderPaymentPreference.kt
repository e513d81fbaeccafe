/*
 * Shows a cancelable sheet where the user picks how each store in a checkout is paid, then places
 * the order. A serialized PaymentPreferenceArgs supplies the payment preferences and an optional
 * bill summary, and both feed a PaymentPreferenceAdapter whose click stream drives selection, UPI
 * choice and the fee breakdown dialogs. Orders are placed through the activity-scoped
 * CheckoutViewModel, either as one pre-paid digital order or as a list of per-store order items.
 * Observers on the view model's LiveData show progress, send analytics, start payment or a
 * redirect, and dismiss the sheet. Simpl and CRED eligibility results rebuild the adapter rows
 * with extra payment data.
 */
package com.symelor.homedelivery.checkout.view.paymentPreference

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.google.firebase.analytics.FirebaseAnalytics
import com.symelor.data.homedelivery.remote.api.checkout.soaCheckoutRemote.SimplEligibilityResponse
import com.symelor.data.homedelivery.remote.api.checkout.soaCheckoutRemote.credDataModel.CREDEligibilityResponse
import com.symelor.homedelivery.checkout.view.CheckoutStoresActivity
import com.symelor.homedelivery.checkout.view.DeliveryFeeBreakDialog
import com.symelor.homedelivery.checkout.view.DiscountFeeBreakupDialog
import com.symelor.homedelivery.checkout.view.PlatformFeeBreakDialog
import com.symelor.sharedui.activities.base.BaseFragment
import com.simpl.android.fingerprint.SimplFingerprint
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AnalyticsManager
import unnamed.CheckoutBillUiModel
import unnamed.CheckoutViewModel
import unnamed.CommonR
import unnamed.FragmentOrderPaymentPreferenceBinding
import unnamed.OrderItem
import unnamed.PaymentModeType
import unnamed.PaymentPreferenceAdapter
import unnamed.PaymentPreferenceArgs
import unnamed.PaymentPreferenceData
import unnamed.PaymentRedirectRoute
import unnamed.PriceFormatter
import unnamed.R
import unnamed.Resource
import unnamed.UPIItemData
import app.extensions.getEmptyString as emptyString
import unnamed.formatDate
import unnamed.getAppAuthHash
import app.ui.util.gone
import unnamed.gx3
import app.ui.util.invisible
import app.navigation.launch.launchForResult
import app.ui.util.visible

class OrderPaymentPreference : BaseFragment() {
    /**
     * Holds the handle returned when setupPaymentPreferences subscribes to the adapter's click
     * events. It is null until that runs, and it is handed back in onDestroyView.
     */
    private var disposable: gx3? = null

    private lateinit var binding: FragmentOrderPaymentPreferenceBinding
    /**
     * Read lazily on first use. Any access throws a RuntimeException when the fragment was built
     * without newInstance, or when the stored value is not a PaymentPreferenceArgs.
     */
    private val args by lazy {
        arguments?.getSerializable(ARG_DATA) as? PaymentPreferenceArgs ?: throw RuntimeException("newInstance() not invoked")
    }
    /**
     * Scoped to the host activity, so pending order ids, the selected store and eligibility
     * results are shared with the activity and with sibling screens rather than owned by this
     * sheet.
     */
    private val viewModel: CheckoutViewModel by activityViewModels()
    /**
     * Built once on first access and reused, because setupPaymentPreferences attaches it to the
     * list and later eligibility observers replace its items.
     */
    private val storesAdapter: PaymentPreferenceAdapter by lazy {
        PaymentPreferenceAdapter(true)
    }
    /**
     * Passed to every createOrder call. In the shown code it becomes true only when a UPI app row
     * is tapped (event 943) and is never set back to false.
     */
    private var isSelectedOnline = false
    /**
     * The fixed name this screen reports through BaseFragment's screenName.
     */
    override val screenName: String = "OrderPaymentPreference"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the dialog be cancelled by back press or an outside touch. This uses the
        // DialogFragment flag, which matches the dismiss calls used throughout.
        isCancelable = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = FragmentOrderPaymentPreferenceBinding.inflate(inflater, container, false)
        binding = view
        return view.root
    }

    /**
     * Setup runs in a fixed order once onCreateView has assigned the binding. Fingerprint and CRED
     * requests start before the observers are registered, and LiveData still hands the latest
     * value to an observer when it attaches, so an early result is not lost.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        generateSimplFingerprint()
        setupCredEligibility()
        setupPaymentPreferences()
        observeViewModel()
    }


    private fun setupViews() {
        // Flags on the shared view model that the preference sheet is currently showing.
        viewModel.setPaymentPreferenceShown(true)
        binding.let {
            // The date stays empty when the args hold no checkout bill.
            it.txtDeliveryDate.text = args.getCheckoutBill()?.getSummary()?.getDeliveryDate()?.formatDate() ?: emptyString()
            it.txtDeliveryCharges.text = getString(R.string.selected_delivery_charges) + PriceFormatter.format(args.getTotalAmount())
            // Closing through Change dismisses first and then raises the change-payment request on
            // the shared view model, so the activity can react once this sheet is gone.
            it.btnChange.setOnClickListener {
                dismissAllowingStateLoss()
                viewModel.setChangePaymentRequested(true)
            }


            it.txtPlaceOrder.text =
                getString(R.string.place_order).uppercase()
            // This listener also runs for programmatic clicks, since UPI events 942 and 943 call
            // performClick to place the order straight away.
            it.txtPlaceOrder.setOnClickListener { clickedView ->
                // A pending redirect payment is resumed instead of placing a new order
                if (viewModel.isPaymentRedirectEnabled() && viewModel.getPendingPaymentOrderId().isNotEmpty()) {
                    viewModel.resumePendingPayment()
                    dismiss()
                } else {
                    onClick(clickedView)
                }
            }
            it.btnClose.setOnClickListener {
                dismiss()
            }
            // Starts as the full args total. Event 938 later rewrites it to the sum of the
            // selected rows only; the trailing asterisk is kept in both.
            it.txtTotalAmount.text = getString(CommonR.string.rs) + PriceFormatter.format(args.getTotalAmount()) + "*"
        }


    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Sends one "Select Payment method" event with fixed page and section values. The second
     * argument goes under the "Check_out_type" key, and the UPI path passes the checkout type's
     * name there.
     */
    fun trackPaymentModeSelected(
        paymentMode: String,
        checkout_uuid_value: String,
        store_id_value: String,
        store_name_value: String
    ) {
        AnalyticsManager.getTracker().trackEvent(
            "Select Payment method", mapOf(
                "Payment Mode" to paymentMode,
                "Page" to "Checkout",
                "Page Section" to "Payment mode selection",
                "Check_out_type" to checkout_uuid_value,
                "Store id" to store_id_value,
                "Store Name" to store_name_value
            )
        )

    }

    /**
     * Builds and submits the order from the rows currently selected in the adapter, and does
     * nothing when no row is selected. Exactly one selected row with payment mode "DIGITAL" takes
     * the pre-payment path, which sends an empty item list. Any other mix goes down the
     * post-payment path with one OrderItem per selected row. Both paths throw
     * IllegalArgumentException when args hold no checkout id.
     */
    fun onClick(view: View) {
        val postPaymentStore = storesAdapter.items.filterIsInstance<PaymentPreferenceData>().filter { it.isSelected() }
        if (postPaymentStore.isEmpty()) return
        if (postPaymentStore.size == 1 && postPaymentStore.first().getPaymentMode() == "DIGITAL") {
            // The store id and name are saved before createOrder so the pre-payment flow can read
            // which store it is paying for.
            viewModel.setPrePaymentStoreId(
                storesAdapter.items.filterIsInstance<PaymentPreferenceData>()
                    .filter { it.isSelected() }.first().getStoreId()
            )
            viewModel.setPrePaymentStoreName(
                storesAdapter.items.filterIsInstance<PaymentPreferenceData>()
                    .filter { it.isSelected() }.first().getStoreName()
            )
            val store = postPaymentStore.first()
            AnalyticsManager.getTracker().trackJsonEvent(
                "Create Pre Payment Order Initiated",
                JSONObject().apply {
                    put("Store Id", store.getStoreId())
                    put("Delivery Mode", if (store.isShopPickup()) "Shop PickUp" else "Home Delivery")
                    put("Payment Mode", store.getPaymentMode())
                    put("Bill Amount", store.getBillAmount())
                }
            )
            AnalyticsManager.getTracker().trackEvent(
                "Order placed clicked", mapOf(
                    "Page" to "Checkout",
                    "Page Section" to "Clicked place order",
                    "Store id" to store.getStoreId(),
                    "Store Name" to store.getStoreName(),
                    "Delivery Mode" to if (store.isShopPickup()) "Shop PickUp" else "Home Delivery",
                    "Payment Mode" to store.getPaymentMode(),
                    "Bill Amount" to store.getBillAmount()
                )
            )
            // The empty list marks the pre-payment order. Its result comes back through
            // getPrePaymentOrder, not getPlacedOrders.
            viewModel.createOrder(emptyList(), args.getCheckout()?.getCheckoutId() ?: throw IllegalArgumentException(), isSelectedOnline)

        } else {
            // The payment mode is taken from the row's type. Cash maps to "CASH" and Online maps
            // to "DIGITAL", and any other type keeps the row's own getPaymentMode string. For
            // example, two rows of types Cash and Online become items with "CASH" and "DIGITAL".
            val orderItems = postPaymentStore.mapNotNull {
                OrderItem(
                    it.getCartId(),
                    it.getStoreId(),
                    when (it.getPaymentType()) {
                        PaymentModeType.Cash -> "CASH"
                        PaymentModeType.Online -> "DIGITAL"
                        else -> it.getPaymentMode()
                    },
                    it.isShopPickup()
                )
            }

            // Sends one "Create Post Payment Order Initiated" event for each item. The "Order
            // placed clicked" event below describes only the first selected store.
            orderItems.forEach {
                AnalyticsManager.getTracker().trackJsonEvent(
                    "Create Post Payment Order Initiated",
                    JSONObject().apply {
                        put("Store Id", it.getStoreId())
                        put("Delivery Mode", if (it.isShopPickup()) "Shop PickUp" else "Home Delivery")
                        put("Payment Mode", it.getPaymentMode())
                    }
                )
            }
            val store = postPaymentStore.first()
            AnalyticsManager.getTracker().trackEvent(
                "Order placed clicked", mapOf(
                    "Page" to "Checkout",
                    "Page Section" to "Clicked place order",
                    "Store id" to store.getStoreId(),
                    "Store Name" to store.getStoreName(),
                    "Delivery Mode" to if (store.isShopPickup()) "Shop PickUp" else "Home Delivery",
                    "Payment Mode" to store.getPaymentMode(),
                    "Bill Amount" to store.getBillAmount()
                )
            )

            viewModel.createOrder(orderItems, args.getCheckout()?.getCheckoutId() ?: throw IllegalArgumentException(), isSelectedOnline)
        }

        // The sheet stays open here and the observers close it once the result arrives, since
        // observers bound to this fragment stop receiving once it is gone.

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Calls b() on the click subscription handle when the view is torn down, because that
        // subscription writes to views held by the binding.
        disposable?.b()
    }

    private fun observeViewModel() {
        // Each result is cleared from the view model before it is handled, so the same pre-payment
        // result is not acted on again when the value is observed afresh.
        viewModel.getPrePaymentOrder().observe(this, Observer {
            it?.let { resource ->
                viewModel.clearPrePaymentOrder()
                when (resource) {
                    is Resource.Success -> {
                        val activity = requireActivity()
                        // Throws IllegalStateException when the host is not a
                        // CheckoutStoresActivity, because the payment handler below is reached
                        // through that activity.
                        check(activity is CheckoutStoresActivity) { "Parent activity must implement PaymentResultListener!" }
                        AnalyticsManager.getTracker().trackEvent("LL_Checkout_Completed",
                            mapOf("Page" to "Payment_Preference_Bottom_sheet", "Order Id" to resource.getData().getOrderId(), "Payment Mode" to "DIGITAL", "Product Id" to emptyString(), "Product Name" to emptyString(), "Category Name" to emptyString(), "Category Id" to emptyString(), "Sub Category Name" to emptyString(), "Sub Category Id" to emptyString(), "No. Of Products" to 0.0, "Total Amount" to resource.getData().getAmount(), "Discount Amount" to 0.0, "Coupon Code" to emptyString(), "Sub Total" to resource.getData().getAmount(), "Shipping Charges" to 0.0, "Tax Charged" to 0.0))
                        // Hands the created order data to the activity's payment handler, then
                        // dismisses this sheet.
                        activity.getPaymentHandler().startPayment(
                            activity,
                            resource.getData()
                        )
                        dismiss()
                    }
                    is Resource.Error -> {
                        // On error the progress bar becomes invisible rather than gone, so the
                        // layout keeps its space.
                        binding.pbConfirmOrder.invisible()
                        showError(errorMessage = resource.getMessage())
                    }
                    is Resource.Loading -> {
                        binding.pbConfirmOrder.visible()

                    }
                }
            }
        })

        // Unlike the other observers, this one does not clear the value after handling it. Loading
        // toggles the confirm progress bar from its own isLoading flag.
        viewModel.getPlacedOrders().observe(this, Observer {
            when (it) {
                is Resource.Loading -> {
                    binding.pbConfirmOrder.apply {
                        visibility = if (it.isLoading()) View.VISIBLE else View.INVISIBLE
                    }
                }

                is Resource.Error -> {
                    showError(errorMessage = it.getMessage())

                }
                is Resource.Success -> {
                    // Each placed order is reported four times: a custom "inApp order placed"
                    // event, a Firebase PURCHASE event, a trackPurchase call with JSON detail, and
                    // an "LL_Checkout_Completed" event.
                    it.getData().forEach {
                        val tracker = AnalyticsManager.getTracker()
                        tracker.trackEvent("inApp order placed", mapOf(
                            "Order ID" to it.getOrderId(),
                            "Store id" to it.getStore().getId(),
                            "order amount" to it.getBill().getAmount(),
                            "Store Name" to it.getStore().getName(),
                        ))
                        val items = ArrayList<Bundle>()
                        // Builds one Firebase item bundle per product, with category and brand set
                        // to fixed placeholder text and currency fixed to INR.
                        it.getProducts().forEachIndexed { index, item ->
                            items.add(
                                Bundle().apply {
                                    putString(FirebaseAnalytics.Param.ITEM_ID, item.getId())
                                    putString(FirebaseAnalytics.Param.ITEM_NAME, item.getName())
                                    putString(
                                        FirebaseAnalytics.Param.ITEM_CATEGORY,
                                        "unKnown Category"
                                    )
                                    putString(FirebaseAnalytics.Param.ITEM_VARIANT, item.getVariant())
                                    putString(FirebaseAnalytics.Param.ITEM_BRAND, "unKnown Brand")
                                    putDouble(FirebaseAnalytics.Param.PRICE, item.getPrice())
                                    putString(FirebaseAnalytics.Param.CURRENCY, "INR")
                                    putLong(FirebaseAnalytics.Param.INDEX, index.toLong())
                                    putLong(FirebaseAnalytics.Param.QUANTITY, item.getQuantity())
                                }
                            )
                        }

                        // Custom product indexes continue after the regular products. With 3
                        // products, the first custom product gets index 0 + 3 = 3, so indexes stay
                        // unique within the order's items list.
                        it.getCustomProducts().forEachIndexed() { index, item ->
                            items.add(
                                Bundle().apply {
                                    putString(FirebaseAnalytics.Param.ITEM_ID, item.getId())
                                    putString(FirebaseAnalytics.Param.ITEM_NAME, item.getName())
                                    putString(
                                        FirebaseAnalytics.Param.ITEM_CATEGORY,
                                        "unKnown Category"
                                    )
                                    putString(FirebaseAnalytics.Param.ITEM_VARIANT, item.getVariant())
                                    putString(FirebaseAnalytics.Param.ITEM_BRAND, "unKnown Brand")
                                    putDouble(FirebaseAnalytics.Param.PRICE, item.getPrice())
                                    putString(FirebaseAnalytics.Param.CURRENCY, "INR")
                                    putLong(
                                        FirebaseAnalytics.Param.INDEX,
                                        (index + it.getProducts().size).toLong()
                                    )
                                    putLong(FirebaseAnalytics.Param.QUANTITY, item.getQuantity())
                                }
                            )
                        }
                        // The purchase bundle carries the combined item list, uses the order id as
                        // transaction id and the store name as affiliation, and reports tax as
                        // 0.0. The coupon field falls back to the empty string when no coupon code
                        // is present.
                        tracker.logFirebaseEvent(
                            FirebaseAnalytics.Event.PURCHASE,
                            Bundle().apply {
                                putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items)
                                putString(FirebaseAnalytics.Param.TRANSACTION_ID, it.getOrderId())
                            putString(FirebaseAnalytics.Param.AFFILIATION, it.getStore().getName())
                                putDouble(FirebaseAnalytics.Param.VALUE, it.getBill().getAmount())
                                putDouble(FirebaseAnalytics.Param.TAX, 0.0)
                                putDouble(FirebaseAnalytics.Param.SHIPPING, it.getBill().getDeliveryCharge())
                                putString(FirebaseAnalytics.Param.CURRENCY, "INR")
                                putString(
                                    FirebaseAnalytics.Param.COUPON,
                                    it.getCouponInfo().getCoupon()?.getCode() ?: emptyString()
                                )
                            })
                        // LL Own Analytics
                        val products = JSONArray()
                        it.getProducts().forEach {
                            products.put(JSONObject().apply {
                                put("Product Id", it.getId())
                                put("Product Name", it.getName())
                                put("Product Variant", it.getVariant())
                                put("Product Selling Price", it.getPrice())
                                put("Currency", "INR")
                                put("Product Quantity", it.getQuantity())
                            })
                        }
                        val customProducts = JSONArray()
                        it.getCustomProducts().forEach {
                            customProducts.put(JSONObject().apply {
                                put("Product Id", it.getId())
                                put("Product Name", it.getName())
                                put("Product Variant", it.getVariant())
                                put("Product Selling Price", it.getPrice())
                                put("Currency", "INR")
                                put("Product Quantity", it.getQuantity())
                            })
                        }
                        // Value offers and store offers go into the same JSON array, value offers
                        // first, under one "Applied Value Offer" key.
                        val updatedVoucherWithOffers = JSONArray()
                        it.getValueOffers().forEach {
                            updatedVoucherWithOffers.put(JSONObject().apply {
                                put("Offer Id", it.getId())
                                put("Offer Name", it.getName())
                                put("Offer Description", it.getDescription())
                                put("Offer Type", it.getType())
                                put("Offer Validity", it.getValidity())
                                put("Store Id", it.getStore().getId())
                                put("Store Name", it.getStore().getName())
                            })
                        }
                        it.getStoreOffers().forEach {
                            updatedVoucherWithOffers.put(JSONObject().apply {
                                put("Offer Id", it.getId())
                                put("Offer Name", it.getName())
                                put("Offer Description", it.getDescription())
                                put("Offer Type", it.getType())
                                put("Offer Validity", it.getValidity())
                                put("Store Id", it.getStore().getId())
                                put("Store Name", it.getStore().getName())
                            })
                        }

                        // Stays an empty JSON object when no coupon is applied, or when the
                        // applied coupon info holds no coupon.
                        val coupon = JSONObject()
                        if (it.getCouponInfo().isApplied()) {
                            val couponToStore = it.getCouponInfo().getCoupon()
                            coupon.apply {
                                couponToStore?.let {
                                    put("Coupon Id", it.getId())
                                    put("Coupon Code", it.getCode())
                                    put("Coupon Description", it.getDescription())
                                    put("Coupon Discount Type", it.getDiscountType())
                                    put("Coupon Discount Value", it.getDiscountValue())
                                    put("Coupon Campaign Type", it.getCampaignType())
                                }
                            }
                        }


                        // Stays an empty JSON object unless the order has a scratch card that is
                        // not null.
                        val selectedVoucher = JSONObject()

                        if (it.hasScratchCard()) {
                            val selectedVoucherToStore = it.getScratchCard()
                            selectedVoucher.apply {
                                selectedVoucherToStore?.let {
                                    put("Scratch Card Id", it.getId())
                                    put("Scratch Card Description", it.getDescription())
                                }
                            }
                        }
                        tracker.trackPurchase(
                            "PURCHASED", it.getBill().getAmount(), mapOf(
                                "Order Id" to it.getOrderId(),
                                "Store Id" to it.getStore().getId(),
                                "Store Name" to it.getStore().getName(),
                                "Bill Amount" to it.getBill().getAmount(),
                                "Delivery Amount" to it.getBill().getDeliveryCharge(),
                                "Payment Mode" to it.getBill().getPaymentMode(),
                                "Delivery Mode" to if (it.isShopPickup()) "Shop PickUp" else "Home Delivery",
                                "Products" to products,
                                "Custom Products" to customProducts,
                                "Applied Value Offer" to updatedVoucherWithOffers,
                                "Applied Coupon" to coupon,
                                "Applied Scratch Card" to selectedVoucher,
                            )
                        )
                        // Product ids and names join regular products then custom products with
                        // commas. Custom products contribute getProductId here, while the item
                        // bundles above use getId. For example, products "a" and "b" plus custom
                        // "c" give "a,b,c" with a count of 3. Discount and coupon code fall back
                        // to 0.0 and the empty string unless the coupon is applied and present.
                        tracker.trackEvent(
                            "LL_Checkout_Completed",
                            mapOf(
                                "Page" to "Payment_Preference_Bottom_sheet",
                                "Order Id" to it.getOrderId(),
                                "Payment Mode" to it.getBill().getPaymentMode(),
                                "Product Id" to (it.getProducts()
                                    .asSequence().map { it.getId() }
                                    .plus(it.getCustomProducts().asSequence().map { it.getProductId() })
                                    .joinToString(",")),
                                "Product Name" to (it.getProducts()
                                    .asSequence().map { it.getName() }
                                    .plus(it.getCustomProducts().asSequence().map { it.getName() })
                                    .joinToString(",")),
                                "Category Name" to emptyString(),
                                "Category Id" to emptyString(),
                                "Sub Category Name" to emptyString(),
                                "Sub Category Id" to emptyString(),
                                "No. Of Products" to (it.getProducts().size + it.getCustomProducts().size),
                                "Total Amount" to it.getBill().getAmount(),
                                "Discount Amount" to if (it.getCouponInfo()
                                        .isApplied()
                                ) it.getCouponInfo().getCoupon()?.getDiscountValue() ?: 0.0 else 0.0,
                                "Coupon Code" to if (it.getCouponInfo()
                                        .isApplied()
                                ) it.getCouponInfo().getCoupon()?.getCode() ?: emptyString() else emptyString(),
                                "Sub Total" to it.getBill().getAmount(),
                                "Shipping Charges" to it.getBill().getDeliveryCharge(),
                                "Tax Charged" to 0.0
                            )
                        )
                    }

                    // After all orders are tracked, the host must still be a
                    // CheckoutStoresActivity, otherwise this throws before the sheet is dismissed.
                    check(requireActivity() is CheckoutStoresActivity) { "Parent activity must implement PaymentResultListener!" }
                    // The allowing-state-loss variant lets the dismiss go through even if the
                    // fragment's state has already been saved.
                    dismissAllowingStateLoss()
                }
            }
        })

        viewModel.getOrderStatus().observe(this, Observer {
            it?.let {
                // Cleared first so a re-delivered status is not handled twice.
                viewModel.clearOrderStatus()
                when (it) {
                    is Resource.Loading -> {
                        binding.pbConfirmOrder.apply {
                            visibility = if (it.isLoading()) View.VISIBLE else View.INVISIBLE
                        }
                    }
                    is Resource.Success -> {
                        // On success the progress bar is removed entirely instead of just hidden.
                        binding.pbConfirmOrder.gone()
                        // Only when redirect is enabled and a redirect URL is stored does it
                        // launch a PaymentRedirectRoute with that URL and request code 357 from
                        // the host activity. In every success case the sheet is dismissed
                        // afterwards.
                        if (viewModel.isPaymentRedirectEnabled() && viewModel.getPaymentRedirectUrl().isNotEmpty()) {
                            viewModel.clearOrderStatus()
                            val deleteWiseFragment = PaymentRedirectRoute(viewModel.getPaymentRedirectUrl(), emptyString())
                            deleteWiseFragment.launchForResult(requireActivity(), 357)
                        }
                        dismissAllowingStateLoss()
                    }
                    is Resource.Error -> {
                        // Dismisses first and then shows the message from the error resource.
                        dismiss()
                        showError(errorMessage = it.getMessage())
                    }
                }
            }
        })

        // On success every preference row in args is rebuilt with Simpl data and the current view
        // model flags. The setters write into the preference objects held by args, and the same
        // objects are sent back to the adapter.
        viewModel.getSimplEligibility().observe(this, Observer { it1 ->
            when (it1) {
                is Resource.Loading -> {

                }
                is Resource.Success -> {
                    storesAdapter.updateItems(args.getPaymentPreferences().mapTo(ArrayList<Any>()) {
                        it.setRedirectionUrl(
                            (it1 as Resource.Success<SimplEligibilityResponse>).getData().getRedirectionUrl()
                                ?: emptyString()
                        )
                        it.setSimplToken(
                            (it1 as Resource.Success<SimplEligibilityResponse>).getData().getToken()
                                ?: emptyString()
                        )
                        it.setAvailableCredit(
                            (it1 as Resource.Success<SimplEligibilityResponse>).getData().getAvailableCredit()
                        )

                        it.setSimplStatus((it1 as Resource.Success<SimplEligibilityResponse>).getData().getStatus())
                        it.setSimplError((it1 as Resource.Success<SimplEligibilityResponse>).getData().getErrorString())
                        it.setSimplEnabled(viewModel.isSimplEnabled())
                        it.setSimplCheckoutEnabled(viewModel.isSimplCheckoutEnabled())
                        it.setSimplFingerprint(viewModel.getSimplFingerprint())
                        it.setUpiConfig(viewModel.getUpiConfig())
                        it.setCredConfig(viewModel.getCredConfig())
                        // A row counts as Simpl-eligible when the status is exactly "eligible" or
                        // a non-empty redirection URL came back. For example, status "ineligible"
                        // with a URL present still gives true, while a null or empty URL with any
                        // other status gives false.
                        it.setSimplEligible(
                            (it1 as Resource.Success<SimplEligibilityResponse>).getData().getStatus() == "eligible" ||
                                    ((it1 as Resource.Success<SimplEligibilityResponse>).getData().getRedirectionUrl()
                                        .isNullOrEmpty().not())
                        )


                        return@mapTo it
                    }.also {
                        // As in the initial list, the bill summary row is appended after all
                        // preference rows, and only when args carry a checkout bill.
                        if (args.getCheckoutBill() != null)
                            it.add(
                                CheckoutBillUiModel(
                                    args.getCheckoutBill()!!,
                                    checklist = args.getCheckoutBill()!!.getSummary().getChecklist().filter { it.isChecked() }.count()
                                )
                            )
                    })
                }
                is Resource.Error -> {
                    showError(errorMessage = it1.getMessage())
                }
            }
        })
        // Rebuilds the rows like the Simpl observer but sets the CRED fields, together with the
        // same view model flags and fingerprint, and leaves the Simpl response fields untouched.
        viewModel.getCredEligibility().observe(this, Observer { it1 ->
            when (it1) {
                is Resource.Loading -> {
                }
                is Resource.Success -> {
                    storesAdapter.updateItems(args.getPaymentPreferences().mapTo(ArrayList<Any>()) {
                        it.setCredEligible((it1 as Resource.Success<CREDEligibilityResponse>).getData().isCustomerEligible())
                        it.setCredTrackingId((it1 as Resource.Success<CREDEligibilityResponse>).getData().getTrackingId())
                        it.setCredLayout((it1 as Resource.Success<CREDEligibilityResponse>).getData().getLayout())
                        it.setSimplEnabled(viewModel.isSimplEnabled())
                        it.setSimplCheckoutEnabled(viewModel.isSimplCheckoutEnabled())
                        it.setSimplFingerprint(viewModel.getSimplFingerprint())
                        it.setUpiConfig(viewModel.getUpiConfig())
                        it.setCredConfig(viewModel.getCredConfig())
                        return@mapTo it
                    }.also {
                        if (args.getCheckoutBill() != null)
                            it.add(
                                CheckoutBillUiModel(
                                    args.getCheckoutBill()!!,
                                    checklist = args.getCheckoutBill()!!.getSummary().getChecklist().filter { it.isChecked() }.count()
                                )
                            )
                    })
                }
                is Resource.Error -> {
                    showError(errorMessage = it1.getMessage())
                }
            }
        })
    }

    /**
     * Asks for a fingerprint only when Simpl is enabled. The callback stores the value in the view
     * model asynchronously, and the eligibility observers read it back when they rebuild the rows.
     */
    private fun generateSimplFingerprint() {
        if (viewModel.isSimplEnabled()) {
            SimplFingerprint.getInstance().generateFingerprint { s ->
                viewModel.setSimplFingerprint(s)
            }
        }
    }

    /**
     * Only when CRED is enabled, computes the app auth hash for the given package name, stores it
     * in the view model, then requests eligibility for the view model's store ids. The result
     * arrives through getCredEligibility.
     */
    private fun setupCredEligibility() {
        if (viewModel.isCredEnabled()) {
            val authHash =
                getAppAuthHash(getFragmentContext(), "com.dreamplug.androidapp.dev")
            viewModel.setCredAuthHash(authHash)
            viewModel.checkCredEligibility(viewModel.getStoreIds())
        }
    }

    private fun setupPaymentPreferences() {
        // The adapter is attached before its first items are set. The list holds the preference
        // rows unchanged, followed by an optional bill row.
        storesAdapter.attachTo(binding.rvStoresPaymentPreference)
        storesAdapter.updateItems(args.getPaymentPreferences().mapTo(ArrayList<Any>()) {
            it
        }.also {
            if (args.getCheckoutBill() != null)
                // The checklist count is the number of checked entries. For example, a checklist
                // of 5 with 2 checked passes 2.
                it.add(CheckoutBillUiModel(args.getCheckoutBill()!!, checklist = args.getCheckoutBill()!!.getSummary().getChecklist().filter { it.isChecked() }.count()))
        })

        // The total is cut to an integer for the string resource. For example, 199.99 is shown as
        // 199.
        binding.txtTotalOrderValue.text = getString(R.string.total_order_value, args.getTotalAmount().toInt())
        // Only the first preference decides the header, so the list must not be empty or indexing
        // throws. A delivery type equal to "STORE PICKUP" hides the address; any other type shows
        // it.
        if (args.getPaymentPreferences()[0].getDeliveryType() != "STORE PICKUP") {
            binding.txtDeliveryType.text = args.getPaymentPreferences()[0].getDeliveryType()
            binding.txtDeliveryAddress.text = args.getPaymentPreferences()[0].getDeliveryAddress()
        } else {
            binding.txtDeliveryType.text = args.getPaymentPreferences()[0].getDeliveryType()
            binding.txtDeliveryAddress.gone()
        }
        // Routes adapter click events by their numeric type. The branches change the selection in
        // the view model, set the online flag, place the order, or open fee breakdown dialogs for
        // the bill row.
        disposable = storesAdapter.getClickEvents().v {
            when (it.getType()) {
                // Enables Place Order while any row is selected, and shows the total of only the
                // selected rows. For example, selected bills of 120.0 and 80.0 show the rupee
                // sign, the formatted 200.0 and a trailing asterisk.
                938 -> {
                    binding.txtPlaceOrder.isEnabled =
                        storesAdapter.items.filterIsInstance<PaymentPreferenceData>().any { it.isSelected() }
                    binding.txtTotalAmount.text =
                        getString(CommonR.string.rs) + PriceFormatter.format(storesAdapter.items.filterIsInstance<PaymentPreferenceData>()
                            .filter { it.isSelected() }.sumOf { it.getBillAmount() }) + "*"
                }
                // The event data is turned into a string and used as the store key for
                // selectStore, and online payment is switched off.
                939 -> {
                    it.run {
                        viewModel.selectStore(
                            getData().toString()
                        )
                        viewModel.setOnlinePayment(false)
                    }
                }
                // Expects a PaymentPreferenceData as event data; any other type throws
                // ClassCastException.
                940 -> {
                    viewModel.updatePaymentPreference(
                        it.getData() as PaymentPreferenceData
                    )
                    viewModel.setOnlinePayment(false)
                }
                // Same store selection as 939, but online payment is switched on.
                941 -> {
                    viewModel.selectStore(
                        it.getData().toString()
                    )
                    viewModel.setOnlinePayment(true)
                }
                // Clears any chosen UPI app and then places the order through the Place Order
                // listener.
                942 -> {
                    viewModel.setSelectedUpiApp(emptyString())
                    binding.txtPlaceOrder.performClick()
                }
                // Marks the order as selected online, records the chosen UPI app and tracks it as
                // "UPI - " plus the app, then places the order through the Place Order listener.
                943 -> {
                    val model = it.getData() as UPIItemData
                    isSelectedOnline = true
                    viewModel.setSelectedUpiApp(model.getUpiApp().ifEmpty { emptyString() })
                    trackPaymentModeSelected(
                        "UPI - " + model.getUpiApp(),
                        viewModel.getCheckoutType().name,
                        viewModel.getStoreId(),
                        viewModel.getStoreName()
                    )
                    binding.txtPlaceOrder.performClick()
                }
                // Hands the chosen preference to the view model and closes the sheet, without
                // placing an order.
                944 -> {
                    val model = it.getData() as PaymentPreferenceData
                    viewModel.selectPaymentPreference(model)
                    dismissAllowingStateLoss()
                    viewModel.setOnlinePayment(false)
                }
                3001 -> {
                    (it.getData() as CheckoutBillUiModel).run {
                        // Fees are shown with the rupee prefix only when above zero. For example,
                        // a delivery fee of 0.0 shows the null_value string and 40.0 shows the
                        // rupee sign with the formatted 40.0. The extra fee follows the same rule.
                        val deliveryFee = if (getDeliveryFee() > 0.0) getString(CommonR.string.rs) + PriceFormatter.format(getDeliveryFee()) else getString(
                            R.string.null_value
                        )
                        val extraDeliveryFee = if (getExtraDeliveryFee() > 0.0) getString(CommonR.string.rs) + PriceFormatter.format(getExtraDeliveryFee())
                            else getString(R.string.null_value)

                        val dialog = DeliveryFeeBreakDialog.newInstance(deliveryFee, extraDeliveryFee)
                        dialog.show(requireActivity().supportFragmentManager, dialog.getScreenName())
                    }
                }
                3003 -> {
                    // Each of the two discount lines shows either its formatted amount or the
                    // no_discount string, depending on its own flag.
                    val dialog = DiscountFeeBreakupDialog.newInstance(
                        (it.getData() as CheckoutBillUiModel).run {
                            if (this.hasCouponDiscount()) {
                                getString(CommonR.string.rs) + PriceFormatter.format(getCouponDiscount())
                            } else {
                                getString(R.string.no_discount)
                            }
                        },
                        (it.getData() as CheckoutBillUiModel).run {
                            if (this.hasOfferDiscount()) {
                                getString(CommonR.string.rs) + PriceFormatter.format(getOfferDiscount())
                            } else {
                                getString(R.string.no_discount)
                            }
                        }
                    )
                    dialog.show(requireActivity().supportFragmentManager, dialog.getScreenName())
                }
                3004 -> {
                    (it.getData() as CheckoutBillUiModel).run {
                        // The platform fee line shows the fee minus its tax, and the tax on its
                        // own line. For example, a fee of 59.0 with tax 9.0 shows 50.0 and 9.0. A
                        // fee of zero or less shows null_value whatever the tax is.
                        val platformFee = if (getPlatformFee() > 0.0) getString(CommonR.string.rs) + PriceFormatter.format(getPlatformFee() - getPlatformFeeTax())
                            else getString(R.string.null_value)
                        val platformFeeTax = if (getPlatformFeeTax() > 0.0) getString(CommonR.string.rs) + PriceFormatter.format(getPlatformFeeTax())
                            else getString(R.string.null_value)
                        PlatformFeeBreakDialog.newInstance(
                            platformFee,
                            platformFeeTax,
                            viewModel.getPlatformFeeInfo()
                        ).also {
                            it.show(requireActivity().supportFragmentManager, it.getScreenName())
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val ARG_DATA = "data"
        /**
         * The only shown way to set ARG_DATA; a fragment created without it fails on first access
         * to args.
         */
        fun newInstance(data: PaymentPreferenceArgs) = OrderPaymentPreference().apply { arguments = Bundle().apply { putSerializable(ARG_DATA, data) } }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 356 the only effect is the host check, which throws
        // IllegalStateException when the activity is not a CheckoutStoresActivity.
        if (requestCode == 356) {
            check(requireActivity() is CheckoutStoresActivity) { "Parent activity must implement PaymentResultListener!" }
        }
    }

}
