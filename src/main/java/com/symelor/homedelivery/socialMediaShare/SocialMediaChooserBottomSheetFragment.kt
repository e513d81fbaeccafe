/*
 * Shows a bottom sheet that shares a text, optionally with an image, to one of several apps or to
 * the system chooser. The factory stores the text and image path in the fragment arguments, and
 * two lazy delegates read them back on first use, which happens in bindViews once the view exists.
 * Every target button follows the same path. It logs an analytics event, builds an image share
 * intent when the image path is non-empty or a text-only intent otherwise, and then either shows a
 * toast when no intent comes back or starts the intent. The text is also copied to the clipboard
 * each time the view is created.
 */
package com.symelor.homedelivery.socialMediaShare

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import analytics.AnalyticsHolder
import app.extensions.getEmptyString as emptyString
import app.extensions.toast
import app.menu.DrawableRes
import app.menu.StringResources
import app.ui.bindings.SocialMediaChooserBinding as FragmentSocialMediaChooserBinding
import app.ui.base.BottomSheetFragment
import com.symelor.core.utils.copyToClipboard
import com.symelor.sharedui.utils.ShareTarget
import com.symelor.sharedui.utils.createShareIntent
import com.symelor.sharedui.utils.createTextShareIntent

class SocialMediaChooserBottomSheetFragment : BottomSheetFragment() {

    /**
     * Assigned in onCreateView, and reading it earlier throws, so bindViews must run only after
     * inflation.
     */
    private lateinit var binding: FragmentSocialMediaChooserBinding
    /**
     * Evaluated on first access rather than at construction, so the arguments are read only after
     * they are attached. A missing arguments bundle or a missing key throws instead of giving
     * null.
     */
    private val shareTextDelegate = lazy {
        arguments?.getString(KEY_SHARE_TEXT) ?: throw RuntimeException("newInstance not used")
    }
    /**
     * Follows the same rule as the text delegate; an empty value is accepted and selects the
     * text-only branches below.
     */
    private val shareImageDelegate = lazy {
        arguments?.getString(KEY_SHARE_IMAGE) ?: throw RuntimeException("newInstance not used")
    }

    private val shareText: String by shareTextDelegate
    private val shareImage: String by shareImageDelegate

    /**
     * Only newInstance fills both keys the delegates need, so a fragment built any other way
     * throws on the first read of shareText or shareImage.
     */
    companion object Factory {
        private const val KEY_SHARE_TEXT = "key_share_text"
        private const val KEY_SHARE_IMAGE = "key_share_image"
        private const val SCREEN_NAME = "SocialMediaShare_BottomSheet"

        fun newInstance(
            shareText: String,
            imagePathInString: String
        ): SocialMediaChooserBottomSheetFragment {
            val bottomSheet = SocialMediaChooserBottomSheetFragment()
            bottomSheet.arguments = bundleOf(
                KEY_SHARE_TEXT to shareText,
                KEY_SHARE_IMAGE to imagePathInString
            )
            return bottomSheet
        }
    }

