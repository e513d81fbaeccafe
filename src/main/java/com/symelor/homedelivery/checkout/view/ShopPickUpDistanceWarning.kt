/*
 * Shows a non-cancellable dialog warning about the pick-up distance to a store, with continue and
 * go-back buttons whose choices are forwarded to the host. The host context must implement
 * CheckoutDialogInteraction, because onAttach throws otherwise. onDetach clears the reference so
 * that later clicks reach nobody. newInstance puts the store name and distance string into the
 * arguments, and lazy holders read them when onViewCreated builds the HTML note. Attaching logs a
 * view event and each button logs its own event; nothing here dismisses the dialog.
 */
package com.symelor.homedelivery.checkout.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.symelor.sharedui.activities.base.BaseFragment
import unnamed.Analytics
import unnamed.BundleUtils
import unnamed.CheckoutDialogInteraction
import unnamed.PairUtils
import unnamed.PickupStringResIds
import unnamed.ShopPickUpDistanceWarningBinding
import unnamed.setHtmlContent

/**
 * A [DialogFragment] warning about the pick-up distance to a particular store.
 */
class ShopPickUpDistanceWarning : BaseFragment() {

    private lateinit var binding: ShopPickUpDistanceWarningBinding
    /**
     * Nullable so that onDetach can release the host; the click handlers use safe calls and do
     * nothing while it is null.
     */
    private var interactionListener: CheckoutDialogInteraction? = null

    /**
     * Throws RuntimeException on first read when the arguments or the key are missing; both
     * holders are first read in onViewCreated.
     */
    private val storeNameLazy = lazy {
        arguments?.getString(ARG_STORE_NAME) ?: throw RuntimeException("newInstance not invoked")
    }

    private val storeDistanceLazy = lazy {
        arguments?.getString(ARG_STORE_DISTANCE_METER)
                ?: throw RuntimeException("newInstance not invoked")
    }

    override val screenName: String = "ShopPickUpDistanceWarning"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Logged before the interface check below, so the view event is recorded even when
        // attaching then throws.
        Analytics.getTracker().logEvent("distance_warning_popup_viewed")
        // as? yields null for a host without the interface, and run turns that null into a
        // RuntimeException naming the context.
        interactionListener = context as? CheckoutDialogInteraction ?: run {
            throw RuntimeException("$context not implemented CheckoutDialogInteraction")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close it, so the user has to choose one of the two
        // buttons.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ShopPickUpDistanceWarningBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        interactionListener = null
    }

    override val dismissible: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The name and distance fill the format string in that order, and the result is rendered
        // as HTML rather than as plain text.
        binding.tvNoteMessage.setHtmlContent(getString(PickupStringResIds.distanceWarningNote, getStoreName(), getStoreDistanceMeter()))

        // The lambdas pass this fragment to the companion handlers so that they can reach its
        // listener.
        binding.btnContinue.setOnClickListener { onContinueClick(this, it) }
        binding.btnGoBack.setOnClickListener { onGoBackClick(this, it) }
    }

    private fun getStoreDistanceMeter() = storeDistanceLazy.value

    private fun getStoreName() = storeNameLazy.value

    companion object {

        private const val ARG_STORE_NAME = "store-name"
        private const val ARG_STORE_DISTANCE_METER = "store-distance-meter"

        /**
         * Both values are required, because the lazy readers throw when either one is missing.
         */
        fun newInstance(storeName: String, storeDistanceInMeter: String): BaseFragment =
            ShopPickUpDistanceWarning().apply {
                arguments = BundleUtils.bundleOf(
                    PairUtils.pairOf(ARG_STORE_NAME, storeName),
                    PairUtils.pairOf(ARG_STORE_DISTANCE_METER, storeDistanceInMeter)
                )
            }

        private fun onContinueClick(fragment: ShopPickUpDistanceWarning, @Suppress("UNUSED_PARAMETER") v: View) {
            Analytics.getTracker().logEvent("distance_warning_popup_continue")

            // The event is logged before the host is notified.
            fragment.interactionListener?.onContinue()
        }

        private fun onGoBackClick(fragment: ShopPickUpDistanceWarning, @Suppress("UNUSED_PARAMETER") v: View) {
            Analytics.getTracker().logEvent("distance_warning_popup_go_back")

            // Mirrors the continue path: it logs its own event, then calls onGoBack only if a host
            // is still attached.
            fragment.interactionListener?.onGoBack()
        }
    }
}
