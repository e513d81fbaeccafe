/*
 * Shows a banner entity as an auto-scrolling pager with a page indicator, inside a delegate-based
 * list. Each view holder owns one BannerPagerAdapter, which is attached once in init. On each bind
 * the holder sets the pager spacing for the banner kind, starts auto scroll and replaces the
 * adapter's banners. Taps on banners go to the Subject that was passed to the delegate.
 */
package app.store.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.ui.binding2.BannerCarouselBinding
import shop.initialTab.InitialTabBannerCarouselEntity

class BannerCarouselDelegate(
		private val clickInteractions: io.reactivex.subjects.PublishSubject<Interaction>
) : com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<InitialTabBannerCarouselEntity, Any, BannerCarouselDelegate.CarouselViewHolder>() {

	/**
	 * This delegate claims a list item only when it is an InitialTabBannerCarouselEntity.
	 */
	override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
		return item is InitialTabBannerCarouselEntity
	}

	override fun onBindViewHolder(
			item: InitialTabBannerCarouselEntity,
			holder: CarouselViewHolder,
			payloads: MutableList<Any>
	) {
		holder.bind(item)
	}

	override fun onCreateViewHolder(parent: ViewGroup): CarouselViewHolder {
		return CarouselViewHolder(
				BannerCarouselBinding.inflate(LayoutInflater.from(
						parent.context), parent,
						false)
		)
	}

	inner class CarouselViewHolder(private val binding: BannerCarouselBinding) :
			RecyclerView.ViewHolder(binding.root) {
		/**
		 * Each holder creates its own adapter and attaches it to its own pager.
		 */
		private val adapter = BannerPagerAdapter(clickInteractions = clickInteractions)
		/**
		 * These defaults are read once, when the holder is created and before any bind changes the
		 * pager. A holder that is later reused for a non-coupon entity after a coupon one can then
		 * restore the original layout.
		 */
		private val defaultClipToPadding = binding.pager.clipToPadding
		private val defaultPageMargin = binding.pager.pageMargin
		private val defaultPaddingLeft = binding.pager.paddingLeft
		private val defaultPaddingTop = binding.pager.paddingTop
		private val defaultPaddingRight = binding.pager.paddingRight
		private val defaultPaddingBottom = binding.pager.paddingBottom

		/**
		 * The adapter and indicator are attached once per holder, and bind only swaps the data.
		 */
		init {
			adapter.attachViewPager(binding.pager)
			binding.indicator.setViewPager(binding.pager)
		}

		fun bind(item: InitialTabBannerCarouselEntity) {
			binding.pager.let {
				it.setInterval(4000)
				// Coupon banners turn off clipping, use a margin of 20 and a right padding of 70,
				// so part of the next page is drawn inside the padding.
				if (item.isShopCouponBanner) {
					it.clipToPadding = false
					it.pageMargin = 20
					it.setPadding(0, 0, 70, 0)
				} else {
					it.clipToPadding = defaultClipToPadding
					it.pageMargin = defaultPageMargin
					it.setPadding(defaultPaddingLeft, defaultPaddingTop, defaultPaddingRight, defaultPaddingBottom)
				}
				it.startAutoScroll()
			}
			// A null bannerList becomes an empty list, which empties the pager.
			adapter.setItems(item.bannerList.orEmpty())
		}
	}
}
