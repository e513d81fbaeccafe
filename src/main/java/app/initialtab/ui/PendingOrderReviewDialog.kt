/*
 * Shows a bottom sheet that asks the user to rate an order, and passes each rating the user makes
 * to the host context when that context implements RatingSubmitListener. The shop, order, retailer
 * and take-away values come from the bundle built by newInstance and are read lazily. The listener
 * is set in onAttach and cleared in onDetach. The view binding is created in onCreateView before
 * bindViews sets up the text, the rating bar, the chat link and the close action.
 */
package app.initialtab.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.R
import app.ui.base.BottomSheetFragment
import app.ui.binding2.OrderRatingDialogBinding
import com.freshchat.consumer.sdk.Freshchat

class PendingOrderReviewDialog : BottomSheetFragment() {

    companion object Factory {

        private const val ARGS_SHOP_NAME = "args_shop_name"

        private const val ARGS_ORDER_ID = "args_order_id"

        private const val ARGS_RETAILER_ID = "args_retailer_id"

        private const val ARGS_IS_TAKE_AWAY = "args_is_take_away"

        fun newInstance(
            shopName: String,
            orderId: String,
            retailerId: String,
            isTakeAway: Boolean
        ): PendingOrderReviewDialog {

            val fragment = PendingOrderReviewDialog()

            fragment.arguments = bundleOf(
                ARGS_SHOP_NAME to shopName,
                ARGS_ORDER_ID to orderId,
                ARGS_RETAILER_ID to retailerId,
                ARGS_IS_TAKE_AWAY to isTakeAway
            )

            return fragment
        }

    }

    /**
     * The string lookups throw when the key is missing or the bundle is absent, while the
     * take-away Boolean throws only when the bundle is absent and otherwise defaults to false.
     */
    private val storeName: String by lazy {
        arguments?.getString(ARGS_SHOP_NAME) ?: throw IllegalArgumentException("Must call through newInstance()")
    }

    private val orderId: String by lazy {
        arguments?.getString(ARGS_ORDER_ID) ?: throw IllegalArgumentException("Must call through newInstance()")
    }

    private val retailerId: String by lazy {
        arguments?.getString(ARGS_RETAILER_ID) ?: throw IllegalArgumentException("Must call through newInstance()")
    }

    private val takeAway: Boolean by lazy {
        arguments?.getBoolean(ARGS_IS_TAKE_AWAY) ?: throw IllegalArgumentException("Must call through newInstance()")
    }

    private val dialogTag = "PendingOrderReviewDialog"

    override val screenName: String
        get() = dialogTag

    private lateinit var binding: OrderRatingDialogBinding

    private var listener: RatingSubmitListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that does not implement the interface leaves listener null, and ratings are then
        // dropped without notice.
        if (context is RatingSubmitListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the sheet, and in this class only the ivClose
        // click calls dismiss.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // This has to happen before onViewCreated, because bindViews reads the lateinit binding.
        binding = OrderRatingDialogBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews()
    }

    private fun bindViews() {

        binding.tvShopDetail.text = requiredContext.getString(
            R.string.how_was_your_experience_with_the_delivery_of_the_order,
            storeName)

        binding.tvContactUs.setOnClickListener {

            Freshchat.showConversations(requiredContext)
        }

        binding.ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) {
                listener?.submitRating(
                    shopName = storeName,
                    orderId = orderId,
                    retailerId = retailerId,
                    takeAway = takeAway,
                    rating = rating
                )
            }
        }

        binding.ivClose.setOnClickListener {

            dismiss()

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()

        // Stops ratings from reaching a detached host.
        listener = null
    }


}
