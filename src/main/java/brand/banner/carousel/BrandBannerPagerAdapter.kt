/*
 * Shows BannerSpacesUiModelMiddleEntity rows as a swipeable banner pager with an indicator, as one
 * delegate of a RecyclerView adapter built from adapter delegates. The delegate is chosen by row
 * type and inflates BrandBannerBinding for each holder. On bind it sets up the holder's pager
 * through a single lazily created BannerPagerAdapter before handing it the row's bannerList.
 * Within bind, the pager is set up first, then the indicator is attached, then the banners are
 * loaded.
 */
package brand.banner.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.ui.binding2.BrandBannerBinding
import brand.banner.carousel.pager.BannerPagerAdapter
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.symelor.data.bannerspaces.ui.BannerSpacesUiModelMiddleEntity
import io.reactivex.subjects.PublishSubject

class BrandBannerPagerAdapter(private val clickInteractions: PublishSubject<Interaction>, private val pageName:String): AbsListItemAdapterDelegate<BannerSpacesUiModelMiddleEntity,Any,BrandBannerPagerAdapter.BrandBannerPagerViewHolder>() {

    /**
     * Built on first use with impressionId 7007 and shared by all holders from this delegate;
     * clickInteractions and pageName pass straight through to it.
     */
    private val viewModel: BannerPagerAdapter by lazy {
        BannerPagerAdapter(
            clickInteractions = this.clickInteractions,
            pageName = pageName,
            impressionId = 7007
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup): BrandBannerPagerViewHolder {
        val binding = BrandBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BrandBannerPagerViewHolder(binding)
    }

    override fun onBindViewHolder(item: BannerSpacesUiModelMiddleEntity, holder: BrandBannerPagerViewHolder, payloads: List<Any>) {
        holder.bind(item)
    }

    /**
     * Matches any row of type BannerSpacesUiModelMiddleEntity, regardless of position.
     */
    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean {
        return item is BannerSpacesUiModelMiddleEntity
    }

    /**
     * Inner class, so every holder reaches the delegate's one viewModel rather than owning its
     * own.
     */
    inner class BrandBannerPagerViewHolder(private val binding: BrandBannerBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(item: BannerSpacesUiModelMiddleEntity){
            viewModel.setupPager(binding.bannerPager, false)
            binding.bannerIndicator.setViewPager(binding.bannerPager)
            viewModel.setBanners(item.bannerList)
            // bannerList.size decides visibility: 2 gives VISIBLE, while 1 or 0 gives GONE.
            binding.bannerIndicator.visibility = if(item.bannerList.size > 1) View.VISIBLE else View.GONE
        }
    }
}
