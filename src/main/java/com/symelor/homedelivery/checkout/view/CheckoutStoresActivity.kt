/*
 * Runs the checkout screen. It asks CheckoutViewModel to load addresses, the cart and its summary,
 * then draws each Result the view model publishes into the bound layout and the store list. User
 * actions leave the screen in two ways: direct view clicks call view-model methods or launch
 * screens for a result, and store-card and banner clicks arrive as Interaction events on
 * StoresAdapter.clickSubject and eventSubject, where their numeric type picks the branch. Screens
 * launched for a result come back in onActivityResult under the same request codes, and most of
 * those branches end in refreshCheckout. Payment callbacks set viewModel.isPaymentInProgress and
 * call confirmPayment, and a successful payment state leads to a TaskStackBuilder stack of order
 * screens.
 */
package com.symelor.homedelivery.checkout.view

import android.app.TaskStackBuilder
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import analytics.AnalyticsHolder
import app.interaction.Interaction
import app.network.Result
import app.api.errors.InvalidDataException
import app.api.errors.MinimumAmountNotMetException
import app.api.errors.NotFoundException
import app.extensions.toastDebug
import app.extensions.getEmptyString as emptyString
import app.extensions.toastResource
import app.extensions.toast
import com.symelor.homedelivery.R
import app.checkout.di.CheckoutStoresInjector
import app.deeplink.ComponentRegistry
import app.checkout.model.CheckoutSingleStoreUiModel
import app.checkout.model.CheckoutUiModel
import app.checkout.model.DeliveryMode
import checkout.viewmodel.CheckoutViewModel
import checkout.viewmodel.CheckoutViewModelFactory
import app.ui.bindings.CheckoutBinding as ActivityCheckoutBinding
import address.navigation.CheckoutAddressSelection
import app.nav.auth.Auth
import app.nav.homedelivery.ClearCartBottomSheet
import app.navigation.launch.launch
import app.navigation.launch.launchForResult
import app.deeplink.order.CouponOffer
import app.deeplink.order.MedicalPrescription
import app.deeplink.order.OrderCompletionAnimation
import app.deeplink.order.OrdersComplete
import app.deeplink.order.SupportLocalShopSM
import app.deeplink.order.ValueOfferActivity
import app.home.Home
import app.navigation.stores.Details as StoreDetails
import app.webview.WebViewContainer
import app.payment.PaymentLauncher
import app.ui.base.BaseActivity
import brand.banner.carousel.pager.BannerPagerAdapter
import app.ui.util.getString as getTrimmedText
import app.ui.util.gone
import app.ui.util.onDone
import app.ui.util.visible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.symelor.core.utils.NumberFormatter
import com.symelor.data.bannerspaces.ui.BannerSpacesUiModel
import com.symelor.data.cart.remote.Coupon
import com.symelor.data.cart.remote.model.CartOffers
import com.symelor.data.cart.remote.model.OrderData
import com.symelor.data.delivery.order.DeliveryOrderDetail
import com.symelor.data.cart.remote.model.PaymentData
import com.symelor.data.offers.networkEntities.gsonConverters.MedicalPrescriptionImgs
import com.symelor.homedelivery.checkout.view.adapters.StoresAdapter
import com.symelor.homedelivery.checkout.view.paymentpreference.OrderPaymentPreferenceFragment
import com.symelor.homedelivery.checkout.view.paymentpreference.PaymentPreferenceData
import com.razorpay.PaymentResultListener
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.io.Serializable
import javax.inject.Inject
import app.api.errors.ClearCartException
import app.network.ErrorHandler
import org.json.JSONObject

/**
 * Implements CheckoutCallbacks through onCheckoutCancelled, onCheckoutRetry and
 * onRemoveAppConfirmed, and PaymentResultListener through onPaymentSuccess and onPaymentError.
 * Screen state lives in the view model, and the fields below keep only subscriptions, cached
 * server data and flags that survive recreation.
 */
class CheckoutStoresActivity : BaseActivity(), CheckoutCallbacks, PaymentResultListener {
    /**
     * Written in onSaveInstanceState and read back in onRestoreInstanceState under the key
     * is-scratch-card-show-case-shown, so the value survives activity recreation.
     */
    private var scratchCardShowcaseShown = false
    /**
     * Has three states. null means never set, and it is saved and restored only while non-null.
     * refreshSelectedStore acts only when the value is true and then sets it to false, so the
     * first store row is redrawn a single time.
     */
    var valueOfferHighlighted: Boolean? = null

    /**
     * Holds the eventSubject subscription made in subscribeToEvents and is disposed in onDestroy.
     */
    private var disposable: Disposable? = null

    /**
     * Holds the StoresAdapter.clickSubject subscription made in subscribeToEvents and is disposed
     * in onDestroy.
     */
    private var storeClicksDisposable: Disposable? = null

    /** Shows the special-offer dialog on the next cart load without a coupon (set by a value offer's result). */
    private var showOfferAppliedDialog = false

    /** The order details of the last checkout. */
    private var checkoutInfo: List<DeliveryOrderDetail>? = null

    /** The last checkout the server returned; the delivery selection gets its order values from it. */
    private var checkoutModel: CheckoutUiModel? = null
    /**
     * Created lazily on its first use, which is the inject call at the top of onCreate. That call
     * fills vmFactory and paymentsHelper.
     */
    private val injector: CheckoutStoresInjector by lazy { ComponentRegistry.getCheckoutStoresComponent() }
    /**
     * The viewModels delegate reads vmFactory only when viewModel is first accessed. Touching
     * viewModel before injector.inject runs would read an uninitialized lateinit and throw
     * UninitializedPropertyAccessException.
     */
    private val viewModel: CheckoutViewModel by viewModels { vmFactory }
    /**
     * A PublishSubject delivers only events emitted after a subscription exists. bannerPresenter
     * sends banner clicks into it, and subscribeToEvents handles only type 7004.
     */
    val eventSubject: PublishSubject<Interaction> by lazy { PublishSubject.create<Interaction>() }
    private val storesAdapter: StoresAdapter by lazy { StoresAdapter(this) }
    /**
     * Banner clicks go into eventSubject, and the adapter is tagged with the page name Checkout.
     */
    private val bannerPresenter: BannerPagerAdapter by lazy {
        BannerPagerAdapter(clickInteractions = eventSubject, pageName = "Checkout")
    }

    /**
     * Filled by injector.inject(this) in onCreate and read by the viewModels delegate above.
     */
    @Inject
    lateinit var vmFactory: CheckoutViewModelFactory

