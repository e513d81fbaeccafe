/*
 * Builds one delegation adapter for the mixed list of store-tab UI models. Each registered
 * delegate claims the item types it can draw, and most delegates share a single PublishSubject so
 * that taps from any row reach one observer. Callers subscribe to interactions and push new lists
 * through updateUiModels, which replaces the whole list at once.
 */
package app.favourite.adapter

import android.app.Activity
import app.interaction.Interaction
import app.list.adapters.ImageDelegate
import app.list.adapters.SpaceAdapter
import app.list.adapters.ViewAllWithTitleAdapter
import app.list.adapters.ViewAllWithTitleBindingAdapter
import app.store.banner.BannerCarouselDelegate
import brand.banner.carousel.BrandBannerAdapter
import app.coupons.ui.adapter.CouponCarouselAdapter
import app.offers.carousel.ExclusiveOfferTabAdapter
import app.scratchcard.carousel.ScratchCardCarouselDelegate
import app.offer.delegates.SpecialBogoOfferDelegate
import home.carousel.product.TopSavingCarouselDelegate
import app.feature.topshop.carousel.TopPicksShopCarouselAdapter
import home.carousel.offer.ValueOfferCarouselDelegate
import app.offers.bogo.carousel.BoGoCarouselAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.subjects.PublishSubject

internal class StoreListAdapter(activity: Activity) : ListDelegationAdapter<List<Any>>() {

    /**
     * A PublishSubject emits only events that happen after subscription, so clicks made before the
     * screen subscribes are lost.
     */
    val interactions = PublishSubject.create<Interaction>()

    init {
        // For each item, adapterdelegates asks the delegates in registration order and uses the
        // first whose isForViewType matches. The registration order therefore decides both
        // precedence and view-type ids.
        delegatesManager
                .addDelegate(ViewAllWithTitleAdapter(interactions))
                .addDelegate(SpaceAdapter())
                .addDelegate(TopPicksShopCarouselAdapter(interactions))
                .addDelegate(SpecialBogoOfferDelegate(interactions))
                .addDelegate(FavouriteStoreDelegate(interactions))
                .addDelegate(BoGoCarouselAdapter(interactions))
                .addDelegate(ValueOfferCarouselDelegate(interactions))
                .addDelegate(ImageDelegate(interactions))
                .addDelegate(ViewAllWithTitleAdapter(interactions))
                .addDelegate(ViewAllWithTitleBindingAdapter())
                .addDelegate(ExclusiveOfferTabAdapter(interactions))
                .addDelegate(TopSavingCarouselDelegate(interactions))
                .addDelegate(BannerCarouselDelegate(interactions))
                .addDelegate(ScratchCardCarouselDelegate(interactions))
                .addDelegate(CouponCarouselAdapter(interactions))
                //Shop Tab Brand Banner handler
                .addDelegate(
                    BrandBannerAdapter(
                        interactions,
                        "Shop_Tab"
                    )
                )
    }

    fun updateUiModels(uiModels: List<Any>) {
        // Replaces the backing list and redraws every row without diffing, so item animations and
        // per-row change tracking are not used.
        items=uiModels
        notifyDataSetChanged()
    }
}
