/*
 * Loads best-deals stores page by page into one cached page model and pushes loading, success and
 * failure outcomes through a subject. The flags field keeps the paging state of the last envelope.
 * The resultCache field collects filters, sortings and list rows across calls, so a refresh clears
 * both before fetching. Every subscription made here is added to the CompositeDisposable passed
 * in.
 */
package app.bestdeals.repository

import android.content.Context
import app.resource.R
import app.scratchcard.model2.SpaceEntity
import app.store.uimodel.StoreListUiModel
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.failed as postFailure
import app.extensions.loading as postLoading
import app.extensions.success as postSuccess
import app.extensions.tryAgain as retryAfterDelay
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.network.Result as Outcome
import app.network.SchedulerProvider
import app.api.envelope.PaginationEnvelopeBase
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.store.model3.StoreSearchRequestBody
import store.search.model.StoreSearchFullPageUiModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class BestDealsRepositoryImpl(
    context: Context,
    private val local: BestDealsLocalSource,
    private val remote: BestDealsRemoteSource,
    private val schedulerProvider: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable,
) : BestDealsRepository {

    private val flags = PaginationEnvelopeBase()

    override val cartCountSubject: Subject<CartUpdateModel> = PublishSubject.create()


    /**
     * Empties all three cache lists and resets the paging flags, so the next request starts at
     * offset 0 and the next-page check starts fresh.
     */
    private fun getResultCache() {
        resultCache.sortingList.clear()
        resultCache.filterList.clear()
        resultCache.dataList.clear()
        flags.reset()
    }


    /**
     * Forwards local cart updates into cartCountSubject. The error callback is empty, so errors
     * are dropped and the subject never receives onError.
     */
    override fun observeCartCount() {
        local.cartCountUpdates()
            .subscribe(cartCountSubject::onNext, { })
            .addToComposite(compositeDisposable)
    }

    private val resultCache = StoreSearchFullPageUiModel(mutableListOf(), mutableListOf(), mutableListOf())
    private val bestDealsSubject = PublishSubject.create<Outcome<StoreSearchFullPageUiModel>>()

    override fun bestDealsStream(): Subject<Outcome<StoreSearchFullPageUiModel>> = bestDealsSubject

    override fun loadBestDeals(refresh: Boolean, filter: StoreSearchRequestBody) {
        if (refresh) getResultCache()

        // A fetch runs when nothing is cached yet or the last envelope reported another page.
        // Otherwise the call emits nothing at all, not even a loading state.
        if (resultCache.dataList.isEmpty() || flags.hasNextPage) {
            bestDealsSubject.postLoading(refresh)
            // The offset counts only store rows and skips spacers. After a refreshed first page of
            // 20 stores, dataList holds 41 rows (one top spacer plus 20 store-and-spacer pairs),
            // but the next offset is 20.
            remote.getBestDealsStores(
                filter = filter,
                offset = this.resultCache.dataList.filterIsInstance<StoreListUiModel>().size.toLong()
            )
                .retryAfterDelay(2L)
                .subscribeOnBackObserveOnMainSingle(schedulerProvider)
                .doOnEachSingle { flags.copyFrom(it) }
                .doOnEachSingle { envelope ->
                    if (refresh) {
                        // Filters, sortings and the top spacer are added only on a refresh, so
                        // loading further pages does not duplicate them.
                        resultCache.filterList += envelope.filters.orEmpty()
                        resultCache.sortingList += envelope.sortings.orEmpty()
                        if (envelope.results.orEmpty().isNotEmpty()) {
                            // The top spacer is added only when the page has results, so an empty
                            // refresh leaves dataList empty.
                            resultCache.dataList += SpaceEntity(R.dimen.medium_big_margin)
                        }
                    }
                    envelope.results.orEmpty().forEach {
                        resultCache.dataList += StoreListUiModel(it)
                        resultCache.dataList += SpaceEntity(R.dimen.small_margin)
                    }
                }
                .subscribe({
                    // The same mutable resultCache instance is emitted on every success. Observers
                    // that hold it will see later pages appended to it.
                    bestDealsSubject.postSuccess(resultCache)
                }, { e ->
                    bestDealsSubject.postFailure(e)
                    // After a failure, the rows already cached are re-emitted following the
                    // failure outcome, so a list that was shown stays visible. With an empty
                    // cache, only the failure is posted.
                    if (resultCache.dataList.isNotEmpty()) {
                        bestDealsSubject.postSuccess(resultCache)
                    }
                })
                .addToComposite(compositeDisposable)
        }
    }
}
