/*
 * Shows a store's coupons, scratch cards and spend or value offers, lets the user apply a typed or
 * tapped coupon or an offer, and returns a summary to the calling activity. The fragment is built
 * through newInstance, and its arguments are read lazily into fromCheckout, showScratchCard and
 * storeId. onViewCreated wires the listeners, attaches the adapter, observes three LiveData
 * streams from the view model and then starts the first load. Adapter clicks arrive on an Rx
 * stream whose subscription sits in disposables. A successful apply ends the screen through
 * setResultAndFinish with the extras "key-coupon-code" and "key-discount-value", while an error
 * restores the list and shows a dialog.
 */
package com.melvito.coupons.checkoutCouponHome.view

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.symelor.sharedui.activities.base.BaseFragment
import com.symelor.sharedui.dialogs.InvalidCouponDialog
import com.symelor.sharedui.utils.SpecialOfferDeclineDialog
import javax.inject.Inject
import unnamed.Analytics
import unnamed.CheckoutCouponAdapter
import unnamed.CheckoutCouponViewModel
import unnamed.CheckoutCouponViewModelFactory
import unnamed.CommonStringResIds
import unnamed.CompositeDisposable
import unnamed.CouponComponentProvider
import unnamed.CouponOfferUiModel
import unnamed.CouponStringResIds
import unnamed.DrawableResIds
import unnamed.FragmentCheckoutCouponHomeBinding
import unnamed.InfoMessageException
import unnamed.MessageDialogBuilder
import unnamed.OfferDeclinedException
import unnamed.PluralStringResIds
import unnamed.Resource
import unnamed.ScratchCardListUiModel
import unnamed.ScratchCardSheet
import unnamed.SpendValueOffersUiModel
import unnamed.StoreDefaults
import unnamed.TermsAndConditionsSheet
import unnamed.ThemeHost
import app.extensions.addTo
import com.symelor.core.utils.copyToClipboard
import app.ui.util.gone
import app.ui.util.hideKeyboard
import app.extensions.orFalse
import unnamed.showSheet
import unnamed.showSheetForResult
import unnamed.textValue
import app.ui.util.visible

/**
 * Screen state lives in the view model and the adapter; the fragment only switches view visibility
 * and turns view-model results into dialogs or a finishing intent.
 */
class CheckoutCouponHomeFragment : BaseFragment() {

    companion object {
        private const val KEY_FROM_CHECKOUT = "key-from-checkout"
        private const val KEY_SHOW_SCRATCH_CARD = "show-scratch-card"
        private const val KEY_STORE_ID = "key_store_id"

        /**
         * Use this factory to create the fragment, because it is the only place that writes the
         * argument keys; without KEY_STORE_ID, reading storeId throws.
         */
        fun newInstance(fromCheckout: Boolean, showScratchCard: Boolean, storeId: String) =
            CheckoutCouponHomeFragment().apply {
                arguments = bundleOf(
                    KEY_FROM_CHECKOUT to fromCheckout,
                    KEY_SHOW_SCRATCH_CARD to showScratchCard,
                    KEY_STORE_ID to storeId
                )
            }
    }

    override val screenName = "CheckoutCouponHomeFragment"


    /**
     * Lazy, so the coupon component is fetched only when onAttach first calls inject.
     */
    private val injector by lazy { CouponComponentProvider.couponComponent() }
    /**
     * The adapter is told whether the screen came from checkout. Being lazy, it reads the
     * arguments at its first use in setupRecyclerView.
     */
    private val adapter by lazy { CheckoutCouponAdapter(fromCheckout) }
    /**
     * If the key is missing, Bundle.getBoolean gives false. If arguments is null, the safe call
     * gives null, which orFalse turns into a plain Boolean.
     */
    private val fromCheckout by lazy { arguments?.getBoolean(KEY_FROM_CHECKOUT).orFalse() }
    private val showScratchCard by lazy { arguments?.getBoolean(KEY_SHOW_SCRATCH_CARD).orFalse() }
    private val storeId by lazy {
        // Throws if arguments is null or the key holds no string, so a fragment created without
        // newInstance fails on its first load.
        arguments?.getString(KEY_STORE_ID) ?: throw RuntimeException("newInstance not used")
    }

