/*
 * Renders each store card of the checkout list as a delegate for the AdapterDelegates library.
 * onCreateViewHolder inflates the card binding, and onBindViewHolder hands the store model to
 * StoreViewHolder.bindItem, which sets every visibility, text and click listener from that model.
 * Views never act on their own: each tap becomes an Interaction holding a numeric code and the
 * bound model or offer, and is pushed into the shared interactions subject for a subscriber to
 * handle. bindOfferHeader and renderValueOffer draw the value and spend offer section, and their
 * discard listeners reach the subject through this adapter. The activity supplies one flag that
 * limits the shake animation on the offer card.
 */
package com.symelor.homedelivery.checkout.view.storeoffers

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.modules.delivery.R
import app.ui.bindings.ItemCheckoutSingleStoreBinding
import app.checkout.model.CheckoutSingleStoreUiModel
import app.checkout.model.DeliveryMode
import app.checkout.model.OfferConverter
import app.ui.util.gone
import app.ui.util.setRemoteImage
import app.ui.util.visible
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.symelor.core.utils.NumberFormatter
import com.symelor.data.offers.networkEntities.gsonConverters.MedicalPrescriptionImgs
import com.symelor.data.cart.remote.model.CartOffers
import com.symelor.data.offer.remote.OffersRemoteResponse
import com.symelor.homedelivery.checkout.view.CheckoutStoresActivity
import com.symelor.homedelivery.checkout.view.adapters.PrescriptionAdapter
import java.util.concurrent.TimeUnit

/**
 * interactions is internal so the offer click listener classes can emit into it through their
 * adapter reference. activity is read and written only for its valueOfferHighlighted flag.
 */
