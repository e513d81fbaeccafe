/*
 * Loads one store's details, turns them into an ordered list of row entities for a detail screen,
 * and relays cart summaries. selectStore fetches details remotely and sometimes fetches sticker
 * data as well. It builds rows with createItems and posts loading, success or failure to the
 * subject that observeStores returns. refreshCart forwards local cart summaries to the cart
 * subject. Both subjects are PublishSubjects, so observers must subscribe before these calls to
 * receive their results.
 */
package app.shop.store

import android.content.Context
import app.common.res.config.RemoteConfig
import app.extensions.addTo as addToComposite
import app.extensions.failed
import app.extensions.loading as postLoading
import app.extensions.success as postSuccess
import app.extensions.tryAgain as retryAfterDelay
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.network.Result
import app.network.SchedulerProvider
import app.main.feature.R
import app.scratchcard.model2.SpaceEntity
import app.shop.entity.ShopComplimentsGridEntity
import app.shop.entity.ShopNameAndRatingEntity
import app.shop.entity.ShopStoryDescriptionEntity
import app.shop.entity.ShopStoryImageAndVideoCarouselEntity
import app.shop.entity.ShopStoryTopImageEntity
import app.store.detail.StickerView
import com.google.gson.Gson
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.media.StoreCoverUiModel
import com.symelor.data.store.model.StoreReviewSummary
import com.symelor.data.store.model.StoreDetails
import com.symelor.data.x.ReferAndEarnNew
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class StoreDetailsPresenter(
    context: Context,
    private val local: LocalStoreDataSource,
    private val remote: RemoteStoreDataSource,
    private val scheduler: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable,
    private val remoteConfig: RemoteConfig,
    private val gson: Gson
) : StoreRepository {

    /**
     * Carries the loading, success and failure results of selectStore. Observers that subscribe
     * after an emission never receive it.
     */
    private val detailsSubject = PublishSubject.create<Result<List<Any>>>()

    private val cartCountSubject = PublishSubject.create<CartUpdateModel>()

    /**
     * Built from remote config and Gson on first access only, then reused by every
     * getDeliveryAddress call.
     */
    private val storeInfo by lazy { ReferAndEarnNew.create(remoteConfig, gson) }

    override fun cartSummaryStream(): Subject<CartUpdateModel> {
        return cartCountSubject
    }

    override fun selectStore(storeId: String) {
        // Loading is posted before the request starts, so observers see it ahead of any result.
        observeStores().postLoading()

        remote
            .getStoreDetails(storeId)
            .flatMap { details ->
                if (details.atLeastOnePositiveStickerReviewsCount > 5) {
                    remote
                        .getStoreAvailability(storeId)
                        .map { model: StoreReviewSummary ->
                            createItems(details, StickerView.toStickerViews(model.positiveStickerDetail.orEmpty()))
                        }
                        .onErrorReturn {
                            // A failure of the second request is swallowed and the rows are built
                            // without the compliments grid, so only failures from getStoreDetails
                            // can reach the failure path.
                            createItems(details)
                        }
                } else {
                    Single.just(createItems(details))
                }
            }
            .retryAfterDelay(2)
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe({
                observeStores().postSuccess(it)
            }, observeStores()::failed)
            .addToComposite(compositeDisposable)
    }

    override fun getDeliveryAddress(): ReferAndEarnNew {
        return storeInfo
    }

    override fun refreshCart() {
        // Every cart summary the local source emits is pushed into the cart subject, and each call
        // adds another subscription to the composite.
        local
            .observeCartSummary()
            .subscribe(cartSummaryStream()::onNext)
            .addToComposite(compositeDisposable)
    }

    override fun observeStores(): PublishSubject<Result<List<Any>>> {
        return detailsSubject
    }

    /**
     * Builds the rows in screen order, top to bottom. Optional rows appear only when their data is
     * non-empty, while the name and rating row and the final space are always present. For
     * example, details with a story but no profile image, no images and no stickers give: name and
     * rating, space, description, space, space.
     */
    private fun createItems(storeDetails: StoreDetails, list: List<StickerView> = emptyList()): List<Any> {
        return arrayListOf<Any>().apply {

            if (storeDetails.shopStoryProfileImage.orEmpty().isNotEmpty()) {
                add(
                    ShopStoryTopImageEntity(
                        image = storeDetails.shopStoryProfileImage.orEmpty()
                    )
                )
            }

            //  add store name and rating
            add(
                ShopNameAndRatingEntity(
                    storeDetails,
                )
            )

            //  add story description
            if (storeDetails.story.orEmpty().isNotEmpty()) {
                add(
                    SpaceEntity(
                        R.dimen.big_massive_margin
                    )
                )
                add(
                    ShopStoryDescriptionEntity(
                        storeDetails = storeDetails
                    )
                )

                add(
                    SpaceEntity(
                        R.dimen.big_massive_margin
                    )
                )
            }

            //  add store image list or carousel

            if (storeDetails.shopStoryImages.orEmpty().isNotEmpty()) {

                // Each image string becomes one cover model, in the same order as shopStoryImages.
                val storeImageList: List<StoreCoverUiModel> =
                    storeDetails.shopStoryImages.orEmpty().map {
                        StoreCoverUiModel(
                            it
                        )
                    }

                add(
                    ShopStoryImageAndVideoCarouselEntity(
                        coverList = storeImageList
                    )
                )

                add(
                    SpaceEntity(
                        R.dimen.big_margin
                    )
                )

            }

            // The list is empty unless the sticker request succeeded, so the grid appears only on
            // that path.
            if (list.isNotEmpty()) {
                add(
                    ShopComplimentsGridEntity(
                        stickerList = list
                    )
                )
            }

            add(
                SpaceEntity(
                    R.dimen.big_margin
                )
            )
        }
    }

}
