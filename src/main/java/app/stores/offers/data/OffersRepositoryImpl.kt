package app.stores.offers.data

import android.util.Log
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.failed as postFailure
import app.extensions.loading as postLoading
import app.extensions.success as postSuccess
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.network.Result
import app.network.SchedulerProvider
import app.api.envelope.PaginationEnvelopeBase
import com.symelor.data.store.model2.OfferUiModel
import com.symelor.data.store.model2.toUiModel

class OffersRepositoryImpl(
    private val remote: OffersRemoteSource,
    private val scheduler: SchedulerProvider,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : OffersRepository {

    /**
     * Created once, so all refreshes share one subject.
     */
    override val offersSubject: io.reactivex.subjects.PublishSubject<Result<List<OfferUiModel>>> = io.reactivex.subjects.PublishSubject.create()

    private val rateLimiter = PaginationEnvelopeBase()
    /**
     * Pages accumulate here until a refresh from offset zero clears them. After two pages of 30,
     * each success posts all 60 items.
     */
    private val offers = ArrayList<OfferUiModel>()

    override fun refreshOffers(retailerUid: String, showFavorites: Boolean, offset: Long) {

        // A refresh from offset zero starts the list and its paging state over.
        if (offset == 0L) {
            rateLimiter.reset()
            offers.clear()
        }
        // Once the last copied envelope reports no next page, calls return without posting
        // loading.
        if (!rateLimiter.hasNextPage) {
            return
        }
        offersSubject.postLoading(true)

        val disposable =
            remote.getOffers(retailerUid, showFavorites, offset = offset)
                .doOnEachSingle {
                    // Paging state is updated before the results are appended.
                    rateLimiter.copyFrom(it)
                }
                .map { it.results.map { offer -> offer.toUiModel() } }
                .subscribeOnBackObserveOnMainSingle(scheduler)
                .subscribe({
                    // Appended on the main thread, where the posted list is read.
                    offers += it
                    offersSubject.postSuccess(offers)
                }, {
                    // Offers appended earlier stay in the list after a failure.
                    offersSubject.postFailure(it)
                    Log.e("StoresOffersRepo", "error", it)
                })
        disposable.addToComposite(compositeDisposable)

    }

}
