/*
 * Drives a refer-and-earn screen from a checkout view model: it shows a referral code, builds
 * share text around it and lets the user copy or send that text to several apps. Two observed
 * streams feed the UI. The first sets cartId and couponCode and switches the loading, content,
 * error and login panels; the second stores a link in addressId and switches the social-share row.
 * The share buttons and shareToApp read those three view-model fields, so what they send depends
 * on which stream values have arrived. Activities started here report back through
 * onActivityResult, with request code 845 for shares and 871 for login.
 */
package com.symelor.account.referAndEarn.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.account.R
import app.account.databinding.ReferAndEarnBinding
import app.account.deeplink.ComponentHolder
import app.referandearn.di.ReferralComponent
import app.checkout.viewmodel.CheckoutViewModel
import app.checkout.viewmodel.CheckoutViewModelFactory
import analytics.AnalyticsHolder
import app.extensions.toast
import app.network.Result
import app.api.errors.NoDataException
import app.nav.auth.Auth
import app.ui.base.BaseFragment
import app.ui.util.gone
import app.ui.util.visible
import app.network.ErrorHandler
import com.symelor.core.utils.copyToClipboard
import com.symelor.data.referral.ReferAndEarnUiModel as ReferAndEarn
import com.symelor.sharedui.utils.ShareTarget
import com.symelor.sharedui.utils.createShareIntent
import com.symelor.sharedui.utils.createTextShareIntent

/**
 * Closing the page finishes the hosting activity rather than removing the fragment.
 */
class ReferAndEarnFragment : BaseFragment() {
    companion object {
        fun newInstance(): BaseFragment {
            return ReferAndEarnFragment()
        }
    }

    private lateinit var binding: ReferAndEarnBinding
    /**
     * Field injection fills vmf in onAttach, and it must be set before viewModel is first read,
     * because the viewModels delegate builds the view model with this factory on first access.
     */
    lateinit var vmf: CheckoutViewModelFactory

    /**
     * Resolved lazily on first access, which is the inject call in onAttach.
     */
    private val component: ReferralComponent by lazy {
        ComponentHolder.getReferAndEarnComponent()
    }

    private val tag = "ReferAndEarnHomeFragment"

    override val screenName: String get() {
        return tag
    }

    private val viewModel: CheckoutViewModel by viewModels { vmf }

    /**
     * Code 845 returns from any share started by shareToApp and refreshes the cart only when a
     * session exists. Code 871 returns from the login screen and reloads referral data only on
     * RESULT_OK, so a cancelled login leaves the login prompt in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            845 -> {
                if (viewModel.hasSession()) {
                    viewModel.refreshCart()
                }
            }
            871 -> {
                if (resultCode == Activity.RESULT_OK) {
                    refreshReferralData()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so vmf is already set by the time lifecycle code
        // or the viewModels delegate could need it.
        component.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is assigned here and read by every other method, so those methods must run
        // only after onCreateView.
        binding = ReferAndEarnBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Besides the click listeners, this also fills the static header and step text from
        // getMember.
        setupClickListeners()
        observeReferralState()
        refreshReferralData()
    }

    private fun copyReferralCode() {
        // Copies couponCode, the full share message built in the success branch, rather than the
        // bare code shown in tvReferralCode.
        copyToClipboard(
            fragmentContext(), viewModel.couponCode,
            messageId = R.string.refer_code_copied_to_clipboard
        )
    }

    /**
     * Called on first view, on tapping the error image and after a successful login; the reload
     * itself is delegated to clearCart.
     */
    private fun refreshReferralData() {
        viewModel.clearCart()
    }

    private fun trackReferralClick() {
        // Logged on every share-link result, success or failure, with the current cartId as the
        // referral code.
        AnalyticsHolder.instance.logCleverTapEvent(
            eventName = "Application Referral Clicked",
            details = mapOf("Referral Code" to viewModel.cartId)
        )
    }