    @Inject
    lateinit var paymentsHelper: PaymentLauncher

    /**
     * Inflated lazily on first access. onCreate passes binding.root to setContentView before any
     * setup code touches child views.
     */
    private val binding by lazy { ActivityCheckoutBinding.inflate(layoutInflater) }

    override val screenName = "CheckoutStoresActivity"

    /**
     * The order of steps matters. Injection comes before super.onCreate so the factory exists, the
     * content view comes before views are wired, and observers are registered before the address
     * and cart loads start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        injector.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        trackPageLaunch()
        this.setupViews()
        this.setupStoresList()
        this.observeViewModel()
        this.subscribeToEvents()
        // Loads addresses. refreshCheckout on the next line then starts the cart refresh, the
        // summary load and clearCart.
        this.loadCheckoutData()
        this.refreshCheckout()
    }

    /**
     * Disposing both subscriptions here stops the two subjects from calling into this activity
     * once it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        storeClicksDisposable?.dispose()
    }

    /**
     * The toolbar home item is consumed (returns true) even while viewModel.isWalletApplied is
     * true, so in that state the tap does nothing.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                if (!viewModel.isWalletApplied) onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Back navigation is ignored while viewModel.isWalletApplied is true.
     */
    override fun onBackPressed() {
        if (!viewModel.isWalletApplied) super.onBackPressed()
    }

    /**
     * getBoolean returns false when the key is absent. valueOfferHighlighted is only assigned when
     * its key exists, so a value that was null when saved stays null after restore.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        scratchCardShowcaseShown =
            savedInstanceState.getBoolean("is-scratch-card-show-case-shown")
        if (savedInstanceState.containsKey("is-value-offer-highlighted"))
            valueOfferHighlighted =
                savedInstanceState.getBoolean("is-value-offer-highlighted")
    }

    /**
     * valueOfferHighlighted is written only when non-null, which matches the containsKey check in
     * onRestoreInstanceState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("is-scratch-card-show-case-shown", scratchCardShowcaseShown)
        valueOfferHighlighted?.let {
            outState.putBoolean("is-value-offer-highlighted", it)
        }
    }

    /**
     * Each request code matches a launchForResult call in this class: 501 the prescription
     * screens, 745 Auth, 9004 store details, 9005 CouponOffer, 9006 ValueOfferActivity and 9007
     * CheckoutAddressSelection. Any other code goes to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // The cart is refreshed only when the prescription screen returns RESULT_OK.
            501 -> {
                if (resultCode == RESULT_OK) viewModel.refreshCart()
            }
            // After the Auth screen, whatever its result code, the session token is cleared and
            // the whole checkout is reloaded.
            745 -> {
                viewModel.sessionToken = emptyString()
                refreshCheckout()
            }
            // Returning from store details reloads checkout whatever the result code.
            9004 -> {
                refreshCheckout()
            }
            // Checkout is reloaded first. A dialog follows only on RESULT_OK with a non-blank
            // key-coupon-code extra; for example, the code SAVE10 gives the title 'SAVE10'
            // applied.
            9005 -> {
                refreshCheckout()
                if (resultCode == RESULT_OK) {
                    val couponName = data?.getStringExtra("key-coupon-code") ?: ""
                    if (couponName.isNotBlank()) {
                        MaterialAlertDialogBuilder(context)
                                .setTitle("'$couponName' applied")
                                .setPositiveButton(R.string.coupon_apply_success_cta, null)
                                .setMessage(R.string.coupon_applied_message)
                                .create()
                                .show()
                    }
                }
            }
            // The flag is read in the cart success branch, where SpecialOfferAppliedDialog is
            // shown and the flag is reset.
            9006 -> {
                refreshCheckout()
                if (resultCode == RESULT_OK) showOfferAppliedDialog = true
            }
            // A cancelled selection does nothing. With RESULT_OK the returned id picks the branch:
            // an empty id reloads checkout, the literal pickup switches to pickup, and anything
            // else is treated as an address id.
            9007 -> {
                if (resultCode == RESULT_OK) {
                    // A missing extra becomes an empty string and so takes the reload branch.
                    val selectedId = data?.getStringExtra("key_rc_checkout_address_selection_id") ?: emptyString()
                    when {
                        selectedId.isEmpty() -> refreshCheckout()

                        selectedId == "pickup" -> {
                            AnalyticsHolder.instance.logCleverTapEvent("CheckoutTakeAwayMode_Clicked", mapOf("Page" to "Checkout"))
                            AnalyticsHolder.instance.logEvent("Checkout PickUp Selected")
                            // isUpdate = true is the pickup case, the same call the pickup button
                            // makes in setupButtons.
                            viewModel.updateOffer(isUpdate = true)
                        }
                        else -> {
                            // The chosen address id becomes the session token before
                            // updateOffer(isUpdate = false) is called for home delivery.
                            viewModel.sessionToken = selectedId
                            AnalyticsHolder.instance.logCleverTapEvent("CheckoutDeliveryMode_Clicked", mapOf("Page" to "Checkout"))
                            AnalyticsHolder.instance.logSingularEvent(
                                    "Checkout Home Delivery Selected",
                                    JSONObject().apply { put("Address Id", selectedId) }
                            )
                            viewModel.updateOffer(isUpdate = false)
                        }
                    }
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Only addresses are fetched here. Cart data comes from refreshCheckout.
     */
    private fun loadCheckoutData() {
        viewModel.refreshAddresses()
    }

    /**
     * Calls refreshCart, ensureSummaryLoaded and clearCart in that order. It serves the retry
     * controls and most onActivityResult branches.
     */
    private fun refreshCheckout() {
        viewModel.refreshCart()
        viewModel.ensureSummaryLoaded()
        viewModel.clearCart()
    }

    private fun setupViews() {
        setToolbarTitle(R.string.title_checkout)
        setupButtons()

        // The error placeholder image and the retry button both run the same full reload.
        binding.errorHolder.ivErrorPlaceHolder.setOnClickListener { refreshCheckout() }

        // The login result comes back under 745, which clears the session token and reloads.
        binding.btnLogin.setOnClickListener {
            Auth().launchForResult(this, 745)
        }

        binding.errorHolder.btnRetry.setOnClickListener { refreshCheckout() }

        binding.clApplyCoupon.setOnClickListener {
            AnalyticsHolder.instance.logEvent("ApplyCouponCheckout_Click")
            CouponOffer(fromCheckout = true).launchForResult(this, 9005)
        }

        binding.btnExploreCart.setOnClickListener {
            launch(Home())
        }

        // The referral error is hidden once the field holds non-blank text. Clearing the field
        // does not show the error again.
        binding.edtReferral.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrBlank()) binding.tvErrReferral.gone()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        // The keyboard done action clicks submitReferral, so the blank check in that listener also
        // applies here.
        binding.edtReferral.onDone {
            binding.submitReferral.performClick()
        }

