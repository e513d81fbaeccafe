/*
 * Renders BannerSpacesUiModelEntity rows of a RecyclerView list as a swipeable banner pager with a
 * page indicator, as one delegate in an adapter-delegates setup. isForViewType claims the row,
 * onCreateViewHolder inflates BrandBannerBinding, and onBindViewHolder hands the item to the
 * holder. The holder's bind wires its pager to a single BannerPagerAdapter held by the delegate
 * and feeds it the item's bannerList.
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
import com.symelor.data.bannerspaces.ui.BannerSpacesUiModelEntity
import io.reactivex.subjects.PublishSubject

class BrandBannerAdapter(private val clickInteractions: PublishSubject<Interaction>,private val pageName:String): AbsListItemAdapterDelegate<BannerSpacesUiModelEntity,Any,BrandBannerAdapter.BrandBannerViewHolder>() {

    /**
     * Created on first bind and then reused by every holder this delegate creates; no impressionId
     * is passed here, unlike the carousel and pager delegates.
     */
    private val viewModel:BannerPagerAdapter by lazy { BannerPagerAdapter(clickInteractions=this.clickInteractions,pageName = pageName) }

    override fun onCreateViewHolder(parent: ViewGroup): BrandBannerViewHolder {
        val binding = BrandBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BrandBannerViewHolder(binding)
    }

    /**
     * payloads are ignored, so partial updates still run a full bind.
     */
    override fun onBindViewHolder(item: BannerSpacesUiModelEntity, holder: BrandBannerViewHolder, payloads: List<Any>) {
        holder.bind(item)
    }

    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean {
        return item is BannerSpacesUiModelEntity
    }

    inner class BrandBannerViewHolder(private val binding: BrandBannerBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(item: BannerSpacesUiModelEntity){
            viewModel.setupPager(binding.bannerPager, false)
            binding.bannerIndicator.setViewPager(binding.bannerPager)
            viewModel.setBanners(item.bannerList)
            // The indicator shows only for two or more banners; an empty or single-item list hides
            // it with GONE, so it takes no space.
            binding.bannerIndicator.visibility = if(item.bannerList.size > 1) View.VISIBLE else View.GONE
        }
    }
}
