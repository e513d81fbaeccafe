/*
 * Renders ShopFrontBottomBannerSpacesUiModelEntity rows as a paged banner carousel with an
 * indicator inside a delegate-based RecyclerView adapter. The delegate matches rows by type and
 * inflates the shared BrandBannerBinding layout. On each bind it points its lazily built
 * BannerPagerAdapter at the holder's pager before loading the row's bannerList. clickInteractions
 * and pageName are only handed on to BannerPagerAdapter.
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
import com.symelor.data.bannerspaces.ui.ShopFrontBottomBannerSpacesUiModelEntity
import io.reactivex.subjects.PublishSubject

class BrandBannerCarouselAdapter(private val clickInteractions: PublishSubject<Interaction>,private val pageName:String): AbsListItemAdapterDelegate<ShopFrontBottomBannerSpacesUiModelEntity,Any,BrandBannerCarouselAdapter.BrandBannerCarouselViewHolder>() {

    /**
     * One pager adapter per delegate, built on first use with impressionId 7006 and shared by
     * every holder it creates.
     */
    private val viewModel:BannerPagerAdapter by lazy { BannerPagerAdapter(clickInteractions=this.clickInteractions,pageName = pageName,impressionId = 7006) }

    override fun onCreateViewHolder(parent: ViewGroup): BrandBannerCarouselViewHolder {
        val binding = BrandBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BrandBannerCarouselViewHolder(binding)
    }

    override fun onBindViewHolder(item: ShopFrontBottomBannerSpacesUiModelEntity, holder: BrandBannerCarouselViewHolder, payloads: List<Any>) {
        holder.bind(item)
    }

    /**
     * Type alone decides the match; position and the surrounding items are not consulted.
     */
    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean {
        return item is ShopFrontBottomBannerSpacesUiModelEntity
    }

    inner class BrandBannerCarouselViewHolder(private val binding: BrandBannerBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(item: ShopFrontBottomBannerSpacesUiModelEntity){
            // Runs on every bind, including rebinds of a recycled holder, before the indicator is
            // attached and the banners are set.
            viewModel.setupPager(binding.bannerPager, false)
            binding.bannerIndicator.setViewPager(binding.bannerPager)
            viewModel.setBanners(item.bannerList)
            // For example, three banners show the indicator, while one banner hides it.
            binding.bannerIndicator.visibility = if(item.bannerList.size > 1) View.VISIBLE else View.GONE
        }
    }
}
