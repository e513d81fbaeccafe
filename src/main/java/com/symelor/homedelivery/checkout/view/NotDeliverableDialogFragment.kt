/*
 * Shows a dismissible dialog telling the user that a named store cannot deliver, with a continue
 * button that notifies the host and a dismiss button that only closes it. newInstance stores the
 * store name in the arguments bundle, the lazy args property reads it back, and setupViews formats
 * it into the message once the view exists. The host context is picked up in onAttach when it
 * implements InteractionListener, so that the continue click can reach it.
 */
package com.symelor.homedelivery.checkout.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.symelor.sharedui.activities.base.BaseFragment
import unnamed.BundleUtils
import unnamed.CheckoutStringResIds
import unnamed.DrawableResIds
import unnamed.NotDeliverableDialogBinding
import unnamed.PairUtils
import unnamed.getScreenWidth

/**
 * A [DialogFragment] shown when a particular store is not deliverable.
 */
class NotDeliverableDialogFragment : BaseFragment() {

    private lateinit var binding: NotDeliverableDialogBinding
    /**
     * Read lazily on first access, which is in setupViews; yields null when there are no arguments
     * or no store name key.
     */
    private val args: String? by lazy {
        arguments?.getString(ARG_STORE_NAME)
    }

    override val screenName: String = "NotDeliverableDialogFragment"

    /**
     * Assigned in onAttach only when the attached context implements InteractionListener;
     * onContinueClick relies on that assignment.
     */
    private lateinit var interactionListener: InteractionListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is InteractionListener) {
            interactionListener = context
        }
    }

    override val dismissible: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = NotDeliverableDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        // Worked width: on a 1080 px wide screen the dialog becomes (1080 * 0.85).toInt() = 918 px
        // wide, and its height wraps the content.
        super.onStart()
        // Dialog takes 85% of the screen width
        dialog?.window?.let { window ->
            window.setLayout(
                (window.getScreenWidth() * 0.85).toInt(),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
        // Each call is skipped through the safe call when there is no dialog; the dim value 0.5f
        // darkens the content behind the window by half.
        dialog?.window?.setBackgroundDrawableResource(DrawableResIds.dialogBackground)
        dialog?.window?.setDimAmount(0.5f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Helper method to return the args passed to the fragment
     */
    fun getStoreName(): String? {
        return args
    }

    /**
     * Helper method for initial view setup and registering listeners
     */
    private fun setupViews() {
        // The store name fills the format argument of the message string.
        binding.tvMessage.text =
            getString(CheckoutStringResIds.notDeliverableMessage, getStoreName())
        binding.btnContinue.setOnClickListener(::onContinueClick)
        binding.btnDismiss.setOnClickListener(::onDismissClick)
    }

    /**
     * Action when user taps the continue button
     */
    private fun onContinueClick(@Suppress("UNUSED_PARAMETER") v: View) {
        // The host is notified before dismissing, so its onContinue runs while this dialog is
        // still showing.
        interactionListener.onContinue()
        dismiss()
    }

    /**
     * Action when user taps the dismiss button
     */
    private fun onDismissClick(@Suppress("UNUSED_PARAMETER") v: View) {
        dismiss()
    }

    /**
     * Implemented by the host context; only the continue button calls it, and dismissing never
     * does.
     */
    interface InteractionListener {

        fun onContinue()
    }

    companion object {

        private const val ARG_STORE_NAME = "args_store_name"

        /**
         * Helper to get the new instance of the [DialogFragment]
         */
        fun newInstance(storeName: String): NotDeliverableDialogFragment =
            NotDeliverableDialogFragment().apply {
                // Arguments are restored with the fragment, so the name stays readable by args
                // after recreation.
                arguments = BundleUtils.bundleOf(
                    PairUtils.pairOf(ARG_STORE_NAME, storeName)
                )
            }
    }
}
