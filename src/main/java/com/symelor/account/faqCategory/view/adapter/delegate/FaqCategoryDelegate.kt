/*
 * Binds FaqCategoryUiModel items to category rows, setting the name, a question-count label, and a
 * click that emits interaction 401 with the model into the subject shared with the adapter.
 */
package com.symelor.account.faqCategory.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.account.R
import app.account.databinding.FaqCategoryItemBinding
import app.interaction.Interaction
import com.symelor.data.faq.model2.FaqCategoryUiModel
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.PublishSubject

class FaqCategoryDelegate(
    private val clickInteractions: PublishSubject<Interaction>
) : AbsListItemAdapterDelegate<FaqCategoryUiModel, Any, FaqCategoryDelegate.ViewHolder>(){
    /**
     * Claims only FaqCategoryUiModel items and leaves every other item type to the adapter's other
     * delegates.
     */
    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean {
        return item is FaqCategoryUiModel
    }

    override fun onBindViewHolder(item: FaqCategoryUiModel, holder: ViewHolder, payloads: List<Any>) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = FaqCategoryItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: FaqCategoryItemBinding):
        RecyclerView.ViewHolder(binding.root){

        fun bind(uiModel: FaqCategoryUiModel){
            binding.tvFaqCategory.text = uiModel.categoryName
            // Counts above 1 use count_questions and all others use count_question. A count of 3
            // gives the plural string with 3, while 1 or 0 gives the singular string with that
            // number.
            if(uiModel.questionCount > 1)
                binding.tvQuestionCount.text = binding.root.context.getString(R.string.count_questions, uiModel.questionCount)
            else
                binding.tvQuestionCount.text = binding.root.context.getString(R.string.count_question, uiModel.questionCount)
            // 401: a category row was clicked
            binding.rootLayout.setOnClickListener { clickInteractions.onNext(Interaction(401, uiModel)) }
        }
    }
}
