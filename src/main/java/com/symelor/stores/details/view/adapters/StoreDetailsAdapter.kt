/*
 * Builds the store details screen from one heterogeneous list of models: each registered delegate
 * claims the item types it recognises and inflates and binds their rows. Most delegates share
 * clickSubject, so clicks from every section reach one stream that the screen subscribes to once.
 * Data arrives only through replaceData, which swaps the whole list. The screen can also ask
 * whether the list holds a rated rating summary.
 */
package com.symelor.stores.details.view.adapters

import app.interaction.Interaction
import app.network.SchedulerProvider
import com.symelor.data.store.model2.RatingStatEntity
import com.symelor.stores.details.view.adapters.items.CategoryCarouselDelegate
import com.symelor.stores.details.view.adapters.items.PartnersDelegate
import com.symelor.stores.details.view.adapters.items.ReviewStatDelegate
import com.symelor.stores.details.view.adapters.items.ReviewDelegate
import com.symelor.stores.details.view.adapters.items.OfferDelegate
import com.symelor.stores.details.view.adapters.items.SpecialOfferDelegate
import com.symelor.stores.details.view.adapters.items.StoreAddressDelegate
import com.symelor.stores.details.view.adapters.items.StoreHeaderDelegate
import com.symelor.stores.details.view.adapters.items.StoreImagesDelegate
import com.symelor.stores.details.view.adapters.items.StoreTitleDelegate
import app.list.adapters.DividerDelegate
import app.list.adapters.ImageDelegate
import app.list.adapters.NoteDelegate
import app.list.adapters.ScratchCardAdapter
import app.list.adapters.SectionHeaderAdapter
import app.list.adapters.ShowMoreDelegate
import app.list.adapters.SpaceAdapter
import app.list.adapters.ViewAllAdapter
import app.list.adapters.ViewAllWithTitleAdapter
import app.list.adapters.ViewAllWithTitleBindingAdapter
import app.home.popularproducts.PopularProductsAdapter
import app.repeatorder.carousel.PreviousOrderBinder
import app.offers.bogo.carousel.BoGoCarouselAdapter
import app.offers.carousel.ExclusiveOfferTabAdapter
import app.coupons.ui.adapter.CouponCarouselAdapter
import app.offer.delegates.SpecialBogoOfferDelegate
import app.offer.delegates.SpendOfferSummaryDelegate
import home.carousel.offer.ValueOfferCarouselDelegate
import home.carousel.product.TopSavingCarouselDelegate
import brand.banner.carousel.BrandBannerAdapter
import brand.banner.carousel.BrandBannerCarouselAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * compositeDisposable is accepted but not passed to any delegate here, and scheduler is passed
 * only to the scratch card delegate.
 */
class StoreDetailsAdapter(
    scheduler: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : ListDelegationAdapter<List<Any>>() {

    /**
     * Shared by every delegate given it below; each delegate decides which Interaction it emits,
     * so subscribers tell sources apart by the Interaction contents.
     */
    val clickSubject = PublishSubject.create<Interaction>()

    init {
        // The manager resolves an item's view type by asking the delegates in registration order
        // and using the first one that accepts it, so the order matters only if two delegates
        // accept the same item type. Since no fallback delegate is set, an item that no delegate
        // accepts fails when its view type is requested.
        delegatesManager.run {
            addDelegate(SectionHeaderAdapter(clickSubject))
            addDelegate(SpecialBogoOfferDelegate(clickSubject))
            addDelegate(StoreAddressDelegate())
            addDelegate(OfferDelegate())
            addDelegate(SpecialOfferDelegate())
            addDelegate(PartnersDelegate())
            addDelegate(ReviewStatDelegate(clickSubject))
            addDelegate(BoGoCarouselAdapter(clickSubject))
            addDelegate(ReviewDelegate())
            addDelegate(SpaceAdapter())
            addDelegate(PopularProductsAdapter(clickSubject))
            addDelegate(DividerDelegate())
            addDelegate(ShowMoreDelegate(clickSubject))
            addDelegate(ViewAllWithTitleAdapter(clickSubject))
            addDelegate(ViewAllWithTitleBindingAdapter())
            addDelegate(CategoryCarouselDelegate(clickSubject))
            addDelegate(StoreHeaderDelegate(clickSubject))
            addDelegate(StoreTitleDelegate(clickSubject))
            addDelegate(StoreImagesDelegate())
            addDelegate(ImageDelegate(clickSubject))
            addDelegate(NoteDelegate())
            addDelegate(ViewAllAdapter(clickSubject))
            addDelegate(SpendOfferSummaryDelegate(clickSubject))
            addDelegate(PreviousOrderBinder(clickSubject))
            addDelegate(ValueOfferCarouselDelegate(clickSubject))
            addDelegate(TopSavingCarouselDelegate(clickSubject))
            addDelegate(ScratchCardAdapter(clickSubject, scheduler))
            addDelegate(CouponCarouselAdapter(clickSubject))
            addDelegate(ExclusiveOfferTabAdapter(clickSubject))
            // The string arguments are passed through to the banner delegates, which distinguish
            // the top and bottom banner placements with them.
            addDelegate(BrandBannerAdapter(clickSubject, "Shop_Front"))
            addDelegate(BrandBannerCarouselAdapter(clickSubject, "Shop_Front_bottom"))
        }
    }

    /**
     * Reads isRated from the first RatingStatEntity in the list, or returns false when there are
     * no items or no such entity. Example: [header, RatingStatEntity(isRated = true)] gives true,
     * and an empty list gives false.
     */
    fun hasCarouselItem(): Boolean {
        return items.orEmpty().filterIsInstance(RatingStatEntity::class.java).firstOrNull()?.isRated ?: false
    }

    fun replaceData(data: List<Any>) {
        // setItems only stores the list, so the full notify after it is what makes the rows
        // redraw.
        setItems(data)
        notifyDataSetChanged()
    }

}
