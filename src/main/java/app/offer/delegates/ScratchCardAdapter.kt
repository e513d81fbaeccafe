/*
 * Lays out scratch cards two to a row in a delegate-based RecyclerView. Each row is a
 * ScratchCardPairEntity with a required first card and an optional second one. onCreateViewHolder
 * inflates the pair layout. bind sets the row background, fills each half from its card model, and
 * chooses which cover, scratched content, labels and buttons show from isScratched and isValid.
 * Taps on a card, its scratch-now button or its apply button are pushed onto the shared subject as
 * Interaction events carrying that card. showApplyButton is fixed per adapter and gates whether
 * scratched cards offer the apply button at all.
 */
package app.offer.delegates

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.drawable2.LayoutIds
import app.drawable2.StringIds
import app.drawable2.ViewIds
import app.interaction.Interaction
import app.scratchcard.model2.ScratchCardListUiModel
import app.scratchcard.model2.ScratchCardPairEntity
import app.ui.util.inflate as inflateFromGroup
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

class ScratchCardAdapter(
    private val showApplyButton: Boolean = false,
    private val interactions: io.reactivex.subjects.Subject<Interaction>
) : com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<ScratchCardPairEntity, Any, ScratchCardAdapter.ScratchCardViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is ScratchCardPairEntity
    }

    override fun onBindViewHolder(
        item: ScratchCardPairEntity,
        holder: ScratchCardViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ScratchCardViewHolder {
        val view = parent.inflateFromGroup(LayoutIds.item_scratch_card_pair)
        return ScratchCardViewHolder(view)
    }

    /**
     * Views are looked up by id inside firstCard or secondCard because both halves reuse the same
     * child ids, so a search from itemView alone would not tell them apart.
     */
    inner class ScratchCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Captures the layout's original background when the holder is created, so a row that
         * earlier got a solid color can be restored. If the layout has no background this is null,
         * and restoring then clears the background.
         */
        private val defaultBackground = itemView.background?.constantState

        /**
         * A card on its last redeem day shows expires_today. Otherwise the valid-up-to string is
         * formatted with offerValidFrom and offerValidTill, in that order.
         */
        private fun formatExpiryText(card: ScratchCardListUiModel): String {
            return if (card.isLastDatToRedeem) {
                itemView.context.getString(StringIds.expires_today)
            } else {
                itemView.context.getString(
                    StringIds.scratch_card_valid_upto,
                    card.offerValidFrom,
                    card.offerValidTill
                )
            }
        }

        fun bind(uiModel: ScratchCardPairEntity) {
            // Shared click action for a card and its scratch-now button
            val clickHandler: (ScratchCardListUiModel) -> Unit = { card ->
                interactions.onNext(Interaction(3010, card))
            }

            // Background color
            if (uiModel.bgColor != -1) {
                // bgColor is passed to ContextCompat.getColor, so it is a color resource id, with
                // -1 meaning use the default background.
                itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, uiModel.bgColor))
            } else {
                // newDrawable gives this row its own drawable built from the saved state rather
                // than one instance shared across rows.
                itemView.background = defaultBackground?.newDrawable()
            }

            val secondCardView = itemView.findViewById<View>(ViewIds.secondCard)
            // Visibility of the second half is set before the early return below. A recycled row
            // that used to show two cards therefore hides the stale half when the new pair has
            // none.
            secondCardView.visibility = if (uiModel.secondCard == null) View.GONE else View.VISIBLE

            // First card
            val firstCardView = itemView.findViewById<View>(ViewIds.firstCard)
            firstCardView.findViewById<AppCompatImageView>(ViewIds.ivScratchCardCover)
                .setImageResource(uiModel.firstCard.heroImg)
            firstCardView.findViewById<AppCompatTextView>(ViewIds.tvScratchCardTitle).text =
                uiModel.firstCard.scratchCardTitle
            firstCardView.findViewById<AppCompatTextView>(ViewIds.tvScratchCardTillDate).text =
                formatExpiryText(uiModel.firstCard)
            firstCardView.findViewById<MaterialTextView>(ViewIds.tvAvailableFrom).text =
                uiModel.firstCard.availableFrom
            // Visibility follows three states. Scratched: the cover goes INVISIBLE, keeping its
            // space, clScratchCard shows, and the apply button shows only if showApplyButton is
            // set. Not scratched and valid: the cover plus the scratch-now title and button show.
            // Not scratched and not valid: the cover plus the available-on title and the
            // availableFrom text show. For example, isScratched false with isValid false hides
            // both scratch-now views and shows the availability date.
            firstCardView.findViewById<AppCompatImageView>(ViewIds.ivScratchCardCover).visibility =
                if (uiModel.firstCard.isScratched) View.INVISIBLE else View.VISIBLE
            firstCardView.findViewById<ConstraintLayout>(ViewIds.clScratchCard).visibility =
                if (uiModel.firstCard.isScratched) View.VISIBLE else View.GONE
            firstCardView.findViewById<AppCompatTextView>(ViewIds.tvTitleScratchNow).visibility =
                if (uiModel.firstCard.isValid && !uiModel.firstCard.isScratched) View.VISIBLE else View.GONE
            firstCardView.findViewById<AppCompatTextView>(ViewIds.tvTitleAvailableOn).visibility =
                if (!uiModel.firstCard.isValid && !uiModel.firstCard.isScratched) View.VISIBLE else View.GONE
            firstCardView.findViewById<MaterialTextView>(ViewIds.tvAvailableFrom).visibility =
                if (!uiModel.firstCard.isValid && !uiModel.firstCard.isScratched) View.VISIBLE else View.GONE
            firstCardView.findViewById<MaterialButton>(ViewIds.btnApply).visibility =
                if (showApplyButton && uiModel.firstCard.isScratched) View.VISIBLE else View.GONE
            firstCardView.findViewById<MaterialButton>(ViewIds.btnScratchNow).visibility =
                if (!uiModel.firstCard.isScratched && uiModel.firstCard.isValid) View.VISIBLE else View.GONE
            // The enabled state is written from canApply whether or not the button is visible.
            firstCardView.findViewById<MaterialButton>(ViewIds.btnApply).isEnabled =
                uiModel.firstCard.canApply
            // The card body and its scratch-now button share clickHandler and so emit the same
            // code 3010. Setting them on every bind replaces the previous listeners, so a recycled
            // row reports its current card.
            firstCardView.setOnClickListener { clickHandler(uiModel.firstCard) }
            firstCardView.findViewById<MaterialButton>(ViewIds.btnScratchNow)
                .setOnClickListener { clickHandler(uiModel.firstCard) }
            // The apply button emits 3012 with the card itself, not the pair.
            firstCardView.findViewById<MaterialButton>(ViewIds.btnApply).setOnClickListener {
                interactions.onNext(Interaction(3012, uiModel.firstCard))
            }

            // Second card
            val secondCardModel = uiModel.secondCard ?: return
            secondCardView.findViewById<AppCompatImageView>(ViewIds.ivScratchCardCover)
                .setImageResource(secondCardModel.heroImg)
            secondCardView.findViewById<AppCompatTextView>(ViewIds.tvScratchCardTitle).text =
                secondCardModel.scratchCardTitle
            secondCardView.findViewById<AppCompatTextView>(ViewIds.tvScratchCardTillDate).text =
                formatExpiryText(secondCardModel)
            secondCardView.findViewById<MaterialTextView>(ViewIds.tvAvailableFrom).text =
                secondCardModel.availableFrom
            // The same three-state visibility rules as for the first card are applied here to
            // secondCardModel.
            secondCardView.findViewById<AppCompatImageView>(ViewIds.ivScratchCardCover).visibility =
            if (!secondCardModel.isScratched) View.VISIBLE else View.INVISIBLE
            secondCardView.findViewById<ConstraintLayout>(ViewIds.clScratchCard).visibility =
            if (secondCardModel.isScratched) View.VISIBLE else View.GONE
            secondCardView.findViewById<AppCompatTextView>(ViewIds.tvTitleScratchNow).visibility =
                if (secondCardModel.isValid && !secondCardModel.isScratched) View.VISIBLE else View.GONE
            secondCardView.findViewById<AppCompatTextView>(ViewIds.tvTitleAvailableOn).visibility =
                if (!secondCardModel.isValid && !secondCardModel.isScratched) View.VISIBLE else View.GONE
            secondCardView.findViewById<MaterialTextView>(ViewIds.tvAvailableFrom).visibility =
                if (!secondCardModel.isValid && !secondCardModel.isScratched) View.VISIBLE else View.GONE
            secondCardView.findViewById<MaterialButton>(ViewIds.btnApply).visibility =
                if (showApplyButton && secondCardModel.isScratched) View.VISIBLE else View.GONE
            secondCardView.findViewById<MaterialButton>(ViewIds.btnScratchNow).visibility =
                if (!secondCardModel.isScratched && secondCardModel.isValid) View.VISIBLE else View.GONE
            secondCardView.findViewById<MaterialButton>(ViewIds.btnApply).isEnabled =
                secondCardModel.canApply
            // These listeners capture secondCardModel, the non-null value from the early return,
            // so they report the pair's current second card.
            secondCardView.setOnClickListener { clickHandler(secondCardModel) }
            secondCardView.findViewById<MaterialButton>(ViewIds.btnScratchNow)
                .setOnClickListener { clickHandler(secondCardModel) }
            secondCardView.findViewById<MaterialButton>(ViewIds.btnApply).setOnClickListener {
                interactions.onNext(Interaction(3012, secondCardModel))
            }
        }
    }
}
