/*
 * Shows the initial-tab carousel of exclusive offer cards in a list built from adapter delegates.
 * The delegate accepts only InitialTabExclusiveOfferCarouselEntity items and inflates a row with
 * an inner RecyclerView. It feeds the entity's offerList into a ParentOfferCardAdapter that shares
 * the clickInteractions subject, so card taps reach the same observer as the outer screen. The
 * inner scroll position follows a save-on-recycle, restore-on-next-bind cycle through the single
 * savedState field.
 */
package app.offers.carousel

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import e.h.m.m.e.exclusive.InitialTabExclusiveOfferCarouselEntity
import app.ui.binding2.ExclusiveCarouselBinding as ItemInitialTabExclusiveCarouselBinding
import io.reactivex.subjects.PublishSubject

/**
 * clickInteractions is not used here directly. It is handed to the card adapter, which emits its
 * card taps into it.
 */
public class ExclusiveOfferTabAdapter(
    private val clickInteractions: PublishSubject<Interaction>
) : com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<InitialTabExclusiveOfferCarouselEntity, Any, ExclusiveOfferTabAdapter.ExclusiveOfferTabViewHolder>() {

    // Scroll state of the inner list, saved on recycle and restored on the next bind.
    private var savedState: Parcelable? = null

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ExclusiveOfferTabViewHolder) {
            // Each recycle overwrites the previous value, so only one pending scroll state exists
            // for the whole delegate.
            savedState = holder.getLayoutManager().onSaveInstanceState()
        }
    }

    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean {
        return item is InitialTabExclusiveOfferCarouselEntity
    }

    override fun onBindViewHolder(
        item: InitialTabExclusiveOfferCarouselEntity,
        holder: ExclusiveOfferTabViewHolder,
        payloads: List<Any>
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ExclusiveOfferTabViewHolder {
        return ExclusiveOfferTabViewHolder(
            ItemInitialTabExclusiveCarouselBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Created lazily when the first holder is constructed. All holders then share this one card
     * adapter, and so also its one offer list.
     */
    private val cardAdapterLazy = lazy {
        return@lazy ParentOfferCardAdapter(clickInteractions)
    }

    private fun obtainCardAdapter(): ParentOfferCardAdapter =
        cardAdapterLazy.value

    public inner class ExclusiveOfferTabViewHolder(private val binding: ItemInitialTabExclusiveCarouselBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.recyclerView.adapter = obtainCardAdapter()
        }

        fun bind(item: InitialTabExclusiveOfferCarouselEntity) {
            // Restores once and then clears the field. A later bind without an intervening recycle
            // keeps whatever scroll position the inner list already has.
            savedState?.let {
                getLayoutManager().onRestoreInstanceState(it)
                savedState = null
            }
            // replaceOffers swaps the full list and calls notifyDataSetChanged, so the inner list
            // rebinds every visible card.
            obtainCardAdapter().replaceOffers(item.offerList)
        }

        fun getLayoutManager(): LinearLayoutManager {
            // This throws if the inner list's layout manager is null or not a LinearLayoutManager.
            return binding.recyclerView.layoutManager as LinearLayoutManager
        }
    }
}
