/*
 * Drives a feed list built on AsyncListDifferDelegationAdapter, which picks a delegate per item
 * type, while the ItemCallback defined inline decides how entries of consecutive lists are matched
 * and whether matched rows need rebinding. init passes the same interactions subject to each
 * delegate constructor that takes one, and that subject is the adapter's public stream for their
 * events. Callers give the adapter to a RecyclerView through attachToRecyclerView and push data
 * through submitOffers.
 */
package offers.feed

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.extensions.copy as copyList
import app.interaction.Interaction
import app.network.SchedulerProvider
import app.home.initialtab.storecards.CounterItemDelegate
import app.home.initialtab.storecards.PerksCarouselDelegate
import app.home.initialtab.storecards.StoreCarouselAdapter
import app.home.tabs.OfferCounts
import app.home.tabs.StoreCarousel
import app.list.adapters.CenterOptionDelegate
import app.list.adapters.ImageDelegate
import app.list.adapters.SpaceAdapter
import app.list.adapters.ViewAllWithTitleAdapter
import app.list.adapters.ViewAllWithTitleBindingAdapter
import app.list.adapters.ViewAllWithTitleDelegate
import brand.banner.carousel.BrandBannerAdapter
import brand.banner.carousel.BrandBannerListAdapter
import brand.banner.carousel.BrandBannerPagerAdapter
import app.shop.category.adapters.CategoryCarouselDelegate
import app.feature.topshop.carousel.FeatureStoreCarouselAdapter
import app.feature.topshop.carousel.FeatureStoreCarouselDelegate
import app.home.popularproducts.PopularProductsAdapter
import app.home.saving.carousel.TopSavingSectionDelegate
import app.scratchcard.model2.ImageEntity
import app.scratchcard.model2.NewTitleViewAllEntity
import app.scratchcard.model2.SpaceEntity
import app.scratchcard.model2.TitleEntity
import app.scratchcard.model2.TitleViewAllEntity
import app.midenex.carousel.PreviouslyOrderCarouselEntity
import app.midenex.carousel.StoreCarouselEntity
import e.h.m.m.e.category.ProductCategoryGridEntity
import shop.initialTab.InitialTabBannerCarouselEntity
import monthly.product.model.MonthlySaamanProductCarouselEntity
import home.section.previousorder.PreviousOrderProductCarouselEntity
import com.symelor.data.bannerspaces.ui.BannerSpacesUiModelBottomEntity
import com.symelor.data.bannerspaces.ui.BannerSpacesUiModelEntity
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class OffersFeedAdapter(
    scheduler: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : AsyncListDifferDelegationAdapter<Any>(object : DiffUtil.ItemCallback<Any>() {
    /**
     * DiffUtil only calls this after areItemsTheSame returned true for the pair. A true result
     * keeps the row without rebinding, and false rebinds it in place. So
     * MonthlySaamanProductCarouselEntity, ProductCategoryGridEntity and
     * InitialTabBannerCarouselEntity rows are rebound on every new list even when matched. Pairs
     * with no branch here, such as PreviousOrderProductCarouselEntity, fall to else and are
     * rebound too.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when {
        // This unconditional true holds for OfferCounts because areItemsTheSame already compared
        // all four counts; any change in a count makes the pair different items instead.
        oldItem is OfferCounts && newItem is OfferCounts -> true
        oldItem is PreviouslyOrderCarouselEntity && newItem is PreviouslyOrderCarouselEntity -> true
        oldItem is MonthlySaamanProductCarouselEntity && newItem is MonthlySaamanProductCarouselEntity -> false
        oldItem is ProductCategoryGridEntity && newItem is ProductCategoryGridEntity -> false
        oldItem is InitialTabBannerCarouselEntity && newItem is InitialTabBannerCarouselEntity -> false
        oldItem is StoreCarouselEntity && newItem is StoreCarouselEntity -> true
        oldItem is StoreCarousel && newItem is StoreCarousel -> true
        oldItem is TitleEntity && newItem is TitleEntity -> true
        oldItem is NewTitleViewAllEntity && newItem is NewTitleViewAllEntity -> true
        oldItem is SpaceEntity && newItem is SpaceEntity -> true
        oldItem is TitleViewAllEntity && newItem is TitleViewAllEntity -> true
        oldItem is BannerSpacesUiModelEntity && newItem is BannerSpacesUiModelEntity -> true
        oldItem is BannerSpacesUiModelBottomEntity && newItem is BannerSpacesUiModelBottomEntity -> true
        oldItem is ImageEntity && newItem is ImageEntity -> true
        else -> false
    }

    /**
     * Decides whether two entries are the same row. A false result means the old row is removed
     * and the new one inserted. Pairs of different types always fall to else and return false.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
        // Identity here is the four counts. Old (valueOffer 1, coupon 2, bogoOffer 0, scratchCard
        // 0) against new (1, 3, 0, 0) gives false, so the counter row is replaced rather than
        // updated.
        oldItem is OfferCounts && newItem is OfferCounts -> oldItem.valueOffer == newItem.valueOffer &&
                oldItem.coupon == newItem.coupon && oldItem.bogoOffer == newItem.bogoOffer &&
                oldItem.scratchCard == newItem.scratchCard
        oldItem is InitialTabBannerCarouselEntity && newItem is InitialTabBannerCarouselEntity -> true
        oldItem is PreviouslyOrderCarouselEntity && newItem is PreviouslyOrderCarouselEntity -> oldItem.titleString == newItem.titleString && oldItem.storeList == newItem.storeList
        oldItem is MonthlySaamanProductCarouselEntity && newItem is MonthlySaamanProductCarouselEntity -> oldItem.titleString == newItem.titleString && oldItem.productList == newItem.productList
        oldItem is PreviousOrderProductCarouselEntity && newItem is PreviousOrderProductCarouselEntity -> true
        // The size check comes first, so the index walk never reads past the shorter list. Store
        // ids [4, 7] against [4, 7] match; [4, 7] against [4, 9] fail at index 1; [4, 7] against
        // [4] fail on size.
        oldItem is StoreCarouselEntity && newItem is StoreCarouselEntity -> if (oldItem.storeList.size != newItem.storeList.size ) false else (oldItem.storeList.indices).all { newItem.storeList[it].storeId == oldItem.storeList[it].storeId }
        oldItem is ProductCategoryGridEntity && newItem is ProductCategoryGridEntity -> true
        oldItem is InitialTabBannerCarouselEntity && newItem is InitialTabBannerCarouselEntity -> oldItem.isShopCouponBanner == newItem.isShopCouponBanner
        oldItem is StoreCarousel && newItem is StoreCarousel -> oldItem.title == newItem.title && oldItem.storeList == newItem.storeList
        oldItem is TitleEntity && newItem is TitleEntity -> oldItem.titleText == newItem.titleText && oldItem.titleTextString == newItem.titleTextString
        oldItem is NewTitleViewAllEntity && newItem is NewTitleViewAllEntity -> oldItem.titleText == newItem.titleText && oldItem.isViewAllVisible == newItem.isViewAllVisible
        oldItem is SpaceEntity && newItem is SpaceEntity -> oldItem.height == newItem.height && oldItem.backgroundColor == newItem.backgroundColor
        oldItem is TitleViewAllEntity && newItem is TitleViewAllEntity -> oldItem.titleText == newItem.titleText && oldItem.isViewAllVisible == newItem.isViewAllVisible
        oldItem is BannerSpacesUiModelBottomEntity && newItem is BannerSpacesUiModelBottomEntity -> oldItem.bannerList == newItem.bannerList
        oldItem is ImageEntity && newItem is ImageEntity -> oldItem.imageUrl == newItem.imageUrl
        else -> false
    }
}
) {

    // This one subject is shared by every delegate that takes it. PublishSubject only delivers
    // events emitted after a subscriber joins, so taps made before subscription are not seen.
    val interactions: PublishSubject<Interaction> = PublishSubject.create()

    init {
        // Each delegate constructor that takes a subject gets this adapter's interactions, so
        // callers need only that one property to observe taps from those delegates.
        a_4.apply {
            b(BrandBannerAdapter(interactions, "Top Banner"))          //brandTopBanner
            b(CounterItemDelegate(interactions))                //userOffersCount
            b(FeatureStoreCarouselAdapter(interactions))        //featuredStoreCarousel
            b(FeatureStoreCarouselDelegate(interactions))
            b(TopSavingSectionDelegate(interactions))           //topSavingsSection
            b(CategoryCarouselDelegate(interactions))           //categoryCarousel
            b(StoreCarouselAdapter(interactions))               //storeCarousel
            b(PopularProductsAdapter(interactions))
            b(ViewAllWithTitleBindingAdapter())
            b(SpaceAdapter())
            b(ViewAllWithTitleAdapter(interactions))            //view all with title
            b(ViewAllWithTitleDelegate(interactions))
            b(BrandBannerListAdapter(interactions, "Bottom Banner"))        //Brands banner List
            b(BrandBannerPagerAdapter(interactions, "Middle Banner"))
            b(ImageDelegate(interactions))
            b(PerksCarouselDelegate())                          //perksCarouselSection
            b(CenterOptionDelegate(interactions))
        }
    }

    fun submitOffers(newList: List<Any>) = e(newList.copyList())


    fun attachToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = this
        // Clearing the item animator makes the differ's inserts and removals, and the in-place
        // rebinds forced by the callback above, apply without item animations.
        recyclerView.itemAnimator = null
    }

}
