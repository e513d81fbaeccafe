/*
 * Shows a dismissible dialog that lists a platform fee, a GST amount and a sub-text line, all
 * passed in as ready-made strings. newInstance packs the three values into the arguments bundle,
 * lazy properties read them back on first use, and setupViews copies them into the text views
 * during onViewCreated. Platform fee and GST are required, and reading either without its argument
 * throws IllegalArgumentException, while a missing sub-text falls back to
 * StoreDefaults.defaultText(). The single close button only dismisses.
 */
package com.symelor.homedelivery.checkout.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import com.symelor.sharedui.activities.base.BaseFragment
import unnamed.BundleUtils
import unnamed.DrawableResIds
import unnamed.PairUtils
import unnamed.PlatformFeeBreakDialogBinding
import unnamed.StoreDefaults
import unnamed.getScreenWidth

/**
 * A [DialogFragment] to show platform fee break-ups.
 */
class PlatformFeeBreakDialog : BaseFragment() {

    private lateinit var binding: PlatformFeeBreakDialogBinding
    /**
     * Throws on first read if the arguments or this key are absent; that first read happens in
     * setupViews.
     */
    private val platformFeeArgs: String by lazy {
        arguments?.getString(ARG_PLATFORM_FEE)
            ?: throw IllegalArgumentException("Must call through newInstance()")
    }

    private val gstArgs: String by lazy {
        arguments?.getString(ARG_GST)
            ?: throw IllegalArgumentException("Must call through newInstance()")
    }

    /**
     * Unlike the fee and GST, a missing value here does not throw; the default text is used
     * instead.
     */
    private val subTextArgs: String by lazy {
        arguments?.getString(ARG_SUB_TEXT) ?: StoreDefaults.defaultText()
    }

    override val screenName: String = "PlatformFeeBreakDialog"
    override val dismissible: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = PlatformFeeBreakDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        // Worked width: on a 720 px wide screen the dialog becomes (720 * 0.85).toInt() = 612 px
        // wide, and its height wraps the content.
        super.onStart()
        // Dialog takes 85% of the screen width
        dialog?.window?.let { window ->
            window.setLayout(
                (window.getScreenWidth() * 0.85).toInt(),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
        // Both calls are skipped when there is no dialog; the dim value 0.5f darkens the content
        // behind the window by half.
        dialog?.window?.setBackgroundDrawableResource(DrawableResIds.dialogBackground)
        dialog?.window?.setDimAmount(0.5f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Public accessors over the lazy arguments; after the first call each returns the cached
     * value.
     */
    fun getSubText(): String {
        return subTextArgs
    }

    fun getGst(): String {
        return gstArgs
    }

    fun getPlatformFee(): String {
        return platformFeeArgs
    }

    /**
     * Helper method for initial view setup and registering listeners
     */
    private fun setupViews() {
        // The labels are filled in this order, so a fragment built without newInstance fails on
        // the platform fee first.
        binding.tvPlatformFee.text = getPlatformFee()
        binding.tvGstAmount.text = getGst()
        binding.tvSubText.text = getSubText()
        binding.tvGstAmount.isVisible
        binding.btnClose.setOnClickListener(::onCloseClick)
    }

    /**
     * Action when user taps the close button
     */
    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") v: View) {
        // Closing only dismisses the dialog; no result is passed back to any caller.
        dismiss()
    }

    companion object {
        private const val ARG_PLATFORM_FEE = "args_platform_fee"
        private const val ARG_GST = "args_gst"
        private const val ARG_SUB_TEXT = "args_sub_text"

        /**
         * Helper to get the new instance of the [DialogFragment]
         */
        fun newInstance(
            platformFee: String,
            gst: String,
            subText: String
        ): PlatformFeeBreakDialog = PlatformFeeBreakDialog().apply {
            // All three keys are always written here, so the sub-text fallback applies only to a
            // fragment built without newInstance.
            arguments = BundleUtils.bundleOf(
                PairUtils.pairOf(ARG_PLATFORM_FEE, platformFee),
                PairUtils.pairOf(ARG_GST, gst),
                PairUtils.pairOf(ARG_SUB_TEXT, subText)
            )
        }
    }
}
