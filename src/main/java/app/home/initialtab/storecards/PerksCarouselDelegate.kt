/*
 * Gives InitialTabPerksCarouselEntity items their own view type whose whole appearance comes from
 * the PerksCarouselItemBinding layout, with no per-item data applied.
 */
package app.home.initialtab.storecards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.bindings.PerksCarouselItemBinding
import app.home.tabs.InitialTabPerksCarouselEntity
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

/**
 * Renders the inflated layout for InitialTabPerksCarouselEntity. It holds no item data and no interaction subject,
 * so it emits nothing.
 */
class PerksCarouselDelegate: AbsListItemAdapterDelegate<InitialTabPerksCarouselEntity, Any, PerksCarouselDelegate.PerksViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean = item is InitialTabPerksCarouselEntity

    /**
     * attachToRoot is false because RecyclerView attaches the holder's view to parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): PerksViewHolder {
        val view = PerksCarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PerksViewHolder(view)
    }

    override fun onBindViewHolder(item: InitialTabPerksCarouselEntity, holder: PerksViewHolder, payloads: MutableList<Any>) {
        // Nothing to bind
    }

    /**
     * The binding is not kept as a property, so nothing can reach its child views after
     * construction.
     */
    class PerksViewHolder(binding: PerksCarouselItemBinding) : RecyclerView.ViewHolder(binding.root)
}
