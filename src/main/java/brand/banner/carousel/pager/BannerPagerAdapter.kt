package brand.banner.carousel.pager

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.interaction.Interaction
import app.ui.util.setRemoteImage
import com.symelor.data.bannerspaces.ui.BannerSpacesUiModel
import io.reactivex.subjects.PublishSubject

/**
 * Pages of brand banners: each page shows a banner's image, and a tap sends Interaction(impressionId,
 * banner) to the page's click stream.
 */
class BannerPagerAdapter(
    private val clickInteractions: PublishSubject<Interaction>,
    val pageName: String,
    private val impressionId: Int = 7004
) : PagerAdapter() {

    private var banners: List<BannerSpacesUiModel> = emptyList()

    fun setupPager(pager: ViewPager, autoScroll: Boolean) {
        pager.adapter = this
    }

    fun setBanners(list: List<BannerSpacesUiModel>) {
        banners = list
        notifyDataSetChanged()
    }

    override fun getCount(): Int = banners.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val banner = banners[position]
        val image = ImageView(container.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setRemoteImage(banner.imageUrl)
            setOnClickListener { clickInteractions.onNext(Interaction(impressionId, banner)) }
        }
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
