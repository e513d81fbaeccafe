/*
 * Shows coupon offers as list cards in a delegate-based RecyclerView and forwards taps as
 * Interaction events on a PublishSubject. The applyMode flag is fixed per adapter. It switches the
 * main button between an apply label with eligibility checks and a copy label without them.
 */
package app.offer.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.ui.binding2.CouponOfferBinding2 as ItemCouponOfferBinding
import com.symelor.data.offer.ui.CouponOfferUiModel

class CouponOfferAdapter(
    private val clickInteractions: io.reactivex.subjects.PublishSubject<Interaction>,
    private val applyMode: Boolean
) : com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<CouponOfferUiModel, Any, CouponOfferAdapter.CouponOfferViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is CouponOfferUiModel
    }

    override fun onBindViewHolder(item: CouponOfferUiModel, viewHolder: CouponOfferViewHolder, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): CouponOfferViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemCouponOfferBinding.inflate(inflater, parent, false)
        return CouponOfferViewHolder(binding)
    }

    inner class CouponOfferViewHolder(private val binding: ItemCouponOfferBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CouponOfferUiModel) {
            binding.tvOfferTitle.text = item.offerName
            binding.tvCouponCode.text = item.couponCode
            // The expiry line fills the expiring_on format string with item.validity as its
            // argument.
            binding.tvExpiryText.text =
                binding.root.context.getString(app.drawable2.StringIds.expiring_on, item.validity)
            binding.tvOfferDetail.text = item.description
            // The button emits code 3006 with the item whichever label it shows; a tap on the card
            // body through contentFrame emits 3007.
            binding.btnApplyCoupon.setOnClickListener {
                clickInteractions.onNext(Interaction(3006, item))
            }
            binding.btnApplyCoupon.setText(
                if (applyMode) app.drawable2.StringIds.apply else app.drawable2.StringIds.copy_text
            )
            // Enablement and error visibility are only touched in applyMode. Since applyMode never
            // changes for an adapter, holders in copy mode never have these set and keep the
            // layout's state. For example, applyMode true with canApply false gives a disabled
            // button and a visible errorMsg.
            if (applyMode) {
                binding.btnApplyCoupon.isEnabled = item.canApply
                binding.tvErrorText.visibility = if (item.canApply) View.GONE else View.VISIBLE
            }
            binding.tvErrorText.text = item.errorMsg
            binding.contentFrame.setOnClickListener {
                clickInteractions.onNext(Interaction(3007, item))
            }
        }
    }
}
