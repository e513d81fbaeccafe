/*
 * Lists the options of one filter category as chips, styles each one by whether it is applied, and
 * reports taps on the shared subject with the tapped model attached. The list is fixed when the
 * adapter is built, so a parent row makes a fresh adapter to show new data.
 */
package app.store.filter.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.getColor
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.client.main.R
import app.store.uimodel.StoreFilterChildUiModel
import app.ui.binding2.StoreFilterChildItemBinding
import io.reactivex.subjects.Subject

class FilterChildAdapter(
    private val interactions: Subject<Interaction>,
    private val dataSet: List<StoreFilterChildUiModel>
    ): RecyclerView.Adapter<FilterChildAdapter.FilterChildViewHolder>(){

    /**
     * Position stays in 0 until dataSet.size, because getItemCount reports that size to
     * RecyclerView.
     */
    override fun onBindViewHolder(holder: FilterChildViewHolder, position: Int) {
        holder.bind(dataSet[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterChildViewHolder {
        val view = StoreFilterChildItemBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return FilterChildViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    inner class FilterChildViewHolder(
        private val binding : StoreFilterChildItemBinding
    ): RecyclerView.ViewHolder(binding.root){
        fun bind(item: StoreFilterChildUiModel) {
            binding.apply {
                tvFilterText.text = item.filterName
                // Both branches set the color and the background, so a recycled view never keeps
                // the look of the chip it showed before. For example, an applied chip gets primary
                // text on the primary-colored rounded drawable, and an unapplied one gets black
                // text on the grey one.
                if (item.isApplied){
                    tvFilterText.setTextColor(getColor(binding.root.context,R.color.colorPrimary))
                    tvFilterText.background  = ContextCompat.getDrawable(binding.root.context,R.drawable.rounded_border_color_primary_10_filled_medium_radius)
                }else{
                    tvFilterText.setTextColor(getColor(binding.root.context,R.color.black))
                    tvFilterText.background  = ContextCompat.getDrawable(binding.root.context,R.drawable.rounded_border_grey_filled_medium_radius)

                }
                // 11005 for an applied filter, 11004 for one not applied yet
                tvFilterText.setOnClickListener {
                    // Which code is sent depends on isApplied, read at tap time from the model
                    // captured at bind.
                    if (item.isApplied){
                        interactions.onNext(Interaction(11005,item))
                    }else{
                        interactions.onNext(Interaction(11004, item))
                    }

                }
            }
        }
    }

}
