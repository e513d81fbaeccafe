/*
 * Shows one order's details and routes every action taken on that screen. onViewCreated reads the
 * order id and two flags from the arguments, then asks OrderDetailsViewModel to load the order;
 * results arrive through LiveData observers that fill OrderCompleteAdapter and the rider panel.
 * Clicks inside the list come back as integer-typed interactions from the adapter's stream, and
 * each code logs analytics, opens a destination, dials, or calls the view model. Payment runs in
 * two steps: fetchDeliveryStatus opens checkout, and confirmPayment checks the status, which then
 * reloads the order. Screens launched for a result return through onActivityResult with codes 345
 * to 348, and a main-looper runnable repaints active rows and the rider timer every second.
 */
package com.symelor.homedelivery.orderComplete.view

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import analytics.AnalyticsHolder
import chat.connection.ChatConnector
import app.extensions.getEmptyString as emptyString
import app.extensions.orFalse
import app.extensions.toastDebug
import util.handler.ActiveCheck
import util.handler.HandlerTask
import app.network.Result
import app.modules.homedelivery.R
import app.ui.bindings.OrderCompleteFragmentBinding as FragmentOrderCompleteBinding
import app.deeplink.ComponentRegistry
import app.order.details.viewmodel.OrderDetailsViewModel
import app.order.details.viewmodel.OrderDetailsViewModelFactory
import app.dratetec.sheet.DrateTecBottomSheet
import app.dratetec.sheet.OrderSwitcher
import app.nav.homedelivery.CartMenuBottomSheet
import app.navigation.destinations.ChatSupportBottomSheet
import app.navigation.destinations.ReferAndEarnHome
import app.navigation.home.Home as HomeDestination
import app.navigation.launch.launchForResultFragment
import app.navigation.launch.launchIntent
import app.deeplink.order.CancelOrderBottomSheet
import app.deeplink.order.DeliveryDisputeRaise
import app.deeplink.order.ScratchCard
import app.navigation.stores.StoreDetails
import app.navigation.stores.CreateReview as StoreRatingDialog
import app.webview.WebViewContainer
import app.payment.PaymentLauncher
import app.ui.base.BaseFragment
import app.ui.util.gone
import app.ui.util.hasData
import app.ui.util.visible
import com.freshchat.consumer.sdk.Freshchat
import com.symelor.core.utils.NumberFormatter
import com.symelor.core.utils.copyToClipboard
import com.symelor.core.utils.dialPhoneNumber
import com.symelor.data.bannerspaces.ui.BannerSpacesUiModel
import com.symelor.data.order.model.OrderCompleteBillAmountEntity
import com.symelor.data.order.model.OrderCompleteDeliveryHeaderStatusEntity
import com.symelor.data.order.model.OrderDetailEntity as OrderCompleteDetailEntity
import com.symelor.data.order.model.ShopSupportEntity as OrderCompleteDetailShopSupportEntity
import com.symelor.data.order.model.OrderSupportEntity as OrderCompleteDetailSupportEntity
import com.symelor.data.order.model.ProductAlterConfirmation as OrderCompleteProductAlterConformation
import com.symelor.data.order.model.RateAndReviewEntity as OrderCompleteRateAndReviewEntity
import com.symelor.data.order.model.OrderCompleteTimeEntity
import com.symelor.data.order.model.OrderDeliveredEntity
import com.symelor.data.cart.remote.model.CreateOrderResponse
import com.symelor.data.cart.remote.model.VerificationOrderWrapper
import com.symelor.homedelivery.checkout.view.DiscountFeeBreakupDialog
import com.symelor.homedelivery.orderComplete.view.adapter.OrderCompleteAdapter
import com.symelor.homedelivery.orderComplete.view.cancellation.CancellationReasonDialog
import com.symelor.homedelivery.orderComplete.view.cancellation.CancellationReasonDialogInteraction
import com.razorpay.PaymentResultListener
import com.uxcam.UXCam
import io.reactivex.disposables.Disposable
import org.json.JSONObject
import java.text.DecimalFormat

