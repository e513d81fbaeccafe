/*
 * Turns the remote favourites payload into a flat list of UI rows and publishes loading, success
 * or failure through the favourites subject. refresh posts loading, then fetches and rebuilds the
 * shared items list inside map. It delivers that list on the main thread, and the subscription is
 * tracked in the injected CompositeDisposable.
 */
package app.favourites.data

import app.account.StringResources
import app.favourite.model.FavouriteHomeTitleUiModel
import app.favourite.model.FavouriteItem
import app.favourite.model.FavouriteShopUiModel
import app.favourite.model.FavouriteUnAvailableShopUiModel
import app.extensions.addTo as addToComposite
import app.extensions.getEmptyString as emptyString
import app.extensions.failed
import app.extensions.loading as postLoading
import app.extensions.success as postSuccess
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.network.Result
import app.network.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

class FavouritesRepositoryImpl(private val remote: FavouritesRemoteSource, private val scheduler: SchedulerProvider,
                               private val compositeDisposable: CompositeDisposable) : FavouritesRepository {

    /**
     * A PublishSubject replays nothing, so an observer that subscribes after refresh finishes
     * misses that result.
     */
    override val favourites = PublishSubject.create<Result<List<FavouriteItem>>>()

    private val items = mutableListOf<FavouriteItem>()

    override fun refresh() {
        favourites.postLoading()
        remote.getFavouriteItems()
                .map {
                    items.clear()
                    items.addAll(it.serviceableStores.orEmpty().map(::FavouriteShopUiModel))
                    if (!it.nonServicableStores.isNullOrEmpty()) {
                        items.add(FavouriteHomeTitleUiModel(emptyString(), StringResources.not_serving_in_your_area))
                        items.addAll(it.nonServicableStores.orEmpty().map(::FavouriteUnAvailableShopUiModel))
                    }
                }.subscribeOnBackObserveOnMainSingle(scheduler)
                .subscribe(Consumer { favourites.postSuccess(items) }, favourites::failed)
                .addToComposite(compositeDisposable)
    }
}
