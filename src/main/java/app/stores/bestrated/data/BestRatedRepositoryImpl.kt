/*
 * Keeps one growing cache of best-rated stores and emits it through a PublishSubject after each
 * fetch. loadBestRated either clears the cache (refresh) or appends the next page, asks the remote
 * source with an offset equal to the stores already held, and merges the response into the cache
 * under a lock. A generation counter, bumped on each refresh, makes responses from an older
 * request leave the cache untouched. refreshCartCount separately relays local cart totals into its
 * own subject.
 */
package app.stores.bestrated.data

import android.content.Context
import app.scratchcard.model2.SpaceEntity
import app.store.uimodel.StoreListUiModel
import app.extensions.addTo
import app.extensions.doOp as doOnEachSingle
import app.extensions.failed as postFailure
import app.extensions.loading as postLoading
import app.extensions.success as postSuccess
import app.extensions.tryAgain as retryAfterDelay
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.network.Result as Outcome
import app.network.SchedulerProvider
import app.api.envelope.PaginationEnvelopeBase
import app.stores.R
import store.search.model.StoreSearchFullPageUiModel
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.store.model3.StoreSearchRequestBody
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class BestRatedRepositoryImpl(
    context: Context,
    private val local: LocalDataSource,
    private val remote: RemoteDataSource,
    private val schedulerProvider: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable
) : BestRatedRepository {

    private val cartCountSubject: Subject<CartUpdateModel> = PublishSubject.create()
    override fun observeCartCount() = cartCountSubject

    /**
     * Pagination flags from the last accepted response; hasNextPage decides whether a non-refresh
     * load may fetch more.
     */
    private val flags = PaginationEnvelopeBase()
    private val resultCache = StoreSearchFullPageUiModel(
        arrayListOf(), arrayListOf(), arrayListOf()
    )

    private fun clearResultCache() {
        resultCache.sortingList.clear()
        resultCache.filterList.clear()
        resultCache.dataList.clear()
        flags.reset()
    }

    private val bestRatedSubject: Subject<Outcome<StoreSearchFullPageUiModel>> =
        PublishSubject.create<Outcome<StoreSearchFullPageUiModel>>()
    override fun observeBestRated() = bestRatedSubject

    private var cartCountRequest: Disposable? = null
    private var pageRequest: Disposable? = null
    /**
     * Incremented only under the resultCache lock during a refresh; each request captures its
     * value, and its callbacks change the cache only while it still matches.
     */
    private var pageGeneration = 0

    override fun refreshCartCount() {
        // Drops the previous subscription (CompositeDisposable.remove also disposes it) so
        // repeated calls do not stack relays into the subject.
        cartCountRequest?.let { compositeDisposable.remove(it) }
        local.cartCountUpdates()
            .subscribe(observeCartCount()::onNext)
            .also { cartCountRequest = it }
            .addTo(compositeDisposable)
    }

    override fun loadBestRated(
        refresh: Boolean,
        filter: StoreSearchRequestBody
    ) {
        if (refresh) {
            pageRequest?.let { compositeDisposable.remove(it) }
            synchronized(resultCache) {
                pageGeneration++
                clearResultCache()
            }
        } else if (pageRequest?.isDisposed == false) {
            return
        }
        val generation = pageGeneration

        resultCache.run {
            // Nothing is fetched once data exists and the server reported no next page; a refresh
            // has just emptied the cache, so it is never blocked here.
            if (dataList.isNotEmpty() && !flags.hasNextPage) {
                return
            }

            observeBestRated().postLoading(refresh)

            remote.getBestRatedStores(
                filter,
                offset = dataList.filterIsInstance<StoreListUiModel>().size.toLong()
            )
                .retryAfterDelay(2)
                .doOnEachSingle {
                    synchronized(resultCache) {
                        if (generation == pageGeneration) {
                            flags.copyFrom(it)
                        }
                    }
                }
                .doOnEachSingle {
                    synchronized(resultCache) {
                        if (generation == pageGeneration) {
                            // Filters, sortings and the top spacer are added only on refresh,
                            // because the cache was just cleared and later pages must not repeat
                            // them.
                            if (refresh) {
                                filterList.addAll(it.filters.orEmpty())
                                sortingList.addAll(it.sortings.orEmpty())

                                if (it.results.orEmpty().isNotEmpty()) {
                                    resultCache.dataList.add(SpaceEntity(R.dimen.medium_big_margin))
                                }
                            }

                            it.results.orEmpty().forEach { store ->
                                resultCache.dataList.add(StoreListUiModel(store))
                                resultCache.dataList.add(SpaceEntity(R.dimen.small_margin))
                            }
                        }
                    }
                }
                .subscribeOnBackObserveOnMainSingle(schedulerProvider)
                .subscribe({
                    observeBestRated().postSuccess(resultCache)
                }, {
                    // On failure the cached list, if any, is emitted again after the error so
                    // pages already loaded stay shown.
                    observeBestRated().postFailure(it)

                    if (dataList.isNotEmpty()) {
                        observeBestRated().postSuccess(resultCache)
                    }
                })
                .also { pageRequest = it }
                .addTo(compositeDisposable)
        }
    }
}
