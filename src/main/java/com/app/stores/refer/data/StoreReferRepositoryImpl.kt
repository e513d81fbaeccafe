/*
 * Runs referral submissions off the main thread and reports their progress through one
 * PublishSubject: loading first, then either a success with the server response or a failure.
 * Errors are handled inside the chain, so each subscription ends with a single success or failure
 * post. Every subscription goes into the injected CompositeDisposable, whose owner decides when
 * in-flight requests are cancelled.
 */
package com.app.stores.refer.data

import android.content.Context
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.failed
import app.extensions.getEmptyString
import app.extensions.loading as postLoading
import app.extensions.success as postSuccess
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.network.Result as Outcome
import app.network.SchedulerProvider
import com.symelor.data.store.model4.CustomReferralStoreRequest
import com.symelor.data.store.model4.ReferStoreNetworkModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import okhttp3.MultipartBody

class StoreReferRepositoryImpl(
    context: Context,
    private val remote: StoreReferRemote,
    private val schedulerProvider: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable
) : StoreReferRepository {


    /**
     * A PublishSubject replays nothing, so observers must subscribe before calling a submit method
     * or they miss the loading and result events.
     */
    override val outcome: Subject<Outcome<ReferStoreNetworkModel>> =
        PublishSubject.create<Outcome<ReferStoreNetworkModel>>()
    /**
     * Holds the last response received; the success branch posts the emitted value of each
     * request.
     */
    var referralResult: ReferStoreNetworkModel = ReferStoreNetworkModel(getEmptyString())


    override fun submitReferral(request: CustomReferralStoreRequest) {
        outcome.postLoading(true)
        // Sentinel compared by identity below; a server reply that also says failed is a different
        // instance and still counts as success.
        val failedResult = ReferStoreNetworkModel("failed")
        val disposable = remote.addCustomReferral(request = request)
            .doOnEachSingle {
                // Stores the response before the thread switch; the success branch posts the
                // value emitted by this request.
                referralResult = it
            }
            .subscribeOnBackObserveOnMainSingle(schedulerProvider)
            .onErrorReturn {
                // Posts the failure here and swaps the error for the sentinel, so the subscribe
                // success callback receives it and skips posting success.
                outcome.failed(it)
                failedResult
            }.subscribe(
                {
                    if (it !== failedResult) outcome.postSuccess(it)
                },
                outcome::failed
            )

        disposable.addToComposite(compositeDisposable)
    }

    /**
     * Mirrors submitReferral, only calling the card-image endpoint.
     */
    override fun submitReferralWithCard(request: CustomReferralStoreRequest, cardImage: MultipartBody.Part) {

        outcome.postLoading(true)
        val failedResult = ReferStoreNetworkModel("failed")
        val disposable = remote.addCustomReferralWithCard(request, cardImage)
            .doOnEachSingle {
                referralResult = it
            }
            .subscribeOnBackObserveOnMainSingle(schedulerProvider)
            .onErrorReturn {
                outcome.failed(it)
                failedResult
            }.subscribe(
                {
                    if (it !== failedResult) outcome.postSuccess(it)
                },
                outcome::failed
            )

        disposable.addToComposite(compositeDisposable)


    }


}
