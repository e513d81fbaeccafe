/*
 * Feeds a ViewPager one inflated banner image per BannerSpacesUiModel in an internal list.
 * setBanners replaces the list and notifies the pager. Because getItemPosition returns
 * POSITION_NONE, the pager then destroys and re-creates every page. Each page's click listener
 * pushes an Interaction built from impressionId and that page's banner into the shared
 * PublishSubject.
 */
package brand.banner.carousel.pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.drawable2.DrawableIds
import app.interaction.Interaction
import app.ui.binding2.BannerItemBinding
import app.ui.util.CenterType
import app.ui.util.setRemoteImage
import com.symelor.data.bannerspaces.ui.BannerSpacesUiModel
import io.reactivex.subjects.PublishSubject

/**
 * Pages of the brand banner carousels. A tap on a banner sends impressionId with the banner, so
 * each carousel tells its host which slot (top, bottom, middle) was tapped.
 */
class BannerPagerAdapter(
    private val clickInteractions: PublishSubject<Interaction>,
    private val pageName: String,
    private val impressionId: Int = 7004
) : PagerAdapter() {

    /**
     * The adapter owns this list, and setBanners is the only thing that changes it.
     */
    private val banners = ArrayList<BannerSpacesUiModel>()

    override fun getCount(): Int = banners.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = BannerItemBinding.inflate(LayoutInflater.from(container.context), container, false)
        val banner = banners[position]
        binding.imBanner.setRemoteImage(banner.imageUrl, centerType = CenterType.CROP,
            resId = DrawableIds.banner_placeholder, placeholderResId = DrawableIds.banner_placeholder)
        // The banner is captured when the page is built, so a click reports the model the page was
        // built with.
        binding.imBanner.setOnClickListener { clickInteractions.onNext(Interaction(impressionId, banner)) }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * instantiateItem returns the root view as the page key, so a plain identity comparison
     * matches page to view.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    /**
     * POSITION_NONE makes notifyDataSetChanged rebuild every page, so stale images never survive
     * setBanners.
     */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    fun setupPager(viewPager: ViewPager, smoothScroll: Boolean) {
        viewPager.adapter = this
        // Moves to the first page right after the adapter is set.
        viewPager.setCurrentItem(0, smoothScroll)
    }

    fun setBanners(newBanners: List<BannerSpacesUiModel>) {
        banners.clear()
        banners.addAll(newBanners)
        notifyDataSetChanged()
    }
}
