package app.list.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drawable2.StringIds
import app.extensions.addTo as addToComposite
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainFlowable
import app.interaction.Interaction
import app.network.SchedulerProvider
import app.ui.binding2.ScratchCardInfoBinding as ItemInitalTabScratchCardInfoBinding
import com.symelor.data.downtime.InitialTabScratchCardInfo

/**
 * Shows the scratch card summary row. The counter, the see-all icon and the subtitle follow the
 * strings from item.countdown, where an empty string means no countdown is running.
 */
internal class ScratchCardAdapter(
    private val interaction: io.reactivex.subjects.Subject<Interaction>, private val scheduler: SchedulerProvider
) : com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<InitialTabScratchCardInfo, Any, ScratchCardAdapter.ScratchCardViewHolder>() {

    override fun isForViewType(
        item: Any,
        items: MutableList<Any>,
        position: Int
    ) = item is InitialTabScratchCardInfo

    override fun onBindViewHolder(
        item: InitialTabScratchCardInfo,
        holder: ScratchCardViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.composite.dispose()
        val composite = io.reactivex.disposables.CompositeDisposable()
        holder.composite = composite

        // Total discount earned, shown only when the item enables it.
        holder.binding.tvTitle.visibility = if (item.isTotalDiscountEarnedVisible) View.VISIBLE else View.GONE
        holder.binding.tvTitle.text = holder.context.getString(StringIds.your_total_savings, item.totalDiscountEarned)

        // onBackpressureLatest keeps only the newest countdown string when the main thread falls
        // behind, so stale ticks are dropped rather than queued.
        item.countdown
            .onBackpressureLatest()
            .subscribeOnBackObserveOnMainFlowable(scheduler)
            .subscribe { countdown ->
                val isCountdownRunning = countdown.isNotEmpty()
                holder.binding.tvCounter.text = countdown
                holder.binding.tvCounter.visibility =
                    if (isCountdownRunning) View.VISIBLE else View.GONE
                // The see-all icon and the counter are never visible together: each string shows
                // exactly one of them.
                holder.binding.ivSeeAll.visibility =
                    if (isCountdownRunning) View.GONE else View.VISIBLE
                // An empty countdown string calls composite.dispose() on the composite that this
                // subscription joins below.
                if (!isCountdownRunning) {
                    composite.dispose()
                }

                // There are 3 different states which are possible

                // 1 - There are no scratch cards.
                holder.binding.tvSubtitle.text = if (item.discountCount == 0) {
                    holder.context.getString(StringIds.refer_win)
                }
                // 2 - The timer is running - means a scratch card is going to expire.
                else if (isCountdownRunning) {
                    holder.context.getString(
                        StringIds.scratch_card_value_expires, item.scratchCardDiscountValue
                    )
                }
                // 3 - No timer but there is a scratch card.
                else {
                    holder.context.getString(
                        StringIds.un_used_scratch_card_count, item.discountCount
                    )
                }

                // Interaction(573) is built only on values where consumeFirstView() returns true,
                // not on every countdown value.
                if (item.consumeFirstView()) {
                    interaction.onNext(Interaction(573))
                }
            }
            .addToComposite(composite)

        holder.binding.clParent.setOnClickListener {
            // Unlike the countdown path, this click passes the whole item with code 574.
            interaction.onNext(Interaction(574, item))
        }
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? ScratchCardViewHolder)?.composite?.dispose()
        super.onViewRecycled(viewHolder)
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
        ScratchCardViewHolder(
            ItemInitalTabScratchCardInfoBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    class ScratchCardViewHolder(val binding: ItemInitalTabScratchCardInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        internal var composite = io.reactivex.disposables.CompositeDisposable()

        internal val context: Context
            get() = binding.root.context
    }
}
