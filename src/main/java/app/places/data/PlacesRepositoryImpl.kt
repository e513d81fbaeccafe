/*
 * Runs place searches and publishes their progress on a single subject. search posts loading,
 * fetches from the remote, maps predictions to PlacesAddress values on the background scheduler,
 * and posts success or failure on the main scheduler. Each request's disposable joins the injected
 * CompositeDisposable, so disposing it cancels pending searches.
 */
package app.places.data

import app.extensions.addTo as addToComposite
import app.extensions.failed
import app.extensions.loading as postLoading
import app.extensions.success as postSuccess
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.network.Result
import app.network.SchedulerProvider
import app.places.model.PlacesAddress
import com.symelor.data.remote.model2.PlacesAddressRemote
import io.reactivex.functions.Function
import io.reactivex.subjects.Subject
class PlacesRepositoryImpl(
    private val remote: PlacesRemote,
    private val scheduler : SchedulerProvider,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : PlacesRepository {

    override fun results(): Subject<Result<List<PlacesAddress>>> = result

    /**
     * A PublishSubject keeps nothing for late subscribers, so observers must subscribe to
     * results() before calling search or they miss the loading state and the result.
     */
    private val result: Subject<Result<List<PlacesAddress>>> = io.reactivex.subjects.PublishSubject.create()

    /**
     * Keeps prediction order, giving each one its description plus long and short formatted
     * addresses.
     */
    private object PlacesMapper : Function<PlacesAddressRemote, List<PlacesAddress>> {
        override fun apply(t: PlacesAddressRemote): List<PlacesAddress> {
            return t.predictions.map {
                PlacesAddress(
                    it.description,
                    it.structuredFormatting.longAddress,
                    it.structuredFormatting.shortAddress
                )
            }
        }

    }

    private class FailureHandler(val flow: Subject<Result<List<PlacesAddress>>>) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            flow.failed(
                error
            )
        }
    }

    override fun search(searchedText: String) {
        // Loading is posted synchronously before the request starts, so observers see loading
        // first and then success or failed.
        result.postLoading()
        remote.getPlaces(searchedText)
            .map(
                PlacesMapper
            )
            .subscribeOnBackObserveOnMainSingle(scheduler
            )
            .subscribe(
                {
                    result.postSuccess(
                        it
                    )
                },
                ConsumerAdapter(FailureHandler(result))
            )
            .addToComposite(
                compositeDisposable
            )
    }
}
