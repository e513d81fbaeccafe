/*
 * Binds coupon cards for the carousel and reports each tap as an Interaction on the given subject,
 * carrying the tapped coupon. updateCoupons replaces the whole list and the see-all flag and then
 * redraws every card. onBindViewHolder tells each card whether it is the last one, and that
 * decides the trailing spacer and the see-all controls.
 */
package app.coupons.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.drawable2.StringIds
import app.ui.binding2.CouponCarouselItemBinding as ItemCarouselLlCouponsBinding
import e.h.m.m.e.coupon.CouponOfferListUiModel
import app.ui.util.gone
import io.reactivex.subjects.PublishSubject

class CouponListAdapter(
    private val clickInteractions: PublishSubject<Interaction>,
    isPrime: Boolean = false,
    private val productList: MutableList<CouponOfferListUiModel> = mutableListOf(),
    private var seeAllVisible: Boolean = false
) : RecyclerView.Adapter<CouponListAdapter.CouponViewHolder>() {

    /**
     * Clears and refills productList in place, so a list handed to the constructor is changed
     * here; seeAllVisible is set before the redraw so every card reads the new value.
     */
    fun updateCoupons(newList: List<CouponOfferListUiModel>, shouldSeeAllShown: Boolean) {
        seeAllVisible = shouldSeeAllShown
        productList.clear()
        productList.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        // Example: with three coupons only position 2 gets isLast true; with an empty list
        // getItemCount is 0 and this is never called.
        holder.bindCoupon(productList[position], position == productList.size - 1)
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val binding = ItemCarouselLlCouponsBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return CouponViewHolder(binding)
    }

    inner class CouponViewHolder(
        private val binding: ItemCarouselLlCouponsBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindCoupon(item: CouponOfferListUiModel, isLast: Boolean) {
            // Every view is set on each bind because holders are reused, so a view left out would
            // keep the state of a coupon shown earlier, such as a visible error text.
            binding.flSpace.isVisible = isLast
            binding.ivSeeAll.isVisible = seeAllVisible && isLast
            binding.tvSeeAll.isVisible = seeAllVisible && isLast
            binding.tvOfferTitle.text = item.offerName
            binding.tvCouponCode.text = item.couponCode
            binding.tvExpiryText.text = binding.root.context.getString(
                StringIds.expiring_on,
                item.validity
            )
            binding.tvOfferDetail.text = item.description
            binding.btnApplyCoupon.setText(StringIds.copy_text)
            // Listeners are replaced on each bind so each lambda captures the coupon now shown in
            // this card.
            binding.btnApplyCoupon.setOnClickListener {
                clickInteractions.onNext(
                    Interaction(3031, item)
                )
            }
            binding.tvErrorText.gone()
            binding.flRoot.setOnClickListener {
                clickInteractions.onNext(
                    Interaction(3007, item)
                )
            }
            binding.ivSeeAll.setOnClickListener {
                clickInteractions.onNext(
                    Interaction(3033, item)
                )
            }

            binding.tvSeeAll.setOnClickListener {
                // Forwards to the see-all image, so both views emit the same event; they are shown
                // and hidden together, so this runs only while the image is visible too.
                binding.ivSeeAll.performClick()
            }
        }
    }
}