        // Checkout is blocked with a toast when isFlagged is set by the cart success branch and
        // the mode is home delivery. Enum names are compared, which gives the same result as
        // comparing the values.
        binding.tvCheckoutTitle.setOnClickListener {

            if(viewModel.isFlagged && viewModel.deliveryMode.name == DeliveryMode.HOME_DELIVERY.name){
            R.string.prescription_error_msg.toastResource(context)
            return@setOnClickListener
            }
             AnalyticsHolder.instance.trackEvent("Checkout_CheckoutAll_Click")

            // One PaymentPreferenceData is built for each CheckoutSingleStoreUiModel row, and
            // other row types are dropped. totalItems is converted with toInt.
            val list = storesAdapter.items.orEmpty().mapNotNull { data ->
                when (data) {
                    is CheckoutSingleStoreUiModel -> {
                        PaymentPreferenceData(
                            storeId = data.storeId,
                            orderNote = data.storeNotes,
                            paymentModes = data.paymentModes,
                            storeName = data.storeName,
                            storeBillAmount = data.totalPayableAmount,
                            itemCount = data.totalItems.toInt(),
                            onlineDiscountText = data.onlineDiscountText,
                            thirdPartyCODAmount = data.thirdPartyCODAmount,
                            thirdPartyDeliveryOpted = data.isThirdPartyDeliveryChargeApplied,
                            hasCustomProducts = data.hasCustomProducts,
                            downtimeRezorpayData = data.downtimeRezorpayData
                        )
                    }
                    else ->
                        null
                }
            }

            // With no store rows nothing is sent. Otherwise the trimmed name, last name and mail
            // go with flag true; onCheckoutCancelled sends the same data with false.
            if (list.isNotEmpty())
                viewModel.saveMemberInfo(
                    list,
                    binding.edtName.getTrimmedText(),
                    binding.edtLastName.getTrimmedText(),
                    binding.edtMail.getTrimmedText(),
                    true
                )
        }
        // The dialog is shown under the tag from its own getFragmentTag.
        binding.ivDiscardAppExclusive.setOnClickListener {
            val dialog = RemoveAppExclusiveDialog.newInstance()
            dialog.show(supportFragmentManager, dialog.getFragmentTag())
        }
        // The discard-coupon icon calls redeemWallet.
        binding.ivDiscardCoupon.setOnClickListener {
            viewModel.redeemWallet()
        }
        // The referral cancel icon calls refreshStores.
        binding.ivReferralCancel.setOnClickListener {
            viewModel.refreshStores()
        }
        // A blank code shows the cannot-be-empty error and sends nothing. The TextWatcher above
        // hides the error once text is typed.
        binding.submitReferral.setOnClickListener {
            val referralCode = binding.edtReferral.getTrimmedText()
            if (referralCode.isBlank()) {
                binding.tvErrReferral.visible()
                binding.tvErrReferral.setText(R.string.cannot_be_empty)
                return@setOnClickListener
            }
            viewModel.applyReferralCode(referralCode)
        }
        // The indicator is bound to the same pager. Its visibility is set later from the banner
        // count in the getListState observer.
        bannerPresenter.setupPager(binding.brandBanner.bannerPager, false)
        binding.brandBanner.bannerIndicator.setViewPager(binding.brandBanner.bannerPager)
    }

    /**
     * The same launch is logged to three analytics channels.
     */
    private fun trackPageLaunch() {
        AnalyticsHolder.instance.logEvent(
            "Checkout Page launched"
        )
        AnalyticsHolder.instance.logFBEvent("Checkout_Page_launched")
        AnalyticsHolder.instance.trackEvent("Checkout_Page_launched")
    }

    /**
     * Three buttons open the selection screen. Only the pickup button switches mode directly, with
     * no screen in between.
     */
    private fun setupButtons() {
        binding.btnSelectHomeDelivery.setOnClickListener {
            openDeliverySelection()
        }

        binding.btnSelectPickUpStore.setOnClickListener {
            AnalyticsHolder.instance.logCleverTapEvent("CheckoutTakeAwayMode_Clicked", mapOf("Page" to "Checkout"))
            viewModel.updateOffer(isUpdate = true)
        }

        binding.btnHomeDeliverySelectedChange.setOnClickListener {
            openDeliverySelection()
        }

        binding.btnPickupSelectedChange.setOnClickListener {
            openDeliverySelection()
        }
    }

    /**
     * Address changes are refused while a payment is running.
     */
    private fun openDeliverySelection() {
        if (viewModel.isPaymentInProgress) {
            context.getString(R.string.cannot_select_address_text).toast(context)
            return
        }
        AnalyticsHolder.instance.logCleverTapEvent(
            "CheckoutDeliverySelectionBottomSheet_launched",
            mapOf("Page" to "Checkout")
        )
        // The order values of the current checkout go to the selection screen. The choice
        // comes back in onActivityResult under 9007.
        CheckoutAddressSelection(
            checkoutModel?.movRemaining ?: 0.0,
            checkoutModel?.movTotal ?: 0.0,
            checkoutModel?.distanceAlert ?: emptyString()
        ).launchForResult(this, 9007)
    }

    /**
     * Runs only when valueOfferHighlighted is true and sets it to false first. It redraws the
     * first CheckoutSingleStoreUiModel row; for items [header, store, store] index 1 is redrawn.
     * Null items or no match (-1) redraw nothing.
     */
    private fun refreshSelectedStore() {
        if (valueOfferHighlighted != true) return
        valueOfferHighlighted = false
        val indexOfStore = storesAdapter.items?.indexOfFirst { it is CheckoutSingleStoreUiModel }
        indexOfStore?.let {
            if (it != -1)
                storesAdapter.notifyItemChanged(it)
        }
    }

    /**
     * Observers use this activity as the LifecycleOwner, so LiveData calls them only while the
     * activity is started and drops them when it is destroyed.
     */
    private fun observeViewModel() {
        // Both failure and success clear the value-offer highlight. Only success stores its data
        // in viewModel.voucher.
        viewModel.getStringState().observe(this) {
            when (it) {
                is Result.Progress -> Unit
                is Result.Failure -> {
                    refreshSelectedStore()
                }

                is Result.Success -> {
                    refreshSelectedStore()
                    viewModel.voucher = it.data
                }
            }
        }

        // Both bill-total groups are hidden first on every emission, and each branch then decides
        // which one, if any, to show again.
        viewModel.getCartState().observe(this) {
            binding.groupTotalBillAmount.gone()
            binding.groupTotalBillAmountGuestControls.gone()
            when (it) {
                is Result.Progress -> {
                    // While loading, the scroll view is hidden and the spinner shown; when loading
                    // ends the two swap back.
                    binding.nsvCheckout.visibility = if (it.isLoading) View.GONE else View.VISIBLE
                    binding.progress.visibility = if (it.isLoading) View.VISIBLE else View.GONE
                    binding.errorHolder.root.gone()
                    binding.emptyCartRoot.gone()
                    binding.dividerPayment.gone()
                    binding.clDeliveryOptions.gone()
                    binding.groupTotalBillAmount.gone()
                    binding.groupTotalBillAmountGuestControls.gone()
                }
                is Result.Failure -> {
                    // The lambda returns true only if it handled an exception. Each
                    // MinimumAmountNotMetException in the list shows the bill group and its own
                    // dialog with the exception's reason.
                    ErrorHandler.handleIfUnhandled(context, it.error) { errorList ->
                        var handled = false
                        for (e in errorList.exceptions) {
                            if (e is MinimumAmountNotMetException) {
                                binding.groupTotalBillAmount.visible()
                                binding.groupTotalBillAmountGuestControls.gone()
                                val dialog = MinimumAmountNotMetDialogFragment.newInstance(e.reason)
                                dialog.show(supportFragmentManager, dialog.getFragmentTag())
                                handled = true
                            }
                        }
                        handled
                    }
                    // Clear-cart errors are checked separately from handleIfUnhandled and open
                    // ClearCartBottomSheet with the store, product and message.
                    (it.error as? ClearCartException)?.let { e ->
                        launch(ClearCartBottomSheet(e.storeId, e.productId, e.reason))
                    }
                }
                is Result.Success -> {
                    binding.errorHolder.root.gone()
                    val data = it.data
                    // isFlagged is true only when a prescription is required and none is uploaded.
                    // Required with count 0 gives true, required with count 2 gives false, and not
                    // required gives false.
                    viewModel.isFlagged = if (data.medicalPrescriptionRequired) {
                        (data.medicalPrescriptionCount == 0)
                    } else false

                    viewModel.deliveryMode = data.deliveryMode
                    // viewModel.storeId is assigned distanceAlert, the same field
                    // openDeliverySelection passes as the third selection argument.
                    viewModel.storeId = data.distanceAlert
                    // An empty store list shows the empty-cart view and leaves checkoutModel and
                    // sessionToken as the last non-empty load set them.
                    if (data.checkoutStores.isEmpty()) {
                        binding.nsvCheckout.gone()
                        binding.emptyCartRoot.visible()
                        binding.dividerPayment.gone()
                        binding.clDeliveryOptions.gone()
                        binding.groupTotalBillAmount.gone()
                        binding.groupTotalBillAmountGuestControls.gone()

                    } else {
                        // checkoutModel is set only here, so openDeliverySelection works from the
                        // last non-empty checkout. The session token takes the cart's address id.
                        checkoutModel = data
                        viewModel.sessionToken = data.address.id
                        binding.nsvCheckout.visible()
                        binding.emptyCartRoot.gone()
                        binding.dividerPayment.visible()
                        // A dummy (guest) member gets the guest controls and no delivery options
                        // or bill total. A regular member gets the opposite.
                        binding.clDeliveryOptions.visibility =
                            if (!data.isDummyMember) View.VISIBLE else View.GONE
                        binding.groupTotalBillAmount.visibility =
                            if (data.isDummyMember) View.GONE else View.VISIBLE
                        binding.groupTotalBillAmountGuestControls.visibility =
                            if (data.isDummyMember) View.VISIBLE else View.GONE
                        // Exactly one of the three delivery panels is left visible. When
                        // deliveryPref is NOT DEFINED, updateOffer is called with the flag that
                        // matches the mode: false for home delivery, true for pickup.
                        when (data.deliveryMode) {
                            DeliveryMode.HOME_DELIVERY -> {
                                binding.clHomeDeliverySelected.visible()
                                binding.tvTitleHomeDeliverySelected.text = data.address.label
                                binding.tvSubTitleHomeDeliverySelected.text = data.address.googleAddress
                                binding.clPickupStoreSelected.gone()
                                binding.clNoDeliveryOptionSelected.gone()
                                if (data.deliveryPref == "NOT DEFINED") {
                                    viewModel.updateOffer(isUpdate = false)
                                }
                            }
                            DeliveryMode.SHOP_PICK_UP -> {
                                binding.clHomeDeliverySelected.gone()
                                binding.clPickupStoreSelected.visible()
                                // The pickup address comes from the first single-store row, or is
                                // empty when there is none.
                                binding.tvSubTitlePickupStoreSelected.text =
                                    data.checkoutStores.filterIsInstance<CheckoutSingleStoreUiModel>()
                                        .firstOrNull()?.storeAddress ?: emptyString()
                                binding.clNoDeliveryOptionSelected.gone()
                                if (data.deliveryPref == "NOT DEFINED") {
                                    viewModel.updateOffer(isUpdate = true)
                                }
                            }
                            DeliveryMode.NONE -> {
                                binding.clHomeDeliverySelected.gone()
                                binding.clPickupStoreSelected.gone()
                                binding.clNoDeliveryOptionSelected.visible()
                            }
                        }
                        // The rupee string is prefixed to NumberFormatter's text for the bill
                        // amount.
                        binding.tvTotalAmount.text =
                            getString(R.string.rupees) + NumberFormatter.format(data.billAmount)
                        // The checkout button stays disabled until a delivery mode other than NONE
                        // is chosen.
                        binding.tvCheckoutTitle.isEnabled = data.deliveryMode != DeliveryMode.NONE
                        // With the app-exclusive offer applied, the coupon card is hidden.
                        // selectedDate and selectedTime take the offer's productId and store code,
                        // or empty strings when either is missing.
                        if (data.appExclusiveApplied) {
                            binding.cardAppExclusiveOffer.visible()
                            binding.cardCoupons.gone()
                            viewModel.selectedDate =
                                data.appExclusiveOffer?.productId ?: emptyString()
                            viewModel.selectedTime =
                                data.appExclusiveOffer?.store?.code ?: emptyString()
                            binding.tvAppExclusive.text = data.appExclusiveOffer?.displayName
                            // The label is set only when a shop name exists; otherwise it keeps
                            // its earlier text.
                            data.appExclusiveOffer?.store?.name?.let { shopName ->
                                binding.tvAppExclusiveLabel.text = getString(R.string.offer_at_shop_name, shopName)
                            }
                        } else {
                            binding.cardAppExclusiveOffer.gone()
                            // Without the app-exclusive offer, the coupon card is shown to members
                            // and hidden from guests.
                            binding.cardCoupons.visibility =
                                if (data.isDummyMember) View.GONE else View.VISIBLE
                        }
                        storesAdapter.setData(data.checkoutStores)
                        // The member-data form appears only when the server has no member data.
                        binding.clMemberData.visibility =
                            if (data.isMemberDataAvailable) View.GONE else View.VISIBLE
                        binding.tvOnlinePaymentCouponInfo.text = data.onlinePaymentDiscountLong
                        // The coupon views are reset to the apply state first. The scratch-card
                        // branch or applyCartState then switches them to the applied state when
                        // needed.
                        binding.clAppliedCoupon.gone()
                        binding.clApplyCoupon.visible()
                        binding.tvOnlinePaymentCouponInfo.visibility =
                            if (data.onlinePaymentDiscountLong.isNotEmpty()) View.VISIBLE else View.GONE
                        // The referral card and its submit button both follow
                        // referralCardAvailable.
                        binding.cardReferral.visibility =
                            if (data.referralCardAvailable) View.VISIBLE else View.GONE
                        binding.submitReferral.visibility =
                            if (data.referralCardAvailable) View.VISIBLE else View.GONE
                        // A scratch card shows its code as the applied coupon. The referral field
                        // is left alone in this case.
                        if (data.scratchCardApplied) {
                            binding.clAppliedCoupon.visible()
                            binding.clApplyCoupon.gone()
                            binding.tvCouponCode.text = data.scratchCard?.couponCode
                            binding.tvCouponCodeTextLabel.text =
                                context.getString(R.string.offer_applied_on_the_bill)
                        } else {
                            // With no coupon applied, the referral field is cleared and reset
                            // here. couponData then decides the referral and coupon views in
                            // applyCartState.
                            binding.edtReferral.setText(emptyString())
                            binding.tvErrReferral.gone()
                            binding.groupReferralSubmit.gone()
                            // showReferralDialog is passed as isRefresh, so the referral success
                            // dialog appears only when the server asks for it.
                            applyCartState(data.couponData, data.showReferralDialog, data.isDummyMember)
                            if (showOfferAppliedDialog) {
                                val dialog = SpecialOfferAppliedDialog.newInstance()
                                dialog.show(supportFragmentManager, dialog.getFragmentTag())
                                showOfferAppliedDialog = false
                            }
                            binding.edtReferral.isEnabled = true
                        }
                    }
                }
            }
        }

        // Null values are skipped. clearPaymentResult is called before the value is handled.
        viewModel.getPaymentState().observe(this) {
            if (it != null) {
                viewModel.clearPaymentResult()
                when (it) {
                    is Result.Success -> {
                        // Routing happens only when isSuccess is true. The purchase event is
                        // logged and isPaymentInProgress cleared either way.
                        if (it.data.success) it.data.data?.let(::routeAfterPayment)
                        // Both amount fields come from viewModel.selectedTimeStamp divided by 100,
                        // and Store Name carries viewModel.selectedSlot.
                        val amount = (viewModel.selectedTimeStamp / 100).toDouble()
                        AnalyticsHolder.instance.logPurchaseEvent(
                            "Create Pre Payment Order Successful", amount, JSONObject().apply {
                                // When it.data.data is null the order id is null. org.json's put
                                // with a null value removes the key instead of storing null.
                                put("Order Id", it.data.data?.orderId)
                                put("Store Name", viewModel.selectedSlot)
                                put("Bill Amount", (viewModel.selectedTimeStamp / 100).toDouble())
                            }
                        )
                        viewModel.isPaymentInProgress = false
                    }
                    is Result.Failure -> {
                        // A failed payment is reported, the cart is reloaded to show current
                        // amounts, and the in-progress flag is cleared.
                        ErrorHandler.handleApiError(context, it.error)
                        viewModel.refreshCart()
                        viewModel.isPaymentInProgress = false
                    }
                    is Result.Progress -> {
                        // During pre-payment the lottie view replaces the scroll view, and
                        // isPaymentInProgress stays true until a success or failure arrives.
                        binding.nsvCheckout.visibility = if (it.isLoading) View.GONE else View.VISIBLE
                        binding.lottieHome.visibility = if (it.isLoading) View.VISIBLE else View.GONE
                        binding.errorHolder.root.gone()
                        binding.emptyCartRoot.gone()
                        binding.dividerPayment.gone()
                        binding.clDeliveryOptions.gone()
                        binding.groupTotalBillAmount.gone()
                        binding.groupTotalBillAmountGuestControls.gone()
                        viewModel.isPaymentInProgress = true
                    }
                }
            }
        }

        // This state drives the checkout button. During loading the button is disabled, which
        // blocks repeat taps.
        viewModel.getCoordinateState().observe(this) {
            when (it) {
                is Result.Progress -> {
                    binding.tvCheckoutTitle.isEnabled = !it.isLoading
                }
                is Result.Success -> {
                    // When proceedToCheckOut is true, the payment-preference sheet opens with the
                    // response. Otherwise the distance warning opens under the tag
                    // ShopPickUpDistanceWarning, which onCheckoutCancelled and onCheckoutRetry
                    // look up to dismiss it.
                    if (it.data.proceedToCheckOut) {
                        AnalyticsHolder.instance.logCleverTapEvent("CheckoutPlaceOrder_Clicked", mapOf("Page" to "Checkout"))
                        OrderPaymentPreferenceFragment.newInstance(it.data)
                            .show(supportFragmentManager, "OrderPaymentPreference")
                    } else {
                        ShopPickUpDistanceWarningDialog.newInstance(it.data.maxDistanceStoreName, it.data.maxStoreDistanceInMeters)
                            .show(supportFragmentManager, "ShopPickUpDistanceWarning")
                    }
                }
                is Result.Failure -> {
                    // Only the memberName and memberMail fields map to input errors. Any other
                    // InvalidDataException field, or another exception type, leaves handled false.
                    ErrorHandler.handleIfUnhandled(context, it.error) { errors ->
                        var handled = false
                        for (e in errors.exceptions) {
                            if (e is InvalidDataException) {
                                if (e.fieldName == "memberName") {
                                    binding.edtName.error = e.reason
                                    handled = true
                                }
                                if (e.fieldName == "memberMail") {
                                    binding.edtMail.error = e.reason
                                    handled = true
                                }
                            }
                        }
                        handled
                    }
                }
            }
        }

        // Pills with empty text are dropped. If none remain, the banners already set stay. The
        // indicator shows only with two or more banners; for example, three pills with one empty
        // give two banners and a visible indicator.
        viewModel.getListState().observe(this) {
            if (it is Result.Success) {
                val models =
                    it.data!!.filter { pill -> pill.text.isNotEmpty() }
                        .map { pill -> BannerSpacesUiModel(pill) }
                if (models.isNotEmpty()) {
                    bannerPresenter.setBanners(models)
                    binding.brandBanner.bannerIndicator.visibility =
                        if (models.size <= 1) View.GONE else View.VISIBLE
                }
            }
        }

        // A success reloads the cart. A failure goes to handleIfUnhandled with a lambda that
        // handles nothing.
        viewModel.getObjectState().observe(this) {
            when (it) {
                is Result.Progress -> Unit
                is Result.Success -> {
                    viewModel.refreshCart()
                }
                is Result.Failure -> {
                    ErrorHandler.handleIfUnhandled(context, it.error) { false }
                }
            }
        }
        // The saving row takes its amount from distanceCharge and is hidden only when the value is
        // exactly 0.0. For example, 45.5 is formatted into total_amt_saved and shown.
        viewModel.cartSummary.observe(this) {

            binding.tvBottomCartTotalSavingAmt.text = getString(R.string.total_amt_saved, NumberFormatter.format(it.distanceCharge))
            binding.relTotalAmtSaved.visibility = if (it.distanceCharge != 0.0) View.VISIBLE else View.GONE
        }

        // Only successes update checkoutInfo. Progress emissions are ignored.
        viewModel.getCartItemsState().observe(this) {
            if (it is Result.Success) checkoutInfo = it.data
            else if(it is Result.Failure)
                ErrorHandler.handleIfUnhandled(context, it.error) { false }
        }
    }

    /**
     * Renders couponData. It is called only from the cartState success branch when no coupon is
     * applied.
     */
    private fun applyCartState(
            status: Result<Coupon>,
            isRefresh: Boolean,
            isGuestCheckout: Boolean
    ) {
        // Progress swaps the scroll view and the spinner. For members the bill-total group shows
        // once loading ends; for guests the guest controls show instead.
        when {
            status is Result.Progress -> {
                binding.tvErrReferral.gone()
                binding.nsvCheckout.visibility =
                    if (status.isLoading) View.GONE else View.VISIBLE
                binding.progress.visibility =
                    if (status.isLoading) View.VISIBLE else View.GONE
                binding.groupTotalBillAmountGuestControls.visibility =
                    if (isGuestCheckout) View.VISIBLE else View.GONE
                if (!isGuestCheckout) {
                    binding.groupTotalBillAmount.visibility =
                        if (status.isLoading) View.GONE else View.VISIBLE
                } else binding.groupTotalBillAmount.gone()
            }
            // Failure keeps the checkout visible. Each NotFoundException puts its reason under the
            // referral field and counts as handled.
            status is Result.Failure -> {
                binding.nsvCheckout.visible()
                binding.emptyCartRoot.gone()
                binding.groupTotalBillAmountGuestControls.visibility =
                    if (isGuestCheckout) View.VISIBLE else View.GONE
                binding.groupTotalBillAmount.visible()
                ErrorHandler.handleIfUnhandled(context, status.error) { errorList ->
                    var handled = false
                    for (e in errorList.exceptions) {
                        if (e is NotFoundException) {
                            binding.tvErrReferral.visible()
                            binding.tvErrReferral.text = e.reason
                            handled = true
                        }
                    }
                    handled
                }
            }

            status is Result.Success -> {
                val coupon = status.data

                // A referral campaign shows the code read-only, with submit and cancel hidden, and
                // gives the success dialog only when isRefresh is true. A normal campaign hides
                // the referral card and shows the code with its description as the applied coupon.
                when (coupon.resolveCampaignType()) {
                    Coupon.CampaignType.REFERER_CAMPAIGN -> {
                        binding.cardCoupons.gone()
                        binding.submitReferral.gone()
                        binding.ivReferralCancel.gone()
                        binding.groupReferralSubmit.visible()
                        binding.edtReferral.setText(coupon.couponCode)
                        binding.edtReferral.isEnabled = false

                        if (isRefresh) {
                            MaterialAlertDialogBuilder(context)
                                .setTitle(R.string.referral_coupon_applied_success_title)
                                .setPositiveButton(R.string.coupon_apply_success_cta, null)
                                .setMessage(R.string.referral_coupon_applied_success_message)
                                .create()
                                .show()
                        }
                    }
                    Coupon.CampaignType.NORMAL_CAMPAIGN -> {
                        binding.cardReferral.gone()
                        binding.groupReferralSubmit.visible()
                        binding.clAppliedCoupon.visible()
                        binding.clApplyCoupon.gone()
                        binding.tvCouponCode.text = coupon.couponCode
                        binding.tvCouponCodeTextLabel.text = coupon.description
                    }

                }
            }
        }
    }

    /**
     * The stores list is attached to rvStores. Rows are filled later by setData in the cart
     * success branch.
     */
    private fun setupStoresList() {
        storesAdapter.attachToRecyclerView(binding.rvStores)
    }

    /**
     * Both subscriptions are kept in fields for onDestroy. Each branch casts entity to the type it
     * expects, so an entity of another type throws ClassCastException inside the subscriber.
     */
    private fun subscribeToEvents() {
        // Clicks coming from the store cards
        storeClicksDisposable = storesAdapter.clickSubject.subscribe {
            when (it.type) {
                // Is_Expanded is logged as the opposite of the current isShowProducts, the state
                // after the toggle, and then selectStore receives the store id.
                1001 -> {
                    val store = it.entity as CheckoutSingleStoreUiModel
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "Checkout_StoreItemToggled",
                        mapOf(
                            "Page" to "Checkout",
                            "Store Name" to store.storeName,
                            "Store id" to store.storeId,
                            "Value of SKUs from this store" to store.items.size,
                            "No. of SKUs" to store.totalProductPrice,
                            "Is_Expanded" to !store.isShowProducts
                        )
                    )
                    viewModel.selectStore(store.storeId)
                }
                // A fee above 0.0 shows as the rupee string followed by NumberFormatter's text for
                // it. Zero or a negative value shows the free string.
                3001 -> {
                    val store = it.entity as CheckoutSingleStoreUiModel
                    val deliveryChargeAmount = if (store.deliveryPenaltyAmount > 0.0) getString(R.string.rupees) + NumberFormatter.format(store.deliveryPenaltyAmount) else getString(R.string.free)
                    val distanceChargeAmount = if (store.distanceChargeAmount > 0.0) getString(R.string.rupees) + NumberFormatter.format(store.distanceChargeAmount) else getString(R.string.free)

                    val dialog = DeliveryFeeBreakupDialog.newInstance(deliveryChargeAmount, distanceChargeAmount)
                    dialog.show(supportFragmentManager, dialog.getFragmentTag())
                }
                // A discount line shows an amount only when its applied flag is set; otherwise it
                // shows the none string, whatever the amount.
                3003 -> {
                    val store = it.entity as CheckoutSingleStoreUiModel
                    val couponAmountApplied = if (store.isCouponApplied) getString(R.string.rupees) + NumberFormatter.format(store.couponDiscountAmount) else getString(R.string.none)
                    val valueOfferAmountApplied = if (store.isValueOfferApplied) getString(R.string.rupees) + NumberFormatter.format(store.valueOfferDiscountAmount) else getString(R.string.none)
                    val dialog = DiscountFeeBreakupDialog.newInstance(couponAmountApplied, valueOfferAmountApplied)
                    dialog.show(supportFragmentManager, dialog.getFragmentTag())
                }
                // Both offer types share one path. The numeric id goes as a string, and a null
                // offerType becomes empty.
                3020,
                3022 -> {
                    val offer = it.entity as CartOffers
                    viewModel.applyValueOffer(offer.id.toString(), offer.offerType.orEmpty())
                }
                // Analytics are logged and then the store's details screen opens. Its return under
                // 9004 reloads checkout.
                4002 -> {
                    val store = it.entity as CheckoutSingleStoreUiModel
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "Min. order not met",
                        mapOf(
                            "Store Name" to store.storeName,
                            "Add more products clicked" to store.storeId,
                            "Value of SKUs from this store" to store.items.size,
                            "No. of SKUs" to store.totalProductPrice
                        )
                    )
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "Launch_ShopFront",
                        mapOf(
                            "Page" to "Checkout",
                            "Store id" to store.storeId,
                            "Store Name" to store.storeName,
                            "Store type" to store.storeType
                        )
                    )
                    AnalyticsHolder.instance.logSingularEvent(
                        "Shop Launch", JSONObject().apply {
                            put("Page Name", "Checkout")
                            put("Section Name", "Add Shop Product")
                            put("Store Id", store.storeId)
                            put("Store Name", store.storeName)
                        }
                    )
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "LL_Shop",
                        mapOf("Page" to "Checkout", "Shop Name" to store.storeName)
                    )
                    StoreDetails(store.storeId, store.storeName, true, false).launchForResult(this, 9004)
                }
                // The value-offer screen returns under 9006, where RESULT_OK sets
                // showOfferAppliedDialog.
                4004 -> {
                    val store = it.entity as CheckoutSingleStoreUiModel
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "ValueOffer_Clicked",
                        mapOf("Page" to "Checkout", "Store id" to store.storeId)
                    )
                    ValueOfferActivity(store.storeId).launchForResult(this, 9006)
                }
                // Opens the same store details screen as the branch above, with its own analytics.
                4005 -> {
                    val store = it.entity as CheckoutSingleStoreUiModel
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "Shop card clicked",
                        mapOf(
                            "Page" to "Checkout",
                            "Store Card Type" to "Checkout Shop",
                            "Store id" to store.storeId,
                            "Store Name" to store.storeName,
                            "Store type" to store.storeType
                        )
                    )
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "LL_Shop", mapOf(
                            "Shop Name" to store.storeName,
                            "Page" to "Checkout"
                        )
                    )
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "Launch_ShopFront",
                        mapOf(
                            "Page" to "Checkout",
                            "Store id" to store.storeId,
                            "Store Name" to store.storeName,
                            "Store type" to store.storeType
                        )
                    )
                    AnalyticsHolder.instance.logSingularEvent(
                        "Shop Launch", JSONObject().apply {
                            put("Page Name", "Checkout")
                            put("Section Name", "Shop Name")
                            put("Store Id", store.storeId)
                            put("Store Name", store.storeName)
                        }
                    )
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "LL_Shop",
                        mapOf("Page" to "Checkout", "Shop Name" to store.storeName)
                    )
                    StoreDetails(store.storeId, store.storeName, true, false).launchForResult(this, 9004)
                }
                // The unchecked cast assumes a prescription image list. It is passed with false
                // and returns under 501, where RESULT_OK reloads the cart.
                4006 -> {
                    val prescriptions = it.entity as MutableList<MedicalPrescriptionImgs>
                    MedicalPrescription(viewModel.customerId, false, prescriptions as Serializable).launchForResult(this, 501)
                }
                // The store's own prescriptions are passed with true, and the result also returns
                // under 501.
                4007 -> {
                    val store = it.entity as CheckoutSingleStoreUiModel
                    MedicalPrescription(viewModel.customerId, true, store.medicalPrescription as Serializable).launchForResult(this, 501)
                }
                // Selecting a prescription passes its prescriptionId to selectSlot.
                4008 -> {
                    val prescription = it.entity as MedicalPrescriptionImgs
                    viewModel.selectSlot(prescription.prescriptionId)
                }

                else -> Unit
            }
        }
        // Only type 7004 is handled. A URL starting with https opens in WebViewContainer; anything
        // else, including http, is sent to an ACTION_VIEW intent.
        disposable = eventSubject.subscribe {
            if (it.type == 7004) {
                val banner = it.entity as BannerSpacesUiModel
                AnalyticsHolder.instance.logCleverTapEvent(
                    "LL_Banner_Clicked",
                    mapOf(
                        "Page" to "Checkout",
                        "Location" to "Bottom Banner",
                        "banner_id" to banner.bannerId,
                        "Banner Name" to banner.title,
                        "Banner Type" to banner.type
                    )
                )
                if (banner.deepLinkUrl.startsWith("https")) {
                    launch(WebViewContainer(banner.deepLinkUrl, emptyString()))
                } else {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(banner.deepLinkUrl)
                    // With no app to handle the link, a debug toast is shown and the exception is
                    // logged, so the screen keeps running.
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        "not a release build".toastDebug(context)
                        AnalyticsHolder.instance.logException(e)
                    }
                }
            }
        }
    }

    /**
     * Dismisses the distance warning if it is showing, then sends the store list and member fields
     * as the checkout button does, but with flag false.
     */
    override fun onCheckoutCancelled() {
        val fragment = supportFragmentManager.findFragmentByTag("ShopPickUpDistanceWarning")
        val distanceWarning = (fragment as? ShopPickUpDistanceWarningDialog)
        distanceWarning?.dismiss()
        val list = storesAdapter.items.orEmpty().mapNotNull { data ->
            when (data) {
                is CheckoutSingleStoreUiModel -> {
                    PaymentPreferenceData(
                        storeId = data.storeId,
                        orderNote = data.storeNotes,
                        paymentModes = data.paymentModes,
                        storeName = data.storeName,
                        storeBillAmount = data.totalPayableAmount,
                        itemCount = data.totalItems.toInt(),
                        onlineDiscountText = data.onlineDiscountText,
                        thirdPartyCODAmount = data.thirdPartyCODAmount,
                        thirdPartyDeliveryOpted = data.isThirdPartyDeliveryChargeApplied,
                        hasCustomProducts = data.hasCustomProducts,
                        downtimeRezorpayData = data.downtimeRezorpayData
                    )
                }
                else -> null
            }
        }
        if (list.isNotEmpty())
            viewModel.saveMemberInfo(list,
                binding.edtName.getTrimmedText(), binding.edtLastName.getTrimmedText(),
                binding.edtMail.getTrimmedText(), false)
    }

    /**
     * Only dismisses the distance warning, if it is showing.
     */
    override fun onCheckoutRetry() {
        val fragment = supportFragmentManager.findFragmentByTag("ShopPickUpDistanceWarning")
        val distanceWarning = (fragment as? ShopPickUpDistanceWarningDialog)
        distanceWarning?.dismiss()
    }

    /**
     * Confirming the app-exclusive removal calls confirmSchedule.
     */
    override fun onRemoveAppConfirmed() {
        viewModel.confirmSchedule()
    }

    private fun launchHomeScreen() {
        // Starts a fresh stack containing only Home(3).
        val homeIntent = Home(3).intent
        TaskStackBuilder.create(context)
            .addNextIntent(homeIntent)
            .startActivities()
    }

    /**
     * A non-empty order id opens the order screens. A null or empty id leads only to Home.
     */
    private fun routeAfterPayment(orderData: OrderData) {
        if (!orderData.orderId.isNullOrEmpty()) launchOrderScreens(orderData)
        else launchHomeScreen()
    }

    /**
     * Builds the same four-screen stack as launchOrderScreens, but reads the store id and name
     * from payment_details, with empty strings when they are missing.
     */
    fun launchPostPaymentScreens(paymentData: PaymentData) {
        val homeIntent = Home(3).intent
        val orderCompleteIntent =
            OrdersComplete(paymentData.orderId.toString(), true, true).intent
        val supportShopIntent = SupportLocalShopSM(paymentData.payment_details?.storeId.orEmpty(), paymentData.payment_details?.storeName.orEmpty(), viewModel.voucher).intent
        val orderAnimation = OrderCompletionAnimation(paymentData.payment_details?.storeName.orEmpty()).intent
        // TaskStackBuilder puts the last added intent on top, so the animation shows first. On SDK
        // 30 and above, back then passes Home, OrdersComplete and SupportLocalShopSM in that
        // order; below that, it passes SupportLocalShopSM, OrdersComplete and Home.
        if (Build.VERSION.SDK_INT > 29) {
            TaskStackBuilder.create(context)
                .addNextIntent(supportShopIntent)
                .addNextIntent(orderCompleteIntent)
                .addNextIntent(homeIntent)
                .addNextIntent(orderAnimation)
                .startActivities()
        } else {
            TaskStackBuilder.create(context)
                .addNextIntent(homeIntent)
                .addNextIntent(orderCompleteIntent)
                .addNextIntent(supportShopIntent)
                .addNextIntent(orderAnimation)
                .startActivities()

        }
    }

    /**
     * Uses OrderData fields, with empty strings for a missing store id or name. viewModel.voucher,
     * set by the string-state observer, goes to SupportLocalShopSM.
     */
    private fun launchOrderScreens(orderData: OrderData) {
        val homeIntent = Home(3).intent
        val orderCompleteIntent =
            OrdersComplete(orderData.orderId.orEmpty(), true, true).intent
        val supportShopIntent = SupportLocalShopSM(orderData.storeId.orEmpty(), orderData.storeName.orEmpty(), viewModel.voucher).intent
        val orderAnimation = OrderCompletionAnimation(orderData.storeName.orEmpty()).intent
        // The platform split is the same as in launchPostPaymentScreens: the animation is on top
        // and the back order under it depends on SDK_INT being above 29.
        if (Build.VERSION.SDK_INT > 29) {
            TaskStackBuilder.create(context)
                .addNextIntent(supportShopIntent)
                .addNextIntent(orderCompleteIntent)
                .addNextIntent(homeIntent)
                .addNextIntent(orderAnimation)
                .startActivities()
        } else {
            TaskStackBuilder.create(context)
                .addNextIntent(homeIntent)
                .addNextIntent(orderCompleteIntent)
                .addNextIntent(supportShopIntent)
                .addNextIntent(orderAnimation)
                .startActivities()

        }
    }

    /**
     * A payment error still goes to confirmPayment with the same summary as success, and
     * isPaymentInProgress is set to true. Total Amount is logged as an empty string, and a null
     * response is logged as an empty reason.
     */
    override fun onPaymentError(code: Int, response: String?) {
        AnalyticsHolder.instance.logCleverTapEvent("LL_Payment_Failure", mapOf<String, Any>(Pair("Page", "Checkout"),
            Pair(
                "Reason",
                response ?: ""
            ),
            Pair("Payment Mode", "DIGITAL"),
            Pair("Total Amount", emptyString()))
        )
        viewModel.isPaymentInProgress = true
        viewModel.confirmPayment(viewModel.paymentSummary)
    }

    /**
     * paymentId is not used. The stored paymentSummary is confirmed and the in-progress flag is
     * set until the payment state reports a success or failure.
     */
    override fun onPaymentSuccess(paymentId: String?) {
        viewModel.isPaymentInProgress = true
        viewModel.confirmPayment(viewModel.paymentSummary)
    }

}
