/*
 * Loads newly opened stores page by page into one cached list and shares results and cart updates
 * through subjects. loadStores appends each page to resultCache, counting only store rows for the
 * offset and inserting spacer rows between them. It then posts the whole cache to storesStream.
 * Pagination state from each response decides whether another page may be requested, and
 * pageDisposable tracks the one request in flight. Cart updates come from the local source only
 * after startCartCountSync is called.
 */
package newlyopened.data

import android.content.Context
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.failed as postFailure
import app.extensions.loading as postLoading
import app.extensions.success as postSuccess
import app.extensions.tryAgain as retryAfterDelay
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.network.Result
import app.network.SchedulerProvider
import app.api.envelope.PaginationEnvelopeBase
import com.app.store.R
import store.search.model.StoreSearchPageUiModel
import app.scratchcard.model2.SpaceEntity
import app.store.uimodel.StoreListUiModel
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.store.model3.StoreSearchRequestBody
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

internal class NewlyOpenedShopRepositoryImpl(
    private val context: Context,
    private val local: LocalDataSource,
    private val remote: RemoteDataSource,
    private val schedulerProvider: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable
) : NewlyOpenedShopRepository {

    private val paginationFlags = PaginationEnvelopeBase()

    private var pageDisposable: Disposable? = null

    /**
     * A PublishSubject, so a subscriber sees only the updates forwarded after it subscribes.
     */
    private val cartCountSubject = PublishSubject.create<CartUpdateModel>()

    /**
     * The same mutable instance is posted on every success, so subscribers receive the accumulated
     * list rather than a single page.
     */
    private val resultCache = StoreSearchPageUiModel(mutableListOf(), mutableListOf(), mutableListOf())

    private fun clearCache() {
        this.resultCache.sortingList.clear()
        this.resultCache.filterList.clear()
        this.resultCache.dataList.clear()
        this.paginationFlags.reset()
    }

    private val resultSubject: Subject<Result<StoreSearchPageUiModel>> = PublishSubject.create()

    override fun cartCountStream(): Subject<CartUpdateModel> =
        cartCountSubject

    override fun storesStream(): Subject<Result<StoreSearchPageUiModel>> =
        resultSubject

    /**
     * Each call adds another forwarding chain, so calling it twice forwards each cart update
     * twice.
     */
    override fun startCartCountSync() {
        local.cartCountUpdates().subscribe {
            cartCountSubject.onNext(it)
        }.addToComposite(compositeDisposable)
    }

    override fun loadStores(refresh: Boolean, filter: StoreSearchRequestBody) {

        // A refresh cancels any running request and starts over from an empty cache; otherwise, a
        // request that is still running blocks a second page load.
        if (refresh) {
            pageDisposable?.dispose()
            clearCache()
        } else if (pageDisposable?.isDisposed == false) return

        /**
         * If Cache isn't empty and there is no more scroll, simply return
         */
        if (resultCache.dataList.isNotEmpty() && !paginationFlags.hasNextPage) return

        resultSubject.postLoading(refresh)
        // Spacer rows are excluded. After a refreshed first page of 20 results the list holds 41
        // rows (1 top spacer, 20 stores, 20 spacers), giving an offset of 20.
        val offset = resultCache.dataList.filterIsInstance<StoreListUiModel>().size.toLong()

        val networkSource = remote
            .getNewlyOpenedStores(filter, offset = offset)
            .retryAfterDelay(2)
            .subscribeOnBackObserveOnMainSingle(schedulerProvider)
            .doOnEachSingle {
                paginationFlags.copyFrom(it)
            }
            .doOnEachSingle {

                // Filters and sortings are stored only on refresh, so later pages do not duplicate
                // them.
                if(refresh) {
                    resultCache.filterList.addAll(it.filters.orEmpty())
                    resultCache.sortingList.addAll(it.sortings.orEmpty())
                    if(it.results.orEmpty().isNotEmpty()) {
                        /**
                         * Adding some margin between any possible element laid above "results"
                         */
                        resultCache
                            .dataList
                            .add(SpaceEntity(R.dimen.medium_big_margin))
                    }
                }

                it.results.orEmpty().forEach { indiv ->
                    resultCache.dataList.add(StoreListUiModel(indiv))
                    /**
                     * Adding some space between two search result list items
                     */
                    resultCache.dataList.add(SpaceEntity(R.dimen.small_margin))
                }
            }

        networkSource
            .subscribe({
                resultSubject.postSuccess(resultCache)
            }, {
                // After a failure the cached rows are posted again, so an already loaded list
                // stays on screen.
                resultSubject.postFailure(it)
                if(resultCache.dataList.isNotEmpty()) {
                    resultSubject.postSuccess(resultCache)
                }
            }).also { pageDisposable = it }.addToComposite(compositeDisposable)
    }
}
