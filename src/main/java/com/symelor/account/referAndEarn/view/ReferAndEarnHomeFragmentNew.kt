/*
 * Drives a refer-and-earn screen. On view creation it fills the banner from the view model's page
 * content, subscribes to two LiveData streams and asks the view model to load the referral code.
 * The code stream moves the page between loading, content, login-prompt and retry states, and once
 * a code arrives it builds the share text from a template. The share-image stream decides whether
 * sharing sends an image or only text. Share buttons log an analytics event, then build an intent
 * through ShopfrontStripUtils and start it for a result, which can complete a pending share
 * reward; the login button also starts for a result and reloads the code on return.
 */
package com.symelor.account.referAndEarn.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.symelor.sharedui.activities.base.BaseFragment
import io.sentry.android.core.SentryLogcatAdapter
import unnamed.Analytics
import unnamed.CartSheet2
import unnamed.ClipboardUtils
import unnamed.ComponentHolder
import unnamed.DrawableResIds
import unnamed.ErrorBundle
import unnamed.FaqAdapter
import unnamed.FaqItem
import unnamed.FragmentReferAndEarnHomeNewBinding
import unnamed.ImageScaleType
import unnamed.LoginRequiredException
import unnamed.ReferAndEarnViewModel
import unnamed.ReferAndEarnViewModelFactory
import unnamed.ReferralComponent
import unnamed.ReferralPageContent
import unnamed.Resource
import unnamed.ShareMedia
import unnamed.ShopfrontStripUtils
import unnamed.StringResIds
import unnamed.WhiteThemeListener
import unnamed.hide
import unnamed.loadImage
import unnamed.show
import unnamed.showToast

class ReferAndEarnHomeFragmentNew : BaseFragment() {
    /**
     * Replaced by a new adapter each time the FAQ list expands; the RecyclerView holds the adapter
     * that is in use.
     */
    private var faqAdapter: FaqAdapter? = null
    /**
     * Copied from the page content in setupViews. While it is null, the FAQ toggle shows an empty
     * list.
     */
    private var referralInfo: ReferralPageContent.FaqSection? = null
    /**
     * True while the FAQ list is open. showFaqs flips it on every call, so clicks alternate
     * between building the list and hiding it.
     */
    private var expanded = false
    /**
     * Built lazily on first access, which is the inject call at the top of onAttach.
     */
    private val referralService: ReferralComponent by lazy(ReferralServiceProvider)
    /**
     * The factory producer runs only when the view model is first read, so vmf must be assigned by
     * then. The earliest read is in setupViews during onViewCreated.
     */
    private val viewModel: ReferAndEarnViewModel by viewModels(factoryProducer = ViewModelFactoryProvider())

    /**
     * Returned as-is by ViewModelFactoryProvider; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vmf: ReferAndEarnViewModelFactory

    private val TAG = "ReferAndEarnHomeFragmentNew"
    override val screenName: String get() = TAG

    /**
     * Assigned in onCreateView. The observers and click handlers all assume the view exists when
     * they run.
     */
    private lateinit var binding: FragmentReferAndEarnHomeNewBinding
    /**
     * Read in onCreate and onViewCreated, so it must be assigned before onCreate. The inject call
     * in onAttach is the only step shown that runs earlier.
     */
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Set to the host activity only when it implements WhiteThemeListener, and cleared in onDetach
     * so the fragment does not keep a detached host.
     */
    var listener: WhiteThemeListener? = null

    companion object {
        fun create(): BaseFragment = ReferAndEarnHomeFragmentNew()
    }

