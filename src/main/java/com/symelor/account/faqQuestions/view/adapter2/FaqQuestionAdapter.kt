/*
 * Renders one FAQ question with its answer as a list-item delegate, and reports the reader's
 * helpful or not-helpful vote as an Interaction on the PublishSubject passed in by the owner. The
 * delegate claims only FaqQuestionUiModel items from a mixed list of Any and inflates one
 * QuestionViewHolder per row. The holder's bind chooses which controls show by checking the item's
 * progress flag first and its status second.
 */
package com.symelor.account.faqQuestions.view.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.account.ColorResources
import app.account.StringResources
import app.account.databinding.FaqQuestionItemBinding
import app.interaction.Interaction
import app.ui.util.gone
import app.ui.util.invisible
import app.ui.util.visible
import com.symelor.data.faq.model.FaqQuestionStatus
import com.symelor.data.faq.model2.FaqQuestionUiModel

/**
 * clickInteractions is shared by all rows, so every vote tap on any row is pushed into it and a
 * single subscription sees them all.
 */
class FaqQuestionAdapter(
    private val clickInteractions: io.reactivex.subjects.PublishSubject<Interaction>
) : com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<FaqQuestionUiModel, Any, FaqQuestionAdapter.QuestionViewHolder>() {
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is FaqQuestionUiModel
    }

    /**
     * Payloads are ignored, so a partial update still rebinds the whole row.
     */
    override fun onBindViewHolder(
        item: FaqQuestionUiModel,
        holder: QuestionViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): QuestionViewHolder {
        val binding =
            FaqQuestionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return QuestionViewHolder(binding)
    }

    inner class QuestionViewHolder(private val binding: FaqQuestionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FaqQuestionUiModel) {

            with(binding) {
                tvQuestionText.text = item.questionText
                tvAnswerText.text = item.answerText
                // While a vote is in flight the progress flag wins over status: both vote buttons
                // collapse, btnAddressed turns invisible so it keeps its space, and only the
                // spinner shows.
                if (item.progress) {
                    btnHelpful.gone()
                    btnNotHelpful.gone()
                    btnAddressed.invisible()
                    pbFaq.visible()
                } else {
                    pbFaq.gone()
                    // A recorded vote replaces both buttons with a single label, in green text for
                    // helpful and in the error colour for not helpful. UNADDRESSED and any other
                    // status fall through to showing both buttons.
                    when (item.status) {
                        FaqQuestionStatus.HELPFUL -> {
                            btnHelpful.gone()
                            btnNotHelpful.gone()
                            btnAddressed.visible()
                            btnAddressed.setTextColor(
                                androidx.core.content.ContextCompat.getColor(
                                    root.context,
                                    ColorResources.dark_card_green
                                )
                            )
                            btnAddressed.text =
                                root.context.getString(StringResources.you_found_this_answer_helpful)
                        }

                        FaqQuestionStatus.NOT_HELPFUL -> {
                            btnHelpful.gone()
                            btnNotHelpful.gone()
                            btnAddressed.visible()
                            btnAddressed.setTextColor(
                                androidx.core.content.ContextCompat.getColor(
                                    root.context,
                                    ColorResources.error_color
                                )
                            )
                            btnAddressed.text =
                                root.context.getString(StringResources.you_did_not_find_this_answer_helpful)
                        }

                        FaqQuestionStatus.UNADDRESSED -> {
                            btnHelpful.visible()
                            btnNotHelpful.visible()
                            btnAddressed.gone()
                        }

                        else -> {
                            btnHelpful.visible()
                            btnNotHelpful.visible()
                            btnAddressed.gone()
                        }
                    }
                }
                // 402: the answer was marked helpful
                btnHelpful.setOnClickListener {
                    // Listeners are reattached on every bind, even when the buttons are hidden.
                    // Each captures the item bound now, so a recycled holder emits its current row
                    // rather than an earlier one.
                    clickInteractions.onNext(
                        Interaction(
                            402,
                            item
                        )
                    )
                }
                // 403: the answer was marked not helpful
                btnNotHelpful.setOnClickListener {
                    clickInteractions.onNext(
                        Interaction(
                            403,
                            item
                        )
                    )
                }
            }

        }
    }
}
