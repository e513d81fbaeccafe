package app.home.initialtab.storecards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.bindings.PerksCarouselItemBinding
import app.home.tabs.PerksCarousel
import e.e.a.b

/**
 * Renders the inflated layout for PerksCarousel. It holds no item data and no interaction subject,
 * so it emits nothing.
 */
class PerksCarouselDelegate: b<PerksCarousel, Any, PerksCarouselDelegate.PerksViewHolder>() {

    override fun h(item: Any, items: List<Any>, position: Int): Boolean = item is PerksCarousel

    override fun c(parent: ViewGroup): PerksViewHolder {
        val view = PerksCarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PerksViewHolder(view)
    }

    /**
     * The holder keeps no item state, so reuse needs no reset.
     */
    override fun j(item: PerksCarousel, holder: PerksViewHolder, payloads: List<Any>) {
        // Nothing to bind
    }

    class PerksViewHolder(binding: PerksCarouselItemBinding) : RecyclerView.ViewHolder(binding.root)
}