    private fun observeReferralState() {
        // Each branch hides the panels that don't belong to its state before showing its own.
        viewModel.cartStream.observe(viewLifecycleOwner, { cartReviewStream ->
            when (cartReviewStream) {
                is Result.Progress -> {
                    binding.incPerformLogin.root.gone()
                    binding.incErrorHolderReferAndEarn.root.gone()
                    binding.clReferAllContent.gone()
                    // When loading is false the bar hides too, while the other panels stay hidden,
                    // leaving the screen blank until a later result.
                    binding.pbPageLoading.visibility =
                        if (cartReviewStream.loading) View.VISIBLE else View.GONE
                }
                is Result.Success -> {
                    viewModel.applyCoupon()
                    binding.incErrorHolderReferAndEarn.root.gone()
                    binding.incPerformLogin.root.gone()
                    binding.pbPageLoading.gone()
                    // cartId keeps the bare code, while couponCode puts it into refer_app_text as
                    // the second of three arguments, between the provider's share message and its
                    // app download link.
                    viewModel.cartId = cartReviewStream.data
                    viewModel.couponCode = getString(
                        R.string.refer_app_text,
                        viewModel.getProvider().shareMessage,
                        cartReviewStream.data,
                        viewModel.getProvider().linkToDownloadApp
                    )
                    binding.clReferAllContent.visible()
                    binding.tvReferralCode.text = cartReviewStream.data
                    // Each success copies the share text to the clipboard without a tap, with the
                    // same confirmation message as tvCopy.
                    copyReferralCode()
                }
                is Result.Failure -> {
                    binding.pbPageLoading.gone()
                    binding.clReferAllContent.gone()
                    // The error image becomes a retry button that reruns refreshReferralData.
                    binding.incErrorHolderReferAndEarn.ivErrorPlaceHolder.setOnClickListener { refreshReferralData() }
                    binding.incErrorHolderReferAndEarn.ivErrorPlaceHolder.setImageResource(R.drawable.dog_error_holder)

                    // The lambda scans the error's exceptions. any stops at the first
                    // NoDataException, shows the login prompt and returns true; if there is none,
                    // it returns false.
                    ErrorHandler.handleIfUnhandled(context, cartReviewStream.e) { errorList ->
                        errorList.exceptions.any { eachError ->
                            if (eachError is NoDataException) {
                                binding.incPerformLogin.root.visible()
                                true
                            } else false
                        }
                    }
                }
            }
        })

        viewModel.shareLinkStream.observe(viewLifecycleOwner, { shareLinkStream ->
            when (shareLinkStream) {
                is Result.Progress -> {
                    // While loading, the spinner replaces the social buttons; when loading ends
                    // with no result yet, the buttons come back.
                    binding.pbShareSocialMedia.visibility =
                        if (shareLinkStream.loading) View.VISIBLE else View.GONE
                    binding.clSocialMedia.visibility =
                        if (shareLinkStream.loading) View.GONE else View.VISIBLE
                }
                is Result.Success -> {
                    trackReferralClick()
                    // A non-empty addressId switches shareToApp from plain-text sharing to sharing
                    // this value parsed as a Uri. It also switches the Facebook button from
                    // Messenger to Facebook.
                    viewModel.addressId = shareLinkStream.data.toString()
                    binding.pbShareSocialMedia.gone()
                    binding.clSocialMedia.visible()
                }
                is Result.Failure -> {
                    // Failure keeps any earlier addressId, so shares fall back to text only if no
                    // link ever arrived.
                    trackReferralClick()
                    binding.clSocialMedia.visible()
                    binding.pbShareSocialMedia.gone()
                }
            }
        })
    }

