/*
 * Shows four offer counts and a referral entry as one list row for AllOfferCountUiModel items, and
 * turns taps on that row into Interaction events on a subject supplied by whoever builds the
 * delegate. onCreateViewHolder inflates AllOfferCountBinding, onBindViewHolder hands the item to
 * CounterViewHolder.bind, and bind sets the texts, visibility, icons and click listeners from that
 * item. The subject is the only state shared beyond the row, and the holder reaches it because it
 * is an inner class.
 */
package app.home.initialtab.storecards

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.menu.DrawableRes
import app.ui.bindings.AllOfferCountBinding
import app.home.tabs.AllOfferCountUiModel
import app.ui.util.CenterType
import app.ui.util.gone
import app.ui.util.setRemoteImage
import app.ui.util.visible
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

/**
 * interactions is only written to here, through onNext in click listeners; subscribing is left to
 * whoever created the subject.
 */
class CounterItemDelegate(private val interactions: Subject<Interaction>) :
    AbsListItemAdapterDelegate<AllOfferCountUiModel, Any, CounterItemDelegate.CounterViewHolder>() {
    /**
     * Matches only AllOfferCountUiModel items.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean = item is AllOfferCountUiModel

    override fun onBindViewHolder(item: AllOfferCountUiModel, holder: CounterViewHolder, payloads: MutableList<Any>) {
        // payloads are ignored, so every bind, partial or full, reruns the complete bind.
        holder.bind(item)
    }

    /**
     * Inflates with attachToRoot false because RecyclerView adds the holder's view to parent
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        CounterViewHolder(
            AllOfferCountBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    /**
     * Declared inner so its click listeners can call onNext on the enclosing delegate's
     * interactions subject.
     */
    inner class CounterViewHolder(val binding: AllOfferCountBinding) : RecyclerView.ViewHolder(binding.root) {
        // Read from the root view on each access, so drawables are resolved against the context
        // the row was inflated in.
        val itemContext: Context
            get() = binding.root.context

        fun bind(item: AllOfferCountUiModel) {
            with(binding) {
                comboCountText.text = item.bogoOffer.toString()
                couponCountText.text = item.coupon.toString()
                valueCountText.text = item.valueOffer.toString()
                scratchCountText.text = item.scratchCard.toString()
                referralIcon.setRemoteImage(item.referralImg, centerType = CenterType.INSIDE)
                // Each count sets both branches because a recycled holder would otherwise keep the
                // previous item's visibility and icon. For example, bogoOffer 0 hides
                // comboCountCard and shows ic_combo_inactive, while bogoOffer 3 shows "3" in a
                // visible card with ic_combo_active. A negative count also takes the else branch.
                if (item.bogoOffer == 0) {
                    comboCountCard.gone()
                    comboOfferIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemContext,
                            DrawableRes.ic_combo_inactive
                        )
                    )
                } else {
                    comboCountCard.visible()
                    comboOfferIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemContext,
                            DrawableRes.ic_combo_active
                        )
                    )
                }

                if (item.coupon == 0) {
                    couponCountCard.gone()
                    couponsIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemContext,
                            DrawableRes.ic_coupon_inactive
                        )
                    )
                } else {
                    couponCountCard.visible()
                    couponsIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemContext,
                            DrawableRes.ic_coupon_active
                        )
                    )
                }

                if (item.valueOffer == 0) {
                    valueCountCard.gone()
                    valueOfferIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemContext,
                            DrawableRes.ic_value_inactive
                        )
                    )
                } else {
                    valueCountCard.visible()
                    valueOfferIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemContext,
                            DrawableRes.ic_value_active
                        )
                    )
                }

                if (item.scratchCard == 0) {
                    scratchCountCard.gone()
                    scratchCardIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemContext,
                            DrawableRes.ic_scratch_inactive
                        )
                    )
                } else {
                    scratchCountCard.visible()
                    scratchCardIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemContext,
                            DrawableRes.ic_scratch_active
                        )
                    )
                }

                // Taps on each label are forwarded to its icon with performClick, so the label and
                // the icon share one handler. The listeners are set again on every bind and
                // capture the current item, replacing those from the previous item bound to this
                // recycled holder.
                comboOfferText.setOnClickListener { comboOfferIcon.performClick() }
                comboOfferIcon.setOnClickListener {
                    // The guard checks the captured count, so with bogoOffer 0 or below a tap
                    // emits nothing even though the icon stays clickable.
                    if (item.bogoOffer > 0) {
                        interactions.onNext(Interaction(320))
                    }
                }
                couponsText.setOnClickListener { couponsIcon.performClick() }
                couponsIcon.setOnClickListener {
                    if (item.coupon > 0) {
                        interactions.onNext(Interaction(8002))
                    }
                }
                valueOfferText.setOnClickListener { valueOfferIcon.performClick() }
                valueOfferIcon.setOnClickListener {
                    if (item.valueOffer > 0) {
                        interactions.onNext(Interaction(33321))
                    }
                }
                scratchCardText.setOnClickListener { scratchCardIcon.performClick() }
                scratchCardIcon.setOnClickListener {
                    if (item.scratchCard > 0) {
                        interactions.onNext(Interaction(8003))
                    }
                }
                referralText.setOnClickListener { referralIcon.performClick() }
                // Unlike the four counts, the referral tap has no guard and emits on every click.
                referralIcon.setOnClickListener {
                    interactions.onNext(Interaction(318))
                }

            }
        }
    }
}
