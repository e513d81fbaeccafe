/*
 * Forwards a favorite change to the remote source and relays its single outcome onto a new
 * PublishSubject created for each call. The request runs on the background scheduler and is
 * observed on the main one. Its subscription goes into the injected CompositeDisposable, so
 * clearing that container cancels a pending request.
 */
package favorites.data

import app.extensions.addTo as addToComposite
import app.extensions.failed as postFailure
import app.extensions.success as postSuccess
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.network.Result
import app.network.SchedulerProvider
import com.symelor.data.favorite.model.Favorite
import io.reactivex.subjects.PublishSubject
class FavoritesRepositoryImpl(local: FavoritesLocalSource,
                              private val remote: FavoritesRemoteSource,
                              private val scheduler : SchedulerProvider,
                              private val compositeDisposable: io.reactivex.disposables.CompositeDisposable
) :FavoritesRepository {


    override fun favoriteItem(
        itemUid: String,
        type: String,
        selected: Boolean
    ): PublishSubject<Result<Favorite?>> {
        // A PublishSubject replays nothing, so only subscribers present when the result arrives
        // get it; because delivery is posted to main, a main-thread caller that subscribes right
        // after this returns still receives it.
        val liveData = PublishSubject.create<Result<Favorite?>>()
        remote.favoriteItem(itemUid,type,selected)
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe(
                { fav ->
                    liveData.postSuccess(fav)
                }, { error ->
                    liveData.postFailure(error)
                }
            ).addToComposite(compositeDisposable)
        return liveData
    }


}
