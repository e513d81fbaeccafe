/*
 * Serves banner pages to a ViewPager from a mutable list that setItems replaces in place.
 * instantiateItem inflates a coupon layout or a plain banner layout for each page, based on the
 * banner's coupon flag, and binds it. The page root is both added to the container and returned as
 * the page key. isViewFromObject and destroyItem depend on that same object. Taps are emitted as
 * Interactions on the given Subject.
 */
package app.store.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.PagerAdapter
import app.extensions.copy as copyList
import app.interaction.Interaction
import app.drawable2.DrawableIds
import app.ui.binding2.BannerItemBinding
import app.ui.binding2.ShopCouponBannerBinding
import shop.initialTab.InitialTabBanners as InitialTabBanner
import app.ui.util.CenterType
import app.ui.util.setRemoteImage
import com.symelor.sharedui.views.viewpager.AutoScrollViewPager

class BannerPagerAdapter(initialElements: List<InitialTabBanner> = emptyList(),
		private val clickInteractions: io.reactivex.subjects.PublishSubject<Interaction>): PagerAdapter() {

	/**
	 * The list is kept mutable so that setItems can clear it and refill it without replacing the
	 * field.
	 */
	private val banners = initialElements.copyList().toMutableList()

	override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
		container.removeView(obj as View)
	}

	override fun getCount(): Int = banners.size

	override fun instantiateItem(container: ViewGroup, position: Int): Any {
		val binding = if(banners[position].isShopCouponType) {
			ShopCouponBannerBinding.inflate(LayoutInflater.from(container.context), container, false)
		}else{
			BannerItemBinding.inflate(LayoutInflater.from(container.context), container, false)
		}
		// The root is added before it is returned, because destroyItem later removes this same
		// view and isViewFromObject matches the page by identity.
		container.addView(binding.root)
		bindBanner(banners[position], binding)
		return binding.root
	}

	private fun bindBanner(banner: InitialTabBanner, binding: ViewBinding) {
		// A plain banner emits 7002 only when its deeplink is non-empty, so a tap with no deeplink
		// does nothing.
		if (binding is BannerItemBinding) {
			binding.imBanner.setRemoteImage(banner.imageUrl,
					placeholderResId = DrawableIds.banner_placeholder,
					resId = DrawableIds.banner_placeholder, centerType = CenterType.CROP)
			binding.imBanner.setOnClickListener {
				if (!banner.deeplink.isNullOrEmpty()){
					clickInteractions.onNext(Interaction(7002, banner))
				}
			}
		}

		if (binding is ShopCouponBannerBinding) {
			binding.imBanner.setRemoteImage(banner.imageUrl,
					placeholderResId = DrawableIds.banner_placeholder,
					resId = DrawableIds.banner_placeholder, centerType = CenterType.CROP)
			binding.imBanner.setOnClickListener {
				// For a coupon layout, a coupon banner emits 7001; otherwise the code falls back
				// to the deeplink check with 7002.
				if (banner.isShopCouponType)
					clickInteractions.onNext(Interaction(7001,banner))
				else if(!banner.deeplink.isNullOrEmpty())
					clickInteractions.onNext(Interaction(7002,banner))
			}
		}
	}

	override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

	/**
	 * POSITION_NONE marks every existing page as changed, so notifyDataSetChanged in setItems
	 * rebuilds all pages rather than keeping old views.
	 */
	override fun getItemPosition(obj: Any): Int = PagerAdapter.POSITION_NONE

	fun setItems(newDataSet: List<InitialTabBanner>) {
		banners.clear()
		banners.addAll(newDataSet)
		notifyDataSetChanged()
	}

	fun attachViewPager(viewPager: AutoScrollViewPager) {
		viewPager.adapter = this
	}
}