    @Inject lateinit var viewModelFactory: CheckoutCouponViewModelFactory
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    /**
     * The factory must be injected before this delegate is first read. Injection happens in
     * onAttach, and the first read is in setupListeners during onViewCreated.
     */
    private val viewModel by viewModels<CheckoutCouponViewModel> { viewModelFactory }
    /**
     * Holds the adapter interaction subscription so it can be released in onDestroyView.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set only when the attaching context implements ThemeHost, and cleared in onDestroyView;
     * onViewCreated falls back to casting the activity.
     */
    private var host: ThemeHost? = null
    private lateinit var binding: FragmentCheckoutCouponHomeBinding

    /**
     * force is false only for the first load in onViewCreated. Refresh, retry and a scratch-card
     * result all pass true.
     */
    private fun loadCoupons(force: Boolean = false) {
        viewModel.loadOffers(force, showScratchCard, storeId)

    }

    private fun onApplyCouponClicked(view: View) {
        view.hideKeyboard()
        val couponCode = binding.edtCouponCode.textValue()
        // A blank code, for example "   ", shows the invalid-coupon dialog with an empty title and
        // never reaches the view model.
        if (couponCode.isBlank()) {
            val dialog = InvalidCouponDialog.newInstance(
                StoreDefaults.emptyString(),
                getString(CouponStringResIds.invalid_coupon_message))
            dialog.show(childFragmentManager, dialog.screenTag())
            return
        }

        // The code is stored before applying, so the coupon error path can log it through
        // currentCouponCode.
        viewModel.updateCouponCode(couponCode)
        viewModel.applyCoupon(couponCode)
    }

    /**
     * Pull-to-refresh clears the adapter before a forced reload, whereas onRetryClicked and
     * onEmptyRetry reload without clearing.
     */
    private fun onRefreshRequested() {
        adapter.resetItems()
        loadCoupons(true)
    }

    private fun onRetryClicked(view: View) {
        loadCoupons(true)
    }

    private fun onSearchRetryClicked(view: View) {
        adapter.resetItems()
        loadCoupons(true)
    }

    /**
     * Takes the DialogInterface and button index so it fits the message dialog's positive-button
     * callback.
     */
    private fun focusCouponCode(di: DialogInterface, i: Int) {
        binding.edtCouponCode.requestFocus()
    }

    private fun onEmptyRetry(view: View) {
        loadCoupons(true)
    }

    /**
     * Passed to showError as its callback. It replaces the retry icon set in the offers error
     * branch with the connection-error image and message.
     */
    private fun showErrorState() {
        binding.layoutError.ivError.setImageResource(DrawableResIds.ic_connection_error)
        binding.layoutError.tvError.setText(PluralStringResIds.error_message)
    }

