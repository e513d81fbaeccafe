/*
 * Runs uploads in the background and reports their progress and outcome on a PublishSubject.
 * Callers start an upload, then read the subject rather than a return value.
 */
package app.prescription.data

import android.content.Context
import android.content.SharedPreferences
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.failed
import app.extensions.loading as postLoading
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.extensions.success
import app.network.Result
import app.network.SchedulerProvider
import com.symelor.data.cart.AddressRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import okhttp3.MultipartBody

class PrescriptionRepositoryImpl(
        context: Context,
        private val remoteSource: PrescriptionRemoteSource,
        sharedPreferences: SharedPreferences,
        deliveryLocationProvider: AddressRepository,
        private val schedulerProvider: SchedulerProvider,
        private val compositeDisposable: CompositeDisposable
) : PrescriptionRepository {

    /**
     * A PublishSubject replays nothing, so subscribers see only results emitted after they
     * subscribe.
     */
    private val results = PublishSubject.create<Result<Any>>()

    override fun getResults() = results


    /**
     * A loading state is posted first. The upload then runs off the main thread and its success or
     * failure is posted on the main thread. The subscription is held in compositeDisposable, so
     * disposing it cancels an upload in flight.
     */
    override fun uploadPrescription(listImages: List<MultipartBody.Part>) {
        results.postLoading(true)
        remoteSource.uploadPrescription(listImages)
                .doOnEachSingle { }
                .subscribeOnBackObserveOnMainSingle(schedulerProvider)
                .subscribe(results::success, results::failed)
                .addToComposite(compositeDisposable)
    }
}
