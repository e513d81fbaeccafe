/*
 * Renders CouponOfferListUiModel items inside a delegating RecyclerView adapter and reports taps
 * back to the owner. The delegate claims only items of that type. Each bound row fills its texts
 * from the model and publishes an Interaction on the shared subject when the copy button or the
 * row body is tapped, each tap with its own code and the tapped model.
 */
package app.coupons.offers.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.offers.R
import app.interaction.Interaction
import app.ui.binding2.CouponOfferBinding2 as ItemCouponOfferBinding
import e.h.m.m.e.coupon.CouponOfferListUiModel
import app.ui.util.gone
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.PublishSubject

class OfferItemDelegate(private val clickInteractions: PublishSubject<Interaction>) :
    AbsListItemAdapterDelegate<CouponOfferListUiModel, Any, OfferItemDelegate.OfferViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        // Any other item type is left to the adapter's other delegates.
        return item is CouponOfferListUiModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): OfferViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing false leaves attaching the view to the RecyclerView, as the ViewHolder contract
        // requires.
        val binding = ItemCouponOfferBinding.inflate(inflater, parent, false)
        return OfferViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: CouponOfferListUiModel,
        viewHolder: OfferViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so partial updates rebind the whole row.
        viewHolder.bind(item)
    }

    inner class OfferViewHolder(private val binding: ItemCouponOfferBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: CouponOfferListUiModel) {
            binding.tvOfferTitle.text = model.offerName
            binding.tvCouponCode.text = model.couponCode
            // The validity string is inserted into the expiring_on format resource.
            binding.tvExpiryText.text =
                binding.root.context.getString(R.string.expiring_on, model.validity)
            binding.tvOfferDetail.text = model.description
            binding.btnApplyCoupon.setText(R.string.copy_text)
            // Listeners are set on each bind, so a recycled holder reports the model it currently
            // shows rather than an earlier one.
            binding.btnApplyCoupon.setOnClickListener {
                clickInteractions.onNext(
                    Interaction(
                        30,
                        model
                    )
                )
            }
            // The error line is hidden on every bind, so a recycled row never keeps a visible
            // error.
            binding.tvErrorText.gone()


            binding.contentFrame.setOnClickListener {
                clickInteractions.onNext(
                    Interaction(
                        3007,
                        model
                    )
                )
            }
        }
    }
}