    private fun observeViewModel() {
        // Each refresh event forces a reload with the same store and scratch-card arguments as
        // loadCoupons(true).
        viewModel.refreshEvent().observe(viewLifecycleOwner) {
            viewModel.loadOffers(true, showScratchCard, storeId)
        }
        viewModel.applyCouponResult().observe(viewLifecycleOwner) { dw ->
            when (dw) {
                is Resource.Loading -> {
                    // While a coupon is being applied, only pbCoupon stays visible; the list,
                    // search card, shimmer, error and empty views are all hidden.
                    binding.pbCoupon.visible()
                    binding.progressShimmer.gone()
                    binding.layoutError.root.gone()
                    binding.emptyContent.gone()
                    binding.rvOfferHome.gone()
                    binding.cvSearchCoupon.gone()
                }
                is Resource.Success -> {
                    // apply coupon api success object data
                    if (!dw.data.cart.coupon.isSpecial) {
                        // With a discount amount of 50, the description is amount_saved formatted
                        // with "50". With an amount of 0, it is the literal "Saved".
                        val getDesc =
                            if (dw.data.cart.coupon.discount.amount > 0) getString(
                                PluralStringResIds.amount_saved, "${dw.data.cart.coupon.discount.amount}"
                            ) else "Saved"
                        // With an amount above 0, the title names the amount and productName. With
                        // 0, it uses free_product_message with "product as a" and the product
                        // name.
                        val getTitle =
                            if (dw.data.cart.coupon.discount.amount > 0) getString(
                                PluralStringResIds.discount_on_product,
                                "${dw.data.cart.coupon.discount.amount}",
                                dw.data.cart.coupon.productName
                            ) else getString(
                                PluralStringResIds.free_product_message, "product as a", dw.data.cart.coupon.productName
                            )

                        // The description goes into "key-coupon-code" and the title into
                        // "key-discount-value".
                        setResultAndFinish(
                            intent = Intent().putExtra("key-coupon-code", getDesc)
                                .putExtra("key-discount-value", getTitle)
                        )
                    } else if (dw.data.cart.coupon.isSpecial) {
                        setResultAndFinish(
                            intent = Intent().putExtra(
                                "key-coupon-code",
                                getString(PluralStringResIds.amount_saved, "${dw.data.cart.coupon.discount.amount}")
                            ).putExtra("key-discount-value", getString(PluralStringResIds.special_coupon_applied))
                        )
                    }
                }

                is Resource.Error -> {
                    binding.pbCoupon.gone()
                    // A failed apply brings back whichever view fits the adapter: itemCount 0
                    // shows emptyContent, and anything else shows the list. The search card is
                    // shown whatever the arguments say.
                    binding.emptyContent.isVisible = adapter.itemCount == 0
                    binding.rvOfferHome.isVisible = adapter.itemCount != 0
                    binding.cvSearchCoupon.visible()
                    // The lambda returns true only if the error list held an InfoMessageException.
                    // An OfferDeclinedException shows its own dialog but leaves handled false.
                    handleError(dw.error) { errorList ->
                        var handled = false
                        errorList.exceptions.forEach { e ->
                            when (e) {
                                is InfoMessageException -> {
                                    MessageDialogBuilder(fragmentContext())
                                        .setMessage(e.displayMessage)
                                        .setPositiveButton(CommonStringResIds.ok) { di, i ->
                                            focusCouponCode(di, i)
                                        }.show()
                                    handled = true
                                }
                                is OfferDeclinedException -> {
                                    // Shown on the activity's fragment manager rather than
                                    // childFragmentManager.
                                    val dialog = SpecialOfferDeclineDialog.newInstance("Sorry, can’t apply Coupon/Scratch Card", e.errorMessage)
                                    dialog.show(requireActivity().supportFragmentManager, dialog.screenTag())
                                    // The event is logged before the next line clears the stored
                                    // coupon code, so the log carries the rejected code.
                                    Analytics.getInstance().logEvent(
                                        "LL_Coupon_Code_Failed",
                                        mapOf(
                                            "Page" to "Apply_Coupon_Scratch_Checkout",
                                            "Coupon Code" to viewModel.currentCouponCode(),
                                            "Coupon error" to e.errorMessage
                                        )
                                    )
                                    viewModel.updateCouponCode(StoreDefaults.emptyString())
                                }
                            }
                        }
                        handled
                    }
                }
            }
        }
        viewModel.applyOfferResult().observe(viewLifecycleOwner) { dw ->
            when (dw) {
                is Resource.Loading -> {
                    binding.pbCoupon.visible()
                    binding.progressShimmer.gone()
                    binding.layoutError.root.gone()
                    binding.emptyContent.gone()
                    binding.rvOfferHome.gone()
                    binding.cvSearchCoupon.gone()
                }
                is Resource.Success -> //offer apply api success object data
                {
                    // Takes the type of the first VALUE_OFFER in the cart. A null offers list or
                    // no match gives an empty string, which falls to the else branch.
                    val offerType =
                        dw.data
                            .cart
                            .offers
                            ?.find { offer -> offer.type == "VALUE_OFFER" }
                            ?.type ?: StoreDefaults.emptyString()
                    when (offerType) {
                        "VALUE_OFFER" ->  {
                            // The offer's value is looked up again for both strings and falls back
                            // to 0 when none is found. For example, a value of 100 fills
                            // amount_saved and value_offer_message with "100".
                            setResultAndFinish(
                                intent = Intent().putExtra("key-coupon-code", getString(PluralStringResIds.amount_saved, "${dw.data.cart.offers?.find { offer -> offer.type == "VALUE_OFFER" }?.value ?: 0}"))
                                    .putExtra(
                                        "key-discount-value",
                                        getString(
                                            PluralStringResIds.value_offer_message,
                                            "${dw.data.cart.offers?.find { offer -> offer.type == "VALUE_OFFER" }?.value ?: 0}"
                                        )
                                    )
                            )
                        }

                        else -> {
                            // The description is the fixed "Offer Applied". The title passes the
                            // type of the first SPEND_OFFER entry, which is the text "SPEND_OFFER"
                            // itself or an empty string when no such entry exists.
                            setResultAndFinish(
                                intent = Intent().putExtra("key-coupon-code", "Offer Applied")
                                    .putExtra(
                                        "key-discount-value",
                                        getString(
                                            PluralStringResIds.free_offer_message, "free product as a",
                                            dw.data
                                                .cart
                                                .offers
                                                ?.find { offer -> offer.type == "SPEND_OFFER" }
                                                ?.type ?: StoreDefaults.emptyString()
                                        )
                                    )
                            )
                        }
                    }
                }

                is Resource.Error -> {
                    // Restores the list, empty view and search card the same way as the coupon
                    // error path.
                    binding.pbCoupon.gone()
                    binding.emptyContent.isVisible = adapter.itemCount == 0
                    binding.rvOfferHome.isVisible = adapter.itemCount != 0
                    binding.cvSearchCoupon.visible()
                    handleError(dw.error) { errorList ->
                        var handled = false
                        errorList.exceptions.forEach { e ->
                            when (e) {
                                is InfoMessageException -> {
                                    MessageDialogBuilder(fragmentContext())
                                        .setMessage(e.displayMessage)
                                        .setPositiveButton(CommonStringResIds.ok) { di, i ->
                                            focusCouponCode(di, i)
                                        }.show()
                                    handled = true
                                }
                                is OfferDeclinedException -> {
                                    // Unlike the coupon path, a declined offer logs nothing and
                                    // leaves the stored coupon code unchanged.
                                    val dialog = SpecialOfferDeclineDialog.newInstance("Sorry, can’t apply Offer", e.errorMessage)
                                    dialog.show(requireActivity().supportFragmentManager, dialog.screenTag())
                                }
                            }
                        }
                        handled
                    }
                }
            }
        }

        viewModel.offers().observe(viewLifecycleOwner) { dw ->
            when (dw) {
                is Resource.Loading -> {
                    // A Loading state with showLoader false changes nothing, so the current list
                    // stays on screen during a silent reload.
                    if (dw.showLoader) {
                        binding.layoutError.root.gone()
                        binding.emptyContent.gone()
                        binding.rvOfferHome.gone()
                        // The swipe spinner is stopped because the shimmer takes over as the
                        // loading indicator.
                        binding.swipeRefresh.isRefreshing = false
                        binding.progressShimmer.visible()
                    }
                }
                is Resource.Success -> {
                    binding.swipeRefresh.isRefreshing = false
                    binding.progressShimmer.gone()
                    binding.layoutError.root.gone()
                    // An empty result is not submitted, so the adapter keeps any items it held
                    // unless a refresh or search retry has reset it.
                    if (dw.data.isEmpty()) {
                        binding.emptyContent.visible()
                        binding.rvOfferHome.gone()
                    } else {
                        binding.rvOfferHome.visible()
                        binding.emptyContent.gone()
                        adapter.submitItems(dw.data)
                    }
                }
                is Resource.Error -> {
                    binding.progressShimmer.gone()
                    binding.swipeRefresh.isRefreshing = false
                    binding.emptyContent.gone()
                    binding.rvOfferHome.gone()
                    // Switches the error icon to the retry image and rebinds its click, replacing
                    // the onRetryClicked listener from setupListeners; both force a reload.
                    binding.layoutError.ivError.run {
                        setImageResource(DrawableResIds.ic_retry)
                        setOnClickListener { onEmptyRetry(it) }
                    }
                    // The error layout is made visible after showError, whether or not
                    // showErrorState ran.
                    showError(dw.error, { showErrorState() })
                    binding.layoutError.root.visible()
                }
            }
        }

        // Each interaction carries an integer type and a payload. Every branch casts the payload
        // to the model it expects, so a mismatched payload throws ClassCastException.
        adapter.interactions().subscribe { uv ->
            uv.run {
                when (type) {
                    // coupon selected
                    3006 -> (payload as CouponOfferUiModel).run {
                        Analytics.getInstance().logEvent(
                            "Offer Tab - Offer Zone",
                            mapOf("Offer Name" to offerName, "Offer Value" to offerValue)
                        )
                        // From checkout, a tapped coupon is applied like a typed one. Otherwise
                        // its code is copied to the clipboard and returned with its discountValue
                        // without calling the API.
                        if (fromCheckout) {
                            viewModel.updateCouponCode(couponCode)
                            viewModel.applyCoupon(couponCode)
                        } else {
                            copyToClipboard(fragmentContext(), couponCode, "Copied")
                            setResultAndFinish(intent = Intent().putExtra("key-discount-value", discountValue.toString()).putExtra("key-coupon-code", couponCode))
                            dismiss()
                        }
                    }

                    // open the offer's link
                    3007 -> (payload as CouponOfferUiModel).run {
                        // The intent is started only when the link is non-empty and the fragment
                        // still has a view; otherwise the tap does nothing.
                        Intent(Intent.ACTION_VIEW).also {
                            if (link.isNotEmpty())
                                view?.context?.startActivity(it.setData(Uri.parse(link)))
                        }
                    }

                    // This call and the next differ only in the offer type string passed to
                    // applyOffer.
                    3019 -> (payload as SpendValueOffersUiModel).run {
                        viewModel.applyOffer(offerId, value.toString(), true, "SPEND_OFFER")
                    }

                    3021 -> (payload as SpendValueOffersUiModel).run {
                        viewModel.applyOffer(offerId, value.toString(), true, "VALUE_OFFER")
                    }

                    // scratch card opened
                    3010 -> (payload as ScratchCardListUiModel).run {
                        Analytics.getInstance().logEvent(
                            "scratch_card_clicked",
                            mapOf(
                                "scratch card title" to title,
                                "scratch card offer id" to offerId
                            )
                        )
                        // 284 is the request code checked in onActivityResult, so a scratch card
                        // closed with RESULT_OK reloads the list.
                        ScratchCardSheet(true, offerId, "Checkout").showSheetForResult(this@CheckoutCouponHomeFragment, 284)
                    }

                    // Opens the terms sheet with no payload.
                    3011 -> TermsAndConditionsSheet().showSheet(fragmentContext())

                    // Passes the tapped scratch card to the view model; nothing in the UI changes
                    // here.
                    3012 -> viewModel.onScratchCardViewed(payload as ScratchCardListUiModel)

                    else -> {}
                }
            }
        }.addTo(disposables)
    }