    /**
     * Only RESULT_OK results act. A finished share reports completion only when the view model
     * says a reward is pending; a finished login reloads the code, and its Loading state hides the
     * login prompt.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 845: result of a share intent, 871: result of the login screen
        if (requestCode == 845 && resultCode == Activity.RESULT_OK) {
            if (viewModel.isShareRewardPending()) {
                viewModel.onShareCompleted()
            }
        } else if (requestCode == 871 && resultCode == Activity.RESULT_OK) {
            fetchReferralData()
        }
    }

    override fun onAttach(context: Context) {
        // Runs first, before super.onAttach. The lateinit fields are read from onCreate onward, so
        // this is the latest shown point at which they can be filled.
        referralService.inject(this)
        super.onAttach(context)
        if (context is WhiteThemeListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the preferences hold this key, the login sheet opens and the host activity is
        // finished. onCreate itself still returns normally.
        if (sharedPreferences.contains("dummy_member_uid")) {
            val launchLoginSheet = CartSheet2()
            launchLoginSheet.navigate(getSafeContext())
            activity?.finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Uses the fragment's own layoutInflater rather than the parameter. The view is not
        // attached to the container; the returned root is handed back to the framework.
        binding = FragmentReferAndEarnHomeNewBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        fetchReferralData()
        // The white-theme callback fires only when a listener host is attached and the flag is
        // stored as true. The flag defaults to false.
        if (sharedPreferences.getBoolean("is_white_theme", false)) {
            listener?.onWhiteThemeEnabled()
        }
    }

    /**
     * Binds every click handler and reads the banner synchronously from pageContent(). Each text
     * view is hidden when its value is empty.
     */
    private fun setupViews() {
        binding.clFaqHeader.setOnClickListener(this::onFaqToggleClicked)
        binding.clReferCard.setOnClickListener(this::onNoOpClicked)
        binding.imgClose.setOnClickListener(this::onDialogCloseClicked)
        binding.clCopyCode.setOnClickListener(this::onCopyTextClicked)
        binding.imgFacebook.setOnClickListener(this::onFacebookShareClicked)
        binding.imgInstagram.setOnClickListener(this::onInstagramShareClicked)
        binding.imgWhatsapp.setOnClickListener(this::onWhatsappShareClicked)
        binding.imgShareOther.setOnClickListener(this::onOtherShareClicked)
        val bannerInfo = viewModel.pageContent()
        binding.textViewTitle.text = bannerInfo.title
        binding.textViewTitle.isVisible = bannerInfo.title.isNotEmpty()
        binding.textViewReferAndEarnMotto.text = bannerInfo.motto
        binding.textViewReferAndEarnMotto.isVisible = bannerInfo.motto.isNotEmpty()
        binding.textViewSubTitle.text = bannerInfo.subTitle
        binding.textViewSubTitle.isVisible = bannerInfo.subTitle.isNotEmpty()
        binding.imgPerson.loadImage(
            imageUrl = bannerInfo.imageUrl,
            errorResId = DrawableResIds.ic_person_placeholder,
            scaleType = ImageScaleType.INSIDE
        )
        // Visibility depends only on whether a URL is present, not on whether loading it succeeds.
        binding.imgPerson.isVisible = bannerInfo.imageUrl.isNotEmpty()
        referralInfo = bannerInfo.faqSection
        binding.layoutLogin.btnLogin.setOnClickListener(this::onLoginClicked)
    }