    /**
     * Called from onViewCreated, so the binding and the argument values are available when the
     * listeners are wired.
     */
    private fun bindViews() {
        binding.copyTextView.text = shareText

        binding.cancelIcon.setOnClickListener {
            setResultAndFinish()
        }

        // The first button serves as either Messenger or Facebook. With no image path it is
        // labelled Messenger and shares text only; with an image it is labelled Facebook and
        // shares the picture. The click handler repeats the same test, so the label and the action
        // always match.
        if (shareImage.isEmpty()) {
            binding.facebookIcon.setImageDrawable(
                ContextCompat.getDrawable(requiredContext, DrawableRes.ic_graphic_messenger)
            )
            binding.facebookText.text = requiredContext.getString(StringResources.messenger)
        } else {
            binding.facebookIcon.setImageDrawable(
                ContextCompat.getDrawable(requiredContext, DrawableRes.ic_graphic_facebook)
            )
            binding.facebookText.text = requiredContext.getString(StringResources.facebook)
        }

        binding.facebookIcon.setOnClickListener {
            val intent = if (shareImage.isNotEmpty()) {
                // Here the event is logged inside each branch, so the Share Media value names the
                // app that is actually targeted.
                AnalyticsHolder.instance.trackEvent(
                    eventName = "Shared on social",
                    details = mapOf(
                        "Page" to SCREEN_NAME,
                        "Share Media" to "Facebook",
                        "Share text" to shareText,
                        "Share image" to shareImage,
                    ),
                )
                // A null result means no intent was built. The labelled return leaves only the
                // click lambda, so the toast is shown and startActivity is skipped. Failures
                // passed to errorBlock show their message as a toast, and nothing is shown when
                // the message is null.
                createShareIntent(
                    context = requiredContext,
                    subject = shareText,
                    content = shareText,
                    imagePath = Uri.parse(shareImage),
                    mediaType = ShareTarget.FACEBOOK,
                    errorBlock = { it.message?.let { message -> message.toast(context) } }
                ) ?: return@setOnClickListener "FaceBook not installed.".toast(context)
            } else {
                AnalyticsHolder.instance.trackEvent(
                    eventName = "Shared on social",
                    details = mapOf(
                        "Page" to SCREEN_NAME,
                        "Share Media" to "Facebook Messenger",
                        "Share text" to shareText,
                        "Share image" to shareImage,
                    ),
                )
                // For the text-only case the Messenger target is used, with the same null
                // handling.
                createTextShareIntent(
                    context = requiredContext,
                    content = shareText,
                    mediaType = ShareTarget.FACEBOOK_MESSENGER,
                    errorBlock = { it.message?.let { message -> message.toast(context) } }
                ) ?: return@setOnClickListener "Messenger not installed.".toast(context)
            }
            startActivity(intent)
        }

        binding.telegramIcon.setOnClickListener {
            // The event is logged before the intent is built, so it is recorded even when the app
            // is missing and the share never starts.
            AnalyticsHolder.instance.trackEvent(
                eventName = "Shared on social",
                details = mapOf(
                    "Page" to SCREEN_NAME,
                    "Share Media" to "Telegram",
                    "Share text" to shareText,
                    "Share image" to shareImage,
                ),
            )
            // For example, an empty shareImage takes the text branch. Any non-empty value is
            // parsed with Uri.parse and sent together with the text as both subject and content.
            val intent = if (shareImage.isNotEmpty()) {
                createShareIntent(
                    context = requiredContext,
                    subject = shareText,
                    content = shareText,
                    imagePath = Uri.parse(shareImage),
                    mediaType = ShareTarget.TELEGRAM,
                    errorBlock = { it.message?.let { message -> message.toast(context) } }
                ) ?: return@setOnClickListener "Telegram not installed.".toast(context)
            } else {
                createTextShareIntent(
                    context = requiredContext,
                    content = shareText,
                    mediaType = ShareTarget.TELEGRAM,
                    errorBlock = { it.message?.let { message -> message.toast(context) } }
                ) ?: return@setOnClickListener "Telegram not installed.".toast(context)
            }
            startActivity(intent)
        }

        binding.instagramIcon.setOnClickListener {
            // Uses the same pattern as Telegram, with the Instagram target and its own missing-app
            // message.
            AnalyticsHolder.instance.trackEvent(
                eventName = "Shared on social",
                details = mapOf(
                    "Page" to SCREEN_NAME,
                    "Share Media" to "Instagram",
                    "Share text" to shareText,
                    "Share image" to shareImage,
                )
            )
            val intent = if (shareImage.isNotEmpty()) {
                createShareIntent(
                    context = requiredContext,
                    subject = shareText,
                    content = shareText,
                    imagePath = Uri.parse(shareImage),
                    mediaType = ShareTarget.INSTAGRAM,
                    errorBlock = { it.message?.let { message -> message.toast(context) } }
                ) ?: return@setOnClickListener "Instagram not installed.".toast(context)
            } else {
                createTextShareIntent(
                    context = requiredContext,
                    content = shareText,
                    mediaType = ShareTarget.INSTAGRAM,
                    errorBlock = { it.message?.let { message -> message.toast(context) } }
                ) ?: return@setOnClickListener "Instagram not installed.".toast(context)
            }
            startActivity(intent)
        }

        binding.whatsappIcon.setOnClickListener {
            // Uses the same pattern as Telegram, with the WhatsApp target and its own missing-app
            // message.
            AnalyticsHolder.instance.trackEvent(
                eventName = "Shared on social",
                details = mapOf(
                    "Page" to SCREEN_NAME,
                    "Share Media" to "WhatsApp",
                    "Share text" to shareText,
                    "Share image" to shareImage,
                ),
            )
            val intent = if (shareImage.isNotEmpty()) {
                createShareIntent(
                    context = requiredContext,
                    subject = shareText,
                    content = shareText,
                    imagePath = Uri.parse(shareImage),
                    mediaType = ShareTarget.WHATSAPP,
                    errorBlock = { it.message?.let { message -> message.toast(context) } }
                ) ?: return@setOnClickListener "Whatsapp not installed.".toast(context)
            } else {
                createTextShareIntent(
                    context = requiredContext,
                    content = shareText,
                    mediaType = ShareTarget.WHATSAPP,
                    errorBlock = { it.message?.let { message -> message.toast(context) } }
                ) ?: return@setOnClickListener "Whatsapp not installed.".toast(context)
            }
            startActivity(intent)
        }

        binding.allShareIcon.setOnClickListener {
            // The Default label marks shares that go through the generic chooser rather than
            // through a named app.
            AnalyticsHolder.instance.trackEvent(
                eventName = "Shared on social",
                details = mapOf(
                    "Page" to SCREEN_NAME,
                    "Share Media" to "Default",
                    "Share text" to shareText,
                    "Share image" to shareImage,
                ),
            )
            // No target given: the system share sheet is used
            val intent = if (shareImage.isNotEmpty()) {
                // mediaType is omitted here, so the function's default value for that parameter
                // applies. A null result shows a generic error toast.
                createShareIntent(
                    context = requiredContext,
                    subject = shareText,
                    content = shareText,
                    imagePath = Uri.parse(shareImage),
                    errorBlock = { it.message?.let { message -> message.toast(context) } }
                ) ?: return@setOnClickListener "error oucrred.".toast(context)
            } else {
                createTextShareIntent(
                    context = requiredContext,
                    content = shareText,
                    errorBlock = { it.message?.let { message -> message.toast(context) } }
                ) ?: return@setOnClickListener "error oucrred.".toast(context)
            }
            startActivity(intent)
        }
    }

    /**
     * This differs from SCREEN_NAME, which is the Page value sent with each share event.
     */
    override val screenName: String = "SocialMediaChooserBottomSheetFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // The view returned by super is discarded. The fragment's view is the binding root,
        // inflated with attachToRoot false because the container adds the returned view itself.
        super.onCreateView(inflater, group, bundle)
        binding = FragmentSocialMediaChooserBinding.inflate(inflater, group, false)
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // This is the first read of the lazy arguments, so a fragment created without newInstance
        // fails here, before anything is copied.
        bindViews()
        // Copies the share text to the clipboard without a toast each time the view is created,
        // including after recreation, so it can be pasted whichever target is picked.
        copyToClipboard(
            context = requiredContext,
            contentText = shareText,
            labelText = emptyString(),
            showToast = false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