    private fun setupRecyclerView() {
        // The adapter instance created lazily above is bound to the RecyclerView here.
        adapter.attachTo(binding.rvOfferHome)
    }

    private fun setupListeners() {
        // Set before the first load, so the view model knows the checkout context when loadOffers
        // runs.
        viewModel.setFromCheckout(fromCheckout)
        // The search card shows only from checkout without scratch cards. For example,
        // fromCheckout true with showScratchCard true hides it.
        binding.cvSearchCoupon.isVisible = fromCheckout && !showScratchCard
        binding.btnApplyCoupon.setOnClickListener(::onApplyCouponClicked)
        binding.swipeRefresh.setOnRefreshListener(::onRefreshRequested)
        binding.layoutError.ivError.setOnClickListener(::onRetryClicked)
        binding.layoutError.btnRetry.setOnClickListener(::onSearchRetryClicked)
    }

    /**
     * Any other request code, or a cancelled result, leaves the list untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 284 && resultCode == Activity.RESULT_OK)
            loadCoupons(true)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory and sharedPreferences are set
        // before any later lifecycle step uses them.
        injector.inject(this)
        super.onAttach(context)
        if (context is ThemeHost) host = context
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // The base view is discarded and replaced by the inflated binding's root.
        super.onCreateView(inflater, group, bundle)
        // binding is lateinit and first assigned here; every listener and observer uses it, so
        // they are wired only in onViewCreated.
        binding = FragmentCheckoutCouponHomeBinding.inflate(inflater, group, false)
        return binding.root
    }

    override fun onDestroyView() {
        disposables.e()
        super.onDestroyView()
        // host is cleared after the base teardown.
        host = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setupListeners()
        setupRecyclerView()
        observeViewModel()
        // The first load runs after the observers are registered, so its Loading and Success
        // states reach them.
        loadCoupons()
        // The flag defaults to false. The theme is applied through host, or else the activity when
        // it implements ThemeHost; with neither, nothing happens.
        if (sharedPreferences.getBoolean("is_white_theme", false)) {
            (host ?: activity as? ThemeHost)?.applyWhiteTheme()
        }
    }
}
