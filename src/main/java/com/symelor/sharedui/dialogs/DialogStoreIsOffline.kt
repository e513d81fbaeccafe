/*
 * Shows a dialog saying the store is offline or closed for the day, chosen by two boolean
 * arguments that newInstance puts in the bundle. onCreateView inflates the layout and clears the
 * window's title and background. onStart sizes the window to 85% of the screen width, and
 * onViewCreated fills the texts, the close icon's visibility and the click handlers. The retry
 * button dismisses the dialog and, in the offline case only, navigates to the tab built from
 * TabConfig(0). The close icon only dismisses.
 */
package com.symelor.sharedui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import com.symelor.sharedui.activities.base.BaseFragment
import unnamed.DialogStoreIsOfflineBinding
import unnamed.PluralStringResIds
import unnamed.TabConfig
import unnamed.WindowUtils

class DialogStoreIsOffline : BaseFragment() {

    private lateinit var binding: DialogStoreIsOfflineBinding

    private val tag = "DialogStoreIsOffline"

    private val cancelable = true

    /**
     * A missing bundle or key reads as false, which matches the default newInstance uses.
     */
    private val closeForDayArg: Boolean by lazy {
        arguments?.getBoolean(ARG_CLOSE_FOR_DAY) ?: false
    }

    private val fromShopFrontArg: Boolean by lazy {
        arguments?.getBoolean(ARG_FROM_SHOP_FRONT) ?: false
    }

    private val isCloseForDay: Boolean get() = closeForDayArg

    private val isFromShopFront: Boolean get() = fromShopFrontArg

    override val screenName: String get() {
        return tag
    }

    override val cancellable: Boolean get() {
        return cancelable
    }

    private fun onRetryClick(view: View) {
        dismiss()
        // When the store is closed for the day, the button only dismisses. Otherwise navigation
        // follows the dismiss.
        if (!isCloseForDay) {
            TabConfig(0).navigate(navigationManager)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogStoreIsOfflineBinding.inflate(inflater, null, false)
        // Runs only when a dialog exists. requestFeature must come before the window's content is
        // set, so it belongs in this early step.
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        return binding.root
    }

    /**
     * This runs on every start, so the size is applied again each time the dialog starts.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // Example: a screen width of 1080 gives (1080 * 0.85).toInt() = 918. The height wraps
            // the content.
            val width = (WindowUtils.screenWidth(this) * 0.85).toInt()
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            setLayout(width, height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    private fun bindViews() {
        binding.run {
            btnRetry.setOnClickListener(::onRetryClick)
            ivCloseDialog.setOnClickListener(::onCloseClick)
            // A null context, as when the fragment is detached, leaves these texts null.
            txtMessageTitle.text = if (isCloseForDay) context?.getString(PluralStringResIds.storeClosedForDayTitle) else context?.getString(PluralStringResIds.storeOfflineTitle)
            txtMessageDetail.text = if (isCloseForDay) context?.getString(PluralStringResIds.storeClosedForDayMessage) else context?.getString(PluralStringResIds.storeOfflineMessage)
            // Closed for the day shows the icon. Offline from the shop front hides it, leaving
            // retry as the only button. Offline from anywhere else shows it.
            ivCloseDialog.visibility = if (isCloseForDay || !isFromShopFront) View.VISIBLE else View.GONE
            btnRetry.text = if (isCloseForDay) context?.getString(PluralStringResIds.closedForDayButtonText) else context?.getString(PluralStringResIds.offlineButtonText)
        }
    }

    companion object {

        private const val ARG_CLOSE_FOR_DAY = "arg-close-for-day"
        private const val ARG_FROM_SHOP_FRONT = "arg-from-shop-front"

        /**
         * Both flags default to false, which gives the plain offline text with the close icon
         * shown.
         */
        fun newInstance(isCloseForDay: Boolean = false, isFromShopFront: Boolean = false): DialogStoreIsOffline {
            return DialogStoreIsOffline().apply {
                arguments = bundleOf(ARG_CLOSE_FOR_DAY to isCloseForDay, ARG_FROM_SHOP_FRONT to isFromShopFront)
            }
        }
    }
}