class StoreOffersAdapter(
    internal val interactions: io.reactivex.subjects.PublishSubject<Interaction>,
    private val activity: CheckoutStoresActivity
) :
    AbsListItemAdapterDelegate<CheckoutSingleStoreUiModel, OfferConverter, StoreOffersAdapter.StoreViewHolder>() {
    /**
     * Returns false for any other OfferConverter, so this delegate only ever binds
     * CheckoutSingleStoreUiModel items.
     */
    override fun isForViewType(item: OfferConverter, items: MutableList<OfferConverter>, position: Int): Boolean {
        return item is CheckoutSingleStoreUiModel
    }

    /**
     * Payloads are ignored, so every bind, partial or full, redraws the whole card.
     */
    override fun onBindViewHolder(item: CheckoutSingleStoreUiModel, holder: StoreViewHolder, payloads: MutableList<Any>) {
        holder.bindItem(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): StoreViewHolder =
        StoreViewHolder(ItemCheckoutSingleStoreBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Inner class so bindItem and its helpers can use the adapter's interactions subject and
     * activity directly.
     */
    inner class StoreViewHolder(private val binding: ItemCheckoutSingleStoreBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Every listener is reassigned on each bind and captures the item passed here. After a
        // recycle, a tap therefore reports the store that is currently shown.
        fun bindItem(item: CheckoutSingleStoreUiModel) {

            // A new product adapter is built on each bind over the regular items followed by the
            // custom items. For example, 2 items and 1 custom item give a 3-row list.
            binding.productsRecyclerView.adapter = SingleStoreProductAdapter(
                item.items + item.customItems
            )

            // The expanded flag drives three views together: the product list and dotted line are
            // shown with the up triangle, or hidden with the down triangle.
            if (item.isShowProducts) {
                binding.productsRecyclerView.visible()
                binding.dottedLineRvIcon.visible()
                binding.storeItemsIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.ic_triangle_up
                    )
                )
            } else {
                binding.productsRecyclerView.gone()
                binding.dottedLineRvIcon.gone()
                binding.storeItemsIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.ic_triangle_down
                    )
                )
            }
            binding.couponDiscountGroup.isVisible =
                item.isCouponApplied || item.isValueOfferApplied
            binding.deliveryChargeGroup.isVisible = item.isDeliveryChargeEnable
            // The info icon needs delivery charges enabled and no third-party charge; if either
            // check fails, the icon is hidden.
            binding.deliveryAmountInfoIcon.isVisible =
                item.isDeliveryChargeEnable && !item.isThirdPartyDeliveryChargeApplied
            // The add-items prompt shows only when the minimum amount is unmet and delivery
            // charges apply.
            binding.addItemsGroup.isVisible = item.minAmountNotMet && item.isDeliveryChargeEnable
            // A saving of 0 hides the container; a saving of 1 or more shows it.
            binding.totalSavingContainer.isVisible = item.totalSavingAmount >= 1
            // Any amount above 0 shows as formatted text with a plus-rupee prefix; 0 or below
            // shows the free string instead.
            binding.deliveryChargeAmountText.text =
                if (item.deliveryChargeAmount > 0) binding.root.context.getString(R.string.plus_sign_rupees) +
                        NumberFormatter.format(item.deliveryChargeAmount) else binding.root.context.getString(R.string.free)
            binding.discountAppliedAmountText.text = binding.root.context.getString(R.string.minus_sign_rupees) +
                    NumberFormatter.format(item.totalDiscountAmount)
            binding.totalSavedValueText.text = NumberFormatter.format(item.totalSavingAmount)
            binding.totalPayableText.text = binding.root.context.getString(R.string.rupees) +
                    NumberFormatter.format(item.totalPayableAmount)

            // The store-closed layout appears whenever the store is not delivering.
            binding.storeOfflineBinding.root.isVisible = !item.isStoreDelivering

            // The timing text of the included store-closed layout.
            val tvStoreTiming: TextView? = binding.storeOfflineBinding.timingText
            // tvStoreTiming is declared nullable, so both lines are skipped when it is null. The
            // text takes openTime and closeTime as format arguments.
            tvStoreTiming?.isVisible = !item.isTimingGone
            tvStoreTiming?.text =
                binding.root.context.getString(R.string.store_delivery_timing, item.openTime, item.closeTime)

            binding.deliveryAmountInfoIcon.setOnClickListener {
                interactions.onNext(
                    Interaction(
                        3001,
                        item
                    )
                )
            }

            binding.couponDiscountInfoIcon.setOnClickListener {
                interactions.onNext(
                    Interaction(
                        3003,
                        item
                    )
                )
            }

            // The items label and the arrow icon emit the same code 1001 with the item, so a tap
            // on either triggers the same handling.
            binding.storeItemsText.setOnClickListener {
                interactions.onNext(
                    Interaction(
                        1001,
                        item
                    )
                )
            }
            binding.storeItemsIcon.setOnClickListener {
                interactions.onNext(
                    Interaction(
                        1001,
                        item
                    )
                )
            }

            binding.storeNameText.text = item.storeName
            binding.storePriceText.text = binding.root.context.getString(R.string.rupees) +
                    NumberFormatter.format(item.totalProductPrice)
            // For example, an itemCount of 3 reads "3 items".
            binding.storeItemsText.text =
                item.itemCount.toString() + " items"
            binding.storeDeliveryPreferenceText.text = if (item.isPickOnlyAllowed) binding.root.context.getString(
                R.string.no_touch_shop_pick_only
            ) else binding.root.context.getString(R.string.home_delivery)

            binding.storeNameText.setOnClickListener {
                interactions.onNext(Interaction(4005, item))
            }

            binding.medicalPrescriptionBinding.relImages.setOnClickListener {
                interactions.onNext(Interaction(4007, item))
            }

            // Forwards the tap to the store name's listener set above, so the icon also emits code
            // 4005.
            binding.storeNameIcon.setOnClickListener {
                binding.storeNameText.performClick()
            }

            // deliveryAmountLeft is shown either way; only the wording differs. A charge of 40 and
            // a penalty of 10 leave 30, which picks the penalty string. A charge of 40 and a
            // penalty of 40 leave 0, which picks the free-delivery string.
            if (item.deliveryChargeAmount - item.deliveryPenaltyAmount > 0) {
                binding.deliveryAmountLeftText.text = binding.root.context.getString(
                    R.string.add_for_free_penalty,
                    binding.root.context.getString(R.string.rupees) +
                            NumberFormatter.format(item.deliveryAmountLeft)
                )
            } else {
                binding.deliveryAmountLeftText.text = binding.root.context.getString(
                    R.string.add_for_free_delivery,
                    binding.root.context.getString(R.string.rupees) +
                            NumberFormatter.format(item.deliveryAmountLeft)
                )
            }

            binding.moveContainer.setOnClickListener {
                interactions.onNext(
                    Interaction(
                        4002,
                        item
                    )
                )
            }
            // bindOfferHeader runs before the highlight check. The shake runs only when offersList
            // is non-empty.
            bindOfferHeader(item)
            // Shake the offer card once per screen to draw attention to available offers
            val highlighted = activity.valueOfferHighlighted
            // Runs only when the flag is exactly false; null skips the animation. The flag is set
            // to true before the animation starts, so later binds on this activity do not shake
            // the card again.
            if (highlighted != null && !highlighted && item.offersList.isNotEmpty()) {
                activity.valueOfferHighlighted = true
                // The keyframes swing translationX between +25 and -25 pixels, then damp through
                // 15 and 6 back to 0 over 2000 ms. The card therefore ends where it started.
                ObjectAnimator
                    .ofFloat(
                        binding.valueOfferContainer, "translationX", 0f, 25f, -25f, 25f, -25f, 25f,
                        -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f
                    )
                    .setDuration(TimeUnit.SECONDS.toMillis(2))
                    .start()
            }
            binding.medicalPrescriptionBinding.root.isVisible = item.medicalPrescriptionRequired

            // Delivery modes are compared by enum name. Shop pick-up shows the disclaimer title
            // and hides the top images row; home delivery shows the required title and the row.
            // Any other mode leaves both as they were.
            if (item.medicalPrescriptionRequired &&
                item.deliveryMode.name == DeliveryMode.SHOP_PICK_UP.name
            ) {
                binding.medicalPrescriptionBinding.txtTitle.text =
                    binding.root.context.getString(R.string.prescription_is_required_declaimer)
                binding.medicalPrescriptionBinding.lnrImagesTop.gone()
            } else if (item.medicalPrescriptionRequired &&
                item.deliveryMode.name == DeliveryMode.HOME_DELIVERY.name
            ) {
                binding.medicalPrescriptionBinding.txtTitle.text =
                    binding.root.context.getString(R.string.prescription_is_required_title)
                binding.medicalPrescriptionBinding.lnrImagesTop.visible()
            }
            // The prescription adapter gets a fresh mutable copy of the images plus the shared
            // subject. The heading shows only while no image is attached.
            if (item.medicalPrescriptionRequired) {
                binding.medicalPrescriptionBinding.rcPrescriptionImages.adapter =
                    PrescriptionAdapter(item.medicalPrescription.toMutableList(), interactions)
                binding.medicalPrescriptionBinding.txtHeading.isVisible =
                    item.medicalPrescription.isEmpty()
                // Adding more images is offered only while fewer than four are attached
                binding.medicalPrescriptionBinding.relImages.isVisible =
                    item.medicalPrescription.size < 4
            }
        }

        // Fills the offer count and the apply actions, then decides whether the offer card is
        // shown at all.
        private fun bindOfferHeader(item: CheckoutSingleStoreUiModel) {
            binding.valueOfferCountText.text = binding.root.context.getString(
                R.string._shop_offers_for_you,
                item.offersList.size.toString()
            )
            binding.applyValueButton.setOnClickListener {
                interactions.onNext(
                    Interaction(
                        4004,
                        item
                    )
                )
            }

            // See-all is shown only while neither a value nor a spend offer is applied. The title
            // tap follows the same rule: it emits 4004 only then, and otherwise does nothing.
            binding.seeAllValueOfferText.isVisible =
                !item.isValueOfferApplied && !item.isSpendOfferApplied
            binding.valueOfferTitleContainer.setOnClickListener {
                if (!(item.isValueOfferApplied || item.isSpendOfferApplied)) {
                    interactions.onNext(
                        Interaction(
                            4004,
                            item
                        )
                    )
                }
            }
            // The card is hidden only when cartOffersList is non-null and empty and offersList is
            // empty too. A null cartOffersList, or any offers in either list, leads to
            // renderValueOffer, which makes the card visible.
            if (item.cartOffersList?.isEmpty() == true) {
                binding.valueOfferCardContainer.gone()
                if (item.offersList.isEmpty()) {
                    binding.valueOfferCardContainer.gone()
                } else {
                    renderValueOffer(binding, item)
                }
            } else {
                renderValueOffer(binding, item)
            }
        }

        // Picks one of three states, checking the value offer first: an applied value offer, an
        // applied spend offer, or no applied offer. When both flags are true, the spend branch is
        // never reached.
        private fun renderValueOffer(
            binding: ItemCheckoutSingleStoreBinding,
            item: CheckoutSingleStoreUiModel
        ) {
            binding.valueOfferCardContainer.visible()
            if (item.isValueOfferApplied) {
                binding.applyValueButton.gone()
                binding.discardValueOfferIcon.visible()
                // filterIsInstance keeps only CartOffers entries. The first one typed VALUE_OFFER
                // fills the icon and name and gets a discard listener that emits 3022. If none
                // matches, nothing else on the card is updated.
                item.cartOffersList?.filterIsInstance<CartOffers>()
                    ?.let { cartOffers ->
                        cartOffers.find {
                            "VALUE_OFFER" == it.offerType
                        }?.run {
                            binding.valueOfferProductIcon.setRemoteImage(image)
                            binding.valueOfferNameText.text = name
                            binding.discardValueOfferIcon.setOnClickListener(
                                ValueOfferClickListener(
                                    this,
                                    this@StoreOffersAdapter,
                                    binding
                                )
                            )
                        }
                    }
            } else if (item.isSpendOfferApplied) {
                binding.applyValueButton.gone()
                binding.discardValueOfferIcon.visible()
                // Same lookup for SPEND_OFFER; its discard listener emits 3020 instead.
                item.cartOffersList?.filterIsInstance<CartOffers>()
                    ?.let { cartOffers ->
                        cartOffers.find {
                            "SPEND_OFFER" == it.offerType
                        }?.run {
                            binding.valueOfferProductIcon.setRemoteImage(image)
                            binding.valueOfferNameText.text = name
                            binding.discardValueOfferIcon.setOnClickListener(
                                SpendOfferClickListener(
                                    this,
                                    this@StoreOffersAdapter,
                                    binding
                                )
                            )
                        }
                    }
            } else {
                // With nothing applied, the apply button replaces the discard icon. The first
                // OffersRemoteResponse supplies the name and its first image, or null when it has
                // no images.
                binding.applyValueButton.visible()
                binding.discardValueOfferIcon.gone()
                item.offersList.filterIsInstance<OffersRemoteResponse>()
                    .firstOrNull()?.run {
                        binding.valueOfferProductIcon.setRemoteImage(images?.firstOrNull())
                        binding.valueOfferNameText.text = name
                    } ?: item.offersList.filterIsInstance<OffersRemoteResponse>()
                    .firstOrNull()?.run {
                        binding.valueOfferProductIcon.setRemoteImage(images?.firstOrNull())
                        binding.valueOfferNameText.text = name
                    }
            }
        }
    }
}
