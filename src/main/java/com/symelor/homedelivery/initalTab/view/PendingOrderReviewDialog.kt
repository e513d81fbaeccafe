/*
 * Shows a bottom-sheet prompt that asks the user to rate an order from a named store, and it also
 * offers a support chat. newInstance packs the store name, order id, retailer id and takeaway flag
 * into the arguments bundle. Lazy properties read these values back on first use. The host context
 * becomes the listener in onAttach and is cleared in onDetach. setupViews runs after the binding
 * is inflated and forwards each rating the user makes, with all four values, to that listener.
 */
package com.symelor.homedelivery.initalTab.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.freshchat.consumer.sdk.Freshchat
import com.symelor.homedelivery.R
import com.symelor.sharedui.activities.base.BaseBottomDialogFragment
import unnamed.PendingOrderReviewBinding
import unnamed.PendingOrderReviewListener

class PendingOrderReviewDialog : BaseBottomDialogFragment() {

    private lateinit var binding: PendingOrderReviewBinding
    private var listener: PendingOrderReviewListener? = null
    private val tag = "PendingOrderReviewDialog"

    override val screenName: String get() = tag

    /**
     * Read once and then cached. It throws if there is no arguments bundle, so the dialog must be
     * built through newInstance.
     */
    private val storeName: String by lazy {
        arguments?.getString(ARGS_SHOP_NAME)
            ?: throw IllegalArgumentException("Must call through newInstance()")
    }
    private val orderId: String by lazy {
        arguments?.getString(ARGS_ORDER_ID)
            ?: throw IllegalArgumentException("Must call through newInstance()")
    }
    private val retailerId: String by lazy {
        arguments?.getString(ARGS_RETAILER_ID)
            ?: throw IllegalArgumentException("Must call through newInstance()")
    }
    /**
     * getBoolean returns false for a missing key, so only a null arguments bundle reaches the
     * throw.
     */
    private val isTakeAway: Boolean by lazy {
        arguments?.getBoolean(ARGS_IS_TAKE_AWAY)
            ?: throw IllegalArgumentException("Must call through newInstance()")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only the host context is checked. If it does not implement the interface, the listener
        // stays null and the safe call drops every rating.
        if (context is PendingOrderReviewListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = PendingOrderReviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the dialog keeps no reference to the host after it detaches.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // The store name fills the placeholder in the string resource.
        binding.titleText.text = getRequiredContext().getString(R.string.take_one_minute_to_describe, storeName)
        binding.chatButton.setOnClickListener {
            // Opens the Freshchat conversation list in the current context.
            Freshchat.showConversations(getRequiredContext())
        }
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) {
                listener?.submitRating(
                    storeName,
                    orderId,
                    retailerId,
                    isTakeAway,
                    rating
                )
            }
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        private const val ARGS_SHOP_NAME = "args_shop_name"
        private const val ARGS_ORDER_ID = "args_order_id"
        private const val ARGS_RETAILER_ID = "args_retailer_id"
        private const val ARGS_IS_TAKE_AWAY = "args_is_take_away"

        /**
         * This is the only place the argument keys are written, and the lazy properties read them
         * back.
         */
        fun newInstance(
            shopName: String,
            orderId: String,
            retailerId: String,
            isTakeAway: Boolean
        ) = PendingOrderReviewDialog().apply {
            arguments = bundleOf(
                ARGS_SHOP_NAME to shopName,
                ARGS_ORDER_ID to orderId,
                ARGS_RETAILER_ID to retailerId,
                ARGS_IS_TAKE_AWAY to isTakeAway
            )
        }
    }
}