    private fun setupClickListeners() {
        binding.clBackground.setOnClickListener {
            AnalyticsHolder.instance.logCleverTapEvent(
                eventName = "ReferDialog_Closed",
                details = mapOf("Page" to "Refer_DialogPage")
            )
            // Forwards to the cancel button, so a background tap logs ReferDialog_Closed twice:
            // once here and once in ivCancel's listener.
            binding.ivCancel.performClick()
        }

        binding.clParent.setOnClickListener {
            // Consumes taps so they don't reach the background and close the page.
        }

        binding.ivCancel.setOnClickListener {
            AnalyticsHolder.instance.logCleverTapEvent(
                eventName = "ReferDialog_Closed",
                details = mapOf("Page" to "Refer_DialogPage")
            )
            activity?.finish()
        }

        binding.tvCopy.setOnClickListener {
            AnalyticsHolder.instance.logCleverTapEvent(
                eventName = "ReferText_Copied",
                details = mapOf(
                    "Page" to "Refer_DialogPage",
                    "Share text" to viewModel.couponCode
                )
            )
            copyReferralCode()
        }

        binding.ivFacebook.setOnClickListener {
            // The target depends on addressId: with a link it shares to Facebook, otherwise to
            // Facebook Messenger, each with its own analytics label and fallback toast.
            if (viewModel.addressId.isNotEmpty()) {
                AnalyticsHolder.instance.logCleverTapEvent(
                    eventName = "Shared on social",
                    details = mapOf(
                        "Page" to "Refer_DialogPage",
                        "Share Media" to "Facebook",
                        "Referral Code" to viewModel.cartId,
                        "Share text" to viewModel.couponCode,
                        "Share image" to viewModel.addressId
                    )
                )
                shareToApp(ShareTarget.FACEBOOK) { "FaceBook not installed.".toast(fragmentContext()) }
            } else {
                AnalyticsHolder.instance.logCleverTapEvent(
                    eventName = "Shared on social",
                    details = mapOf(
                        "Page" to "Refer_DialogPage",
                        "Share Media" to "Facebook Messenger",
                        "Referral Code" to viewModel.cartId,
                        "Share text" to viewModel.couponCode,
                        "Share image" to viewModel.addressId
                    )
                )
                shareToApp(ShareTarget.FACEBOOK_MESSENGER) {
                    "Messenger not installed.".toast(fragmentContext())
                }
            }
        }
        binding.ivInstagram.setOnClickListener {
            AnalyticsHolder.instance.logCleverTapEvent(
                eventName = "Shared on social",
                details = mapOf(
                    "Page" to "Refer_DialogPage",
                    "Share Media" to "Instagram",
                    "Referral Code" to viewModel.cartId,
                    "Share text" to viewModel.couponCode,
                    "Share image" to viewModel.addressId
                )
            )
            shareToApp(ShareTarget.INSTAGRAM) {
                "Instagram not installed.".toast(fragmentContext())
            }
        }
        binding.ivTelegram.setOnClickListener {
            AnalyticsHolder.instance.logCleverTapEvent(
                eventName = "Shared on social",
                details = mapOf(
                    "Page" to "Refer_DialogPage",
                    "Share Media" to "Telegram",
                    "Referral Code" to viewModel.cartId,
                    "Share text" to viewModel.couponCode,
                    "Share image" to viewModel.addressId
                )
            )
            shareToApp(ShareTarget.TELEGRAM) {
                "Telegram not installed.".toast(fragmentContext())
            }
        }
        binding.ivWhatsapp.setOnClickListener {
            AnalyticsHolder.instance.logCleverTapEvent(
                eventName = "Shared on social",
                details = mapOf(
                    "Page" to "Refer_DialogPage",
                    "Share Media" to "WhatsApp",
                    "Referral Code" to viewModel.cartId,
                    "Share text" to viewModel.couponCode,
                    "Share image" to viewModel.addressId
                )
            )
            shareToApp(ShareTarget.WHATSAPP) {
                "Whatsapp not installed.".toast(fragmentContext())
            }
        }
        binding.ivAllShare.setOnClickListener {
            AnalyticsHolder.instance.logCleverTapEvent(
                eventName = "Shared on social",
                details = mapOf(
                    "Page" to "Refer_DialogPage",
                    "Share Media" to "Default",
                    "Referral Code" to viewModel.cartId,
                    "Share text" to viewModel.couponCode,
                    "Share image" to viewModel.addressId
                )
            )
            shareToApp(ShareTarget.OTHER) {
                "error occrred.".toast(fragmentContext())
            }
        }

        // Static screen text comes from getMember. Each step row and the subtitle are hidden when
        // their text is null or empty.
        val referAndEarn: ReferAndEarn = viewModel.getMember()

        binding.tvTitle.text = referAndEarn.headerText
        binding.tvSubTitle.text = referAndEarn.bodyText
        binding.tvSubTitle.visibility = if (referAndEarn.bodyText.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.llStep3.visibility = if (referAndEarn.step3.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.llStep2.visibility = if (referAndEarn.step2.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.llStep1.visibility = if (referAndEarn.step1.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvStepI.text = referAndEarn.step1
        binding.tvStepII.text = referAndEarn.step2
        binding.tvStepIII.text = referAndEarn.step3
        // This button sits in the login prompt shown on NoDataException; its result returns with
        // code 871.
        binding.incPerformLogin.btnLogin.setOnClickListener {
            AnalyticsHolder.instance.logEvent(eventName = "user_login_clicked")
            startActivityForResult(Auth().intent, 871)
        }
    }

    private fun shareToApp(target: ShareTarget, error: () -> Unit) {
        // Both branches send couponCode. The link branch passes it twice, as the two text
        // arguments, and passes addressId as a Uri.
        if (viewModel.addressId.isNotEmpty()) {
            val intent =
                createShareIntent(
                    fragmentContext(), viewModel.couponCode,
                    viewModel.couponCode,
                    Uri.parse(viewModel.addressId),
                    target
                ) {
                    // Errors raised while building the intent toast their message, if it has one.
                    // A null intent instead runs the caller's error callback, for example
                    // "Telegram not installed." for the Telegram button.
                    it.message?.toast(context)
                }
            if (intent != null) {
                // Code 845 makes onActivityResult refresh the cart when the share activity returns
                // and a session exists.
                startActivityForResult(intent, 845)
            } else {
                error.invoke()
            }
        } else {
            val intent =
                createTextShareIntent(fragmentContext(), viewModel.couponCode, target) {
                    it.message?.toast(context)
                }
            if (intent != null) {
                startActivityForResult(intent, 845)
            } else {
                error.invoke()
            }
        }
    }
}