    /**
     * Lets the viewModels delegate fetch vmf when it first needs it, not at construction, when vmf
     * is still unassigned.
     */
    private inner class ViewModelFactoryProvider : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            return vmf
        }
    }

    /**
     * Stateless initializer for the lazy referralService; it takes the component from
     * ComponentHolder.
     */
    private object ReferralServiceProvider : () -> ReferralComponent {
        override fun invoke(): ReferralComponent {
            return ComponentHolder.referralComponent()
        }
    }

    /**
     * Both observers are tied to viewLifecycleOwner, so they stop with the view and are registered
     * again for each new view.
     */
    private fun observeViewModel() {
        viewModel.referralCodeState().observe(viewLifecycleOwner, StateObserver())
        viewModel.shareImageState().observe(viewLifecycleOwner, ShareMediaObserver())
    }

    private inner class StateObserver : Observer<Resource<String>> {
        override fun onChanged(value: Resource<String>) {
            onStateChanged(value)
        }

        private fun onStateChanged(state: Resource<String>) {
            when (state) {
                is Resource.Loading -> {
                    binding.layoutLogin.root.hide()
                    binding.layoutError.root.hide()
                    binding.clReferAllContent.hide()
                    // The content, login and error layouts are hidden first, so only the spinner
                    // area remains; the spinner follows the isLoading flag.
                    binding.pbPageLoading.isVisible = state.isLoading
                }

                is Resource.Success -> {
                    viewModel.onReferralCodeLoaded()
                    binding.layoutError.root.hide()
                    binding.layoutLogin.root.hide()
                    binding.pbPageLoading.hide()
                    // The code is stored in the view model before the share text is built. The
                    // copy, analytics and share handlers all read it back from there.
                    viewModel.updateReferralCode(state.data)
                    viewModel.updateShareText(
                        viewModel.shareConfig().messageTemplate
                            .replace("#1", viewModel.rewardConfig().referrerReward)
                            .replace("#2", state.data)
                            .replace("#3", viewModel.rewardConfig().refereeReward)
                    )
                    binding.clReferAllContent.show()
                    binding.textViewReferralCode.text = state.data
                    // Copies the code to the clipboard on every Success, passing the
                    // copied-to-clipboard message along.
                    copyReferralCode()
                }

                is Resource.Error -> {
                    binding.pbPageLoading.hide()
                    binding.clReferAllContent.hide()
                    // The retry image is wired here. This branch does not show layoutError itself.
                    binding.layoutError.imgRetry.apply {
                        setOnClickListener(this@StateObserver::onRefreshClicked)
                        setImageResource(DrawableResIds.ic_retry)
                    }
                    // handleError receives the matcher below, which returns true after it has
                    // shown the login prompt.
                    this@ReferAndEarnHomeFragmentNew.handleError(state.error, ExceptionMatcher())
                }
            }
        }

        private fun onRefreshClicked(view: View) {
            fetchReferralData()
        }

        // Shows the login prompt when one of the errors asks for a login
        private inner class ExceptionMatcher : (ErrorBundle) -> Boolean {
            override fun invoke(error: ErrorBundle): Boolean {
                // Checks every exception rather than stopping at the first match. An empty list,
                // or one with no LoginRequiredException, returns false.
                var hasHandledError = false
                error.exceptions.forEach {
                    when (it) {
                        is LoginRequiredException -> {
                            binding.layoutLogin.root.show()
                            hasHandledError = true
                        }
                    }
                }
                return hasHandledError
            }
        }
    }

    /**
     * Same copy as onCopyTextClicked but without the analytics event; it runs after each
     * successful code load.
     */
    private fun copyReferralCode() = ClipboardUtils.copyToClipboard(
        getSafeContext(),
        viewModel.referralCode(),
        toastMessageRes = StringResIds.copied_to_clipboard
    )

    /**
     * Single reload entry, used on first view, on retry and on return from login.
     */
    private fun fetchReferralData() {
        viewModel.fetchReferralCode()
    }

    private inner class ShareMediaObserver : Observer<Resource<Uri>> {
        override fun onChanged(value: Resource<Uri>) {
            onShareMediaChanged(value)
        }

        private fun onShareMediaChanged(state: Resource<Uri>) {
            when (state) {
                is Resource.Loading -> {
                    binding.pbShareSocialMedia.isVisible = state.isLoading
                    // The social buttons and their spinner swap, so no share can start while the
                    // image is still loading.
                    binding.clSocialMedia.isGone = state.isLoading
                }

                is Resource.Success -> {
                    // The URI's string form becomes shareImageUrl. From then on shareToApp takes
                    // the image branch, and the Facebook button targets Facebook instead of
                    // Messenger.
                    viewModel.updateShareImageUrl(state.data.toString())
                    binding.pbShareSocialMedia.hide()
                    binding.clSocialMedia.show()
                }

                is Resource.Error -> {
                    // On failure the buttons return with shareImageUrl unchanged, so while it
                    // stays empty every share takes the text-only branch.
                    binding.clSocialMedia.show()
                    binding.pbShareSocialMedia.hide()
                }
            }
        }
    }

    /**
     * Each expansion builds a fresh FaqAdapter from a mutable copy of faqs, so previously opened
     * answers start collapsed again. The collapsing branch ignores faqs.
     */
    fun showFaqs(faqs: List<FaqItem>) {
        SentryLogcatAdapter.d("ReferAndHomeFrag", "expanded: $expanded")
        if (!expanded) {
            binding.imgFaqArrow.setImageResource(DrawableResIds.ic_arrow_up)

            binding.faqsRv.show()

            val adapter = FaqAdapter(requireActivity(), faqs.toMutableList())
            faqAdapter = adapter
            binding.faqsRv.layoutManager = LinearLayoutManager(context)
            binding.faqsRv.adapter = adapter
            adapter.notifyDataSetChanged()
            expanded = true
        } else {

            expanded = false
            binding.faqsRv.hide()
            // Collapsing also sets the RecyclerView's minimum height to 200 pixels.
            binding.faqsRv.minimumHeight = 200
            binding.imgFaqArrow.setImageResource(DrawableResIds.ic_arrow_down)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onFaqToggleClicked(view: View) {
        // Each question is wrapped with layoutId 1 and starts collapsed. A missing section or FAQ
        // list gives an empty list, which still expands to an empty RecyclerView.
        val faqs: List<FaqItem>? = referralInfo?.faqs?.map { faq ->
            FaqItem(
                layoutId = 1,
                faq = faq,
                isExpanded = false
            )
        }
        showFaqs(faqs ?: emptyList())
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onLoginClicked(view: View) {
        Analytics.getInstance().logEvent("user_login_clicked")
        // The result comes back through onActivityResult, which reloads the code on RESULT_OK.
        startActivityForResult(CartSheet2().getIntent(), 871)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onNoOpClicked(view: View) {
        // no-op
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onDialogCloseClicked(view: View) {
        Analytics.getInstance().logEvent(
            "ReferDialog_Closed",
            mapOf("Page" to "Refer_DialogPage")
        )
        // closeScreen comes from BaseFragment; the event is logged before it runs.
        closeScreen()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCopyTextClicked(view: View) {
        // Logs the share text, then copies only the referral code, not the share text.
        Analytics.getInstance().logEvent(
            "ReferText_Copied",
            mapOf(
                "Page" to "Refer_DialogPage",
                "Share text" to viewModel.shareText()
            )
        )
        ClipboardUtils.copyToClipboard(
            getSafeContext(),
            viewModel.referralCode(),
            toastMessageRes = StringResIds.copied_to_clipboard
        )
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onFacebookShareClicked(view: View) {

        // With a share image URL the share goes to Facebook with the image. Without one it goes to
        // Messenger, and shareToApp repeats the same empty check, so Messenger always gets the
        // text-only intent.
        if (viewModel.shareImageUrl().isNotEmpty()) {
            Analytics.getInstance().logEvent(
                "Shared on social",
                mapOf(
                    "Page" to "Refer_DialogPage",
                    "Share Media" to "Facebook",
                    "Referral Code" to viewModel.referralCode(),
                    "Share text" to viewModel.shareText(),
                    "Share image" to viewModel.shareImageUrl()
                )
            )
            shareToApp(ShareMedia.FACEBOOK, FacebookNotInstalledAction())
        } else {
            Analytics.getInstance().logEvent(
                "Shared on social",
                mapOf(
                    "Page" to "Refer_DialogPage",
                    "Share Media" to "Facebook Messenger",
                    "Referral Code" to viewModel.referralCode(),
                    "Share text" to viewModel.shareText(),
                    "Share image" to viewModel.shareImageUrl()
                )
            )
            shareToApp(ShareMedia.FACEBOOK_MESSENGER, MessengerNotInstalledAction())
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onInstagramShareClicked(view: View) {
        Analytics.getInstance().logEvent(
            "Shared on social",
            mapOf(
                "Page" to "Refer_DialogPage",
                "Share Media" to "Instagram",
                "Referral Code" to viewModel.referralCode(),
                "Share text" to viewModel.shareText(),
                "Share image" to viewModel.shareImageUrl()
            )
        )
        // Logged before shareToApp, so the event is recorded even when the share fails.
        shareToApp(ShareMedia.INSTAGRAM, InstagramNotInstalledAction())
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onWhatsappShareClicked(view: View) {
        Analytics.getInstance().logEvent(
            "Shared on social",
            mapOf(
                "Page" to "Refer_DialogPage",
                "Share Media" to "WhatsApp",
                "Referral Code" to viewModel.referralCode(),
                "Share text" to viewModel.shareText(),
                "Share image" to viewModel.shareImageUrl()
            )
        )
        shareToApp(ShareMedia.WHATSAPP, WhatsappNotInstalledAction())
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onOtherShareClicked(view: View) {
        Analytics.getInstance().logEvent(
            "Shared on social",
            mapOf(
                "Page" to "Refer_DialogPage",
                "Share Media" to "Default",
                "Referral Code" to viewModel.referralCode(),
                "Share text" to viewModel.shareText(),
                "Share image" to viewModel.shareImageUrl()
            )
        )
        // The generic error toast is the fallback here rather than a not-installed message.
        shareToApp(ShareMedia.OTHER, ErrorOccurredAction())
    }

    /**
     * A null intent, or any Exception thrown by startActivityForResult, runs notInstalledAction. A
     * share that starts reports back to onActivityResult with the share request code.
     */
    private fun shareToApp(media: ShareMedia, notInstalledAction: () -> Unit) {
        if (viewModel.shareImageUrl().isNotEmpty()) {
            // The share text is passed for both text arguments. The handler toasts exceptions
            // reported by the helper, separately from the notInstalledAction fallback.
            val intent = ShopfrontStripUtils.createImageShareIntent(
                getSafeContext(),
                viewModel.shareText(),
                viewModel.shareText(),
                Uri.parse(viewModel.shareImageUrl()),
                media,
                ShareWithImageErrorHandler()
            )
            if (intent != null) {
                try {
                    startActivityForResult(intent, 845)
                } catch (error: Exception) {
                    notInstalledAction.invoke()
                }
            } else {
                notInstalledAction.invoke()
            }
        } else {
            val intent = ShopfrontStripUtils.createTextShareIntent(
                getSafeContext(),
                viewModel.shareText(),
                media,
                ShareTextErrorHandler()
            )
            if (intent != null) {
                try {
                    startActivityForResult(intent, 845)
                } catch (error: Exception) {
                    notInstalledAction.invoke()
                }
            } else {
                notInstalledAction.invoke()
            }
        }
    }

    /**
     * Shows the exception message as a toast; an exception with a null message shows nothing.
     */
    private inner class ShareWithImageErrorHandler : (Exception) -> Unit {
        override fun invoke(error: Exception) {
            showShareError(error)
        }

        private fun showShareError(error: Exception) {
            error.message?.let { msg ->
                msg.showToast(context)
            }
        }
    }

    /**
     * Same behaviour as ShareWithImageErrorHandler, used for text-only intents.
     */
    private inner class ShareTextErrorHandler : (Exception) -> Unit {
        override fun invoke(error: Exception) {
            showShareError(error)
        }

        private fun showShareError(error: Exception) {
            error.message?.let { msg ->
                msg.showToast(context)
            }
        }
    }

    /**
     * Fallback for the Facebook share; like the other not-installed actions, it shows one fixed
     * toast through getSafeContext.
     */
    private inner class FacebookNotInstalledAction : () -> Unit {
        override fun invoke() {
            showFacebookNotInstalled()
        }

        private fun showFacebookNotInstalled() {
            val message = "FaceBook not installed."
            message.showToast(getSafeContext())
        }
    }

    private inner class MessengerNotInstalledAction : () -> Unit {
        override fun invoke() {
            showMessengerNotInstalled()
        }

        private fun showMessengerNotInstalled() {
            val message = "Messenger not installed."
            message.showToast(getSafeContext())
        }
    }

    private inner class InstagramNotInstalledAction : () -> Unit {
        override fun invoke() {
            showInstagramNotInstalled()
        }

        private fun showInstagramNotInstalled() {
            val message = "Instagram not installed."
            message.showToast(getSafeContext())
        }
    }

    private inner class WhatsappNotInstalledAction : () -> Unit {
        override fun invoke() {
            showWhatsappNotInstalled()
        }

        private fun showWhatsappNotInstalled() {
            val message = "Whatsapp not installed."
            message.showToast(getSafeContext())
        }
    }

    /**
     * Fallback for the generic share, passed by onOtherShareClicked.
     */
    private inner class ErrorOccurredAction : () -> Unit {
        override fun invoke() {
            showErrorOccurred()
        }

        private fun showErrorOccurred() {
            val message = "error occrred."
            message.showToast(getSafeContext())
        }
    }
}
