/*
 * Draws ChangeLanguageEntity rows and turns taps on them into Interaction events. The adapter asks
 * isForViewType whether this delegate owns an item, then uses onCreateViewHolder to inflate a view
 * binding. bind fills that binding with the title, the subtitle, a color and the radio state, all
 * taken from isSelected. Both the radio button and the whole row emit the same event carrying
 * item.language into the subject supplied by the adapter. Nothing here changes isSelected, so the
 * highlight only moves when the caller passes in new data.
 */
package com.symelor.account.languagepreference.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.account.ColorResources
import app.account.databinding.LanguageDelegateItemBinding
import app.language.model.ChangeLanguageEntity
import app.interaction.Interaction
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class LanguageDelegate(
    private val clickInteractions: Subject<Interaction>
) : AbsListItemAdapterDelegate<ChangeLanguageEntity, Any, LanguageDelegate.LanguageViewHolder>() {

    /**
     * Only ChangeLanguageEntity items are claimed, and this check is what lets the typed
     * onBindViewHolder receive one.
     */
    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean =
        item is ChangeLanguageEntity

    override fun onBindViewHolder(
        item: ChangeLanguageEntity,
        holder: LanguageViewHolder,
        payloads: List<Any>
    ) {
        // Payloads are ignored, so any partial update leads to a full rebind.
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): LanguageViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val languageDelegateItemBinding = LanguageDelegateItemBinding.inflate(layoutInflater, parent, false)
        return LanguageViewHolder(languageDelegateItemBinding)
    }

    inner class LanguageViewHolder(private val binding: LanguageDelegateItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ChangeLanguageEntity) {
            binding.tvLanguageTitle.setText(item.title)
            binding.tvLanguageSubTitle.setText(item.subTitle)
            // This picks a color resource id, which is then resolved against the row's own
            // context.
            val color = if (item.isSelected) ColorResources.colorPrimary else ColorResources.checkout_title_black
            binding.tvLanguageTitle.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    color
                )
            )
            binding.rbLanguage.isChecked = item.isSelected
            // 301 is the action type emitted when a language is picked
            binding.rbLanguage.setOnClickListener {
                clickInteractions.onNext(
                    Interaction(
                        type = 301,
                        entity = item.language
                    )
                )
            }
            // Listeners are set again on every bind and replace the old ones, so a recycled holder
            // emits the language of the item it was last bound to.
            binding.root.setOnClickListener {
                clickInteractions.onNext(
                    Interaction(
                        type = 301,
                        entity = item.language
                    )
                )
            }
        }
    }
}
