/*
 * Loads scratch cards page by page and publishes the growing list through a subject. reload
 * fetches the first page and can clear earlier state first; loadMore follows the cursor held in
 * search. Each response updates search, becomes a spacer plus card pairs, and is appended to
 * items, which is then posted. pageRequest keeps the last subscription so that no second request
 * starts while one is running.
 */
package scratchcard.data

import app.api.envelope.CursorPaginationEnvelopeBase
import app.common.res.config.RemoteConfig
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.failed
import app.extensions.loading as postLoading
import app.extensions.success as postSuccess
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.network.Result
import app.network.SchedulerProvider
import app.resources.R
import app.scratchcard.model2.ScratchCardPairEntity
import app.scratchcard.model2.SpaceEntity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class ScratchCardRepositoryImpl(
    private val remote: ScratchCardRemote,
    private val scheduler: SchedulerProvider,
    private val remoteConfig: RemoteConfig,
    private val compositeDisposable: CompositeDisposable
) : ScratchCardRepository {

    /**
     * A PublishSubject replays nothing, so observers must subscribe before a load to see its
     * loading and result events.
     */
    override val results: Subject<Result<List<Any>>> = PublishSubject.create()
    /**
     * Collects every loaded page; only reload(true) clears it.
     */
    private val items: MutableList<Any> = mutableListOf()
    private val search = CursorPaginationEnvelopeBase()
    private val page = 1
    private var pageRequest: Disposable? = null

    override val lottieOffer: String
        get() = remoteConfig.getString("lottie_offer")

    override fun loadMore() {
        // Stops when there is no next cursor or a request is still running; a null pageRequest
        // lets the load go ahead.
        if (search.hasNextPage.isEmpty() || pageRequest?.isDisposed == false) {
            return
        }

        results.postLoading()
        remote.getMoreScratchCards("https://api.example${search.hasNextPage}")
            .doOnEachSingle { search.copyFrom(it) }
            .map { scratchCardListEnvelope ->
                val loaded = mutableListOf<Any>()
                // An empty page adds no rows, not even the spacer, but items is still posted
                // again.
                if (scratchCardListEnvelope.results.isNotEmpty()) {
                    loaded.add(SpaceEntity(R.dimen.big_margin, R.color.white))
                    loaded.addAll(
                        ScratchCardPairEntity.createPairsFromOfferModels(
                            scratchCardListEnvelope.results,
                            R.color.white
                        )
                    )
                }
                loaded
            }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe(Consumer { items.addAll(it); results.postSuccess(items) },
                Consumer(results::failed))
            .also { pageRequest = it }.addToComposite(compositeDisposable)
    }

    /**
     * With refresh, the running request is cancelled and the list and cursor are reset first.
     * Without it, the call returns while a request is running; otherwise the first page is
     * appended to the items already held, with items.size as the offset, e.g. 12 items give offset
     * 12.
     */
    override fun reload(refresh: Boolean) {
        if (refresh) {
            pageRequest?.dispose()
            items.clear()
            search.reset()
        } else if (pageRequest?.isDisposed == false) return

        results.postLoading()
        remote.getScratchCard(page, items.size.toLong())
            .doOnEachSingle { search.copyFrom(it) }
            .map { scratchCardListEnvelope ->
                val loaded = mutableListOf<Any>()
                if (scratchCardListEnvelope.results.isNotEmpty()) {
                    loaded.add(SpaceEntity(R.dimen.big_margin, R.color.white))
                    loaded.addAll(
                        ScratchCardPairEntity.createPairsFromOfferModels(
                            scratchCardListEnvelope.results,
                            R.color.white
                        )
                    )
                }
                loaded
            }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe(Consumer { items.addAll(it); results.postSuccess(items) },
                Consumer(results::failed))
            .also { pageRequest = it }.addToComposite(compositeDisposable)
    }
}
