/*
 * Shows the store's cover carousel as one list row. The delegate owns a single lazily created
 * CoverPagerAdapter, and each holder attaches it to its ViewPager and page indicator when the
 * holder is created. Binding hands the item's covers to that pager adapter, and cover clicks go to
 * the subject passed in.
 */
package com.symelor.stores.shopStory.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.store.binding.ShopStoryCarouselBinding
import app.shop.entity.ShopStoryImageAndVideoCarouselEntity
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.PublishSubject

/**
 * Delegate for displaying the cover image carousel for this store.
 */
internal class CoverCarouselDelegate(
    private val clickInteractions: PublishSubject<Interaction>
) : AbsListItemAdapterDelegate<ShopStoryImageAndVideoCarouselEntity, Any, CoverCarouselDelegate.CarouselViewHolder>() {

    /**
     * The actual pager adapter used internally for pagination.
     */
    private val coverPager: CoverPagerAdapter by lazy {
        // Created on first use and shared by every holder from this delegate, so binding any
        // holder replaces the covers shown by all of them.
        CoverPagerAdapter(
            clickInteractions = clickInteractions
        )
    }

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is ShopStoryImageAndVideoCarouselEntity
    }

    override fun onBindViewHolder(
        item: ShopStoryImageAndVideoCarouselEntity,
        holder: CarouselViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): CarouselViewHolder {
        val viewBinding = ShopStoryCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CarouselViewHolder(viewBinding)
    }

    /**
     * Carousel view holder. This will contain the carousel for displaying all the cover photos.
     */
    inner class CarouselViewHolder(
        private val binding: ShopStoryCarouselBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Attaching sets a 4000 ms auto-scroll interval and starts scrolling, and the
            // indicator is linked afterwards to the pager, which by then has its adapter.
            coverPager.attachToPager(binding.viewPager)
            binding.cpiBanner.setViewPager(binding.viewPager)
        }

        fun bind(item: ShopStoryImageAndVideoCarouselEntity) {
            // Replaces the pager's data set, and the pager then rebuilds all of its pages.
            coverPager.setDataSet(item)
        }
    }
}