/**
 * Implements OrderSwitcher so another order can be chosen in place, HandlerTask to hand out the
 * one-second refresh runnable, and CancellationReasonDialogInteraction to receive the chosen
 * cancellation reason.
 */
class OrderCompleteFragment : BaseFragment(), OrderSwitcher, HandlerTask,
    CancellationReasonDialogInteraction {
    /**
     * Not assigned in this class and read by the viewModels delegate on its first access, so it
     * must be set before viewModel is first used; injection in onAttach runs before any of that.
     */
    lateinit var vmFactory: OrderDetailsViewModelFactory

    private val orderCompleteAdapter by lazy { OrderCompleteAdapter() }

    /**
     * Opens checkout from the delivery-status observer; like vmFactory, it must be set before that
     * observer fires.
     */
    lateinit var paymentsHelper: PaymentLauncher

    /**
     * The viewModels delegate is lazy, so the factory is only read when viewModel is first
     * touched, after onAttach.
     */
    private val viewModel: OrderDetailsViewModel by viewModels { vmFactory }

    /**
     * Menu whose chat, cart and notification action views are wired in onCreateOptionsMenu.
     */
    override val menuId: Int = R.menu.explore_tab_menu

    /**
     * Lazy, so the component is fetched only when onAttach first calls inject.
     */
    private val injector by lazy { ComponentRegistry.getOrderCompleteComponent() }

    /**
     * Holds the subscription to the adapter's interaction stream, so observeActions can drop the
     * old one before subscribing again.
     */
    private var disposable: Disposable? = null

    /**
     * lateinit: any read before readArguments, updateOrderId or selectOrder assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var orderID: String

    private lateinit var binding: FragmentOrderCompleteBinding

    /**
     * Sent as the "page Name" value of the retailer-call analytics event.
     */
    override val screenName: String = "OrderCompleteFragment"

    /**
     * Shared by the chat menu icon and interaction 5009. It opens the support conversation list
     * and logs two analytics events, each tagged with the Order_Details page.
     */
    private fun launchSupportChat() {
        Freshchat.showConversations(fragmentContext)
        AnalyticsHolder.instance.logCleverTapEvent(
            "Support Chat",
            mapOf("Page" to "Order_Details")
        )
        AnalyticsHolder.instance.logCleverTapEvent(
            "LL_Chat_Support",
            mapOf("Page" to "Order_Details")
        )
    }

    companion object {

        /**
         * The bundle keys must match the ones readArguments looks up. checkForScratchCard and
         * firstVisit end up in the view model's includeItems and includeCharges.
         */
        fun newInstance(
            orderID: String,
            checkForScratchCard: Boolean,
            firstVisit: Boolean
        ): BaseFragment {
            return OrderCompleteFragment().apply {
                arguments = bundleOf(
                    "keyOrderId" to orderID,
                    "check-scratch-card" to checkForScratchCard,
                    "key-first-visit" to firstVisit
                )
            }
        }
    }

    /**
     * Bound to the main looper, so the refresh runnable touches views on the UI thread.
     */
    private val activityHandler = Handler(Looper.getMainLooper())

    override fun getHandler(): Handler = activityHandler

    override fun getRunnable(): Runnable = runnableTask

    /**
     * Repaints active rows and the rider panel, then posts itself again one second later. It runs
     * only after something posts it, and it keeps running until it is removed from this handler.
     */
    private val runnableTask = object : Runnable {
        override fun run() {
            refreshPendingItems()
            getHandler().postDelayed(this, DateUtils.SECOND_IN_MILLIS)
        }
    }

    /**
     * Missing action views are ignored. Otherwise the badge is hidden at a count of zero and shows
     * the count padded to two digits: 5 shows as "05" and 123 as "123".
     */
    private fun bindCartIcon(actionView: View?) {
        if (actionView == null) return
        actionView.setOnClickListener {
            AnalyticsHolder.instance.logEvent("Explore_cart")
            launchIntent(CartMenuBottomSheet(), fragmentContext)
        }
        // Registered against the fragment itself rather than the view lifecycle, because menu
        // binding can happen outside the view's lifetime.
        viewModel.lastUpdateLiveData.observe(this) { count ->
            if (count == 0L)
                actionView.findViewById<View>(R.id.tvCartCount)?.gone()
            else {
                actionView.findViewById<View>(R.id.tvCartCount)?.visible()
                actionView.findViewById<TextView>(R.id.tvCartCount)?.text =
                    DecimalFormat("00").format(count)
            }
        }
        viewModel.reloadOrderData()
    }

    /**
     * Same pattern as the cart icon: a tap opens support chat, a zero unread count hides the
     * badge, and any other count shows padded to two digits.
     */
    private fun bindChatIcon(actionView: View?) {
        if (actionView == null) return
        actionView.setOnClickListener {
            launchSupportChat()
        }
        viewModel.unreadCountLiveData.observe(this) { unreadCount ->
            if (unreadCount == 0)
                actionView.findViewById<View>(R.id.tvChatCount)?.gone()
            else {
                actionView.findViewById<View>(R.id.tvChatCount)?.visible()
                actionView.findViewById<TextView>(R.id.tvChatCount)?.text =
                    DecimalFormat("00").format(unreadCount)
            }
        }
        viewModel.fetchUnreadCount()
    }

    /**
     * With no rider state, nothing changes. Otherwise the panel is shown only when the rider
     * lookup succeeded and the rider may be shown to the customer. The call and track controls
     * each need a non-empty number or URL, and the timer text is rewritten on every one-second
     * tick.
     */
    private fun updateRiderDetails() {
        viewModel.riderState?.also {
            binding.mclRiderDetails.visibility =
                if (it.riderState.isSuccessful() && it.showRiderToCustomer) View.VISIBLE else View.GONE
            binding.ivCallDeliveryAgent.visibility =
                if (it.riderNumber.isNotEmpty()) View.VISIBLE else View.GONE
            binding.btnTrackOrder.visibility =
                if (it.trackUrl.isNotEmpty()) View.VISIBLE else View.GONE
            binding.tvRiderName.text = it.riderName
            binding.tvAgentNumber.text = it.riderNumber
            binding.tvRiderTimer.text = it.timeRemaining
        }
    }

    /**
     * Here the badge is a dot rather than a number: isInvisible hides it at zero but keeps its
     * layout space, so the icon does not shift.
     */
    private fun bindNotificationIcon(actionView: View?) {
        if (actionView == null) return
        actionView.setOnClickListener {
            launchIntent(HomeDestination(), fragmentContext)
        }
        viewModel.messageCountLiveData.observe(this) { unreadCount ->
            actionView.findViewById<View>(R.id.tvNotification)?.let {
                it.isInvisible = unreadCount == 0
            }
        }
        viewModel.refreshOrderData()
    }

    /**
     * The lambdas read orderID when tapped, not when set, so they always use the order that is
     * currently selected.
     */
    private fun setupClickListeners() {
        binding.btnPendingOrder.setOnClickListener {
            AnalyticsHolder.instance.logCleverTapEvent(
                "Order_Switcher_Chip_Clicked",
                mapOf(
                    "Page" to "Order_Details",
                    "Order ID" to orderID
                )
            )
            // The chip's current text goes to the switcher sheet; choosing an order there is
            // handled by selectOrder.
            DrateTecBottomSheet.newInstance(orderID, binding.btnPendingOrder.text)
                .show(childFragmentManager, "DrateTecBottomSheet")
        }
        binding.tvAgentNumber.setOnClickListener {
            // Forwards to the call icon, so the number text and the icon share one dialing path.
            binding.ivCallDeliveryAgent.performClick()
        }
        binding.ivCallDeliveryAgent.setOnClickListener {
            viewModel.riderState?.also {
                dialPhoneNumber(fragmentContext, it.riderNumber)
            }
        }
        binding.btnTrackOrder.setOnClickListener {
            viewModel.riderState?.also {
                // Only reachable when the button is visible, which updateRiderDetails allows only
                // for a non-empty trackUrl.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.trackUrl)))
            }
        }
        // A pull-to-refresh reloads the order currently in orderID.
        binding.srlOfferComplete.setOnRefreshListener {
            loadOrderDetails()
        }
        binding.lottieAnim.setAnimationFromUrl(viewModel.storeId)
    }

    private fun observeActions() {
        // onViewCreated runs again whenever the view is recreated. Disposing the old subscription
        // first stops each interaction from being handled twice.
        disposable?.dispose()
        disposable = orderCompleteAdapter.interactions.subscribe { interaction ->
            when (interaction.type) {
                // Refer banner: logs both the refer and the generic banner event, then opens
                // refer-and-earn.
                318 -> {
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "Refer clicked",
                        mapOf(
                            "Page" to "Order_Details",
                            "Banner Placement" to "Refer Banner",
                            "Refer Type" to "Customer App Refer",
                            "Order ID" to orderID
                        )
                    )
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "LL_Banner_Clicked",
                        mapOf(
                            "Page" to "Order_Details",
                            "Banner Name" to "Customer App Refer",
                            "Banner Category" to "Refer Banner",
                            "Offer" to emptyString()
                        )
                    )
                    launchIntent(ReferAndEarnHome(), fragmentContext)
                }
                // Opens the store from the delivery header, passing its id and name with the flags
                // true and false.
                4001 -> {
                    val deliveryStatusItem = interaction.entity as OrderCompleteDeliveryHeaderStatusEntity
                    launchIntent(
                        StoreDetails(
                            deliveryStatusItem.storeId,
                            deliveryStatusItem.storeName,
                            true,
                            false
                        ), fragmentContext
                    )

                }

                // Top banner tap: logs the banner's id, title and type, then opens its deep link.
                7004 -> {
                    val banner = interaction.entity as BannerSpacesUiModel
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "LL_Banner_Clicked",
                        mapOf(
                            "Page" to "Order_Details",
                            "Location" to "Top Banner",
                            "banner_id" to banner.bannerId,
                            "Banner Name" to banner.title,
                            "Banner Type" to banner.type
                        )
                    )
                    // Links starting with "https" open in the in-app web view. Anything else, such
                    // as a custom scheme or a plain "http" link, goes to the system as
                    // ACTION_VIEW.
                    if (banner.deepLinkUrl.startsWith("https"))
                        launchIntent(
                            WebViewContainer(
                                url = banner.deepLinkUrl,
                                title = emptyString()
                            ), fragmentContext
                        )
                    else {
                        val intent = Intent(Intent.ACTION_VIEW)
                            .apply {
                                data = Uri.parse(banner.deepLinkUrl)
                            }
                        // If no installed app handles the link, the exception is caught and logged
                        // instead of crashing the screen.
                        try {
                            fragmentContext.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            "not a release build".toastDebug(fragmentContext)
                            AnalyticsHolder.instance.logException(e)
                        }
                    }
                }
                // Starts payment for the order. The response arrives in deliveryStatusLiveData,
                // whose observer opens checkout.
                5001 -> {
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "Make_Payment_Order_Clicked",
                        mapOf(
                            "Page" to "Order_Details",
                            "Order ID" to orderID
                        )
                    )
                    viewModel.fetchDeliveryStatus(orderID)
                }
                // Interaction 5002 carries an OrderDeliveredEntity. It raises a dispute with
                // orderReceived true when disputes are allowed, and otherwise subscribes to the order.
                5002 -> {
                    val deliveredOrder = interaction.entity as OrderDeliveredEntity
                    if (deliveredOrder.canDispute)
                        launchForResultFragment(
                            DeliveryDisputeRaise(
                                deliveredOrder.orderId,
                                deliveredOrder.storeName,
                                orderReceived = true
                            ), this, 347
                        )
                    else
                        viewModel.subscribeToOrder(deliveredOrder.orderId)
                }
                // Interaction 5003 only prints the interaction.
                5003 -> {
                    print(interaction)
                }
                // Call retailer: null store id, store name or contact fall back to empty strings
                // in the analytics maps and the dialed number.
                5004 -> {
                    val item = interaction.entity as OrderCompleteDetailSupportEntity

                    AnalyticsHolder.instance.logEvent(
                        "OrderPage_call_retailer_click",
                        mapOf(
                            "order_id" to orderID,
                            "store_id" to item.getStoreId().orEmpty()
                        )
                    )
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "LL_Call_To_order",
                        mapOf(
                            "Page" to "Order_Details"
                        )
                    )

                    AnalyticsHolder.instance.logCleverTapEvent(
                        "Retailer Call",
                        mapOf(
                            "EP Code" to item.getStoreId().orEmpty(),
                            "Store Name" to item.getStoreName().orEmpty(),
                            "page Name" to screenName
                        )

                    )

                    dialPhoneNumber(fragmentContext, item.getRetailerContact().orEmpty())
                }
                // Logs the call click against the current orderID and the entity's store id.
                5005 -> {
                    val item = interaction.entity as OrderCompleteDetailSupportEntity
                    AnalyticsHolder.instance.logEvent(
                        "OrderPage_call_symelor_click",
                        mapOf(
                            "order_id" to orderID,
                            "store_id" to item.getStoreId().orEmpty()
                        )
                    )
                    dialPhoneNumber(fragmentContext, viewModel.storeName)
                }
                // Opens the store rating with request code 345; onActivityResult retries loading
                // only when that screen returns RESULT_OK.
                5006 -> {
                    val model = interaction.entity as OrderCompleteRateAndReviewEntity
                    launchForResultFragment(
                        StoreRatingDialog(
                            model.storeId,
                            model.orderId,
                            model.isTakeAway,
                            model.storeName,
                            model.rate,
                        ), this, 345
                    )
                }
                // Accepting a modification sends the order id and the version number from the
                // entity, not the screen's orderID.
                5007 -> {
                    val item = interaction.entity as OrderCompleteProductAlterConformation
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "Order Modification Accepted",
                        mapOf(
                            "Page" to "Order_Details",
                            "Order ID" to orderID
                        )
                    )
                    viewModel.acceptOrderVersion(
                        item.orderId,
                        item.orderVersionNumber
                    )
                }
                // For rejection the entity is the order version id as a plain String, and it is
                // passed to loadOrderSummary.
                5008 -> {
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "Order Modification Rejected",
                        mapOf(
                            "Page" to "Order_Details",
                            "Order ID" to orderID
                        )
                    )
                    val orderVersionId = interaction.entity as String
                    viewModel.loadOrderSummary(orderVersionId)
                }
                5009 -> {
                    launchSupportChat()
                }
                // Each amount shows as the rupee string followed by the formatted value, or as the
                // "none" string when it equals exactly 0.0. For example, a coupon of 50.0 with no
                // offers gives a formatted rupee amount and "none".
                5010 -> {
                    val amount = interaction.entity as OrderCompleteBillAmountEntity
                    val couponAmount = if (amount.couponAmount != 0.0) {
                        "${getString(R.string.rupees)}${
                            NumberFormatter.format(
                                amount.couponAmount
                            )
                        }"
                    } else
                        getString(R.string.none)
                    val offersAmount = if (amount.totalValueOffer != 0.0)
                        "${getString(R.string.rupees)}${
                            NumberFormatter.format(
                                amount.totalValueOffer
                            )
                        }"
                    else
                        getString(R.string.none)

                    DiscountFeeBreakupDialog.newInstance(couponAmount, offersAmount)
                        .show(childFragmentManager, "DiscountFeeBreakupDialo")
                }
                // Cancelling in time opens the cancel sheet with request code 348, and its return
                // reloads the order.
                5011 -> {
                    val time = interaction.entity as OrderCompleteTimeEntity
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "OrderCanceled_InTime",
                        mapOf(
                            "Page" to "Order_Details",
                            "Order ID" to orderID
                        )
                    )
                    launchForResultFragment(
                        CancelOrderBottomSheet(time.orderId), this, 348
                    )
                }
                // Copies the entity's orderNumber, which may differ from the orderID this screen
                // loads with.
                5012 -> {
                    val orderDetail = interaction.entity as OrderCompleteDetailEntity
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "OrderId_Copied",
                        mapOf(
                            "Page" to "Order_Details",
                            "Order ID" to orderID
                        )
                    )
                    copyToClipboard(fragmentContext, orderDetail.orderNumber)
                }
                // With a group URL, the chat sheet opens with request code 346. Otherwise the
                // store id goes to selectStore. The orderLiveData observer opens the same sheet
                // whenever its result carries a group URL.
                5013 -> {
                    val item = interaction.entity as OrderCompleteDetailShopSupportEntity
                    if (item.chatData.groupUrl != null || emptyString().isNotEmpty()) {
                        val consumerId = item.chatData.consumerId
                        val consumerDisplayName = item.chatData.consumerDisplayName
                        val groupUrl = item.chatData.groupUrl
                        val storeDisplayName = item.chatData.storeDisplayName
                        // Inside this branch the null check above has passed for groupUrl, so the
                        // non-null assertion holds.
                        launchForResultFragment(
                            ChatSupportBottomSheet(
                                consumerId,
                                consumerDisplayName,
                                groupUrl!!,
                                storeDisplayName
                            ), this, 346
                        )
                    } else
                        viewModel.selectStore(item.storeId)
                }
                // Same entity as 5002, but orderReceived is false and nothing happens when disputes
                // are not allowed.
                5014 -> {
                    val deliveredOrder = interaction.entity as OrderDeliveredEntity
                    if (deliveredOrder.canDispute)
                        launchForResultFragment(
                            DeliveryDisputeRaise(
                                deliveredOrder.orderId,
                                deliveredOrder.storeName,
                                orderReceived = false
                            ), this, 347
                        )
                }
                else -> {

                }
            }
        }
    }


    /**
     * Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and is
     * registered afresh in each onViewCreated.
     */
    private fun observeViewModel() {
        // On success the pending-order chip is shown with the count formatted into
        // order_progress_count. Other results leave the chip as it was.
        viewModel.refundLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Success -> {
                    binding.btnPendingOrder.visible()
                    binding.btnPendingOrder.text =
                        getString(R.string.order_progress_count, result.data)
                }
                else -> {

                }
            }
        }
        // On success, includeItems is cleared, the flag that readArguments set from
        // "check-scratch-card", and the scratch card is launched with request code 1005.
        viewModel.ratingLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Success -> {
                    viewModel.includeItems = false
                    launchForResultFragment(
                        ScratchCard(
                            true,
                            result.data.scratchCardId
                        ), this, 1005
                    )
                }
                else -> {

                }
            }
        }

        // Null results are skipped, and the stored status is cleared before any branch runs, so
        // the view model no longer holds this result when checkout opens.
        viewModel.deliveryStatusLiveData.observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe

            viewModel.clearDeliveryStatus()

            when (result) {
                is Result.Success -> {
                    val activity = requireActivity()

                    // The host activity must implement PaymentResultListener; if it does not,
                    // check throws IllegalStateException with this message.
                    check(activity is PaymentResultListener) {
                        "Parent activity must implement PaymentResultListener!"
                    }
                    // Throws if the success data is not a CreateOrderResponse or if it carries no
                    // paymentData.
                    val billing = (result.data as CreateOrderResponse).paymentData!!

                    // These values are kept for later. confirmPayment checks status for
                    // selectedOrderId, and the purchase event divides lastUpdateTime, which holds
                    // the amount in paise, by 100. A missing amount becomes 0L.
                    viewModel.selectedOrderId = billing.orderId.toString()
                    viewModel.selectedStoreId = billing.payment_details?.storeId.orEmpty()
                    viewModel.lastUpdateTime = billing.payment_details?.amountInPaise ?: 0L
                    paymentsHelper.openCheckoutForOrder(
                        activity, billing
                    )
                    binding.progress.gone()
                }
                is Result.Failure -> {
                    binding.progress.gone()
                    handleError(result.error)
                }
                is Result.Progress -> if (result.loading) binding.progress.visible()
            }

        }

        // Like the delivery status, null is skipped and the stored value is cleared before
        // handling.
        viewModel.paymentStatusLiveData.observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe

            viewModel.clearPaymentStatus()

            when (result) {
                is Result.Success -> {
                    binding.progress.gone()
                    processPaymentOrder(result.data)
                    // The logged amount converts paise to rupees: 49900 stored in lastUpdateTime
                    // is logged as 499.0.
                    AnalyticsHolder.instance.logPurchaseEvent(
                        "Create Pre Payment Order Successful",
                        viewModel.lastUpdateTime / 100.0,
                        JSONObject().apply {
                            put("Order Id", result.data.data?.orderId)
                            put("Store Name", viewModel.selectedStoreId)
                            put(
                                "Bill Amount",
                                viewModel.lastUpdateTime / 100.0
                            )
                        }
                    )


                }
                is Result.Failure -> {
                    handleError(result.error)
                    binding.progress.gone()
                }
                is Result.Progress -> if (result.loading) binding.progress.visible()
            }
        }
        // A successful action opens the reason picker; the picked reason comes back through
        // onReasonSelected and cancels the order.
        viewModel.actionResultLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                showCancellationReasons()
            }
        }
        // While loading, the swipe is disabled and shows as refreshing. A Progress result with
        // loading false only hides the animation and leaves the swipe disabled; failure or success
        // re-enables it.
        viewModel.orderUiLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Progress -> {

                    if (result.loading) {
                        binding.srlOfferComplete.isEnabled = false
                        binding.srlOfferComplete.isRefreshing = true
                    }
                    binding.lottieAnim.visibility = if (result.loading) View.VISIBLE else View.GONE
                }
                is Result.Failure -> {
                    binding.lottieAnim.gone()
                    binding.srlOfferComplete.isRefreshing = false
                    binding.srlOfferComplete.isEnabled = true
                    handleError(result.error)
                }
                is Result.Success -> {
                    binding.lottieAnim.gone()
                    // After the first successful load, includeCharges, set from "key-first-visit",
                    // is cleared.
                    viewModel.includeCharges = false
                    binding.srlOfferComplete.isEnabled = true
                    binding.srlOfferComplete.isRefreshing = false
                    result.data.dataAll.also(orderCompleteAdapter::setItems)
                    // The rider state is stored in the view model, so the one-second tick keeps
                    // redrawing it from there.
                    viewModel.riderState = result.data.deliveryRiderState
                    updateRiderDetails()
                }
            }
        }
        // Loading opens the messaging UI, and either outcome clears it. A success without a group
        // URL opens nothing.
        viewModel.orderLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Progress -> if (result.loading)
                    ChatConnector.instance.openMessaging(fragmentContext)
                is Result.Failure -> {
                    ChatConnector.instance.clearUi()
                    handleError(result.error)
                }
                is Result.Success -> {
                    ChatConnector.instance.clearUi()
                    val consumerId = result.data.consumerId
                    val consumerDisplayName = result.data.consumerDisplayName
                    val groupUrl = result.data.groupUrl

                    val storeDisplayName = result.data.storeDisplayName
                    if (groupUrl != null)
                        launchForResultFragment(
                            ChatSupportBottomSheet(
                                consumerId,
                                consumerDisplayName,
                                groupUrl,
                                storeDisplayName
                            ), this, 346
                        )
                    else
                        return@observe
                }
            }
        }
    }

    private fun showCancellationReasons() {
        val dialog = CancellationReasonDialog()
        dialog.show(childFragmentManager, dialog.screenName)
    }

    /**
     * Public entry point showing a failed-payment dialog with the given reason and only a title,
     * no buttons.
     */
    fun showPaymentFailedDialog(reason: String) {
        AlertDialog.Builder(fragmentContext)
            .setTitle(R.string.payment_failed_title)
            .setMessage(reason)
            .show()
    }

    /**
     * Public entry point that replaces the current order id and reloads it.
     */
    fun updateOrderId(orderID: String) {
        this.orderID = orderID
        loadOrderDetails()
    }

    /**
     * Checks the status of the order saved when checkout opened. The resulting status arrives in
     * paymentStatusLiveData.
     */
    fun confirmPayment(paymentId: String) {
        viewModel.checkPaymentStatus(viewModel.selectedOrderId)
    }

    /**
     * OrderSwitcher callback: it switches this screen to another order, logs the switch with the
     * new id, and reloads.
     */
    override fun selectOrder(orderId: String) {
        this.orderID = orderId
        AnalyticsHolder.instance.logCleverTapEvent(
            "Order_Switched",
            mapOf(
                "Page" to "Order_Details",
                "Order ID" to this.orderID
            )
        )
        loadOrderDetails()
    }

    /**
     * Request codes match the launches above: 347 dispute, 345 rating, 348 cancel and 346 chat.
     * Every code except 345 is then passed on to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // After a dispute sheet from 5002 or 5014 returns, the order is reloaded whatever the
            // result code.
            347 -> {
                loadOrderDetails()
            }
            345 -> {
                if (resultCode == Activity.RESULT_OK)
                    viewModel.retryLoading()
                // this result is not passed on to the base class
                return
            }
            348 -> {
                loadOrderDetails()
            }
            // When the chat sheet closes, a message is sent through the view model with 0 and two
            // empty strings. Any failure during the disconnect that follows is printed and
            // ignored.
            346 -> {
                viewModel.sendChatMessage(0, emptyString(), emptyString())
                try {
                    ChatConnector.instance.disconnect()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Injection runs before super.onAttach, so the lateinit fields are set before any base-class
     * code that might use them.
     */
    override fun onAttach(context: Context) {
        injector.inject(this)
        super.onAttach(context)
    }

    /**
     * Any menu item or action view that is missing is skipped by the early returns in the bind
     * methods.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        bindChatIcon(menu.findItem(R.id.menuChat)?.actionView)
        bindCartIcon(menu.findItem(R.id.menuCart)?.actionView)
        bindNotificationIcon(menu.findItem(R.id.menuNotification)?.actionView)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentOrderCompleteBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    /**
     * Ends the adapter subscription when the fragment itself is destroyed; observeActions also
     * drops any earlier one whenever the view is recreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    // The payment sheet pauses screen recording (PaymentLauncher never resumes it); the screen
    // pauses it while away and resumes it on return.
    private fun onPaymentPause() = UXCam.pauseScreenRecording()

    private fun onPaymentResume() = UXCam.resumeScreenRecording()

    override fun onPause() {
        super.onPause()
        onPaymentPause()
    }

    override fun onResume() {
        super.onResume()
        onPaymentResume()
    }

    /**
     * readArguments has to run before anything that reads orderID. The observers and the adapter
     * subscription are set up before the first load, so its progress and result states are all
     * handled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadCart()
        readArguments()
        setupClickListeners()
        setupRecyclerView()
        observeViewModel()
        observeActions()
        loadOrderDetails()
    }

    private fun setupRecyclerView() {
        binding.rvOfferComplete.adapter = orderCompleteAdapter
    }

    /**
     * Called once a second by the runnable. It redraws only rows that implement ActiveCheck and
     * report active. For rows [A active, B, C active], positions 0 and 2 are notified. indexOf
     * returns the first equal item, so duplicate rows share one position.
     */
    fun refreshPendingItems() {


        if (orderCompleteAdapter.hasData()) {
            val items = orderCompleteAdapter.items.orEmpty()
            items.forEach {
                if (it is ActiveCheck && it.isActive()) {
                    orderCompleteAdapter.notifyItemChanged(items.indexOf(it))
                }
            }
        }
        updateRiderDetails()
    }

    /**
     * Cancels the screen's current orderID with the reason picked in the cancellation dialog.
     */
    override fun onReasonSelected(reason: String) {
        viewModel.cancelOrder(orderID, reason)
    }

    private fun loadOrderDetails() {
        viewModel.loadOrderDetails(orderID)
    }

    /**
     * A missing order id throws IllegalArgumentException. Missing arguments or boolean keys leave
     * both flags false.
     */
    private fun readArguments() {
        orderID = arguments?.getString("keyOrderId")
            ?: throw IllegalArgumentException("orderId not found")
        viewModel.includeItems =
            arguments?.getBoolean("check-scratch-card").orFalse()
        viewModel.includeCharges =
            arguments?.getBoolean("key-first-visit").orFalse()
    }

    /**
     * Unsuccessful verifications change nothing. A successful one reloads the order id returned in
     * the response, or an empty id when the response has no data.
     */
    private fun processPaymentOrder(response: VerificationOrderWrapper) {
        if (response.success)
            viewModel.loadOrderDetails(response.data?.orderId.orEmpty())
    }


}
