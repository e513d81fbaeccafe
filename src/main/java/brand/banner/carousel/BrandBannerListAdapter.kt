/*
 * Binds BannerSpacesUiModelBottomEntity rows of a delegate-based RecyclerView list to a banner
 * pager with a page indicator. When the host adapter finds a row of that type, this delegate
 * inflates the banner layout. bind then configures the holder's pager through a BannerPagerAdapter
 * the delegate keeps, attaches the indicator and loads the row's bannerList. Apart from its
 * constructor values, that pager adapter is the delegate's only state.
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
import com.symelor.data.bannerspaces.ui.BannerSpacesUiModelBottomEntity
import io.reactivex.subjects.PublishSubject

/**
 * Uses the same layout as the other carousel delegates, but pages BannerSpacesUiModelBottomEntity
 * rows through BannerPagerAdapter.
 */
class BrandBannerListAdapter(private val clickInteractions: PublishSubject<Interaction>,private val pageName:String): AbsListItemAdapterDelegate<BannerSpacesUiModelBottomEntity,Any,BrandBannerListAdapter.BrandBannerListViewHolder>() {

    /**
     * Lazy, so nothing is built until the first bind; after that the same instance serves every
     * holder, and it gets no impressionId argument.
     */
    private val viewModel: BannerPagerAdapter by lazy {
        BannerPagerAdapter(
            clickInteractions = this.clickInteractions,
            pageName = pageName
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup): BrandBannerListViewHolder {
        val binding = BrandBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BrandBannerListViewHolder(binding)
    }

    /**
     * Every bind, with or without payloads, redoes the whole pager setup.
     */
    override fun onBindViewHolder(item: BannerSpacesUiModelBottomEntity, holder: BrandBannerListViewHolder, payloads: List<Any>) {
        holder.bind(item)
    }

    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean {
        return item is BannerSpacesUiModelBottomEntity
    }

    /**
     * Inner so bind can reach the delegate's viewModel.
     */
    inner class BrandBannerListViewHolder(private val binding: BrandBannerBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(item: BannerSpacesUiModelBottomEntity){
            viewModel.setupPager(binding.bannerPager, false)
            binding.bannerIndicator.setViewPager(binding.bannerPager)
            viewModel.setBanners(item.bannerList)
            // Zero or one banner leaves nothing to page through, so the indicator is removed from
            // layout; two or more banners show it.
            binding.bannerIndicator.visibility = if(item.bannerList.size > 1) View.VISIBLE else View.GONE
        }
    }
}
